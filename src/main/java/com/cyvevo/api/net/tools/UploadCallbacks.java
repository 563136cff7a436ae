package com.cyvevo.api.net.tools;

/**
 * Progress of an upload (ProgressRequestBody).
 */
public interface UploadCallbacks {

    void onProgressUpdate(int percentage);

    void onError();

    void onFinish();
}
