/*
 * Drives the class main screen. It loads the student's class list, starts the socket service when
 * no connected socket exists, and runs the join flow for a live class. joinChannel checks
 * permissions, a click gate and the room count, then stores the comma-separated join string in the
 * static liveData and reports the join through the socket factory. When an agreeJoin bus event
 * arrives, its handler records the live id, sends the join HTTP request (which opens
 * ClassAttendActivity on success) and binds lesson images, preferring prepared images over general
 * ones. Other handlers and methods cover login elsewhere, cache refresh, the pager timer, the
 * update check and a download-based network test.
 */
package com.cyvevo.classes.presenter.impl;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import app.livedata.observer.StateObserver;
import app.livedata.registry.BusRegistry;
import app.json.JsonConverter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.net.socket.AppSocket;
import com.cyvevo.api.permission.hal.PermissionHelper;
import com.cyvevo.api.utils.CacheUtils;
import com.cyvevo.api.utils.FileUtils;
import com.cyvevo.api.utils.RxTimerUtil;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.api.utils.ToastUtils;
import com.cyvevo.api.utils.UtilFastClick;
import com.cyvevo.api.widget.IQBViewPager;
import com.cyvevo.classes.been.ClassJoinEntity;
import com.cyvevo.classes.been.ClassLiveImgsEntity;
import com.cyvevo.classes.been.ClassLivePrepareImgsEntity;
import com.cyvevo.patriarch.been.ClassesListEntity;
import com.cyvevo.classes.been.SocketJoinTchEntity;
import com.cyvevo.classes.been.SocketRefreshSysEntity;
import com.cyvevo.classes.config.VariableConfig;
import com.cyvevo.classes.factory.impl.SocketTypeFactory;
import com.cyvevo.classes.model.ClassMainModelFrg;
import com.cyvevo.classes.presenter.IMyClassPresenterFrg;
import com.cyvevo.classes.service.ClassSocketService;
import com.cyvevo.classes.thread.CheckConnThread;
import com.cyvevo.classes.thread.DownFileThread;
import com.cyvevo.classes.thread.HeartbeatThread;
import com.cyvevo.classes.view.activity.ClassAttendActivity;
import com.cyvevo.classes.view.fragment.ClassMainFragment;
import com.cyvevo.classes.view.wight.NetDetectionDialog;

import java.io.File;
import java.util.List;

public class ClassMainPresenterFrg extends BasePresenter<ClassMainModelFrg, ClassMainFragment> implements IMyClassPresenterFrg {

    /**
     * Static, so it is shared by every instance of this class and outlives any one presenter;
     * joinChannel sets it, and joinChannelHTTP and getLiveToken read it later.
     */
    private static String liveData;
    /**
     * Last msgContent seen on the refreshCache bus. It starts as an empty string, so the first
     * non-empty content always triggers a reload.
     */
    private String classType = "";

