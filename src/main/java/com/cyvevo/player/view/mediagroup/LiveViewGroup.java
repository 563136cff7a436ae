package com.cyvevo.player.view.mediagroup;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cyvevo.player.R;
import com.cyvevo.player.view.player.LivePlayer;

/**
 * Where the teacher's video is shown, and the player that carries the class's video and sound.
 */
public class LiveViewGroup extends FrameLayout {

    private final LivePlayer livePlayer = new LivePlayer();

    public LiveViewGroup(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.live_video_placeholder, this);
    }

    public LivePlayer getLivePlayer() {
        return livePlayer;
    }
}
