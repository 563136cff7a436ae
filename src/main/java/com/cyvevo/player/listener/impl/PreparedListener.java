/*
 * Passes the native player's prepared callback to the IIQBMediaPlayer given at construction; the
 * callback's own player argument is not used.
 */
package com.cyvevo.player.listener.impl;

import com.cyvevo.player.view.player.IIQBMediaPlayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PreparedListener implements IMediaPlayer.OnPreparedListener {

    public PreparedListener(IIQBMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(IMediaPlayer player) {
        this.player.onPrepared();
    }


    private IIQBMediaPlayer player;
}
