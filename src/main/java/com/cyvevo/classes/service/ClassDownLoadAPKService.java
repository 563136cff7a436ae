/*
 * Background service that runs a file download through a DownLoadFileServicePresenter built with
 * this service as its view. The launching Intent goes to the presenter in initConfig, and initData
 * asks the presenter to start the download.
 */
package com.cyvevo.classes.service;

import android.content.Intent;

import com.cyvevo.api.base.service.BaseService;
import com.cyvevo.classes.presenter.impl.DownLoadFileServicePresenter;
import com.cyvevo.classes.ui.IDownLoadFileService;

public class ClassDownLoadAPKService extends BaseService<IDownLoadFileService, DownLoadFileServicePresenter>
        implements IDownLoadFileService {
    @Override
    protected void initConfig(Intent intent) {
        getPresenter().initConfig(intent);
    }

    @Override
    protected void initData() {
        getPresenter().initDownLoadFile();
    }

    @Override
    public DownLoadFileServicePresenter createPresenter() {
        // Passes this service as the view, since it implements IDownLoadFileService.
        return new DownLoadFileServicePresenter(this);
    }
}
