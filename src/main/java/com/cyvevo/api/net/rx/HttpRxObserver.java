package com.cyvevo.api.net.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.cyvevo.api.net.listener.ILoadingListener;

/**
 * Observer of one call: it keeps the call under its tag in RxActionManagerImpl, shows the view's
 * loading dialog while the call runs (when a view is given), and hands the answer to onSuccess or
 * the failure to onFail.
 */
public abstract class HttpRxObserver<T> implements Observer<T> {

    private final String tag;

    private final ILoadingListener view;

    public HttpRxObserver(String tag, ILoadingListener view) {
        this.tag = tag;
        this.view = view;
    }

    protected abstract void onSuccess(T response);

    protected abstract void onFail(Exception e);

    @Override
    public void onSubscribe(Disposable d) {
        RxActionManagerImpl.getInstance().add(tag, d);
        if (view != null) view.showLoading();
    }

    @Override
    public void onNext(T response) {
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        finish();
        onFail(e instanceof Exception ? (Exception) e : new Exception(e));
    }

    @Override
    public void onComplete() {
        finish();
    }

    private void finish() {
        RxActionManagerImpl.getInstance().remove(tag);
        if (view != null) view.dismissLoading();
    }
}
