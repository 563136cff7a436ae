/*
 * Wraps the class-attendance service calls: each method builds a ClassService request, passes it
 * with the caller's lifecycle owner to HttpRxObservable.getObservable and subscribes the caller's
 * observer, so results arrive only through that observer. Some calls take ids from the caller,
 * while leaveChannelHttp and getLiveClassPrepareImg read the static VariableConfig.LIVE_RECORD_ID
 * and VariableConfig.STUDENT_ID at call time, so those must be set first. The two
 * bindClassPrepareImg overloads remove duplicate image addresses before sending, and the order of
 * what they send is not kept.
 */
package com.cyvevo.classes.model;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.been.RequestParameter;
import com.cyvevo.api.net.rx.HttpRxObservable;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.net.rx.RestApi;
import com.cyvevo.classes.been.ClassLiveImgsEntity;
import com.cyvevo.classes.been.ClassLivePrepareImgsEntity;
import com.cyvevo.classes.been.GetLiveTokenEntity;
import com.cyvevo.classes.config.VariableConfig;
import com.cyvevo.classes.net.ClassService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class ClassAttendModelFrg extends BaseModel {

    public ClassAttendModelFrg(Context context) {
        super(context);
    }

    /**
     * Takes no arguments of its own; whatever the service returns reaches the observer as a
     * ClassLiveImgsEntity response.
     */
    public void getLiveImages(LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<ClassLiveImgsEntity>> observer) {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ClassService.class).getLiveImages(), lifecycleOwner).subscribe(observer);
    }

    /**
     * 获取直播Token
     */
    public void getLiveToken(LifecycleOwner lifecycleOwner, String channelName, HttpRxObserver<HttpResponseBean<GetLiveTokenEntity>> observer) {
        // The channel name is passed to the service unchanged, with no check for null or empty.
        HttpRxObservable.getObservable(RestApi.getInstance().create(ClassService.class).getLiveToken(channelName), lifecycleOwner).subscribe(observer);
    }

    public void leaveChannelHttp(LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean> observer) {
        // Sends whatever VariableConfig.LIVE_RECORD_ID holds at the moment of the call, so it must
        // already be set for the channel being left.
        HttpRxObservable.getObservable(RestApi.getInstance().create(ClassService.class).leaveChannel(VariableConfig.LIVE_RECORD_ID), lifecycleOwner).subscribe(observer);
    }


    /**
     * 绑定备课图片，逗号分隔的图片地址去重后提交
     */
    public void bindClassPrepareImg(String recordId, String picUrl, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean> observer) {
        RequestParameter parameter = new RequestParameter();
        // String.split drops trailing empty entries, so "a,b," gives [a, b], but "" gives one
        // empty entry that is still sent; a null picUrl throws here.
        String[] img = picUrl.split(",");
        HashSet<String> hashSet = new HashSet<>();
        // Putting the parts into a HashSet removes repeats: "a,b,a" becomes two addresses, listed
        // in the set's own order, not the input order.
        Collections.addAll(hashSet, img);
        List<String> imglist = new ArrayList<>(hashSet);
        parameter.addBodyParameter("liveRecordId", recordId);
        parameter.addBodyParameter("picList", imglist);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ClassService.class).bindClassPrepareImg(parameter.getBodyParams()), lifecycleOwner).subscribe(observer);
    }

    /**
     * 绑定备课图片，图片地址去重后提交
     */
    public void bindClassPrepareImg(String recordId, List<String> picUrl, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean> observer) {
        RequestParameter parameter = new RequestParameter();
        // Same removal of repeats as the comma-string overload; a null list throws here, and the
        // order sent follows the HashSet, not the caller's list.
        HashSet<String> hashSet = new HashSet<>(picUrl);
        List<String> imglist = new ArrayList<>(hashSet);
        parameter.addBodyParameter("liveRecordId", recordId);
        parameter.addBodyParameter("picList", imglist);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ClassService.class).bindClassPrepareImg(parameter.getBodyParams()), lifecycleOwner).subscribe(observer);
    }


    public void getLiveClassPrepareImg(String liveRecordId, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<ClassLivePrepareImgsEntity>> observer) {
        RequestParameter parameter = new RequestParameter();
        // The record id goes out under the query name liveId, and the student comes from the
        // shared VariableConfig.STUDENT_ID, not from the caller.
        parameter.addQueryParameter("liveId", liveRecordId);
        parameter.addQueryParameter("studentId", VariableConfig.STUDENT_ID);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ClassService.class).getStuRecordInfo(parameter.getQueryParams()), lifecycleOwner).subscribe(observer);
    }
}
