/*
 * Reads and changes the music stream volume through an AudioManager, and sets one window's
 * brightness and keep-screen-on flag. init must be called with a context before any volume method,
 * because they all use the AudioManager it stores.
 */
package com.cyvevo.player.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.Window;
import android.view.WindowManager;

public class VolumeBrightnessManager {

    public static VolumeBrightnessManager getInstance() {
        if (instance == null) {
            instance = new VolumeBrightnessManager();
        }
        return instance;
    }

    private VolumeBrightnessManager() { }

    public VolumeBrightnessManager init(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return this;
    }

    // 获取当前系统音量值
    public int getVolume() {
        return this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    // 保持屏幕常亮
    public void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    // 设置当前系统亮度
    public void setBrightness(float value, Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Maps 0 to 255 onto 0 to 1, so 128 gives about 0.502. Only this window's attribute
        // changes, not the system setting.
        float percent = value * (1f / 255);
        params.screenBrightness = percent;
        window.setAttributes(params);
    }

    // 改变当前系统音量
    public void changeVolume(int volume) {
        // Treats volume as a delta and clamps the result to 0 through max. With max 15: current 13
        // plus 5 sets 15, current 3 minus 5 sets 0, and 13 plus 1 sets 14. FLAG_PLAY_SOUND plays a
        // feedback tone.
        if (this.getVolume() + volume > this.getMaxVolume())
            this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.getMaxVolume(), AudioManager.FLAG_PLAY_SOUND);
        else if (this.getVolume() + volume < 0)
            this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
        else
            this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.getVolume() + volume, AudioManager.FLAG_PLAY_SOUND);
    }

    // 获取手机最大音量
    public int getMaxVolume() {
        return this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }


    private static VolumeBrightnessManager instance;
    private AudioManager audioManager;
}
