package com.cyvevo.users.service;

import android.content.Intent;

import com.cyvevo.api.base.service.BaseService;
import com.cyvevo.users.contract.UserDownLoadServiceContract;
import com.cyvevo.users.presenter.UserDownLoadAPKPresenter;

/**
 * Download service that hands all work to UserDownLoadAPKPresenter.
 */
public class UserDownLoadAPKService extends BaseService<UserDownLoadServiceContract, UserDownLoadAPKPresenter> implements UserDownLoadServiceContract {


    /**
     * Passes the start intent to the presenter for configuration.
     */
    @Override
    protected void initConfig(Intent intent) {
        getPresenter().initConfig(intent);
    }

    /**
     * Starts the file download in the presenter.
     */
    @Override
    protected void initData() {
        /**
         * 下载服务
         */
        getPresenter().initDownLoadFile();
    }

    @Override
    public UserDownLoadAPKPresenter createPresenter() {
        return new UserDownLoadAPKPresenter(this);
    }

}
