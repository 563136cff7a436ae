/*
 * Drives SMS login through three requests. sendCode requests a code for a phone number, signIn
 * posts the number with a newly generated signature to get a token, and verifyCode checks a code.
 * Every call builds its parameters, gets the login service from RestApi, binds the call to the
 * caller's lifecycle owner and subscribes the observer. signIn also stores the signature it sends,
 * so later code can read the same value from SPHelper.
 */
package com.cyvevo.login.model;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observer;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.been.RequestParameter;
import com.cyvevo.api.net.rx.HttpRxObservable;
import com.cyvevo.api.net.rx.RestApi;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.api.utils.TemporaryPasswordUtils;
import com.cyvevo.login.been.SignInEntity;
import com.cyvevo.login.net.LoginApiService;

public class SmsLoginModel extends BaseModel {


    public SmsLoginModel(Context context) {
        super(context);
    }

    /**
     * 请求短信验证码
     */
    public void sendCode(String phone, LifecycleOwner owner, Observer<HttpResponseBean> observer) {
        RequestParameter requestParameter = new RequestParameter();
        // The number goes in the query string.
        requestParameter.addQueryParameter("mobile", phone);
        HttpRxObservable.getObservable(
                RestApi.getInstance().create(LoginApiService.class).sendSmsCode(
                        requestParameter.getQueryParams()), owner)
                .subscribe(observer);

    }

    /**
     * 获取 signature
     */
    public void signIn(String phone, LifecycleOwner owner, Observer<HttpResponseBean<SignInEntity>> observer) {
        RequestParameter requestParameter = new RequestParameter();
        requestParameter.addBodyParameter("mobile", phone);
        requestParameter.addBodyParameter("platform", 3);
        // Sixteen random characters, made again on each sign-in attempt.
        requestParameter.addBodyParameter("signature", TemporaryPasswordUtils.getInstance().getRandomString(16));
        //保存 signature
        SPHelper.saveSignature(requestParameter.getBodyParams().get("signature"));

        HttpRxObservable.getObservable(
                RestApi.getInstance().create(LoginApiService.class).requestSignInToken(
                        requestParameter.getBodyParams()), owner)
                .subscribe(observer);
    }

    /**
     * 验证码校验
     */
    public void verifyCode(String mobile, String smsCode,
                           LifecycleOwner owner, Observer<HttpResponseBean> observer) {
        RequestParameter requestParameter = new RequestParameter();
        // Code and mobile are both sent as query parameters.
        requestParameter.addQueryParameter("code", smsCode);
        requestParameter.addQueryParameter("mobile", mobile);
        HttpRxObservable.getObservable(
                RestApi.getInstance().create(LoginApiService.class).verifySmsCode(
                        requestParameter.getQueryParams()), owner)
                .subscribe(observer);

    }
}
