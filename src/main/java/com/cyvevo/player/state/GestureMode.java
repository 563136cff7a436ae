/*
 * Play-state codes compared with PlaybackState.playState: 0 idle, 1 playing.
 */
package com.cyvevo.player.state;

public class GestureMode {

    public static int stateIdle = 0;
    public static int statePlaying = 1;

}
