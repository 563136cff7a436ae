/*
 * Supports the avatar profile step. startCrop opens the UCropUtils crop screen on LoginActivity,
 * and switchUCropCode takes the activity result. uploadIcon sends the cropped file through
 * AvatarModel, and updateUserData writes the returned URL into the profile. The flow matches
 * ImproveDataThreePresenter's avatar path but uses AvatarModel and the fragment's loadUserIcon,
 * and here updateUserData is public.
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
import com.cyvevo.api.utils.FileUtils;
import com.cyvevo.api.utils.ToastUtils;
import com.cyvevo.api.utils.UCropUtils;
import com.cyvevo.login.R;
import com.cyvevo.login.been.UpIconEntity;
import com.cyvevo.login.contract.ImproveDataTwoContract;
import com.cyvevo.login.model.AvatarModel;
import com.cyvevo.login.view.activity.LoginActivity;
import com.cyvevo.login.view.fragment.ImproveDataTwoFragment;

import java.io.File;

public class ImproveDataTwoPresenter extends BasePresenter<AvatarModel, ImproveDataTwoFragment> implements ImproveDataTwoContract {

    public ImproveDataTwoPresenter(Context context) {
        super(context);
    }

    /**
     * 覆写Model类实例的获取
     */
    @Override
    public AvatarModel bindModel() {
        return new AvatarModel(getContext());
    }

    /**
     * Returns whether all four permissions are held. If any is missing, it first submits a request
     * for all four, then checks again, so the answer depends on what is granted when the second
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

    public void startCrop(Uri uri) {
        // 开始头像编辑
        UCropUtils.getInstance().init((LoginActivity) getContext(), uri);
    }

    /**
     * requestCrop receives the cropped image's URI and uploads it; resultError has an empty body,
     * so crop failures show nothing.
     */
    public void switchUCropCode(int resultCode, int requestCode, Intent data) {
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
        // Any path containing png or jpg anywhere is uploaded as it is. Otherwise the file is
        // copied to the path plus .png and that copy is sent; for example, /cache/c9 becomes
        // /cache/c9.png.
        if (img.contains("png") || img.contains("jpg")) {
            path = img;
        } else {
            FileUtils.copyFile(img, img + ".png");
            path = img + ".png";
        }

        // A final copy, so the anonymous observer can capture the path that was actually uploaded.
        final String finalPath = path;
        getModel().uploadIcon(path, getView().bindLifecycle(), new HttpRxObserver<UpIconEntity>("upIcon", getView()) {
            @Override
            protected void onSuccess(UpIconEntity item) {
                if (!isHTTPFailed(item.isS(), item.getM())) {
                    ToastUtils.showLong(getView().getString(R.string.up_icon_content));
                    // The server URL is written to the profile, but the view loads the local file
                    // path.
                    updateUserData(item.getUrl());
                    getView().loadUserIcon(finalPath);
                }
            }

            @Override
            protected void onFail(Exception e) {
                ToastUtils.showLong(getView().getString(R.string.up_icon_fail));
            }
        });
    }

    /**
     * 请求保存用户头像
     *
     * @param icon 头像地址
     */
    public void updateUserData(String icon) {
        // Sends the given icon URL through AvatarModel.updateUserInfo; uploadIcon calls it only
        // after a successful upload.
        getModel().updateUserInfo(icon, getView().bindLifecycle(), new HttpRxObserver<HttpResponseBean>("upUserData", getView()) {
            @Override
            protected void onSuccess(HttpResponseBean responseBean) {
                // The result is not used; success takes no further action.
                isHTTPFailed(responseBean.isS(), responseBean.getM());
            }

            @Override
            protected void onFail(Exception e) {
                ToastUtils.showLong(getView().getString(R.string.up_data_fail_content));
            }
        });
    }
}
