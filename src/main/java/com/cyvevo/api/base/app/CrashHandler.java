package com.cyvevo.api.base.app;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception under the app's package name, then leaves it to the handler that was there
 * before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;

    private final String tag;

    private final Thread.UncaughtExceptionHandler previous;

    private CrashHandler(Context context) {
        tag = context.getPackageName();
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static synchronized CrashHandler getInstance(Context context) {
        if (instance == null) instance = new CrashHandler(context);
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Log.e(tag, "uncaught in " + thread.getName(), e);
        if (previous != null) previous.uncaughtException(thread, e);
    }
}
