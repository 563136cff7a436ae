/*
 * Runs a file download for a Service and, when it finishes, opens the Android package installer on
 * the file. initConfig reads the URL and file name from the service intent and starts the model's
 * download. The model reports back through a HandlerHolder to handlerMessage, whose codes drive
 * progress, notification text, cleanup and stopping the service. fileName is set in initConfig and
 * read again by the error branch to delete the partial file.
 */
package com.cyvevo.classes.presenter.impl;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.cyvevo.api.base.app.ApiApplication;
import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.api.utils.CacheUtils;
import com.cyvevo.api.utils.FileUtils;
import com.cyvevo.api.utils.HandlerUtils;
import com.cyvevo.classes.R;
import com.cyvevo.classes.model.DownLoadFileServiceModel;
import com.cyvevo.classes.presenter.IDownLoadFileServicePresenter;

import java.io.File;

public class DownLoadFileServicePresenter extends BasePresenter<DownLoadFileServiceModel, Service> implements HandlerUtils.OnReceiveMessageListener, IDownLoadFileServicePresenter {
    private String fileName;
    /**
     * Intent extra keys that callers use to pass the download URL and the name to save under.
     */
    public static final String INTENT_DOWNLOAD_URL = "service.intent.download_url";
    public static final String INTENT_SAVE_NAME = "service.intent.save_name";

    public DownLoadFileServicePresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public DownLoadFileServiceModel bindModel() {
        return new DownLoadFileServiceModel(getContext());
    }

    @Override
    public void initConfig(Intent serviceIntent) {
        // The holder is given this presenter as its listener, so messages from the model arrive at
        // handlerMessage.
        HandlerUtils.HandlerHolder handler = new HandlerUtils.HandlerHolder(this);
        // Without extras no download starts and the method does nothing else.
        if (serviceIntent != null && serviceIntent.getExtras() != null) {
            String urlStr = serviceIntent.getExtras().getString(INTENT_DOWNLOAD_URL);
            this.fileName = serviceIntent.getExtras().getString(INTENT_SAVE_NAME);
            if (!TextUtils.isEmpty(fileName))
                this.fileName = new File(fileName).getName();
            // Empty names and "." or ".." are replaced with the app name, an underscore, the
            // current time in milliseconds and ".apk".
            if (TextUtils.isEmpty(fileName) || ".".equals(fileName) || "..".equals(fileName))
                this.fileName = getContext().getString(R.string.app_name) + "_" + System.currentTimeMillis() + ".apk";
            getModel().startDownload(fileName, urlStr, handler);
        }
    }

    @Override
    public void initDownLoadFile() {

    }

    @Override
    public void handlerMessage(Message msg) {
        // -1: error, -2: complete, -3: stop; any other value is the download progress
        switch (msg.what) {
            case -1:
                getModel().changeProgressStatus(-1);
                getModel().changeNotificationText("下载错误，请稍后重试。");
                // Deletes the partial file from the download cache, using the same name the
                // download was started with.
                FileUtils.deleteFile(new File(CacheUtils.getDownloadCache(), this.fileName));
                getView().stopSelf();
                break;
            case -2:
                // The installer is launched before the notification is removed and the service
                // stops.
                this.install(getModel().getApkFile());
                getModel().changeProgressStatus(-2);
                getModel().removeNotification();
                getView().stopSelf();
                break;
            case -3:
                getModel().removeNotification();
                getView().stopSelf();
                break;
            default:
                // Any other code is passed on unchanged as the progress value.
                getModel().changeProgressStatus(msg.what);
                break;
        }
    }

    /**
     * 本地安装
     */
    private void install(File apkFile) {
        // From Android 8.0 an app needs permission to request package installs; without it, the
        // unknown-sources settings screen for this package is opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean installAllowed = ApiApplication.getApplication().getPackageManager().canRequestPackageInstalls();

            if (installAllowed) this.installApk(apkFile);
            else {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + ApiApplication.getApplication().getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ApiApplication.getApplication().startActivity(intent);
                // installApk is still called right after opening the settings screen, so both
                // activities are started.
                this.installApk(apkFile);
            }
        } else {
            this.installApk(apkFile);
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    private void installApk(File apkFile) {
        // If the file is missing, no installer is started.
        if (!apkFile.exists())
            return;
        Intent openFile = new Intent(Intent.ACTION_VIEW);
        openFile.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(ApiApplication.getApplication(), ApiApplication.getApplication().getPackageName() + ".fileprovider", apkFile);
            openFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            openFile.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            openFile.setDataAndType(
                    Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive");
        }
        ApiApplication.getApplication().startActivity(openFile);
    }
}
