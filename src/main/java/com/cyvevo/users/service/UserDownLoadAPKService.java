/*
 * Service that builds a DownLoadFileServicePresenter around itself. It passes its start Intent to
 * the presenter in initConfig and starts the file download in initData.
 */
package com.cyvevo.users.service;

import android.content.Intent;

import com.cyvevo.api.base.service.BaseService;
import com.cyvevo.users.contract.UserDownLoadServiceContract;
import com.cyvevo.classes.presenter.impl.DownLoadFileServicePresenter;

/**
 * Download service that hands all work to DownLoadFileServicePresenter.
 */
public class UserDownLoadAPKService extends BaseService<UserDownLoadServiceContract, DownLoadFileServicePresenter> implements UserDownLoadServiceContract {


    @Override
    protected void initConfig(Intent intent) {
        // The Intent is passed on unchanged; this service reads nothing from it.
        getPresenter().initConfig(intent);
    }

    @Override
    protected void initData() {
        /**
         * 下载服务
         */
        getPresenter().initDownLoadFile();
    }

    @Override
    public DownLoadFileServicePresenter createPresenter() {
        // The presenter receives this service as its view, through UserDownLoadServiceContract.
        return new DownLoadFileServicePresenter(this);
    }

}
