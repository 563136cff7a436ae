/*
 * Forwards the native player's buffering callback to the IIQBMediaPlayer given at construction,
 * passing the percent through unchanged.
 */
package com.cyvevo.player.listener.impl;

import com.cyvevo.player.view.player.IIQBMediaPlayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 缓冲监听器
 */
public class BufferListener implements IMediaPlayer.OnBufferingUpdateListener {

    public BufferListener(IIQBMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        this.player.setBufferPercentage(percent);
    }


    private IIQBMediaPlayer player;

}
