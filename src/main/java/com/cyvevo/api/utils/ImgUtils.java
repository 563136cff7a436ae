package com.cyvevo.api.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyvevo.api.base.app.ApiApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Makes an upload-sized copy of a picture.
 */
public class ImgUtils {

    public interface ISaveCallBack {
        void saved(String path);
    }

    private static final int MAX_SIDE = 1280;

    /**
     * Writes the picture at src, scaled to at most 1280 pixels a side, as a JPEG named name in
     * the cache, and hands its path on (the original's path when it can't be read).
     */
    public static void saveBitmap(String src, String name, ISaveCallBack callBack) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(src, options);
        if (bitmap == null) {
            callBack.saved(src);
            return;
        }
        File saved = new File(ApiApplication.getApplication().getCacheDir(), name + ".jpg");
        try (OutputStream out = new FileOutputStream(saved)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        } catch (IOException e) {
            callBack.saved(src);
            return;
        }
        callBack.saved(saved.getPath());
    }
}
