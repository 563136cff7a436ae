/*
 * Wraps three SMS login requests. sendCode asks for a code for a phone number, verifyCode checks
 * the code the user typed, and signIn requests a token with a fresh random signature. The code
 * calls pass their parameters in the query, while signIn posts a body. Each call is bound to the
 * caller's lifecycle owner and reports to its observer. Nothing here enforces an order, so callers
 * decide when to send, verify and sign in.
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

public class SmsCodeModel extends BaseModel {


    public SmsCodeModel(Context context) {
        super(context);
    }

    /**
     * 验证码校验
     * @param mobile 手机号码
     * @param smsCode 验证码
     */
    public void verifyCode(String mobile, String smsCode,
                           LifecycleOwner owner, Observer<HttpResponseBean> observer) {
        RequestParameter requestParameter = new RequestParameter();
        // Both values travel as query parameters, not in a body.
        requestParameter.addQueryParameter("code", smsCode);
        requestParameter.addQueryParameter("mobile", mobile);
        HttpRxObservable.getObservable(
                RestApi.getInstance().create(LoginApiService.class).verifySmsCode(
                        requestParameter.getQueryParams()), owner)
                .subscribe(observer);

    }

    /**
     * 获取 signature
     */
    public void signIn(String phone, LifecycleOwner owner, Observer<HttpResponseBean<SignInEntity>> observer) {
        RequestParameter requestParameter = new RequestParameter();
        // A new 16-character signature is made on every call and replaces any earlier one.
        requestParameter.addBodyParameter("mobile", phone);
        requestParameter.addBodyParameter("platform", 3);
        requestParameter.addBodyParameter("signature", TemporaryPasswordUtils.getInstance().getRandomString(16));
        //保存 signature
        SPHelper.saveSignature(requestParameter.getBodyParams().get("signature"));

        HttpRxObservable.getObservable(
                RestApi.getInstance().create(LoginApiService.class).requestSignInToken(
                        requestParameter.getBodyParams()), owner)
                .subscribe(observer);
    }

    /**
     * 请求短信验证码
     */
    public void sendCode(String phone, LifecycleOwner owner, Observer<HttpResponseBean> observer) {
        RequestParameter requestParameter = new RequestParameter();
        // Only the mobile number is sent, as a query parameter.
        requestParameter.addQueryParameter("mobile", phone);
        HttpRxObservable.getObservable(
                RestApi.getInstance().create(LoginApiService.class).sendSmsCode(
                        requestParameter.getQueryParams()), owner)
                .subscribe(observer);

    }
}
