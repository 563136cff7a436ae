/*
 * Stacks the live class's layers inside a BaseGroup. bindLiveViewGroup adds the full-size video
 * frame, and bindIQBMediaController adds the controller, also full size, then hands it this group
 * so it can build its views against it. getLiveViewGroup returns null until bindLiveViewGroup has
 * run.
 */
package com.cyvevo.player.view.mediagroup.impl;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvevo.player.view.mediacontroller.impl.IQBLiveController;
import com.cyvevo.player.view.mediagroup.BaseGroup;
import com.cyvevo.player.view.mediagroup.IIQBLiveGroup;
import com.cyvevo.player.view.mediagroup.LiveViewGroup;

/**
 * The live class's layers, bottom to top: the teacher's video, the controller's buttons and the
 * plugin (PPT, whiteboard, pictures).
 */
public class IQBLiveGroup extends BaseGroup implements IIQBLiveGroup {

    private LiveViewGroup liveViewGroup;

    public IQBLiveGroup(Activity activity) {
        super(activity);
    }

    public void bindLiveViewGroup() {
        // Each call builds a new frame with its own LivePlayer, adds it as another child and
        // replaces the stored reference.
        liveViewGroup = new LiveViewGroup(getContext());
        addView(liveViewGroup, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void bindIQBMediaController(IQBLiveController controller) {
        addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        controller.initConstituteView(this);
    }

    @Override
    public LiveViewGroup getLiveViewGroup() {
        return liveViewGroup;
    }
}
