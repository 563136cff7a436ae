package com.cyvevo.api.utils;

import com.cyvevo.api.base.app.ApiApplication;

import java.io.File;

/**
 * The app's cache folders.
 */
public class CacheUtils {

    /**
     * The folder for downloads (the speed test, new versions): "download" in the external cache,
     * or in the internal one when there is no external storage.
     */
    public static File getDownloadCache() {
        File base = ApiApplication.getApplication().getExternalCacheDir();
        if (base == null) base = ApiApplication.getApplication().getCacheDir();
        File download = new File(base, "download");
        download.mkdirs();
        return download;
    }
}
