/*
 * Wraps the phone-code requests. sendCode, verifyCode and checkMobile each build one UserApi call
 * through RestApi, pass it with the lifecycle owner to HttpRxObservable.getObservable, and
 * subscribe the caller's observer, which alone sees the result. sendCode and verifyCode send their
 * values as query parameters, while checkMobile passes the mobile straight to
 * UserApi.resetPassword.
 */
package com.cyvevo.users.model;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.Observer;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.been.RequestParameter;
import com.cyvevo.api.net.rx.HttpRxObservable;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.net.rx.RestApi;
import com.cyvevo.users.api.UserApi;

public class VerificationModel extends BaseModel {

    public VerificationModel(Context context) {
        super(context);
    }

    /**
     * 发送验证码
     */
    public void sendCode(String mobile, LifecycleOwner owner, Observer<HttpResponseBean> subscriber) {
        RequestParameter parameter = new RequestParameter();
        // Only the mobile number goes out here; verifyCode later sends the same mobile key
        // together with code.
        parameter.addQueryParameter("mobile", mobile);
        Observable<HttpResponseBean> responseBean = RestApi.getInstance().create(UserApi.class).getSmsCode(parameter.getQueryParams());
        HttpRxObservable.getObservable(responseBean, owner).subscribe(subscriber);
    }

    /**
     * 验证码校验
     */
    public void verifyCode(String mobile, String code, LifecycleOwner owner, Observer<HttpResponseBean> subscriber) {
        RequestParameter parameter = new RequestParameter();
        parameter.addQueryParameter("code", code);
        parameter.addQueryParameter("mobile", mobile);
        Observable<HttpResponseBean> responseBeanObservable = RestApi.getInstance().create(UserApi.class).verifySmsCode(parameter.getQueryParams());
        HttpRxObservable.getObservable(responseBeanObservable, owner).subscribe(subscriber);
    }

    public void checkMobile(String mobile, LifecycleOwner owner, HttpRxObserver<HttpResponseBean> subscriber) {
        // No RequestParameter is built here: the mobile string is the only argument to
        // resetPassword, and nothing checks it for null or format first.
        Observable<HttpResponseBean> responseBeanObservable = RestApi.getInstance().create(UserApi.class).resetPassword(mobile);
        HttpRxObservable.getObservable(responseBeanObservable, owner).subscribe(subscriber);
    }
}
