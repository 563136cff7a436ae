/*
 * Handles lesson-preparation images: it reads existing images, binds image addresses to a record,
 * creates a preparation record from a list of addresses, and uploads local images. Uploads first
 * pass each path through ImgUtils.saveBitmap. Only when that reports the saved path is a multipart
 * part built and sent, to the live endpoint when isLive is true and otherwise to the staff
 * endpoint. The same observer is subscribed once per uploaded image, so it sees one result per
 * file. setClassPrepareCreate joins the addresses into one comma string without repeats and hands
 * it to the private setClassPrepare, which sends it with the student and schedule ids and the
 * current time.
 */
package com.cyvevo.classes.model;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observer;

import okhttp3.MultipartBody;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.been.RequestParameter;
import com.cyvevo.api.net.rx.HttpRxObservable;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.net.rx.RestApi;
import com.cyvevo.api.net.tools.ProgressRequestBody;
import com.cyvevo.api.net.tools.RequestUtils;
import com.cyvevo.api.net.tools.UploadCallbacks;
import com.cyvevo.api.utils.ImgUtils;
import com.cyvevo.classes.been.ClassCreateEntity;
import com.cyvevo.classes.been.ClassLiveImgsEntity;
import com.cyvevo.classes.been.ClassLivePrepareImgsEntity;
import com.cyvevo.classes.been.ClassOrepareStaffEntity;
import com.cyvevo.classes.been.ClassPrepareGetImgs;
import com.cyvevo.classes.config.VariableConfig;
import com.cyvevo.classes.net.ClassService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ClassPrepareModelFrg extends BaseModel {

    public ClassPrepareModelFrg(Context context) {
        super(context);
    }

    /**
     * 查询备课图片
     */
    public void getClassPrepareImg(LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<ClassPrepareGetImgs>> observer) {
        // No ids are sent; the service decides which preparation images to return.
        HttpRxObservable.getObservable(RestApi.getInstance().create(ClassService.class).getClassPrepareImg(), lifecycleOwner).subscribe(observer);
    }


    /**
     * 绑定备课图片，图片地址去重后提交
     */
    public void bindClassPrepareImg(String recordId, List<String> picUrl, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean> observer) {
        RequestParameter parameter = new RequestParameter();
        // Repeated addresses are dropped through a HashSet, so the order sent is the set's, not
        // the caller's.
        HashSet<String> hashSet = new HashSet<>(picUrl);
        List<String> imgList = new ArrayList<>(hashSet);
        parameter.addBodyParameter("liveRecordId", recordId);
        parameter.addBodyParameter("picList", imgList);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ClassService.class).bindClassPrepareImg(parameter.getBodyParams()), lifecycleOwner).subscribe(observer);
    }


    public void getLiveClassPrepareImg(String liveRecordId, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<ClassLivePrepareImgsEntity>> observer) {
        RequestParameter parameter = new RequestParameter();
        parameter.addQueryParameter("liveId", liveRecordId);
        // The student is taken from the shared VariableConfig.STUDENT_ID, not from the caller.
        parameter.addQueryParameter("studentId", VariableConfig.STUDENT_ID);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ClassService.class).getStuRecordInfo(parameter.getQueryParams()), lifecycleOwner).subscribe(observer);
    }

    public void getLiveImages(LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<ClassLiveImgsEntity>> observer) {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ClassService.class).getLiveImages(), lifecycleOwner).subscribe(observer);
    }

    /**
     * 创建备课记录，图片地址以逗号拼接
     */
    public void setClassPrepareCreate(ArrayList<String> picUrl, String scheduleId, String studentId, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<ClassCreateEntity>> observer) {
        // An empty list still creates a record, with an empty picUrl string.
        if (picUrl.size() == 0) {
            setClassPrepare(studentId, scheduleId, lifecycleOwner, observer, "");
        } else {
            StringBuilder imgUrl = new StringBuilder();
            for (int i = 0; i < picUrl.size(); i++) {
                if (i == picUrl.size() - 1) {
                    // A repeat is found by searching ",a,b," for ",x,": for [a, b, a] the string
                    // grows to "a," then "a,b,", and the last a is skipped. Order of first
                    // appearance is kept.
                    if (!("," + imgUrl).contains("," + picUrl.get(i) + ",")) {
                        imgUrl.append(picUrl.get(i));
                    }
                } else {
                    if (!("," + imgUrl).contains("," + picUrl.get(i) + ",")) {
                        imgUrl.append(picUrl.get(i)).append(",");
                    }
                }
            }
            // When the last element was a skipped repeat, the string ends in a comma ("a,b,"),
            // which is cut off here to give "a,b".
            if (imgUrl.toString().endsWith(",")) imgUrl.setLength(imgUrl.length() - 1);
            setClassPrepare(studentId, scheduleId, lifecycleOwner, observer, imgUrl.toString());
        }
    }

    /**
     * 创建备课记录
     */
    private void setClassPrepare(String id, String scheduleId, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<ClassCreateEntity>> observer, String picUrl) {
        RequestParameter parameter = new RequestParameter();
        parameter.addBodyParameter("studentId", id);
        parameter.addBodyParameter("picUrl", picUrl);
        // The schedule id goes out under the body name id, and createdAt is the device's current
        // milliseconds, not a server time.
        parameter.addBodyParameter("id", scheduleId);
        parameter.addBodyParameter("createdAt", System.currentTimeMillis());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ClassService.class).setClassPrepareCreate(parameter.getBodyParams()), lifecycleOwner).subscribe(observer);
    }

    /**
     * 上传备课图片
     * <p>
     * 遍历上传
     */
    public void upClassListPrepareImg(boolean isLive, List<String> imgList, LifecycleOwner lifecycleOwner, Observer<ClassOrepareStaffEntity> observer) {
        // Positions start at 1, so files are named IQB_UP_IMG1, IQB_UP_IMG2 and so on, in list
        // order, and each call reuses the same names.
        int position = 0;
        for (String savePath : imgList) {
            position++;
            String imgName = "IQB_UP_IMG" + position;
            // Upload for each image begins only when saveBitmap reports the saved path, so uploads
            // start one by one as saves finish, not all at once.
            ImgUtils.saveBitmap(savePath, imgName, savedPath -> {
                File file = new File(savedPath);
                UploadCallbacks uploadCallbacks = new UploadCallbacks() {
                    @Override
                    public void onProgressUpdate(int percentage) {
                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                // The progress callbacks above are empty, so progress, errors and finish show up
                // only through the observer.
                ProgressRequestBody fileBody = new ProgressRequestBody(file, "multipart/form-data", uploadCallbacks);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
                // isLive picks upLiveStaffImg, otherwise upStaffImg; both send the file under the
                // part name file.
                HttpRxObservable.getObservable(isLive
                        ? RestApi.getInstance().create(ClassService.class).upLiveStaffImg(filePart)
                        : RestApi.getInstance().create(ClassService.class).upStaffImg(filePart), lifecycleOwner).subscribe(observer);
            });
        }
    }

    /**
     * 上传备课图片
     * <p>
     * 批量上传
     */
    public void upClassPrepareImg(boolean isLive, List<String> imgList, LifecycleOwner lifecycleOwner, Observer<ClassOrepareStaffEntity> observer) {
        // Same naming and per-image observer as upClassListPrepareImg, but the part is built by
        // RequestUtils.getPart instead of a ProgressRequestBody.
        int position = 0;
        for (String savePath : imgList) {
            position++;
            String imgName = "IQB_UP_IMG" + position;
            ImgUtils.saveBitmap(savePath, imgName, savedPath ->
                    HttpRxObservable.getObservable(isLive
                            ? RestApi.getInstance().create(ClassService.class).upLiveStaffImg(RequestUtils.getPart("file", "multipart/form-data", savedPath))
                            : RestApi.getInstance().create(ClassService.class).upStaffImg(RequestUtils.getPart("file", "multipart/form-data", savedPath)), lifecycleOwner).subscribe(observer));
        }
    }

    public void upClassPrepareImg(boolean isLive, String savePath, LifecycleOwner lifecycleOwner, Observer<ClassOrepareStaffEntity> observer) {
        // A single image always uses the name IQB_UP_CAMERA_IMG, so each call saves under the same
        // name again.
        ImgUtils.saveBitmap(savePath, "IQB_UP_CAMERA_IMG", savedPath ->
                HttpRxObservable.getObservable(isLive
                        ? RestApi.getInstance().create(ClassService.class).upLiveStaffImg(RequestUtils.getPart("file", "multipart/form-data", savedPath))
                        : RestApi.getInstance().create(ClassService.class).upStaffImg(RequestUtils.getPart("file", "multipart/form-data", savedPath)), lifecycleOwner).subscribe(observer));
    }

}
