/*
 * Drives code-based sign-in for the forgot-password screen. sendCode asks SmsCodeModel to send a
 * code and starts the view's countdown. verifyCode checks the code and, on success, passes the
 * same phone number to signInAfterVerify. That sign-in stores the returned identity and token in
 * SPHelper, marks the app logged in, then opens the main page or swaps ImproveDataOneFragment into
 * LoginActivity. Every request is tied to the fragment's lifecycle through bindLifecycle, and the
 * context must be a LoginActivity.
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
import com.cyvevo.login.contract.ForgetPasswordContract;
import com.cyvevo.login.model.SmsCodeModel;
import com.cyvevo.login.view.activity.LoginActivity;
import com.cyvevo.login.view.fragment.ForgetPasswordFragment;
import com.cyvevo.login.view.fragment.ImproveDataOneFragment;

public class ForgetPasswordPresenter extends BasePresenter<SmsCodeModel, ForgetPasswordFragment> implements ForgetPasswordContract {

    public ForgetPasswordPresenter(Context context) {
        super(context);
    }

    /**
     * 覆写Model类实例的获取
     */
    @Override
    public SmsCodeModel bindModel() {
        return new SmsCodeModel(getContext());
    }

    /**
     * An empty or null number stops here with a toast, before any request is made.
     */
    public void sendCode(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)){
            ToastUtils.showLong(getView().getString(R.string.num_not_null_content));
            return;
        }

        // The countdown starts only when the server reports success, so a rejected send does not
        // start it.
        getModel().sendCode(phoneNumber, getView().bindLifecycle(), new HttpRxObserver<HttpResponseBean>("getNote", getView()) {
            @Override
            protected void onSuccess(HttpResponseBean responseBean) {
                if (!isHTTPFailed(responseBean.isS(), responseBean.getM())) {
                    ToastUtils.showLong(getView().getString(R.string.code_sent_content));
                    getView().startCountDown();
                }
            }

            @Override
            protected void onFail(Exception e) {
                // Any exception from the send request shows the code_verify_failure string.
                ToastUtils.showLong(getView().getString(R.string.code_verify_failure));
            }
        });
    }

    /**
     * phoneNumber is final because the anonymous observer passes it on to signInAfterVerify.
     */
    public void verifyCode(final String phoneNumber, String code) {
        if (TextUtils.isEmpty(phoneNumber)){
            ToastUtils.showLong(getContext().getString(R.string.num_not_null_content));
            return;
        }

        // Both checks run before the network call; when both fields are empty, only the
        // phone-number toast appears.
        if (TextUtils.isEmpty(code)){
            ToastUtils.showLong(getContext().getString(R.string.code_not_null_content));
            return;
        }

        getModel().verifyCode(phoneNumber, code, getView().bindLifecycle(), new HttpRxObserver<HttpResponseBean>("verifyNote", getView()) {
            @Override
            protected void onSuccess(HttpResponseBean responseBean) {
                if (!isHTTPFailed(responseBean.isS(), responseBean.getM())) {

                    // The verified phone number becomes the login name; this path sends no
                    // password.
                    signInAfterVerify(phoneNumber);
                }
            }

            @Override
            protected void onFail(Exception e) {
                ToastUtils.showLong(getView().getString(R.string.code_verify_failure));
            }
        });
    }

    /**
     * Completes a password-free sign-in after the code is verified; loginName is saved as the user
     * name only after the server accepts the request.
     */
    private void signInAfterVerify(final String loginName) {
        getModel().signIn(loginName, getView().bindLifecycle(), new HttpRxObserver<HttpResponseBean<SignInEntity>>("signIn", getView()) {
            @Override
            protected void onSuccess(HttpResponseBean<SignInEntity> bean) {
                if (!isHTTPFailed(bean.isS(), bean.getM())) {
                    // Identity fields and the token are written before changeLogin sets the
                    // logged-in flag, so the token is already stored when the flag turns true.
                    SPHelper.saveUserName(loginName);
                    SPHelper.saveNickName(bean.getD().getNickname());
                    SPHelper.saveIcon(bean.getD().getIcon());
                    SPHelper.saveUserId(bean.getD().getUserId());
                    SPHelper.saveUId(bean.getD().getUid());
                    SPHelper.saveAccessToken(bean.getD().getAuthorization());
                    SPHelper.changeLogin(ApiApplication.getApplication(), true);
                    // 免密登录, 如果用户资料已完善, 跳转到首页, 否则, 跳转到完善资料页面
                    if (!bean.getD().isUnFinished()){
                        ARouter.getInstance().build("/class/iqb/activity/main").navigation();
                    } else {
                        // Casts the context to LoginActivity and replaces the fragment in its
                        // initFragmentId container; any other context type throws
                        // ClassCastException here.
                        new FragmentBridgeImpl((LoginActivity) getContext()).init(new ImproveDataOneFragment(), (((LoginActivity) getContext()).initFragmentId())).replace();
                    }
                }
            }

            @Override
            protected void onFail(Exception e) {
                // Appends getError's text for the exception to the login-failure message.
                ToastUtils.showLong(getView().getString(R.string.login_failure) + getError(e.toString()));
            }
        });
    }
}
