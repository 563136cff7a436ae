package com.cyvevo.patriarch.presenter.impl;

import android.content.Context;

import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.patriarch.model.RecordModel;
import com.cyvevo.patriarch.presenter.PatriarchDetailsPresenter;
import com.cyvevo.patriarch.view.activity.PatriarchDetailsActivity;

public class PatriarchDetailsPresenterImpl
        extends BasePresenter<RecordModel, PatriarchDetailsActivity>
        implements PatriarchDetailsPresenter {

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public PatriarchDetailsPresenterImpl(Context context) {
        super(context);
    }

    /**
     * Requests one record by id, bound to the view's lifecycle. Neither callback updates the view;
     * on success only the isHTTPFailed check runs, and it ends the handler when it returns true.
     */
    public void loadRecord(String recordId) {
        getModel().getRecord(recordId, getView().bindLifecycle()
                , new HttpRxObserver<HttpResponseBean>("readRecord",getView()){

                    @Override
                    protected void onSuccess(HttpResponseBean bean) {
                        if (isHTTPFailed(bean.isS(),bean.getM())){
                            return;
                        }
                    }

                    @Override
                    protected void onFail(Exception e) {

                    }
                });
    }

    /**
     * 绑定model
     */
    @Override
    public RecordModel bindModel() {
        return new RecordModel(getContext());
    }
}
