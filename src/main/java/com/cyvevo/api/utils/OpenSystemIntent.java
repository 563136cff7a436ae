package com.cyvevo.api.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens the system camera (request code 18; the photo is written to getUri()) or the album
 * (request code 17; the picture comes back as the result's data).
 */
public class OpenSystemIntent {

    public static final int REQUEST_ALBUM = 17;

    public static final int REQUEST_CAMERA = 18;

    private static Uri uri;

    public static void takePhoto(Activity activity) {
        File photo = new File(activity.getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public static void usePhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * Where the last takePhoto asked the camera to write its photo.
     */
    public static Uri getUri() {
        return uri;
    }
}
