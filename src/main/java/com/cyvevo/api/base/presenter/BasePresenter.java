package com.cyvevo.api.base.presenter;

import android.content.Context;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.mvp.presenter.impl.PresenterCenter;
import com.cyvevo.api.utils.ToastUtils;

/**
 * Base of every presenter: its context, its model and the view it is attached to.
 */
public abstract class BasePresenter<M extends BaseModel, V> implements PresenterCenter<V> {

    private final Context context;

    private M model;

    private V view;

    public BasePresenter(Context context) {
        this.context = context;
    }

    public abstract M bindModel();

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public Context getContext() {
        return context;
    }

    public V getView() {
        return view;
    }

    public M getModel() {
        if (model == null) model = bindModel();
        return model;
    }

    /**
     * Answers true when the server's answer failed, after showing its message: the caller stops.
     */
    public boolean isHTTPFailed(boolean success, String message) {
        if (success) return false;
        ToastUtils.showShort(message);
        return true;
    }

    /**
     * The message of an exception's text ("java.net.ConnectException: refused" gives "refused").
     */
    public String getError(String error) {
        int colon = error.indexOf(": ");
        return colon < 0 ? error : error.substring(colon + 2);
    }
}
