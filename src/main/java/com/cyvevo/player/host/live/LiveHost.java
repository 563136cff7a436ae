/*
 * Builds a live player inside a given view group and exposes its controller; each attachTo call
 * creates a new builder and replaces the previous one.
 */
package com.cyvevo.player.host.live;

import android.view.ViewGroup;

import com.cyvevo.player.builder.live.LivePlayerBuilder;
import com.cyvevo.player.host.PlayerHost;
import com.cyvevo.player.view.mediacontroller.IIQBLiveController;

public class LiveHost implements PlayerHost {

    private LivePlayerBuilder builder;

    public void attachTo(ViewGroup viewGroup) {
        builder = new LivePlayerBuilder();
        builder.build(viewGroup);
    }

    /**
     * Valid only after attachTo, since builder is null until then.
     */
    public IIQBLiveController getController() {
        return builder.getController();
    }

}
