/*
 * Runs a three-step password reset for UserResetPasswordFragment: request an SMS code, verify it,
 * then submit the new password. Each step sends one VerificationModel request tied to the view
 * lifecycle. On success it moves the view forward: it starts the countdown, switches to the
 * new-password step, and finally replaces the screen with UserMainFragment. A network failure
 * shows a toast and leaves the view as it was. Nothing here enforces the order of the steps.
 */
package com.cyvevo.users.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.api.base.view.activity.BaseActivity;
import com.cyvevo.api.frgbridge.FragmentBridgeImpl;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.utils.ToastUtils;
import com.cyvevo.users.model.VerificationModel;
import com.cyvevo.users.presenter2.ResetPasswordContract;
import com.cyvevo.users.view.fragment.UserMainFragment;
import com.cyvevo.users.view.fragment.UserResetPasswordFragment;

public class ResetPasswordPresenter extends BasePresenter<VerificationModel, UserResetPasswordFragment> implements ResetPasswordContract {

    public ResetPasswordPresenter(Context context) {
        super(context);
    }

    @Override
    public VerificationModel bindModel() {
        return new VerificationModel(getContext());
    }

    /**
     * Returns silently on a null or empty phone, with no toast, unlike verifyCode; the countdown
     * starts only after the response passes isHTTPFailed.
     */
    public void sendVerificationCode(final String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        getModel().sendCode(phone, getView().bindLifecycle(), new HttpRxObserver<HttpResponseBean>("getNote", getView()) {
            @Override
            protected void onFail(Exception e) {
                ToastUtils.showShort("获取验证码失败，请检查网络！");

            }

            @Override
            protected void onSuccess(HttpResponseBean responseBean) {
                if (isHTTPFailed(responseBean.isS(), responseBean.getM())) {
                    return;
                }
                ResetPasswordPresenter.this.getView().startCountDown();
            }
        });
    }

    /**
     * Phone is checked before code, so when both are empty only the phone toast appears and no
     * request is sent.
     */
    public void verifyCode(String phone,String code) {
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("验证码不能为空");
            return;
        }
        getModel().verifyCode(phone,code, getView().bindLifecycle(), new HttpRxObserver<HttpResponseBean>("verifyNote", getView()) {
            @Override
            protected void onFail(Exception e) {
                ToastUtils.showShort("验证码验证失败，请检查网络！");

            }

            @Override
            protected void onSuccess(HttpResponseBean responseBean) {
                if (isHTTPFailed(responseBean.isS(),responseBean.getM())) {
                    return;
                }
                ResetPasswordPresenter.this.getView().switchToNewPasswordStep();
            }
        });
    }
    /**
     * Calls equals on password, so it must be non-null; a mismatch shows a toast and sends no
     * request.
     */
    public void resetPassword(String password, final String newPassword) {
        if (!password.equals(newPassword)) {
            ToastUtils.showShort("密码不一致");
            return;
        }
        getModel().checkMobile(password, getView().bindLifecycle(), new HttpRxObserver<HttpResponseBean>("resetPassword", getView()) {
            @Override
            protected void onFail(Exception e) {
                ToastUtils.showShort("更新密码失败，请检查网络！");
            }

            @Override
            protected void onSuccess(HttpResponseBean responseBean) {
                if (isHTTPFailed(responseBean.isS(), responseBean.getM())) {
                    return;
                }
                // Both casts require the presenter to be created with a BaseActivity context;
                // UserMainFragment replaces whatever occupies that activity's initFragmentId
                // container.
                new FragmentBridgeImpl((BaseActivity) ResetPasswordPresenter.this.getContext()).
                        init(new UserMainFragment(), ((BaseActivity) ResetPasswordPresenter.this.getContext()).initFragmentId()).replace();
            }
        });
    }

}
