package com.cyvevo.api.utils;

/**
 * Guards against repeated taps: isClickAllowed() answers true, and lets the tap go on, only when the
 * last tap it let through is at least the minimum delay ago.
 */
public class UtilFastClick {

    private static int minClickDelayTime = 1000;

    private static long lastClickTime;

    public static void setMinClickDelayTime(int delay) {
        minClickDelayTime = delay;
    }

    public static boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < minClickDelayTime) return false;
        lastClickTime = now;
        return true;
    }
}
