/*
 * Runnable that downloads a URL into a given file and reports the peak network speed seen during
 * the transfer through an INetCallBack. run checks external storage, opens the connection, follows
 * one 302 redirect by hand, and passes the response to receiverStream. receiverStream writes the
 * bytes, samples the speed, and picks the callback from the byte count. Any other status, a
 * missing SD card, or any exception ends in netTopBandwidthError. The streams are held in fields
 * so that run's finally block can close them.
 */
package com.cyvevo.classes.thread;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.cyvevo.api.base.app.ApiApplication;
import com.cyvevo.api.utils.NetSpeedUtil;
import com.cyvevo.api.utils.SDCardUtils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownFileThread implements Runnable {

    private String urlStr;
    private File apkFile;
    private INetCallBack iNetCallBack;

    /**
     * Set by receiverStream and closed together in run's finally block; they stay null if the
     * request fails before the body is read.
     */
    private InputStream iStream = null;
    private FileOutputStream fos = null;
    private BufferedInputStream bis = null;

    public DownFileThread(String urlStr, File apkFile, INetCallBack iNetCallBack) {
        this.urlStr = urlStr;
        this.apkFile = apkFile;
        this.iNetCallBack = iNetCallBack;
    }

    /**
     * Closes each stream in turn and swallows every exception. This includes the
     * NullPointerException from a stream that was never opened, so one failure does not stop the
     * others.
     */
    private void closeStream(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Uses a 5 s connect and a 20 s read timeout and asks for the whole file with Range bytes=0-.
     * Automatic redirects are off so that run can handle a 302 itself.
     */
    private HttpURLConnection connection(String urlStr) throws IOException {
        URL url = new URL(urlStr);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(20000);
        connection.setRequestProperty("Range", "bytes=" + 0 + "-");
        connection.setInstanceFollowRedirects(false);
        return connection;
    }

    /**
     * Highest speed sample so far, compared as an integer; it starts at 0 and carries over between
     * calls on the same instance.
     */
    private String kb = "0";

    private void receiverStream(HttpURLConnection connection) throws IOException {
        iStream = connection.getInputStream();
        fos = new FileOutputStream(apkFile);
        bis = new BufferedInputStream(iStream);

        byte[] buffer = new byte[1024];
        int len;
        int total = 0;
        // This is -1 when the server sends no Content-Length.
        int contentLength = connection.getContentLength();
        int chunks = 0;
        // Percent per byte: with contentLength = 2048, percentPerByte = 0.048828125, so after 1024
        // bytes percent = 50.
        double percentPerByte = 100.0d / contentLength;
        // Each read fills at most 1024 bytes, so a chunk is one read, not a fixed 1024 bytes.
        while ((len = bis.read(buffer)) != -1) {
            fos.write(buffer, 0, len);
            total += len;
            int percent = (int) (percentPerByte * total);
            // sample the app's network speed every 512 chunks and at completion, keeping the peak
            if (chunks >= 512 || percent == 100) {
                // The speed is looked up by the uid of the package com.cyvevo.classstudent. If
                // that package is not found, the stack trace is printed and this sample is
                // skipped.
                PackageManager packageManager = ApiApplication.getApplication().getPackageManager();
                ApplicationInfo applicationInfo = null;
                try {
                    applicationInfo = packageManager.getApplicationInfo("com.cyvevo.classstudent",
                            PackageManager.GET_ACTIVITIES);
                    String netSpeed = NetSpeedUtil.getNetSpeed(applicationInfo.uid);
                    // Both strings are parsed as integers; a non-numeric value throws
                    // NumberFormatException, which run's catch turns into an error callback.
                    if (Integer.parseInt(netSpeed) > Integer.parseInt(kb)) {
                        kb = netSpeed;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Because chunks is reset to 0 here and then incremented, the first sample comes
                // on read 513 and later ones every 512 reads, unless percent hits 100 first.
                chunks = 0;
            }
            chunks++;
        }
        // Success when the byte count equals Content-Length, or when the length is not known (-1);
        // any other total reports an error.
        if (total == contentLength || contentLength == -1) {
            iNetCallBack.netTopBandwidth(kb);
        } else {
            iNetCallBack.netTopBandwidthError();
        }
    }

    @Override
    public void run() {
        // Without SD card storage nothing is fetched and only the error callback fires.
        if (SDCardUtils.isSDCardEnable()) {
            try {
                HttpURLConnection connection = connection(urlStr);
                // Both 200 and 206 Partial Content, the reply to the Range header, are read as the
                // file body.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK || connection.getResponseCode() == 206) {
                    receiverStream(connection);
                } else if (connection.getResponseCode() == 302) {
                    String location = connection.getHeaderField("Location");
                    HttpURLConnection conn = connection(location);
                    receiverStream(conn);
                } else {
                    iNetCallBack.netTopBandwidthError();
                }
            } catch (Exception e) {
                iNetCallBack.netTopBandwidthError();
            } finally {
                // Runs whether the transfer completed or not, closing the raw stream, the buffer
                // and the file in that order.
                closeStream(iStream, bis, fos);
            }
        } else {
            iNetCallBack.netTopBandwidthError();
        }
    }

    /**
     * Result callbacks, called on whatever thread runs this task. netTopBandwidth gets the peak
     * speed string; netTopBandwidthError is called for a failure at any step.
     */
    public interface INetCallBack {
        void netTopBandwidth(String kb);

        void netTopBandwidthError();
    }
}