    /**
     * Registers handlers for three bus names, each bound to getContext() as the owner; the join
     * path continues in the agreeJoin handler after joinChannel has reported the join.
     */
    public ClassMainPresenterFrg(Context context) {
        super(context);

        /**
         * 教师同意加入教室
         */
        BusRegistry.getInstance().getBus("agreeJoin")
                .observe(getContext(), new StateObserver<Object>() {
                    @Override
                    public void onChange(Object s) {
                        // Ends the loading state that joinChannel opened before it reported the
                        // join.
                        getView().dismissLoading();
                        SocketJoinTchEntity liveRecordEntity =
                                new Gson().fromJson((String) s, SocketJoinTchEntity.class);

                        //保存上课id
                        VariableConfig.LIVE_RECORD_ID = liveRecordEntity.getMsgContent();

                        //加入教室
                        joinChannelHTTP(liveRecordEntity.getMsgContent());

                        //绑定上课图片
                        bindLiveImgList(liveRecordEntity.getMsgContent());
                    }
                });

        //在其它设备登录
        BusRegistry.getInstance().getBus("notifyOffline")
                .observe(getContext(), new StateObserver<Object>() {
                    @Override
                    public void onChange(Object s) {

                        //跳转登录界面
                        ARouter.getInstance().build("/login/iqb/activity/main")
                                .navigation();

                        //提示
                        ToastUtils.showShort("\u60a8\u7684\u8d26\u53f7\u5df2\u5728\u5176\u4ed6\u8bbe\u5907\u767b\u5f55");

                        AppSocket.getInstance().disConnnect();
                    }
                });

        /**
         * 刷新
         */
        BusRegistry.getInstance().getBus("refreshCache").observe(getContext(), new StateObserver<Object>() {
            @Override
            public void onChange(Object s) {

                SocketRefreshSysEntity socketRefreshSysEntity =
                        JsonConverter.getInstance().fromJson(s.toString(), SocketRefreshSysEntity.class);

                // Duplicate suppression: with classType "" a message "A" reloads and stores "A", a
                // second "A" returns here, and a later "B" reloads again.
                if (socketRefreshSysEntity.getMsgContent().equals(classType)) {
                    return;
                }

                classType = socketRefreshSysEntity.getMsgContent();

                loadClassList();
            }
        });
    }

