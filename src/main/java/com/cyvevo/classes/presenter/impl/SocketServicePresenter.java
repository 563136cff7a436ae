/*
 * Presenter for ClassSocketService that passes a query string to SocketServiceModel's initConfig
 * and forwards connect requests to the model. It holds no state of its own, and every call goes
 * straight to the model created in bindModel.
 */
package com.cyvevo.classes.presenter.impl;

import android.content.Context;

import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.classes.model.SocketServiceModel;
import com.cyvevo.classes.presenter.ISocketServicePresenter;
import com.cyvevo.classes.service.ClassSocketService;

public class SocketServicePresenter extends BasePresenter<SocketServiceModel, ClassSocketService> implements ISocketServicePresenter {


    public SocketServicePresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public SocketServiceModel bindModel() {
        return new SocketServiceModel(getContext());
    }

    @Override
    public void connect() {
        getModel().connect();
    }

    @Override
    public void initConfig(String query) {
        getModel().initConfig(query);
    }
}
