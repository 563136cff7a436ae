/*
 * Keeps a list of server URLs for a class's preparation images: it loads existing images, uploads
 * local ones and submits the collected list. The boolean "type" extra on the host activity's
 * intent picks the path. When it is true, the live path keyed by VariableConfig.LIVE_RECORD_ID is
 * used; otherwise the regular path uses the fetched prepare id and VariableConfig.STUDENT_ID.
 * imgPathList is the shared state: fetch callbacks add URLs not already present, upload callbacks
 * append without checking, delete removes entries and the submit methods send the list. On the
 * regular path a successful getClassPrepareImg must come before setClassPrepareCreate, because
 * only that callback sets id.
 */
package com.cyvevo.classes.presenter.impl;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.api.base.view.activity.FrameActivity;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.permission.hal.PermissionHelper;
import com.cyvevo.api.utils.ToastUtils;
import com.cyvevo.api.utils.UCropUtils;
import com.cyvevo.classes.adapter.ClassPrepareAdapter;
import com.cyvevo.classes.been.ClassCreateEntity;
import com.cyvevo.classes.been.ClassLiveImgsEntity;
import com.cyvevo.classes.been.ClassLivePrepareImgsEntity;
import com.cyvevo.classes.been.ClassOrepareStaffEntity;
import com.cyvevo.classes.been.ClassPrepareGetImgs;
import com.cyvevo.classes.config.VariableConfig;
import com.cyvevo.classes.model.ClassPrepareModelFrg;
import com.cyvevo.classes.presenter.IClassPreparePresenterFrg;
import com.cyvevo.classes.view.activity.ClassPrepareActivity;
import com.cyvevo.classes.view.fragment.ClassPrepareFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ClassPreparePresenterFrg extends BasePresenter<ClassPrepareModelFrg, ClassPrepareFragment> implements IClassPreparePresenterFrg, ClassPrepareAdapter.IPrepareCallback {
    /**
     * Server-side image URLs to submit. Fetch and upload callbacks fill it; setClassPrepareCreate
     * and getImgPathList read it.
     */
    private ArrayList<String> imgPathList = new ArrayList<>();
    /**
     * Counts successful uploads in the batch started by upListImg(). It is reset to 0 there and
     * compared with the batch size to decide when to hide the loading indicator.
     */
    private int imgIndex = 0;

    /**
     * Prepare record id from the regular fetch. It stays null until getClassPrepareImg succeeds
     * with a prepare record, and it is then passed to setClassPrepareCreate.
     */
    private String id;

    public ClassPreparePresenterFrg(Context mContext) {
        super(mContext);
    }


    @Override
    public boolean PermissionDetection() {
        // If any of the four permissions is missing, a request for all four is queued and
        // submitted.
        if (!PermissionHelper.getInstance().jurisdictionDetection(getContext()
                , Manifest.permission.INTERNET
                , Manifest.permission.CAMERA
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionHelper.getInstance()
                    .jurisdictionApply(Manifest.permission.INTERNET)
                    .jurisdictionApply(Manifest.permission.CAMERA)
                    .jurisdictionApply(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .jurisdictionApply(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .submit(getContext());
        }
        // The return value comes from a fresh check, not the first one, so it is true only if all
        // four permissions are granted when this line runs.
        return PermissionHelper.getInstance().jurisdictionDetection(getContext()
                , Manifest.permission.INTERNET
                , Manifest.permission.CAMERA
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void getClassPrepareImg() {
        // The extra defaults to false, so an intent without "type" takes the regular path.
        boolean isLive = getView().getAtyContext().getIntent().getBooleanExtra("type", false);
        if (isLive) {
            getLiveClassPrepareImg();
        } else {
            getModel().getClassPrepareImg(getView().bindLifecycle(),
                    new HttpRxObserver<HttpResponseBean<ClassPrepareGetImgs>>("getClassPrepareImg", null) {
                        @Override
                        protected void onSuccess(HttpResponseBean<ClassPrepareGetImgs> bean) {
                            // A failed response returns early and leaves both id and imgPathList
                            // unchanged.
                            if (isHTTPFailed(bean.isS(), bean.getM())) return;
                            if (bean.getD().getPrepare() == null) return;
                            // id is stored before the URL check, so a prepare record without
                            // pictures still supplies an id for a later submit.
                            id = bean.getD().getPrepare().getId();
                            if (!TextUtils.isEmpty(bean.getD().getPrepare().getPicUrl())) {
                                // picUrl is one comma-joined string; for example "a.jpg,b.jpg"
                                // becomes two entries, and the view receives the whole split list.
                                List<String> listImgUrl = Arrays.asList(bean.getD().getPrepare().getPicUrl().split(","));
                                // URLs already present are skipped, so fetching again does not
                                // double entries in imgPathList.
                                for (String url : listImgUrl) if (!imgPathList.contains(url)) imgPathList.add(url);
                                getView().refreshListImg(listImgUrl);
                            }
                        }

                        @Override
                        protected void onFail(Exception e) {
                            ToastUtils.showShort("获取图片失败，请检查网络！");
                        }
                    });
        }
    }

    /**
     * 直播获取图片
     */
    private void getLiveClassPrepareImg() {
        getModel().getLiveClassPrepareImg(VariableConfig.LIVE_RECORD_ID, getView().bindLifecycle(),
                new HttpRxObserver<HttpResponseBean<ClassLivePrepareImgsEntity>>("getLiveClassPrepareImg", getView()) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ClassLivePrepareImgsEntity> bean) {
                        // Every failed or empty result on the live path falls back to
                        // getLiveImages, which asks a second endpoint that takes no record id.
                        if (isHTTPFailed(bean.isS(), bean.getM())) {
                            getLiveImages();
                            return;
                        }
                        if (bean.getD().getPicUrl() == null) {
                            getLiveImages();
                            return;
                        }
                        if (bean.getD().getPicUrl().size() == 0) {
                            getLiveImages();
                            return;
                        }
                        // A list whose only entry is an empty string counts as having no images
                        // and also triggers the fallback.
                        if (bean.getD().getPicUrl().size() == 1) {
                            if (TextUtils.isEmpty(bean.getD().getPicUrl().get(0))) {
                                getLiveImages();
                                return;
                            }
                        }
                        for (String url : bean.getD().getPicUrl()) if (!imgPathList.contains(url)) imgPathList.add(url);
                        getView().refreshListImg(bean.getD().getPicUrl());
                    }

                    @Override
                    protected void onFail(Exception e) {
                        // A network error here also falls back instead of showing a toast; the
                        // toast appears only if getLiveImages fails as well.
                        getLiveImages();

                    }
                });
    }

    /**
     * 获取图片
     */
    private void getLiveImages() {
        getModel().getLiveImages(getView().bindLifecycle(),
                new HttpRxObserver<HttpResponseBean<ClassLiveImgsEntity>>("getLiveImages", getView()) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ClassLiveImgsEntity> bean) {
                        if (isHTTPFailed(bean.isS(), bean.getM())) return;
                        // Same dedup rule as the other fetches: only URLs not yet in imgPathList
                        // are added, while the view gets the full list.
                        for (String url : bean.getD().getPicUrl()) if (!imgPathList.contains(url)) imgPathList.add(url);
                        getView().refreshListImg(bean.getD().getPicUrl());
                    }

                    @Override
                    protected void onFail(Exception e) {
                        ToastUtils.showShort("获取图片失败，请检查网络！");
                    }
                });
    }

    @Override
    public void delete(String path) {
        // List.remove(Object) drops only the first matching entry.
        if (imgPathList.contains(path)) imgPathList.remove(path);
    }

    @Override
    public void setClassPrepareCreate() {
        boolean isLive = getView().getAtyContext().getIntent().getBooleanExtra("type", false);
        if (isLive) {
            // On the live path the collected URLs are bound to the live record instead of creating
            // a prepare entry.
            bindClassPrepareImg(imgPathList, VariableConfig.LIVE_RECORD_ID);
        } else {
            getModel().setClassPrepareCreate(imgPathList, id, VariableConfig.STUDENT_ID, getView().bindLifecycle(),
                    new HttpRxObserver<HttpResponseBean<ClassCreateEntity>>("setClassPrepareCreate", getView()) {
                        @Override
                        protected void onSuccess(HttpResponseBean<ClassCreateEntity> bean) {
                            if (isHTTPFailed(bean.isS(), bean.getM())) return;
                            // The screen closes only when the response echoes a non-empty picUrl;
                            // otherwise it stays open with no message.
                            if (!TextUtils.isEmpty(bean.getD().getPrepare().getPicUrl())) {
                                ToastUtils.showShort("操作成功！");
                                ((FrameActivity) getContext()).finish();
                            }
                        }

                        @Override
                        protected void onFail(Exception e) {
                            ToastUtils.showShort("添加失败，请检查网络！");
                        }
                    });
        }
    }

    /**
     * Sends the URL list for the live record; on success it shows a toast and finishes the host
     * activity, which is cast to FrameActivity.
     */
    private void bindClassPrepareImg(List<String> list, String liveRecordId) {
        getModel().bindClassPrepareImg(liveRecordId, list, getView().bindLifecycle(),
                new HttpRxObserver<HttpResponseBean>("bindClassPrepareImg", getView()) {
                    @Override
                    protected void onSuccess(HttpResponseBean bean) {
                        if (isHTTPFailed(bean.isS(), bean.getM())) return;
                        ToastUtils.showShort("操作成功！");
                        ((FrameActivity) getContext()).finish();
                    }

                    @Override
                    protected void onFail(Exception e) {
                        ToastUtils.showShort("添加失败，请重试！");
                    }
                }
        );
    }

    /**
     * Returns a copy that keeps insertion order and drops duplicates, so callers cannot change
     * imgPathList through it.
     */
    public LinkedHashSet getImgPathList() {
        return new LinkedHashSet(imgPathList);
    }

    @Override
    public void startCrop(Uri sourceUri) {
        // The context is cast to ClassPrepareActivity, so this presenter must be built with that
        // activity as its context.
        UCropUtils.getInstance().init(((ClassPrepareActivity) getContext()), sourceUri);
    }

    @Override
    public void switchUCropCode(int requestCode, int resultCode, Intent data) {
        // Passes activity results to UCropUtils; only a successful crop is handled, and errors are
        // ignored.
        UCropUtils.getInstance().switchUCropCode(requestCode, resultCode, data, new UCropUtils.UCropCallBack() {
            @Override
            public void requestCrop(Uri resultUri) {
                if (resultUri == null) return;
                // The cropped file's local path goes to the view only, not into imgPathList; it is
                // uploaded later by upListImg.
                getView().refreshListImg(String.valueOf(new File(resultUri.getPath())));
            }

            @Override
            public void resultError(Throwable e) {

            }
        });
    }

    @Override
    public void upListImg() {
        // Resets the success counter so that a new batch is not compared against a previous
        // batch's count.
        imgIndex = 0;
        ArrayList<String> upList = new ArrayList<>();
        ArrayList<String> paths = getView().getListPath();
        // Copying into a HashSet removes duplicate paths, so a local file listed twice is uploaded
        // once; iteration order is not the view's order.
        Set copyHashSet = new HashSet(paths);
        for (Object o : copyHashSet) {
            String s = (String) o;
            // Paths containing "/org-files/" are treated as already uploaded and go straight into
            // imgPathList; all other paths are queued for upload.
            if (s.contains("/org-files/")) {
                if (!imgPathList.contains(s)) imgPathList.add(s);
            } else {
                upList.add(s);
            }
        }
        if (getView().getListPath() == null) {
            getView().dismissLoading();
            return;
        }
        if (getView().getListPath().size() == 0) {
            getView().dismissLoading();
            return;
        }
        // When nothing needs uploading, the loading indicator is hidden at once and no request is
        // made.
        if (upList.size() == 0) {
            getView().dismissLoading();
            return;
        }
        boolean isLive = getView().getAtyContext().getIntent().getBooleanExtra("type", false);
        // The whole upList goes to the model in one call, and each success callback counts once.
        // For example, three local paths need three successes before loading is hidden, while the
        // first failure hides it immediately.
        getModel().upClassPrepareImg(isLive, upList, getView().bindLifecycle(), new HttpRxObserver<ClassOrepareStaffEntity>("upListImg", null) {
            @Override
            protected void onSuccess(ClassOrepareStaffEntity entity) {
                // A response marked as failed adds nothing and is not counted toward imgIndex.
                if (isHTTPFailed(entity.isS(), entity.getM())) return;
                imgPathList.add(entity.getUrl());
                imgIndex++;
                /*当成功上传与本地图片相等时 */
                if (imgIndex == upList.size()) getView().dismissLoading();
            }

            @Override
            protected void onFail(Exception e) {
                getView().dismissLoading();
            }
        });
    }

    @Override
    public ClassPrepareModelFrg bindModel() {
        return new ClassPrepareModelFrg(getContext());
    }

    @Override
    public void upListImg(String path) {
        boolean isLive = getView().getAtyContext().getIntent().getBooleanExtra("type", false);
        // Uploads one path; on success the returned URL is appended to imgPathList and passed to
        // the view's refresh, and a failure does nothing.
        getModel().upClassPrepareImg(isLive, path, getView().bindLifecycle(), new HttpRxObserver<ClassOrepareStaffEntity>("upListImg", getView()) {
            @Override
            protected void onSuccess(ClassOrepareStaffEntity bean) {
                if (isHTTPFailed(bean.isS(), bean.getM())) return;
                    imgPathList.add(bean.getUrl());
                    getView().refresh(bean.getUrl());
            }

            @Override
            protected void onFail(Exception e) {
            }
        });
    }
}
