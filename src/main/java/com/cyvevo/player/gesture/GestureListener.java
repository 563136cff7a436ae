/*
 * Callbacks for volume, brightness and seek scrolls, each given both touch events and the scroll
 * deltas; GestureHandler calls resetConfig at every touch-down.
 */
package com.cyvevo.player.gesture;

import android.view.MotionEvent;

public interface GestureListener {
    void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    void resetConfig();
}
