/*
 * Drives SMS sign-in for RegisterFragment through SmsLoginModel in three steps: request a code,
 * verify it, then sign in. Each step is an asynchronous model call tied to the fragment's
 * lifecycle through bindLifecycle(), and each success handler checks isHTTPFailed before it acts.
 * A verified code chains straight into signIn. signIn stores the returned account data in
 * SPHelper, marks the app logged in, and then either opens the main route or swaps in
 * ImproveDataOneFragment. The view's context must be a LoginActivity, because getContext() is cast
 * to it on that path.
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
import com.cyvevo.login.model.SmsLoginModel;
import com.cyvevo.login.contract.RegisterContract;
import com.cyvevo.login.view.activity.LoginActivity;
import com.cyvevo.login.view.fragment.ImproveDataOneFragment;
import com.cyvevo.login.view.fragment.RegisterFragment;

public class RegisterPresenter extends BasePresenter<SmsLoginModel,RegisterFragment> implements RegisterContract{

    /**
     * The context is handed to BasePresenter; bindModel later builds the SmsLoginModel from
     * getContext().
     */
    public RegisterPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public SmsLoginModel bindModel() {
        return new SmsLoginModel(getContext());
    }

    /**
     * Sends the phone string as given, with no empty check here, unlike checkVerificationCode; the
     * view's countdown starts only once the server reply passes isHTTPFailed.
     */
    public void requestVerificationCode(String phone) {
        getModel().sendCode(phone
                , getView().bindLifecycle()
                , new HttpRxObserver<HttpResponseBean>("getVerificationCode",getView()) {
                    @Override
                    protected void onSuccess(HttpResponseBean dataM) {
                        // When isHTTPFailed returns true, the handler stops here, so neither the toast
                        // nor the countdown runs.
                        if (isHTTPFailed(dataM.isS(), dataM.getM()))return;
                        ToastUtils.showLong(getView().getString(R.string.code_sent_content));
                        getView().startCountDown();
                    }

                    @Override
                    protected void onFail(Exception e) {
                        // A transport-level failure shows the same code_verify_failure text used
                        // for a failed verification, and the countdown is not started.
                        ToastUtils.showLong(getView().getString(R.string.code_verify_failure));
                    }
                });
    }

    /**
     * Rejects an empty phone first and then an empty code, each with its own toast and no network
     * call. For example, a filled phone with code "" shows code_not_null_content and returns.
     */
    public void checkVerificationCode(String phone, String verificationCode) {

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong(getView().getString(R.string.num_not_null_content));
            return;
        }

        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.showLong(getView().getString(R.string.code_not_null_content));
            return;
        }

        getModel().verifyCode(phone
                , verificationCode
                , getView().bindLifecycle()
                , new HttpRxObserver<HttpResponseBean>("verifyNote",getView()) {
                    @Override
                    protected void onSuccess(HttpResponseBean dataM) {
                        if (isHTTPFailed(dataM.isS(), dataM.getM()))return;
                        // The phone string that was just verified is reused for sign-in; this is
                        // the only caller of signIn.
                        signIn(phone);
                    }
                    @Override
                    protected void onFail(Exception e) {
                        ToastUtils.showLong(getView().getString(R.string.code_verify_failure));
                    }
                });
    }

    /**
     * Signs in with a phone number already verified by checkVerificationCode.
     */
    private void signIn(String phone)
    {
        getModel()
                .signIn(phone
                ,getView().bindLifecycle()
                , new HttpRxObserver<HttpResponseBean<SignInEntity>>("signIn",getView()) {
                    @Override
                    protected void onSuccess(HttpResponseBean<SignInEntity> dataM) {
                        if (isHTTPFailed(dataM.isS(), dataM.getM()))return;

                        // The account fields from the reply are saved before changeLogin and
                        // before navigation, so the screen opened next can read them from
                        // SPHelper.
                        SPHelper.saveUserName(phone);
                        SPHelper.saveNickName(dataM.getD().getNickname());
                        SPHelper.saveIcon(dataM.getD().getIcon());

                        SPHelper.saveUserId(dataM.getD().getUserId());
                        SPHelper.saveUId(dataM.getD().getUid());
                        SPHelper.saveAccessToken(dataM.getD().getAuthorization());

                        SPHelper.changeLogin(ApiApplication.getApplication(), true);

                        // isUnFinished() picks the route. False opens the main activity through
                        // ARouter. True replaces the fragment in LoginActivity's initFragmentId()
                        // container with ImproveDataOneFragment.
                        if (!dataM.getD().isUnFinished())
                        {
                            ARouter.getInstance().build("/class/iqb/activity/main").navigation();
                        }else {
                            new FragmentBridgeImpl((LoginActivity) getContext())
                                    .init(new ImproveDataOneFragment(), ((LoginActivity)getContext()).initFragmentId())
                                    .replace();
                        }

                    }
                    @Override
                    protected void onFail(Exception e) {
                        // The exception text is passed through getError and appended to the
                        // login_failure message.
                        ToastUtils.showLong(getView().getString(R.string.login_failure)+getError(e.toString()));
                    }
                });
    }
}