    /**
     * 权限检测
     */
    private boolean PermissionDetection() {
        //权限检测
        if (!PermissionHelper.getInstance().jurisdictionDetection(getContext(),
                Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.BLUETOOTH)) {

            // When any of the ten permissions is missing, all ten are requested in one submit
            // chain; the return value below comes from a fresh check, so the caller goes on only
            // if every permission is granted at that moment.
            PermissionHelper.getInstance()
                    .jurisdictionApply(Manifest.permission.INTERNET)
                    .jurisdictionApply(Manifest.permission.CAMERA)
                    .jurisdictionApply(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .jurisdictionApply(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .jurisdictionApply(Manifest.permission.READ_PHONE_STATE)
                    .jurisdictionApply(Manifest.permission.RECORD_AUDIO)
                    .jurisdictionApply(Manifest.permission.MODIFY_AUDIO_SETTINGS)
                    .jurisdictionApply(Manifest.permission.ACCESS_NETWORK_STATE)
                    .jurisdictionApply(Manifest.permission.ACCESS_WIFI_STATE)
                    .jurisdictionApply(Manifest.permission.BLUETOOTH)
                    .submit(getContext());
        }

        return PermissionHelper.getInstance().jurisdictionDetection(getContext(),
                Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.BLUETOOTH);
    }

    /**
     * data must hold at least six comma-separated fields. For "a,b,c,d,e,f", initConfig gets c, d
     * and e; f is both the room-count key and TEA_AGORA_UID; a is later passed on by
     * joinChannelHTTP. Each refusal returns before showLoading, so no loading state is left open.
     */
    @Override
    public void joinChannel(String data) {

        //权限检测
        if (!PermissionDetection()) {
            return;
        }

        // The click gate uses a delay of 10000. When isClickAllowed returns false, the join is
        // refused and only a toast is shown.
        UtilFastClick.setMinClickDelayTime(10000);
        if (!UtilFastClick.isClickAllowed()) {
            ToastUtils.showShort("\u7b49\u5f85\u6559\u5e08\u54cd\u5e94\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
            return;
        }

        //检测教室人数,如果满了则提示教室人数已满
        if (getView().getClassNum(data.split(",")[5]) >= 3) {
            // The view's count for field 5 is compared with 3: a count of 2 goes on, while 3 or
            // more refuses the join here.
            ToastUtils.showShort("\u8be5\u6559\u5ba4\u4eba\u6570\u5df2\u6ee1\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
            return;
        }

        getView().showLoading();

        //保存数据
        liveData = data;

        // liveData is assigned only after every check passes, so a refused attempt keeps the
        // previous string. The factory is configured here before the client_report call below.
        SocketTypeFactory.getInstance().initConfig(new Object[]{data.split(",")[2], data.split(",")[3], data.split(",")[4]});
        VariableConfig.TEA_AGORA_UID = data.split(",")[5];
        //上报加入教室
        SocketTypeFactory.getInstance().createSocketTypeFactory("client_report", new Object[]{"joinChannel"});
    }

    @Override
    public void getLiveToken(String token) {
        // Opens ClassAttendActivity with the whole liveData string, not with its argument;
        // getContext() must be an Activity for the cast.
        ClassAttendActivity.intentActivity((Activity) getContext(), liveData);
    }

    /**
     * 加入房间
     */
    private void joinChannelHTTP(String liveId) {

        // Goes on only if some joinChannel call has stored a string; because liveData is static, a
        // string from an earlier join also passes this check.
        if (TextUtils.isEmpty(liveData)) {
            return;
        }

        getModel().joinChannel(liveId, getView().bindLifecycle(),
                new HttpRxObserver<HttpResponseBean<ClassJoinEntity>>("joinChannel", getView()) {
                    @Override
                    protected void onFail(Exception e) {
                        ToastUtils.showShort("\u52a0\u5165\u6559\u5ba4\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\uff01");
                    }

                    @Override
                    protected void onSuccess(HttpResponseBean<ClassJoinEntity> response) {

                        // A true result from isHTTPFailed ends handling, so the activity is started
                        // only when it returns false.
                        if (isHTTPFailed(response.isS(), response.getM())) {
                            return;
                        }

                        // Passes field 0 of liveData; getLiveToken then starts the attend screen.
                        getLiveToken(liveData.split(",")[0]);
                    }
                });
    }

    /**
     * Prefers the prepared images for this live id. If the request fails, isHTTPFailed returns true,
     * or the list is null or empty, it falls back to getLiveImages.
     */
    private void bindLiveImgList(String liveId) {
        getModel().getLiveClassPrepareImg(liveId, getView().bindLifecycle(), new HttpRxObserver<HttpResponseBean<ClassLivePrepareImgsEntity>>("getLiveClassPrepareImg", getView()) {
            @Override
            protected void onFail(Exception e) {
                getLiveImages(liveId);
            }

            @Override
            protected void onSuccess(HttpResponseBean<ClassLivePrepareImgsEntity> response) {
                if (isHTTPFailed(response.isS(), response.getM())) {
                    getLiveImages(liveId);
                    return;
                }

                // Null and empty lists are checked separately, so size() is never called on null;
                // both cases fall back to the general image request.
                if (response.getD().getPicUrl() == null) {
                    getLiveImages(liveId);
                    return;
                }

                if (response.getD().getPicUrl().size() == 0) {
                    getLiveImages(liveId);
                    return;
                }

                bindClassPrepareImg(response.getD().getPicUrl(), liveId);
            }
        });
    }

    private void getLiveImages(String liveId) {
        // The fallback request takes no live id; liveId is only carried through so the bind goes
        // to the same live record.
        getModel().getLiveImages(getView().bindLifecycle(), new HttpRxObserver<HttpResponseBean<ClassLiveImgsEntity>>("getLiveImages", getView()) {
            @Override
            protected void onFail(Exception e) {
                ToastUtils.showShort("\u83b7\u53d6\u56fe\u7247\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\uff01");
            }

            @Override
            protected void onSuccess(HttpResponseBean<ClassLiveImgsEntity> response) {

                // A reported failure ends here with no bind and no toast, unlike a network
                // failure.
                if (isHTTPFailed(response.isS(), response.getM())) {

                    return;
                }

                bindClassPrepareImg(response.getD().getPicUrl(), liveId);
            }
        });
    }

    //绑定上课图片
    private void bindClassPrepareImg(List<String> imgList, String liveId) {

        // Both image sources end here, so each agreeJoin event leads to at most one bind,
        // whichever source supplied the list.
        getModel().bindClassPrepareImg(liveId, imgList, getView().bindLifecycle(), new HttpRxObserver<HttpResponseBean>("getClassPrepareImg", getView()) {
            @Override
            protected void onFail(Exception e) {
                ToastUtils.showShort("\u66f4\u65b0\u56fe\u7247\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\uff01");
            }

            @Override
            protected void onSuccess(HttpResponseBean response) {
                // The result of isHTTPFailed is not used here; nothing follows the bind either way.
                isHTTPFailed(response.isS(), response.getM());
            }
        });
    }

    /**
     * The refreshCache handler calls this method. A network failure passes null to
     * refreshClassList, while a reported failure returns without touching the view.
     */
    @Override
    public void loadClassList() {
        getModel().getMyClasses(getView().bindLifecycle(), new HttpRxObserver<HttpResponseBean<List<ClassesListEntity>>>("loadClassList", getView()) {
            @Override
            protected void onFail(Exception e) {
                getView().refreshClassList(null);
            }

            @Override
            protected void onSuccess(HttpResponseBean<List<ClassesListEntity>> response) {

                if (isHTTPFailed(response.isS(), response.getM())) {
                    return;
                }

                // The service starts when no socket instance exists or the existing one is not
                // connected; the else-if keeps isConnected from being called on null.
                if (AppSocket.getInstance() == null) {
                    intentSocketService(response);
                } else if (!AppSocket.getInstance().isConnected()) {
                    intentSocketService(response);
                }

                // Only the first entry's student id is kept; an empty list leaves STUDENT_ID at
                // its previous value.
                if (response.getD().size() > 0) {
                    VariableConfig.STUDENT_ID = response.getD().get(0).getStudentId();
                }

                getView().refreshClassList(response.getD());
            }
        });
    }

    /**
     * Adds the stored user id and access token as extras. For a non-empty list, it gives the first
     * entry's student id to the heartbeat and connection-check threads before the service starts.
     */
    private void intentSocketService(HttpResponseBean<List<ClassesListEntity>> response) {
        Intent intent = new Intent(getContext(), ClassSocketService.class);
        intent.putExtra("UserId", SPHelper.getUserId());
        intent.putExtra("Authorization", SPHelper.getAccessToken());
        if (response.getD().size() > 0) {
            HeartbeatThread.setStudentId(response.getD().get(0).getStudentId());
            CheckConnThread.setStudentId(response.getD().get(0).getStudentId());
        }
        getContext().startService(intent);
    }

    @Override
    public ClassMainModelFrg bindModel() {
        return new ClassMainModelFrg(getContext());
    }

    @Override
    public void appUpData() {
        // The model update runs only when the global flag and the stored preference are both true.
        if (VariableConfig.IS_UP_DATA && SPHelper.getIsUpData()) {
            getModel().appUpData();
        }
    }

    @Override
    public void startPager(IQBViewPager pager) {
        // Each interval tick moves the pager one page past its current item; every call starts a
        // new timer.
        RxTimerUtil.interval(3000L, l ->
                pager.setCurrentItem(pager.getCurrentItem() + 1));
    }

    //网络检测
    @Override
    public void initNetwork(NetDetectionDialog netDetectionDialog) {

        //创建下载文件
        File speedTestFile = new File(CacheUtils.getDownloadCache(), "iqb");

        //判断文件是否存在
        FileUtils.createOrExistsFile(speedTestFile);

        // Downloads the shared speedtest.zip from the stored server address into the cache file
        // iqb on a new thread. The callback marks the dialog OK only for a value above 300: "450"
        // gives true, "300" gives false, and a download error gives false.
        DownFileThread downFileThread = new DownFileThread(SPHelper.getServerAddress() + "shared-files/speedtest.zip", speedTestFile, new DownFileThread.INetCallBack() {
            @Override
            public void netTopBandwidth(String s) {
                if (Integer.parseInt(s) > 300) {
                    netDetectionDialog.setNetIsOk(true);
                } else {
                    netDetectionDialog.setNetIsOk(false);
                }
            }

            @Override
            public void netTopBandwidthError() {
                netDetectionDialog.setNetIsOk(false);
            }
        });
        new Thread(downFileThread).start();
    }

}
