/*
 * Handles the avatar change and profile refresh for UserDataFragment. PermissionDetection checks
 * the needed permissions and requests them, and startCrop opens a uCrop session on a chosen image.
 * The crop result goes through switchUCropCode into uploadIcon. After a successful upload the view
 * shows the local file, updateUserData saves the returned URL, and fetchUserData reloads the
 * student so the view and the SPHelper birthday and icon cache stay in step. Each request is tied
 * to the view lifecycle, and a network failure shows a toast.
 */
package com.cyvevo.users.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.permission.hal.PermissionHelper;
import com.cyvevo.api.utils.FileUtils;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.api.utils.ToastUtils;
import com.cyvevo.api.utils.UCropUtils;
import com.cyvevo.users.been.UpIconEntity;
import com.cyvevo.users.been.UserStudentEntity;
import com.cyvevo.users.model.ProfileModel;
import com.cyvevo.users.presenter2.UserDataContract;
import com.cyvevo.users.view.fragment.UserDataFragment;

import java.io.File;

public class UserDataPresenter extends BasePresenter<ProfileModel, UserDataFragment> implements UserDataContract {


    public UserDataPresenter(Context context) {
        super(context);
    }

    @Override
    public ProfileModel bindModel() {
        return new ProfileModel(getContext());
    }


    /**
     * Checks the four permissions and, if any is missing, submits one request for all four. It
     * then returns the result of a second check made right after submitting.
     */
    public boolean PermissionDetection() {
        if (!PermissionHelper.getInstance().jurisdictionDetection(getContext(),
                Manifest.permission.INTERNET,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionHelper.getInstance()
                    .jurisdictionApply(Manifest.permission.INTERNET)
                    .jurisdictionApply(Manifest.permission.CAMERA)
                    .jurisdictionApply(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .jurisdictionApply(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .submit(getContext());
        }
        return PermissionHelper.getInstance().jurisdictionDetection(getContext(),
                Manifest.permission.INTERNET,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The context is cast to Activity, so this presenter must be created with one; the crop
     * outcome comes back as an activity result.
     */
    public void startCrop(Uri uri) {
        UCropUtils.getInstance().init((Activity) getContext(), uri);
    }

    /**
     * Hands the activity result to UCropUtils; a successful crop calls uploadIcon with the path
     * taken from resultUri.getPath().
     */
    public void switchUCropCode(int requestCode, int resultCode, Intent data) {
        UCropUtils.getInstance().switchUCropCode(requestCode, resultCode, data, new UCropUtils.UCropCallBack() {
            @Override
            public void requestCrop(Uri resultUri) {
                // String.valueOf on a File returns its path as normalised by File, so uploadIcon
                // receives a plain filesystem path.
                uploadIcon(String.valueOf(new File(resultUri.getPath())));
            }

            @Override
            public void resultError(Throwable error) {

            }
        });
    }

    /**
     * 用户学生头像更新
     */
    private void uploadIcon(String photoPath) {
        // 非 png/jpg 文件复制一份带 .png 后缀的再上传
        if (!photoPath.contains("png") && !photoPath.contains("jpg")) {
            // The test is a substring match on the whole path, not the extension: /cache/a.jpeg
            // becomes /cache/a.jpeg.png, while /png/a.webp is uploaded unchanged.
            FileUtils.copyFile(photoPath, photoPath + ".png");
            photoPath = photoPath + ".png";
        }
        // A final copy is needed because the anonymous observer captures it, and photoPath is
        // reassigned above, so it is not effectively final.
        final String iconPath = photoPath;

        getModel().uploadIcon(photoPath, getView().bindLifecycle(), new HttpRxObserver<UpIconEntity>("upIcon", getView()) {
            @Override
            protected void onSuccess(UpIconEntity entity) {
                // When isHTTPFailed returns true, the handler stops; later steps run only when it
                // returns false.
                if (isHTTPFailed(entity.isS(), entity.getM())) {
                    return;
                }
                // The local file is shown before the URL is saved, so if the follow-up update
                // fails the view still shows the new image.
                UserDataPresenter.this.getView().loadIconFromFile(iconPath);
                updateUserData(entity.getUrl());
            }

            @Override
            protected void onFail(Exception e) {
                ToastUtils.showShort("更新用户信息失败，请检查网络！");
            }
        });
    }

    /**
     * 更新用户信息
     */
    public void updateUserData(String icon) {
        // Sends the icon URL through ProfileModel.updateProfile; on success it reloads the student
        // from the server instead of setting the icon on the view directly.
        getModel().updateProfile(icon, getView().bindLifecycle(), new HttpRxObserver<HttpResponseBean>("upUserData", getView()) {
            @Override
            protected void onFail(Exception e) {
                ToastUtils.showShort("更新用户信息失败，请检查网络！");
            }

            @Override
            protected void onSuccess(HttpResponseBean responseBean) {
                if (isHTTPFailed(responseBean.isS(), responseBean.getM())) {
                    return;
                }
                fetchUserData();
            }
        });
    }

    /**
     * 重新拉取用户信息
     */
    private void fetchUserData() {
        getModel().getStudentData(getView().bindLifecycle(), new HttpRxObserver<HttpResponseBean<UserStudentEntity>>("getUserData", getView()) {
            @Override
            protected void onSuccess(HttpResponseBean<UserStudentEntity> userStudentEntity) {
                if (isHTTPFailed(userStudentEntity.isS(), userStudentEntity.getM())) {
                    return;
                }
                // getD().getStudent() is dereferenced, so a successful response must carry data
                // with a student; the cache is written after the view is updated.
                UserDataPresenter.this.getView().updateStudent(userStudentEntity.getD());
                SPHelper.saveBirthday(userStudentEntity.getD().getStudent().getBirthday());
                SPHelper.saveIcon(userStudentEntity.getD().getStudent().getIcon());
            }

            @Override
            protected void onFail(Exception e) {
                ToastUtils.showShort("获取用户信息失败，请检查网络！");

            }
        });
    }
}
