/*
 * Dispatches clicks on the live classroom controls to an IIQBLiveController, and reports the last
 * visible message row whenever a RecyclerView's scroll state changes. One shared instance serves
 * every view and holds the last controller passed to setController, which must be set before any
 * click or scroll. Toggle buttons keep their on/off state as a Boolean in the view tag, which must
 * be present before the first click because unboxing a missing tag fails. The image button's tag
 * instead carries a comma-separated string.
 */
package com.cyvevo.player.listener.impl;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvevo.api.utils.UtilFastClick;
import com.cyvevo.player.R;
import com.cyvevo.player.util.ElapsedTimer;
import com.cyvevo.player.view.mediacontroller.IIQBLiveController;

public class IQBLiveControllerOnClickListener extends RecyclerView.OnScrollListener implements View.OnClickListener {
    @SuppressLint("StaticFieldLeak")
    private static IQBLiveControllerOnClickListener instance;

    private IQBLiveControllerOnClickListener() {
    }

    public static synchronized IQBLiveControllerOnClickListener getInstance() {
        if (instance == null) {
            instance = new IQBLiveControllerOnClickListener();
        }
        return instance;
    }

    private IIQBLiveController controller;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.class_time_img) {
            controller.timeClass();
            // isShow is the state before this click. A true tag gives the normal icon and an x88
            // square button, then flips to false. A false tag gives the selected icon and a wide
            // x322 button, then flips to true.
            boolean isShow = (boolean) v.getTag();
            v.setBackgroundResource(isShow ? R.drawable.class_btn_time_normal : R.drawable.class_btn_time_selected);
            if (!(boolean) v.getTag()) {
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(v.getContext().getResources().getDimensionPixelSize(R.dimen.x322), v.getContext().getResources().getDimensionPixelSize(R.dimen.x88));
                ll.topMargin = v.getContext().getResources().getDimensionPixelSize(R.dimen.y40);
                v.setLayoutParams(ll);
            } else {
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(v.getContext().getResources().getDimensionPixelSize(R.dimen.x88), v.getContext().getResources().getDimensionPixelSize(R.dimen.x88));
                ll.topMargin = v.getContext().getResources().getDimensionPixelSize(R.dimen.y40);
                v.setLayoutParams(ll);
            }
            v.setTag(!(boolean) v.getTag());
            // Only when the new state is on, refresh posts an update at once instead of waiting
            // for the next 250 ms timer tick.
            if ((boolean) v.getTag()) {
                ElapsedTimer.getInstance().refresh();
            }
        } else if (id == R.id.back_live_img) {
            controller.returnVideo();
        } else if (id == R.id.staff_icon_img) {
            controller.checkScore();
        } else if (id == R.id.stand_up_img) {
            // Sets the shared minimum gap to 1000 ms. The action runs only when isClickAllowed
            // returns true.
            UtilFastClick.setMinClickDelayTime(1000);
            if (!UtilFastClick.isClickAllowed()) {
                return;
            }
            controller.handsUp();
        } else if (id == R.id.loudspeaker_img) {
            // The tag flips before the controller call, so openCloseLoudspeaker gets the new
            // state; true shows the open icon.
            v.setTag(!(boolean) v.getTag());
            controller.openCloseLoudspeaker((boolean) v.getTag());
            if ((boolean) v.getTag()) {
                v.setBackgroundResource(R.drawable.loudspeaker_open_icon);
            } else {
                v.setBackgroundResource(R.drawable.listen_to_the_teachericon);
            }
        } else if (id == R.id.microphone_img) {
            // Here the icon changes before the controller is told, and both use the new state.
            v.setTag(!(boolean) v.getTag());
            if ((boolean) v.getTag()) {
                v.setBackgroundResource(R.drawable.microphone_open_icon);
            } else {
                v.setBackgroundResource(R.drawable.microphone_close_icon);
            }
            controller.openCloseMicrophone((boolean) v.getTag());
        } else if (id == R.id.leave_channel_img) {
            // Same one-second throttle as the stand-up button, applied before leaving the channel.
            UtilFastClick.setMinClickDelayTime(1000);
            if (!UtilFastClick.isClickAllowed()) {
                return;
            }
            controller.leaveChannel();
        } else if (v.getId() == R.id.img_select_tv) {
            // Normalizes the comma list: trim, one pass turning ",," into ",", then drop one
            // leading and one trailing comma. Example: " ,a.jpg,,b.jpg, " becomes "a.jpg,b.jpg". A
            // run of three commas leaves two, since replace does not rescan.
            String url = ((String) v.getTag()).trim().replace(",,", ",");
            if (url.indexOf(",") == 0) {
                url = url.substring(1);
            }

            if (url.endsWith(",")) {
                url = url.substring(0, url.length() - 1);
            }
            controller.removeImg(url);

        } else if (v.getId() == R.id.class_prepare_item_img) {
            controller.intentPrepare();
        } else if (v.getId() == R.id.down_up_img) {
            v.setTag(!(boolean) v.getTag());
            if ((boolean) v.getTag()) {
                v.setBackgroundResource(R.drawable.class_btn_down_normal);
            } else {
                v.setBackgroundResource(R.drawable.class_btn_up_normal);
            }
            controller.visiblePreImgList((boolean) v.getTag());
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if ( layoutManager instanceof LinearLayoutManager){
            // Only LinearLayoutManager and its subclasses are handled. The position is -1
            // (RecyclerView.NO_POSITION) when no row is visible.
            int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            controller.notifyMsg(lastVisibleItemPosition);
        }
    }

    public void setController(IIQBLiveController liveController) {
        this.controller = liveController;
    }
}
