/*
 * Fetches the student record. getStudentData calls UserApi.getStudentData with no parameters,
 * passes the call and lifecycle owner to HttpRxObservable, and subscribes the given
 * HttpRxObserver, which receives an HttpResponseBean holding a UserStudentEntity. ProfileModel has
 * an identical method.
 */
package com.cyvevo.users.model;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.rx.HttpRxObservable;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.net.rx.RestApi;
import com.cyvevo.users.api.UserApi;
import com.cyvevo.users.been.UserStudentEntity;

public class StudentDataModel extends BaseModel {
    public StudentDataModel(Context context) {
        super(context);
    }

    /**
     * 获取用户数据
     */
    public void getStudentData(LifecycleOwner owner, HttpRxObserver<HttpResponseBean<UserStudentEntity>> subscriber) {
        Observable<HttpResponseBean<UserStudentEntity>> bean = RestApi.getInstance().create(UserApi.class).getStudentData();
        HttpRxObservable.getObservable(bean, owner).subscribe(subscriber);
    }
}
