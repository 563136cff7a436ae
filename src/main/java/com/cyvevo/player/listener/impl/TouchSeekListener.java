/*
 * Makes pressing or dragging a seek bar pause playback, and releasing it seek to the bar's
 * progress and resume, using the controller set by withController.
 */
package com.cyvevo.player.listener.impl;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.cyvevo.player.view.mediacontroller.IIQBMediaController;

public class TouchSeekListener implements View.OnTouchListener {

    public TouchSeekListener() { }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        SeekBar seekBar = ((SeekBar) v);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.mediaController.pause();
                break;
            case MotionEvent.ACTION_MOVE:
                this.mediaController.pause();
                break;
            case MotionEvent.ACTION_UP:
                // This listener runs before the SeekBar's own touch handling, so getProgress holds
                // the last move, not the release point itself; ACTION_CANCEL triggers neither seek
                // nor resume.
                this.mediaController.seekTo(seekBar.getProgress());
                this.mediaController.resume();
                break;
        }

        // 返回false，不拦截事件传递
        return false;
    }

    public TouchSeekListener withController(IIQBMediaController mediaController) {
        this.mediaController = mediaController;
        return this;
    }

    private IIQBMediaController mediaController;

}
