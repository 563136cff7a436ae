/*
 * Shows a message list and hides it again five seconds after the latest show call. One shared
 * instance keeps the last list and adapter passed to show and uses them when the hide fires.
 */
package com.cyvevo.player.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.cyvevo.player.adapter.LiveContentMsgAdapter;
import com.cyvevo.player.widget.IQBPlayerRecyclerView;

public class ControlsHider {
    private ControlsHider() {
    }

    private void scheduleHide() {
        // Dropping pending hides restarts the countdown, so repeated show calls keep the list up
        // for five seconds after the last one.
        this.hideHandler.removeCallbacksAndMessages(null);
        this.hideHandler.sendEmptyMessageDelayed(0, 5000);
    }

    public boolean show(IQBPlayerRecyclerView recyclerView, LiveContentMsgAdapter msgAdapter) {
        this.recyclerView = recyclerView;
        this.msgAdapter = msgAdapter;
        // Only INVISIBLE counts as hidden; a GONE list makes show return false.
        boolean wasHidden = recyclerView.getVisibility() == View.INVISIBLE;

        recyclerView.setFocusable(true);
        recyclerView.setVisibility(View.VISIBLE);

        scheduleHide();

        return wasHidden;
    }

    public static synchronized ControlsHider getInstance() {
        if (instance == null)
            instance = new ControlsHider();

        return instance;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that first calls getInstance, and
     * the hide runs there.
     */
    @SuppressLint("HandlerLeak")
    private Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            visible = false;
            recyclerView.setVisibility(View.INVISIBLE);
            msgAdapter.onHidden();
        }
    };

    private static ControlsHider instance;
    private boolean visible;
    private IQBPlayerRecyclerView recyclerView;
    private LiveContentMsgAdapter msgAdapter;
}
