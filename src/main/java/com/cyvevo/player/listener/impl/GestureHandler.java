/*
 * Classifies a scroll once, on its first scroll event, into seek, brightness or volume mode kept
 * in PlaybackState.gestureMode. Later scroll events of that touch go to the matching surface-view
 * callback. The mode holds until ControllerTouchListener resets it on finger-up.
 */
package com.cyvevo.player.listener.impl;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.cyvevo.player.gesture.GestureListener;
import com.cyvevo.player.state.PlaybackState;
import com.cyvevo.player.view.surfaceview.impl.IQBMediaSurfaceView;

public class GestureHandler extends GestureDetector.SimpleOnGestureListener{

    /**
     * Horizontal movement must exceed vertical by more than this many pixels to count as a seek.
     */
    private int scrollSlop = 1;
    private GestureListener listener;

    private IQBMediaSurfaceView surfaceView;


    public GestureHandler(IQBMediaSurfaceView surfaceView){
        this.surfaceView = surfaceView;
        this.listener = surfaceView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        this.listener.resetConfig();
        // Returning true claims the touch stream, so later events reach onScroll.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        // 0 空闲, 1 快进/快退, 2 亮度(左半屏), 3 音量(右半屏)
        switch (PlaybackState.gestureMode) {

            case 0:
                // Example: distanceX 12 and distanceY 3 give 9 > 1, so seek. distanceX 2 and
                // distanceY 10 with e1.getX() 100 on a 1080-wide view give 100 < 540, so
                // brightness. The classifying event itself is not forwarded.
                if (Math.abs(distanceX) - Math.abs(distanceY) > this.scrollSlop) {
                    PlaybackState.gestureMode = 1;
                }else if (e1.getX() < this.surfaceView.getWidth() / 2) {
                    PlaybackState.gestureMode = 2;
                } else {
                    PlaybackState.gestureMode = 3;
                }
                break;

            case 3:
                if(this.listener != null){
                    this.listener.onVolumeGesture(e1, e2, distanceX, distanceY);
                }
                break;

            case 2:
                if(this.listener != null){
                   this.listener.onBrightnessGesture(e1, e2, distanceX, distanceY);
                }
                break;

            case 1:
                if(this.listener != null){
                    this.listener.onFF_REWGesture(e1, e2, distanceX, distanceY);
                }
                break;
        }
        return true;
    }


}
