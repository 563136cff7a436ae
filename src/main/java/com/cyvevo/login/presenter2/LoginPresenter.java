/*
 * Runs password sign-in. login checks the input, calls PasswordLoginModel, and on server success
 * passes the response to checkLiveAndLogin. If the account is flagged isLive, the user must
 * confirm a LiveLoginDialog before onLoginSuccess runs; otherwise it runs at once. onLoginSuccess
 * stores the credentials, profile fields and token in SPHelper and marks the app logged in. It
 * then opens the main page or the first profile step, depending on unFinished.
 */
package com.cyvevo.login.presenter2;

import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Context;
import android.text.TextUtils;

import com.cyvevo.api.base.app.ApiApplication;
import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.api.frgbridge.FragmentBridgeImpl;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.api.utils.ToastUtils;
import com.cyvevo.login.R;
import com.cyvevo.login.been.SignInEntity;
import com.cyvevo.login.contract.LoginContract;
import com.cyvevo.login.model.PasswordLoginModel;
import com.cyvevo.login.view.activity.LoginActivity;
import com.cyvevo.login.view.fragment.ImproveDataOneFragment;
import com.cyvevo.login.view.fragment.LoginFragment;
import com.cyvevo.login.view.dialog.LiveLoginDialog;

public class LoginPresenter extends BasePresenter<PasswordLoginModel, LoginFragment> implements LoginContract {

    public LoginPresenter(Context context) {
        super(context);
    }

    /**
     * 覆写Model类实例的获取
     */
    @Override
    public PasswordLoginModel bindModel() {
        return new PasswordLoginModel(getContext());
    }

    /**
     * Both parameters are final because the anonymous observer forwards them to checkLiveAndLogin.
     */
    public void login(final String loginName, final String password) {
        if (TextUtils.isEmpty(loginName)) {
            // Both checks return before any request; the phone-number check runs first.
            ToastUtils.showLong("电话号不能为空!");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showLong("密码不能为空!");
            return;
        }

        getModel().signInWithPassword(loginName, password, getView().bindLifecycle(), new HttpRxObserver<HttpResponseBean<SignInEntity>>("login", getView()) {
            @Override
            protected void onSuccess(HttpResponseBean<SignInEntity> bean) {
                if (!isHTTPFailed(bean.isS(), bean.getM())) {
                    // Runs only when isHTTPFailed returns false, so a rejected login stores
                    // nothing.
                    checkLiveAndLogin(bean, loginName, password);
                }
            }

            @Override
            protected void onFail(Exception e) {
                ToastUtils.showLong(getView().getString(R.string.login_failure) + getError(e.toString()));
            }
        });
    }

    /**
     * Delays storing the session until any live-account confirmation is given.
     */
    private void checkLiveAndLogin(final HttpResponseBean<SignInEntity> bean, final String loginName, final String password) {
        if (bean.getD().isIsLive()) {
            new LiveLoginDialog(getContext())
                    .showWithCallback(result -> {
                        // A false result from the dialog stores nothing and navigates nowhere.
                        if (result) {
                            onLoginSuccess(bean, loginName, password);
                        }
                    });
        } else {
            onLoginSuccess(bean, loginName, password);
        }
    }

    /**
     * Must run only after a successful response, because it reads bean.getD() without a null
     * check.
     */
    private void onLoginSuccess(HttpResponseBean<SignInEntity> bean, String loginName, String password) {
        SPHelper.saveUserName(loginName);
        // Unlike the code-based sign-in in ForgetPasswordPresenter, this flow also stores the
        // password.
        SPHelper.savePassword(password);
        SPHelper.saveNickName(bean.getD().getNickname());
        SPHelper.saveIcon(bean.getD().getIcon());
        SPHelper.saveUserId(bean.getD().getUserId());
        SPHelper.saveUId(bean.getD().getUid());
        SPHelper.saveAccessToken(bean.getD().getAuthorization());
        // The logged-in flag is set only after the token and profile fields are saved.
        SPHelper.changeLogin(ApiApplication.getApplication(), true);
        ToastUtils.showLong(getView().getString(R.string.login_content));

        // 用户资料已完善则跳转到首页, 否则跳转到资料完善页面
        if (!bean.getD().isUnFinished()) {
            ARouter.getInstance().build("/class/iqb/activity/main").navigation();
        } else {
            // Casts the context to LoginActivity and replaces its initFragmentId container with
            // ImproveDataOneFragment; any other context throws ClassCastException.
            new FragmentBridgeImpl((LoginActivity) getContext()).init(new ImproveDataOneFragment(), (((LoginActivity) getContext()).initFragmentId())).replace();
        }
    }
}
