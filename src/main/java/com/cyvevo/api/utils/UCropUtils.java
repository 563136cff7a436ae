package com.cyvevo.api.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Crops a picture to a square with uCrop, and reads uCrop's result.
 */
public class UCropUtils {

    public interface UCropCallBack {
        void requestCrop(Uri uri);

        void resultError(Throwable throwable);
    }

    private static final UCropUtils INSTANCE = new UCropUtils();

    public static UCropUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Starts uCrop on the picture; the cropped one goes to a new file in the cache.
     */
    public void init(Activity activity, Uri source) {
        Uri destination = Uri.fromFile(new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".png"));
        UCrop.of(source, destination).withAspectRatio(1, 1).start(activity);
    }

    /**
     * Hands a uCrop result to the callback: the cropped picture, or the error. Other results are
     * not uCrop's and are left alone.
     */
    public void switchUCropCode(int requestCode, int resultCode, Intent data, UCropCallBack callBack) {
        if (requestCode != UCrop.REQUEST_CROP || data == null) return;
        if (resultCode == Activity.RESULT_OK) {
            callBack.requestCrop(UCrop.getOutput(data));
        } else if (resultCode == UCrop.RESULT_ERROR) {
            callBack.resultError(UCrop.getError(data));
        }
    }
}
