/*
 * Supplies the player object that a service exposes to callers.
 */
package com.cyvevo.player.servce;

import com.cyvevo.player.view.player.IIQBMediaPlayer;

/**
 * 获取播放器
 */
public interface MediaPlayerProvider {

    IIQBMediaPlayer getMediaPlayer();

}
