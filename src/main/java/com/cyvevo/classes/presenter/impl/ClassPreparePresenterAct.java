/*
 * Closes the class prepare activity when the session ends for another party. The constructor
 * observes leaveChannel, teacherOffline and notifyOffline, and each handler shows a toast and
 * finishes the Activity passed in, so that context must be an Activity. bindModel returns null, so
 * this presenter works without a model.
 */
package com.cyvevo.classes.presenter.impl;

import app.livedata.observer.StateObserver;
import app.livedata.registry.BusRegistry;

import android.app.Activity;
import android.content.Context;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.api.utils.ActivityHelper;
import com.cyvevo.api.utils.ToastUtils;
import com.cyvevo.classes.presenter.IClassPreparePresenterAct;
import com.cyvevo.classes.view.activity.ClassPrepareActivity;

public class ClassPreparePresenterAct extends BasePresenter<BaseModel, ClassPrepareActivity> implements IClassPreparePresenterAct {

    public ClassPreparePresenterAct(Context context) {
        super(context);

        //退出教室
        BusRegistry.getInstance().getBus("leaveChannel")
                .observe(getContext(), new StateObserver<Object>() {
                    @Override
                    public void onChange(Object s) {

                        ToastUtils.showShort("\u8001\u5e08\u79bb\u5f00\u6559\u5ba4\uff0c\u8bfe\u7a0b\u5df2\u7ed3\u675f\uff01");
                        // The constructor's context is handed to the shared ActivityHelper, which
                        // does the finishing.
                        ActivityHelper.getInstance().finishActivity((Activity) context);
                    }
                });

        //老师掉线
        BusRegistry.getInstance().getBus("teacherOffline")
                .observe(getContext(), new StateObserver<Object>() {
                    @Override
                    public void onChange(Object s) {

                        ToastUtils.showShort("\u8001\u5e08\u5f02\u5e38\u79bb\u7ebf\uff0c\u8bfe\u7a0b\u5df2\u7ed3\u675f\uff01");
                        ActivityHelper.getInstance().finishActivity((Activity) context);
                    }
                });

        //在其它设备登录
        BusRegistry.getInstance().getBus("notifyOffline")
                .observe(getContext(), new StateObserver<Object>() {
                    @Override
                    public void onChange(Object s) {

                        // Shows the same message string as the leaveChannel handler;
                        // ClassMainPresenterFrg observes this bus name too, and there it leads to
                        // the login route.
                        ToastUtils.showShort("\u8001\u5e08\u79bb\u5f00\u6559\u5ba4\uff0c\u8bfe\u7a0b\u5df2\u7ed3\u675f\uff01");
                        ActivityHelper.getInstance().finishActivity((Activity) context);
                    }
                });
    }

    @Override
    public BaseModel bindModel() {
        return null;
    }
}
