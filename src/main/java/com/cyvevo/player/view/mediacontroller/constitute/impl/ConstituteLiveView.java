/*
 * Each add method that builds a column inflates a layout into the ViewGroup passed to init, pins
 * it to one parent edge, and returns this so the calls chain. init must come first, because add
 * reads the controller field. The five other add methods add nothing. The timer and pictures
 * switches start with a false tag, while the speaker and microphone start true.
 */
package com.cyvevo.player.view.mediacontroller.constitute.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cyvevo.player.R;
import com.cyvevo.player.listener.impl.IQBLiveControllerOnClickListener;
import com.cyvevo.player.util.ElapsedTimer;
import com.cyvevo.player.view.mediacontroller.constitute.IConstituteView;
import com.cyvevo.player.widget.IQBPlayerTextView;

/**
 * Builds the live controller's views into it: on the left the class timer, the report card and
 * "back to the video"; on the right raise hand, speaker, microphone and leave; below the messages
 * and the pictures switch. The switches carry their state as Boolean tags, and every button goes
 * to IQBLiveControllerOnClickListener.
 */
public class ConstituteLiveView implements IConstituteView {

    /**
     * One shared builder; its controller field is replaced on each init call.
     */
    private static ConstituteLiveView instance;

    private ViewGroup controller;

    public static synchronized ConstituteLiveView getInstance() {
        if (instance == null) instance = new ConstituteLiveView();
        return instance;
    }

    @Override
    public IConstituteView init(ViewGroup viewGroup) {
        controller = viewGroup;
        return this;
    }

    @Override
    public IConstituteView addLeftColumnView() {
        View column = add(R.layout.live_left_column, RelativeLayout.ALIGN_PARENT_LEFT);
        IQBPlayerTextView time = column.findViewById(R.id.class_time_img);
        // false is the timer's starting state as a Boolean tag, like the other switches.
        time.setTag(false);
        ElapsedTimer.getInstance().attach(time);
        listen(column, R.id.class_time_img, R.id.staff_icon_img, R.id.back_live_img);
        return this;
    }

    @Override
    public IConstituteView addRightColumnView() {
        View column = add(R.layout.live_right_column, RelativeLayout.ALIGN_PARENT_RIGHT);
        // The speaker and microphone start on (tag true). The raise-hand and leave buttons carry
        // no tag.
        column.findViewById(R.id.loudspeaker_img).setTag(true);
        column.findViewById(R.id.microphone_img).setTag(true);
        listen(column, R.id.stand_up_img, R.id.loudspeaker_img, R.id.microphone_img, R.id.leave_channel_img);
        return this;
    }

    /**
     * The pictures switch starts off: the strip of prepared pictures is hidden.
     */
    @Override
    public IConstituteView addBelowColumnView() {
        View column = add(R.layout.live_below_column, RelativeLayout.ALIGN_PARENT_BOTTOM);
        View pictures = column.findViewById(R.id.down_up_img);
        pictures.setTag(false);
        // The background is set together with the false tag so that the drawable matches the
        // starting state.
        pictures.setBackgroundResource(R.drawable.class_btn_up_normal);
        listen(column, R.id.down_up_img);
        return this;
    }

    /**
     * This method and the next four add no view and only return this, so a builder chain that
     * calls them still works.
     */
    @Override
    public IConstituteView addAdvertisingView() {
        return this;
    }

    @Override
    public IConstituteView addBarrageView() {
        return this;
    }

    @Override
    public IConstituteView addTopColumnView() {
        return this;
    }

    @Override
    public IConstituteView addLoadingView() {
        return this;
    }

    @Override
    public IConstituteView addNavigationView() {
        return this;
    }

    private View add(int layout, int rule) {
        // Inflating against the parent with attachToRoot false lets the parent shape the layout's
        // params, while the view is actually added by addView with the params built below.
        View column = LayoutInflater.from(controller.getContext()).inflate(layout, controller, false);
        // The bottom column spans the full width. The left and right columns wrap their content in
        // both directions.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                rule == RelativeLayout.ALIGN_PARENT_BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        controller.addView(column, params);
        return column;
    }

    private static void listen(View column, int... ids) {
        // findViewById returns null for an id that is missing from the column, so every id passed
        // here must exist in that layout. All the buttons share one listener, which must tell them
        // apart by id.
        for (int id : ids) column.findViewById(id).setOnClickListener(IQBLiveControllerOnClickListener.getInstance());
    }
}
