/*
 * Shows toasts on the application context, so callers need no activity; the two methods differ
 * only in how long the toast stays.
 */
package com.cyvevo.api.utils;

import android.widget.Toast;

import com.cyvevo.api.base.app.ApiApplication;

/**
 * Toasts on the application context.
 */
public class ToastUtils {

    public static void showShort(String message) {
        Toast.makeText(ApiApplication.getApplication(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String message) {
        Toast.makeText(ApiApplication.getApplication(), message, Toast.LENGTH_LONG).show();
    }
}
