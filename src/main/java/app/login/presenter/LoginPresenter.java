/*
 * Drives the startup screen: it checks permissions, then waits two seconds before moving on to the
 * next view. At the same time login can try an automatic sign-in from credentials saved in
 * SPHelper. It uses the stored signature if there is one, otherwise the password. A successful
 * sign-in saves the profile and token and routes by whether setup is unfinished. A live account
 * first shows a confirmation dialog and stops the timer from navigating.
 */
package app.login.presenter;

import app.login.contract.LoginContract;
import app.login.model.LoginModel;

import com.uber.autodispose.AutoDispose;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import com.cyvevo.api.base.app.ApiApplication;
import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.net.rx.TransformUtils;
import com.cyvevo.api.permission.hal.PermissionHelper;
import com.cyvevo.api.utils.ActivityHelper;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.api.utils.ToastUtils;
import com.cyvevo.classes.R;
import com.cyvevo.login.been.SignInEntity;
import com.cyvevo.login.view.dialog.LiveLoginDialog;
import com.cyvevo.navigation.view.activity.NavigationActivity;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AppSettingsDialog;

public class LoginPresenter extends BasePresenter<LoginModel, NavigationActivity> implements LoginContract {

    /**
     * Kept so detachView can cancel a pending navigation timer.
     */
    private Disposable signInDisposable;

    public LoginPresenter(Context context) {
        super(context);
    }

