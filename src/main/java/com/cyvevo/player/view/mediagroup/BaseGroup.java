package com.cyvevo.player.view.mediagroup;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The layer that holds a player's views: its video, its controller and its plugins.
 */
public abstract class BaseGroup extends RelativeLayout {

    public BaseGroup(Context context) {
        super(context);
    }
}
