/*
 * Gives a service one presenter, created lazily, attached with the service as its view in onCreate
 * and detached in onDestroy.
 */
package com.cyvevo.api.base.service;

import android.app.Service;

import com.cyvevo.api.mvp.presenter.impl.PresenterCenter;

public abstract class FrameService<P extends PresenterCenter,V extends IBaseService> extends Service{

    private P presenter;

    public abstract P createPresenter();

    public P getPresenter(){
        if (presenter == null) presenter = createPresenter();
        return presenter;
    }

    public FrameService getServiceContext(){
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (presenter == null) presenter = createPresenter();
        if (presenter !=null){
            // Hands this service over as the view, so a concrete subclass is expected to implement
            // V.
            presenter.attachView((V)this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null){
            presenter.detachView();
            // Cleared so that a later getPresenter call builds a new presenter.
            presenter = null;
        }
    }
}
