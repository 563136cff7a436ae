/*
 * Concrete service whose player is a proxy, created and prepared when the base onCreate calls
 * initPlayer. getMediaPlayer hands out that same proxy.
 */
package com.cyvevo.player.servce.impl;

import com.cyvevo.player.servce.IQBBaseService;
import com.cyvevo.player.view.player.IIQBMediaPlayer;
import com.cyvevo.player.view.player.proxy.IQBMediaPlayerProxy;

/**
 * 视频播放服务
 */
public class MediaPlayerService extends IQBBaseService {

    private IQBMediaPlayerProxy mediaPlayerProxy;

    @Override
    protected void initPlayer() {
        mediaPlayerProxy = new IQBMediaPlayerProxy();
        mediaPlayerProxy.prepare();
    }

    @Override
    public IIQBMediaPlayer getMediaPlayer() {
        // Returns null until initPlayer has run.
        return mediaPlayerProxy;
    }
}
