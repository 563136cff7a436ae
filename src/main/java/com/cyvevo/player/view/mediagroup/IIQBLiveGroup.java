package com.cyvevo.player.view.mediagroup;

/**
 * A live player's group: it holds the live video and its player.
 */
public interface IIQBLiveGroup {

    LiveViewGroup getLiveViewGroup();
}
