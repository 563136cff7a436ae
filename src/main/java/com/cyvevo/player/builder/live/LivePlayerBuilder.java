/*
 * Fills the PlayerBuilder steps for a live player. It creates a controller, then a group view that
 * is added to the container. The group is then bound to that controller, and a full-size plugin is
 * added to the group and handed to the controller.
 */
package com.cyvevo.player.builder.live;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cyvevo.player.builder.PlayerBuilder;
import com.cyvevo.player.view.mediacontroller.impl.IQBLiveController;
import com.cyvevo.player.view.mediagroup.impl.IQBLiveGroup;
import com.cyvevo.player.view.plugin.impl.LivePlugin;

public class LivePlayerBuilder extends PlayerBuilder {

    private IQBLiveController controller;
    private IQBLiveGroup group;

    public void createGroup(ViewGroup container) {
        group = new IQBLiveGroup(activity);
        container.addView(group);
    }

    @Override
    public void addPlugin() {
        LivePlugin plugin = new LivePlugin(activity);
        // The plugin fills the group.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        group.addView(plugin, params);
        // Relies on createController having run earlier in build, or controller would be null
        // here.
        controller.bindPlugin(plugin);
    }

    public void bindViews() {
        group.bindLiveViewGroup();
        group.bindIQBMediaController(getController());
    }

    public void createController() {
        controller = new IQBLiveController(activity);
    }

    /**
     * Does nothing for the live player.
     */
    @Override
    public void prepare() {

    }

    public IQBLiveController getController(){
        return controller;
    }

}
