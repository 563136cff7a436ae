package com.cyvevo.api.widget.calendar;

import android.content.Context;

/** Small helpers for the calendar widgets. */
public final class Utils {

    private Utils() {
    }

    /** Converts density-independent pixels to whole device pixels (rounded). */
    public static int dpi2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
