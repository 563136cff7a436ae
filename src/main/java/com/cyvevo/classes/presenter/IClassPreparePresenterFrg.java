/*
 * Presenter contract for preparation images: fetch them, check permissions, crop a picked Uri,
 * route crop results by request code, upload, and create.
 */
package com.cyvevo.classes.presenter;

import android.content.Intent;
import android.net.Uri;

public interface IClassPreparePresenterFrg {

    void getClassPrepareImg();

    void upListImg();

    boolean PermissionDetection();

    void startCrop(Uri sourcePickUri);

    void switchUCropCode(int requestCode, int resultCode, Intent data);

    void setClassPrepareCreate();

    void upListImg(String path);

}
