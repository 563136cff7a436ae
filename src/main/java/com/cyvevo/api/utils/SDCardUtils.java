/*
 * True only while external storage is in the mounted state; read-only gives false.
 */
package com.cyvevo.api.utils;

import android.os.Environment;

/**
 * External storage state.
 */
public class SDCardUtils {

    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
