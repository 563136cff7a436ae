/*
 * Supports the third profile step: avatar, birthday and sex. For the avatar, startCrop opens the
 * UCropUtils crop screen on LoginActivity and switchUCropCode receives the activity result.
 * uploadIcon then sends the cropped file through UserInfoModel, and saveIconUrl writes the
 * returned URL into the profile. Birthday and sex are only cached in SPHelper and echoed back to
 * the view; this class sends neither to the server.
 */
package com.cyvevo.login.presenter2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.permission.hal.PermissionHelper;
import com.cyvevo.api.utils.ConvertUtils;
import com.cyvevo.api.utils.FileUtils;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.api.utils.ToastUtils;
import com.cyvevo.api.utils.UCropUtils;
import com.cyvevo.login.R;
import com.cyvevo.login.been.UpIconEntity;
import com.cyvevo.login.contract.ImproveDataThreeContract;
import com.cyvevo.login.model.UserInfoModel;
import com.cyvevo.login.view.activity.LoginActivity;
import com.cyvevo.login.view.fragment.ImproveDataThreeFragment;

import java.io.File;

public class ImproveDataThreePresenter extends BasePresenter<UserInfoModel, ImproveDataThreeFragment> implements ImproveDataThreeContract {

    public ImproveDataThreePresenter(Context context) {
        super(context);
    }

    /**
     * 覆写Model类实例的获取
     */
    @Override
    public UserInfoModel bindModel() {
        return new UserInfoModel(getContext());
    }

    /**
     * Returns whether all four permissions are held. If any is missing, it first submits a request
     * for all four, then checks again, so the result reflects only what is granted when the second
     * check runs.
     */
    public boolean PermissionDetection() {

        if (!PermissionHelper.getInstance().jurisdictionDetection(getContext(),
                Manifest.permission.INTERNET,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionHelper.getInstance().jurisdictionApply(Manifest.permission.INTERNET)
                    .jurisdictionApply(Manifest.permission.CAMERA)
                    .jurisdictionApply(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .jurisdictionApply(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .submit(getContext());
        }

        if (PermissionHelper.getInstance().jurisdictionDetection(getContext(),
                Manifest.permission.INTERNET,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The context must be a LoginActivity; the crop result comes back through switchUCropCode.
     */
    public void startCrop(Uri uri) {
        // 开始头像编辑
        UCropUtils.getInstance().init((LoginActivity) getContext(), uri);
    }

    public void switchUCropCode(int resultCode, int requestCode, Intent data) {
        // UCropUtils uses the result and request codes to decide whether this is a crop result.
        // requestCrop receives the cropped image's URI, and resultError has an empty body, so crop
        // errors produce no feedback.
        UCropUtils.getInstance().switchUCropCode(resultCode, requestCode, data, new UCropUtils.UCropCallBack() {
            @Override
            public void requestCrop(Uri uri) {
                // 上传图片至服务器
                File file = new File(uri.getPath());
                // String.valueOf calls File.toString, which returns the path the File was built
                // from.
                String path = String.valueOf(file);
                uploadIcon(path);
            }

            @Override
            public void resultError(Throwable throwable) {

            }
        });
    }

    /**
     * 上传头像
     *
     * @param img 图片路径
     */
    private void uploadIcon(final String img) {
        String path;
        // Any path that contains png or jpg anywhere is sent as it is. Otherwise the file is
        // copied to the same path plus .png and the copy is uploaded; for example, /cache/crop1
        // becomes /cache/crop1.png.
        if (img.contains("png") || img.contains("jpg")) {
            path = img;
        } else {
            FileUtils.copyFile(img, img + ".png");
            path = img + ".png";
        }

        // A final copy, because the anonymous observer cannot capture the reassigned local
        // variable.
        final String finalPath = path;
        getModel().uploadIcon(path, getView().bindLifecycle(), new HttpRxObserver<UpIconEntity>("upIcon", getView()) {
            @Override
            protected void onSuccess(UpIconEntity item) {
                if (!isHTTPFailed(item.isS(), item.getM())) {
                    ToastUtils.showLong(getView().getString(R.string.up_icon_content));
                    // The server URL is saved to the profile only after the upload succeeds, while
                    // the view shows the local file path rather than that URL.
                    saveIconUrl(item.getUrl());
                    getView().showUserIcon(finalPath);
                }
            }

            @Override
            protected void onFail(Exception e) {
                ToastUtils.showLong(getView().getString(R.string.up_icon_fail));
            }
        });
    }

    /**
     * 将图片地址存入用户资料
     *
     * @param path 图片地址
     */
    private void saveIconUrl(String path) {
        // A second request that stores the uploaded image's URL in the user's profile; it runs
        // only after a successful upload.
        getModel().updateUserInfo(path, getView().bindLifecycle(), new HttpRxObserver<HttpResponseBean>("upUserData", getView()) {
            @Override
            protected void onSuccess(HttpResponseBean responseBean) {
                // The return value is discarded, so success triggers nothing further here.
                isHTTPFailed(responseBean.isS(), responseBean.getM());
            }

            @Override
            protected void onFail(Exception e) {
                ToastUtils.showLong(getView().getString(R.string.up_data_fail_content));
            }
        });
    }


    /**
     * Uses the same padding as ImproveDataOnePresenter.submitUserData, so 2001-12-5 becomes
     * 2001-12-05. There is no empty or "--" check, so the input must already have three
     * dash-separated parts.
     */
    public void showBirthday(String birthday) {
        String[] strings = birthday.split("-");
        for (int i = 0; i < strings.length; i++) {
            if (strings[i].length() == 1) {
                strings[i] = "0" + strings[i];
            }
        }
        birthday = strings[0] + "-" + strings[1] + "-" + strings[2];
        long time = ConvertUtils.getStringToDate(birthday, "yyyy-MM-dd");
        SPHelper.saveBirthday(time + "");
        // The view receives the padded text, not the timestamp that was stored.
        getView().onBirthdaySaved(birthday);
    }

    /**
     * Stores the sex string exactly as given and echoes it to the view, without validation.
     */
    public void saveSex(String sex) {
        SPHelper.saveSex(sex);
        getView().onSexSaved(sex);
    }
}
