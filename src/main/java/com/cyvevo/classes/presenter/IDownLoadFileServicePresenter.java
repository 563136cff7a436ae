/*
 * Service presenter contract: configure from an Intent, and start a file download.
 */
package com.cyvevo.classes.presenter;

import android.content.Intent;

public interface IDownLoadFileServicePresenter {

    void initConfig(Intent nowIntent);

    void initDownLoadFile();

}
