/*
 * Turns a view's touches into a timed long press: finger down posts onLongClick to the handler
 * after delayMillis; finger up or cancel removes that post and calls clickRemove.
 */
package com.cyvevo.api.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * A long press of a chosen length: holding the view that long calls onLongClick; lifting the
 * finger calls clickRemove.
 */
public class LongClickUtils {

    public interface ViewLongClick {
        void onLongClick(View v);

        void clickRemove();
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void setLongClick(Handler handler, View view, long delayMillis, ViewLongClick longClick) {
        // One Runnable per view, so removeCallbacks removes exactly the one that was posted.
        Runnable press = () -> longClick.onLongClick(view);
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    handler.postDelayed(press, delayMillis);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    handler.removeCallbacks(press);
                    longClick.clickRemove();
                    return true;
                // Every event returns true, so the view's own click and long-click listeners never
                // fire.
                default:
                    return true;
            }
        });
    }
}
