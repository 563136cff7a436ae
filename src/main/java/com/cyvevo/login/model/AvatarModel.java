/*
 * Sends the avatar requests for the user profile. uploadIcon posts an image file as multipart and
 * reports the upload entity, and updateUserInfo writes an icon URL together with the profile
 * values kept in SPHelper. Each call gets the login service from RestApi, wraps the request with
 * the caller's lifecycle owner and subscribes the given observer, so results arrive through that
 * observer.
 */
package com.cyvevo.login.model;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observer;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.been.RequestParameter;
import com.cyvevo.api.net.rx.HttpRxObservable;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.net.rx.RestApi;
import com.cyvevo.api.net.tools.RequestUtils;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.login.been.UpIconEntity;
import com.cyvevo.login.net.LoginApiService;

public class AvatarModel extends BaseModel {

    public AvatarModel(Context context) {
        super(context);
    }

    /**
     * 上传缩略图并获取 url
     * @param path 图片路径
     * @param owner 自动生命周期管理
     * @param observer 数据接受器
     */
    public void uploadIcon(String path, LifecycleOwner owner, Observer<UpIconEntity> observer) {
        // The part is named "file" and is built from the given path; the observer receives the
        // parsed upload entity.
        HttpRxObservable.getObservable(
                RestApi.getInstance().create(LoginApiService.class).uploadIcon(
                        RequestUtils.getPart("file", "multipart/form-data", path)), owner)
                .subscribe(observer);
    }


    public void updateUserInfo(String iconUrl, LifecycleOwner owner,
                                                      HttpRxObserver<HttpResponseBean> observer) {
        // Only the icon comes from the caller. Nickname, birthday, mobile and password are read
        // from SPHelper, so they must be saved before this call or old values are sent.
        RequestParameter requestParameter = new RequestParameter();
        requestParameter.addBodyParameter("icon", iconUrl);
        requestParameter.addBodyParameter("nickname", SPHelper.getNickName());
        requestParameter.addBodyParameter("birthday", SPHelper.getUserBirthday());
        requestParameter.addBodyParameter("mobile", SPHelper.getMobile());
        requestParameter.addBodyParameter("password", SPHelper.getPassword());
        HttpRxObservable.getObservable(
                RestApi.getInstance().create(LoginApiService.class).updateStudentInfo(
                        requestParameter.getBodyParams()), owner)
                .subscribe(observer);
    }
}
