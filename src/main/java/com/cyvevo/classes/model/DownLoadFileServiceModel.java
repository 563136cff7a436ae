/*
 * Downloads a file on a background thread into the download cache and reports to the caller's
 * Handler with empty messages. The what value is the percent, -1 for failure or -2 for success.
 * The thread never touches the notification; it changes only through changeProgressStatus and
 * changeNotificationText. getApkFile returns the target file once startDownload has set it.
 */
package com.cyvevo.classes.model;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.utils.CacheUtils;
import com.cyvevo.classes.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file (a new version of the app) into the download cache, telling the handler its
 * progress (0 to 100), an error (-1) or the end (-2), and shows the progress in a notification.
 */
public class DownLoadFileServiceModel extends BaseModel {

    /**
     * Channel id, created in the constructor on Android O and later. Notifications posted on those
     * versions need the channel to exist.
     */
    private static final String CHANNEL = "download";

    /**
     * One fixed id, so each notify replaces the last one and removeNotification cancels it.
     */
    private static final int NOTIFICATION = 1;

    private final NotificationCompat.Builder notification;

    private File apkFile;

    public DownLoadFileServiceModel(Context context) {
        super(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // setOnlyAlertOnce keeps the many progress updates from alerting again after the first.
        notification = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setOnlyAlertOnce(true);
    }

    public void startDownload(String fileName, String url, Handler handler) {
        apkFile = new File(CacheUtils.getDownloadCache(), fileName);
        // Shows 0% before the thread starts.
        changeProgressStatus(0);
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // This is -1 when the server sends no length.
                long length = connection.getContentLengthLong();
                long done = 0;
                int reported = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apkFile)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Example: a length of 2000 with 500 bytes done gives 25. With an unknown
                        // length the result is always 0, so no progress message is sent.
                        int progress = length > 0 ? (int) (done * 100 / length) : 0;
                        // Only a rise in percent is sent, so there are at most 100 progress
                        // messages.
                        if (progress > reported) {
                            reported = progress;
                            handler.sendEmptyMessage(progress);
                        }
                    }
                }
                // With a known length, a short body fails: 1500 of 2000 bytes gives -1. With an
                // unknown length, ending the stream counts as success.
                handler.sendEmptyMessage(length < 0 || done == length ? -2 : -1);
            } catch (Exception e) {
                // Any exception while connecting, reading or writing becomes -1.
                handler.sendEmptyMessage(-1);
            }
        }).start();
    }

    /**
     * Shows the progress in percent; -1 for an error and -2 for a finished download.
     */
    public void changeProgressStatus(int progress) {
        // A negative code removes the bar and leaves the text as it was.
        if (progress >= 0) notification.setProgress(100, progress, false).setContentText(progress + "%");
        else notification.setProgress(0, 0, false);
        notifyProgress();
    }

    public void changeNotificationText(String text) {
        notification.setContentText(text);
        notifyProgress();
    }

    public void removeNotification() {
        NotificationManagerCompat.from(getContext()).cancel(NOTIFICATION);
    }

    public File getApkFile() {
        return apkFile;
    }

    private void notifyProgress() {
        NotificationManagerCompat.from(getContext()).notify(NOTIFICATION, notification.build());
    }
}