    /**
     * Starts true; only handleSignIn clears it, so the timer cannot navigate away while the
     * live-login dialog is open.
     */
    private boolean autoNavigate = true;
    private void startNavigationTimer() {
        // The timer emits once after two seconds. AutoDispose ties the subscription to the
        // activity's lifecycle, so the context must be a NavigationActivity or the cast fails.
        signInDisposable = Observable.timer(2, TimeUnit.SECONDS)
                .compose(TransformUtils.ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((NavigationActivity) getContext())))
                .subscribe(aLong -> {
                    if (autoNavigate) {
                        getView().navigateNext();
                    }
                });
    }

    public void PermissionDetection() {
        // If any of the four permissions is missing, all four are requested and the navigation
        // timer is not started here.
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
        } else {
            startNavigationTimer();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposes the timer only if it is still live, then finishes the hosting activity.
        if (signInDisposable != null && !signInDisposable.isDisposed()) {
            signInDisposable.dispose();
        }
        ActivityHelper.getInstance().finishActivity((NavigationActivity) getContext());
    }

    @Override
    public LoginModel bindModel() {
        return new LoginModel(getContext());
    }



    public void showPermissionDeniedDialog(List<String> perms) {
        StringBuilder builder = new StringBuilder();
        for (String perm : perms) {
            builder.append(perm).append("\n");
        }
        // Drops the trailing newline, so for example "A" and "B" become "A\nB".
        builder.replace(builder.length() - 1, builder.length(), "");
        // Shows the permissions-library settings dialog with the rationale text and OK and cancel
        // buttons.
        AppSettingsDialog.Builder customizeDialog = new AppSettingsDialog.Builder((NavigationActivity) getContext());
        customizeDialog.setRationale(getContext().getString(R.string.permissions_error_hint));
        customizeDialog.setPositiveButton(getContext().getString(com.cyvevo.classstudent.R.string.ok));
        customizeDialog.setNegativeButton(getContext().getString(com.cyvevo.classstudent.R.string.cancel));
        customizeDialog.build().show();
    }

    private void handleSignIn(HttpResponseBean<SignInEntity> responseBean, String username, String password) {
        // For a live account, auto-navigation is turned off and the user decides: agreeing saves
        // the login, cancelling moves to the next view without saving.
        if (responseBean.getD().isIsLive()) {

            autoNavigate = false;

            LiveLoginDialog liveLoginDialog = new LiveLoginDialog(getContext());
            liveLoginDialog.showWithCallback(isAgree -> {
                if (isAgree) {
                    //点击确定
                    saveLoginInfo(responseBean, username, password);
                } else {
                    //点击取消
                    getView().navigateNext();
                }
            });

        } else {
            saveLoginInfo(responseBean, username, password);
        }
    }



    /**
     * Returns without any request when no mobile is stored, or when neither a password nor a
     * signature is stored.
     */
    public void login() {
        final String username = SPHelper.getMobile();
        final String password = SPHelper.getPassword();
        String signature = SPHelper.getSignature();
        if (TextUtils.isEmpty(username)) {
            return;
        }
        if (TextUtils.isEmpty(password) && TextUtils.isEmpty(signature)) {
            return;
        }
        // A stored signature takes priority, so the password is used only when no signature
        // exists.
        if (!TextUtils.isEmpty(SPHelper.getSignature())) {
            loginWithMobile(username);
        } else {
            loginWithPassword(username, password);
        }
    }

    private void loginWithPassword(final String username, final String password) {
        getModel().signInWithPassword(username, password, getView().bindLifecycle(),
                new HttpRxObserver<HttpResponseBean<SignInEntity>>("login", getView()) {

                    @Override
                    protected void onFail(Exception e) {
                        ToastUtils.showLong(LoginPresenter.this.getView().getString(com.cyvevo.classstudent.R.string.login_failure)
                                + LoginPresenter.this.getError(e.toString()));
                    }

                    @Override
                    protected void onSuccess(HttpResponseBean<SignInEntity> responseBean) {
                        // Responses marked as failed by the server stop here and go no further
                        // than isHTTPFailed.
                        if (isHTTPFailed(responseBean.isS(), responseBean.getM())) {
                            return;
                        }

                        handleSignIn(responseBean, username,password);


                    }

                });
    }

    /**
     * Saves the credentials and profile, marks the app as logged in, shows a success toast, and
     * then routes to one of two pages depending on isUnFinished.
     */
    private void saveLoginInfo(HttpResponseBean<SignInEntity> responseBean, final String username, final String password) {
        SPHelper.saveUserName(username);
        SPHelper.savePassword(password);
        SPHelper.saveNickName(responseBean.getD().getNickname());
        SPHelper.saveIcon(responseBean.getD().getIcon());
        SPHelper.saveUserId(responseBean.getD().getUserId());
        SPHelper.saveUId(responseBean.getD().getUid());
        SPHelper.saveAccessToken(responseBean.getD().getAuthorization());
        SPHelper.changeLogin(ApiApplication.getApplication(), true);
        ToastUtils.showLong(getView().getString(com.cyvevo.classstudent.R.string.login_content));
        if (!responseBean.getD().isUnFinished()) {
            ARouter.getInstance().build("/class/iqb/activity/main").navigation();
        } else {
            ARouter.getInstance().build("/login/iqb/activity/main").navigation();
        }
    }

    private void loginWithMobile(final String mobile) {
        getModel().signInWithMobile(mobile, getView().bindLifecycle(),
                new HttpRxObserver<HttpResponseBean<SignInEntity>>("signIn", getView()) {

                    @Override
                    protected void onFail(Exception e) {
                        ToastUtils.showLong(LoginPresenter.this.getView().getString(com.cyvevo.classstudent.R.string.login_failure)
                                + LoginPresenter.this.getError(e.toString()));
                    }

                    @Override
                    protected void onSuccess(HttpResponseBean<SignInEntity> responseBean) {
                        if (isHTTPFailed(responseBean.isS(), responseBean.getM())) {
                            return;
                        }
                        // Mobile sign-in saves the same profile fields as saveLoginInfo but no
                        // password. It skips the live-account check and the success toast.
                        SPHelper.saveUserName(mobile);
                        SPHelper.saveNickName(responseBean.getD().getNickname());
                        SPHelper.saveIcon(responseBean.getD().getIcon());
                        SPHelper.saveUserId(responseBean.getD().getUserId());
                        SPHelper.saveUId(responseBean.getD().getUid());
                        SPHelper.saveAccessToken(responseBean.getD().getAuthorization());
                        SPHelper.changeLogin(ApiApplication.getApplication(), true);
                        if (!responseBean.getD().isUnFinished()) {
                            ARouter.getInstance().build("/class/iqb/activity/main").navigation();
                        } else {
                            ARouter.getInstance().build("/login/iqb/activity/main").navigation();
                        }
                    }

                });
    }
}
