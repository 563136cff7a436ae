/*
 * Passes every touch on the controller area to a GestureDetector, and treats a finger-up with no
 * classified gesture as a tap that shows the controller UI; setController must run before the
 * first finger-up.
 */
package com.cyvevo.player.listener.impl;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.cyvevo.player.state.PlaybackState;
import com.cyvevo.player.view.mediacontroller.IIQBMediaController;

/**
 * 计算控制器相关的触摸事件
 */
public class ControllerTouchListener implements View.OnTouchListener {

    public ControllerTouchListener(GestureDetector gestureDetector) {
        this.detector = gestureDetector;
    }

    public void setController(IIQBMediaController mediaController) {
        this.controller = mediaController;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_UP:
                // 没有手势时抬起视为点击
                if (PlaybackState.gestureMode == 0) this.controller.showUI();
                // Reset before the detector sees ACTION_UP, so the next touch starts idle and
                // GestureHandler classifies it afresh.
                PlaybackState.gestureMode = 0;
                break;
        }

        return detector.onTouchEvent(event);
    }

    private GestureDetector detector;
    private IIQBMediaController controller;
}
