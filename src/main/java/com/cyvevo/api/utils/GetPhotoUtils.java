package com.cyvevo.api.utils;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import com.cyvevo.api.been.MediaBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the device's pictures from the media store, newest first, grouped by folder.
 */
public class GetPhotoUtils {

    public interface PhotoCallBack {
        void refreshUI(HashMap<String, List<MediaBean>> folders);
    }

    /**
     * Reads them on a worker thread and hands them to the callback on the main thread.
     */
    public static void getAllPhotoInfo(Activity activity, PhotoCallBack callBack) {
        new Thread(() -> {
            HashMap<String, List<MediaBean>> folders = new LinkedHashMap<>();
            String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    String folder = cursor.getString(1);
                    if (!folders.containsKey(folder)) folders.put(folder, new ArrayList<>());
                    folders.get(folder).add(new MediaBean(cursor.getString(0)));
                }
            }
            activity.runOnUiThread(() -> callBack.refreshUI(folders));
        }).start();
    }
}
