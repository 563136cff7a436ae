/*
 * Requests a login token by user name and password. The call is tied to the given lifecycle owner,
 * and its response reaches the observer as a sign-in entity.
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
import com.cyvevo.login.been.SignInEntity;
import com.cyvevo.login.net.LoginApiService;

public class PasswordLoginModel extends BaseModel {


    public PasswordLoginModel(Context context) {
        super(context);
    }

    public void signInWithPassword(String uname, String pwd, LifecycleOwner owner, Observer<HttpResponseBean<SignInEntity>> observer) {
        // Besides the credentials, every request carries the fixed values auto false, platform 3
        // and v3 true.
        RequestParameter requestParameter = new RequestParameter();
        requestParameter.addBodyParameter("auto", false);
        requestParameter.addBodyParameter("platform", 3);
        requestParameter.addBodyParameter("pwd", pwd);
        requestParameter.addBodyParameter("uname", uname);
        requestParameter.addBodyParameter("v3", true);
        HttpRxObservable.getObservable(
                RestApi.getInstance().create(LoginApiService.class).requestStudentToken(
                        requestParameter.getBodyParams()), owner)
                .subscribe(observer);

    }
}
