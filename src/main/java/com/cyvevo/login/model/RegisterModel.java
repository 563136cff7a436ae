/*
 * Completes registration by posting the nickname and birthday to the student-info update endpoint
 * that the profile models also use, together with the mobile number and password saved in
 * SPHelper.
 */
package com.cyvevo.login.model;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.been.RequestParameter;
import com.cyvevo.api.net.rx.HttpRxObservable;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.net.rx.RestApi;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.login.net.LoginApiService;

public class RegisterModel extends BaseModel {

    public RegisterModel(Context context) {
        super(context);
    }


    public void register(String nickname, String birthday, LifecycleOwner owner,
                                                      HttpRxObserver<HttpResponseBean> observer) {
        // Unlike the avatar update, no icon is sent. Mobile and password must already be stored in
        // SPHelper when this runs.
        RequestParameter requestParameter = new RequestParameter();
        requestParameter.addBodyParameter("nickname", nickname);
        requestParameter.addBodyParameter("birthday", birthday);
        requestParameter.addBodyParameter("mobile", SPHelper.getMobile());
        requestParameter.addBodyParameter("password", SPHelper.getPassword());
        HttpRxObservable.getObservable(
                RestApi.getInstance().create(LoginApiService.class).updateStudentInfo(
                        requestParameter.getBodyParams()), owner)
                .subscribe(observer);

    }
}
