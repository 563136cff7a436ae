/*
 * Serves the main class screen: an app-update check, binding and reading lesson-preparation
 * images, live images, the user's class list and joining a channel by code. Most calls go through
 * HttpRxObservable with the caller's lifecycle owner and observer. appUpData works differently: it
 * enqueues a plain Retrofit call, parses the body itself and may show an update dialog that either
 * starts a download service or records the refusal in VariableConfig.IS_UP_DATA and SPHelper.
 */
package com.cyvevo.classes.model;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observer;
import app.json.JsonConverter;

import okhttp3.ResponseBody;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.been.RequestParameter;
import com.cyvevo.api.net.rx.HttpRxObservable;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.net.rx.RestApi;
import com.cyvevo.api.permission.hal.PermissionHelper;
import com.cyvevo.api.utils.ConvertUtils;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.api.utils.ToastUtils;
import com.cyvevo.classes.been.ClassJoinEntity;
import com.cyvevo.classes.been.ClassLiveImgsEntity;
import com.cyvevo.classes.been.ClassLivePrepareImgsEntity;
import com.cyvevo.classes.been.ClassUpApkEntity;
import com.cyvevo.patriarch.been.ClassesListEntity;
import com.cyvevo.classes.config.VariableConfig;
import com.cyvevo.classes.net.ClassService;
import com.cyvevo.classes.presenter.impl.DownLoadFileServicePresenter;
import com.cyvevo.classes.service.ClassDownLoadAPKService;
import com.cyvevo.classes.view.wight.UpAppDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassMainModelFrg extends BaseModel {

    public ClassMainModelFrg(Context context) {
        super(context);
    }

    /**
     * 检测App是否有新版本
     */
    public void appUpData() {
        // Uses a raw Retrofit Call instead of the Rx path, so the result never reaches a caller;
        // all handling happens in the callback below.
        Call<ResponseBody> responseBodyCall = RestApi.getInstance().create(ClassService.class).appUpData();
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // With no body there is nothing to parse, so nothing is shown.
                if (response.body() == null) return;
                try {
                    // The body is read once with string(); an IOException while reading skips the
                    // whole update flow.
                    ClassUpApkEntity classUpApkEntity = JsonConverter.getInstance().fromJson(response.body().string(), ClassUpApkEntity.class);
                    // The dialog is shown only when both storage permissions pass the check;
                    // otherwise the check ends with nothing shown.
                    if (PermissionHelper.getInstance().jurisdictionDetection(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        //更新App
                        if (ConvertUtils.isNewerVersion("1.0.17", classUpApkEntity.getD().getVersion())) {
                            new UpAppDialog(getContext()).show(new UpAppDialog.IReadCallBack() {
                                @Override
                                public void readNext() {
                                    // The file name combines the server version with the current
                                    // milliseconds, as IQB<version>_<millis>.apk, so repeated
                                    // downloads do not share a name.
                                    String saveName = "IQB" + classUpApkEntity.getD().getVersion() + "_" + System.currentTimeMillis() + ".apk";
                                    String url = classUpApkEntity.getD().getUrl();
                                    Intent serviceIntent = new Intent();
                                    serviceIntent.setClass(getContext(), ClassDownLoadAPKService.class);
                                    // The download service gets its URL and target name through
                                    // the presenter's intent keys, so those keys must match what
                                    // ClassDownLoadAPKService reads.
                                    serviceIntent.putExtra(DownLoadFileServicePresenter.INTENT_DOWNLOAD_URL, url);
                                    serviceIntent.putExtra(DownLoadFileServicePresenter.INTENT_SAVE_NAME, saveName);
                                    getContext().startService(serviceIntent);
                                    ToastUtils.showShort("开始下载...");
                                }

                                @Override
                                public void decline() {
                                    // Refusing sets the in-memory flag to false and saves it
                                    // through SPHelper, so the choice outlasts this screen.
                                    VariableConfig.IS_UP_DATA = false;
                                    SPHelper.saveIsUpData(VariableConfig.IS_UP_DATA);
                                }
                            });
                        }
                    }
                } catch (IOException e) {
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * 绑定备课图片，图片地址去重后提交
     */
    public void bindClassPrepareImg(String recordId, List<String> picUrl, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean> observer) {
        RequestParameter parameter = new RequestParameter();
        // A HashSet drops repeated addresses; a null list throws here, and the order sent is the
        // set's, not the caller's.
        HashSet<String> hashSet = new HashSet<>(picUrl);
        List<String> imgList = new ArrayList<>(hashSet);
        parameter.addBodyParameter("liveRecordId", recordId);
        parameter.addBodyParameter("picList", imgList);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ClassService.class).bindClassPrepareImg(parameter.getBodyParams()), lifecycleOwner).subscribe(observer);
    }

    public void getLiveClassPrepareImg(String liveRecordId, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<ClassLivePrepareImgsEntity>> observer) {
        RequestParameter parameter = new RequestParameter();
        parameter.addQueryParameter("liveId", liveRecordId);
        // The student id comes from the shared VariableConfig.STUDENT_ID, which must be set before
        // this call.
        parameter.addQueryParameter("studentId", VariableConfig.STUDENT_ID);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ClassService.class).getStuRecordInfo(parameter.getQueryParams()), lifecycleOwner).subscribe(observer);
    }

    public void getLiveImages(LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<ClassLiveImgsEntity>> observer) {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ClassService.class).getLiveImages(), lifecycleOwner).subscribe(observer);
    }

    /**
     * 请求我的班课列表
     */
    public void getMyClasses(LifecycleOwner lifecycleOwner, Observer<HttpResponseBean<List<ClassesListEntity>>> observer) {
        // Accepts any RxJava Observer rather than HttpRxObserver, so the caller handles errors
        // itself.
        HttpRxObservable.getObservable(RestApi.getInstance().create(ClassService.class).getMyClasses(), lifecycleOwner).subscribe(observer);
    }

    /**
     * 加入频道
     */
    public void joinChannel(String code, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<ClassJoinEntity>> observer) {
        // The join code is passed to the service unchanged, and the joined channel details arrive
        // as ClassJoinEntity.
        HttpRxObservable.getObservable(RestApi.getInstance().create(ClassService.class).joinChannel(code), lifecycleOwner).subscribe(observer);
    }

}
