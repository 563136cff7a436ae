/*
 * Process-wide static flags read and written directly by the gesture, click and progress classes,
 * with no locking.
 */
package com.cyvevo.player.state;

public class PlaybackState {
    public static int playState = GestureMode.stateIdle; // 播放、播放中
    public static int gestureMode; // 交互、快进、亮度、音量
    public static boolean controlsVisible = true;
    public static boolean syncEnabled = true; // 随着进度条更新而更新
    public static boolean fullScreen = false; // 是否全屏
}
