/*
 * Sends a user's profile requests: uploading an avatar file, saving profile fields and fetching
 * the student record. Each method builds one UserApi call through RestApi, hands it and the
 * lifecycle owner to HttpRxObservable.getObservable, and subscribes the caller's observer, so
 * results arrive only there.
 */
package com.cyvevo.users.model;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.been.RequestParameter;
import com.cyvevo.api.net.rx.HttpRxObservable;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.net.rx.RestApi;
import com.cyvevo.api.net.tools.RequestUtils;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.users.api.UserApi;
import com.cyvevo.users.been.UpIconEntity;
import com.cyvevo.users.been.UserStudentEntity;

public class ProfileModel extends BaseModel {

    public ProfileModel(Context context) {
        super(context);
    }

    /**
     * 头像上传
     */
    public void uploadIcon(String path, LifecycleOwner owner, HttpRxObserver<UpIconEntity> subscriber) {
        // RequestUtils.getPart gets the form field name "file", the "multipart/form-data" type and
        // the local path; nothing here checks that the path exists.
        Observable<UpIconEntity> observable = RestApi.getInstance().create(UserApi.class).uploadIcon(RequestUtils.getPart("file", "multipart/form-data", path));

        HttpRxObservable.getObservable(observable, owner).subscribe(subscriber);
    }

    /**
     * 更新 用户信息
     */
    public void updateProfile(String icon, LifecycleOwner owner, HttpRxObserver<HttpResponseBean> subscriber) {
        RequestParameter parameter = new RequestParameter();
        parameter.addBodyParameter("icon", icon);
        // Nickname, birthday, mobile and password are read from SPHelper at call time, so they
        // reflect whatever was last saved there; only icon comes from the caller.
        parameter.addBodyParameter("nickname", SPHelper.getNickName());
        parameter.addBodyParameter("birthday", SPHelper.getUserBirthday());
        parameter.addBodyParameter("mobile", SPHelper.getMobile());
        parameter.addBodyParameter("password", SPHelper.getPassword());
        Observable<HttpResponseBean> responseBeanObservable =
                RestApi.getInstance().create(UserApi.class).updateStudentInfo(parameter.getBodyParams());
        HttpRxObservable.getObservable(responseBeanObservable, owner).subscribe(subscriber);
    }


    /**
     * 获取用户数据
     */
    public void getStudentData(LifecycleOwner owner, HttpRxObserver<HttpResponseBean<UserStudentEntity>> subscriber) {
        // Same request as StudentDataModel.getStudentData, sent without parameters.
        Observable<HttpResponseBean<UserStudentEntity>> bean = RestApi.getInstance().create(UserApi.class).getStudentData();
        HttpRxObservable.getObservable(bean, owner).subscribe(subscriber);
    }
}
