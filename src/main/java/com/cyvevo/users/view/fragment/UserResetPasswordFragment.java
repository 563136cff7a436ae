/*
 * Runs a two-step password reset. In the first step the two edit fields take a phone number and a
 * verification code: requestVerificationCode sends the number to ResetPasswordPresenter,
 * startCountDown runs the timer on the code button, and confirmPasswordReset sends both values for
 * checking. switchToNewPasswordStep then reuses the same two fields for the new password and its
 * repeat, after which submitNewPassword sends them. Clicks and text changes all go to the shared
 * ResetPasswordClickListener, and the next button's tag records which step is showing.
 */
package com.cyvevo.users.view.fragment;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;

import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.api.utils.MCountDownTimer;
import com.cyvevo.api.utils.UtilFastClick;
import com.cyvevo.api.widget.IQBButton;
import com.cyvevo.api.widget.IQBEditText;
import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.users.R;
import com.cyvevo.users.R2;
import com.cyvevo.users.contract.UserUpAppView;
import com.cyvevo.users.listener.ResetPasswordClickListener;
import com.cyvevo.users.presenter.ResetPasswordPresenter;

public class UserResetPasswordFragment extends BaseFragment<UserUpAppView, ResetPasswordPresenter> implements UserUpAppView {

    @BindView(R2.id.user_title_back)
    IQBImageView userTitleBack;
    @BindView(R2.id.title_bar_tv)
    IQBTextView titleBarTv;
    @BindView(2131427564)
    IQBEditText inputPhoneNumEdit;
    @BindView(2131427562)
    IQBTextView getVerificationCodeTv;
    @BindView(2131427561)
    IQBEditText inputVerificationCodeEdit;
    @BindView(R2.id.user_reset_next_bt)
    IQBButton userResetNextBt;

    /**
     * The timer is created in initView and used by both startCountDown and onDestroyView, so
     * neither of those may run before initView.
     */
    private MCountDownTimer countDownTimer;

    @Override
    public int bindLayoutId() {
        return R.layout.user_reset_password_fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initOnClicked() {
        // The shared listener gets the presenter first. It is then the click listener for three
        // views and the text watcher for both edit fields.
        ResetPasswordClickListener.getInstance().setPresenter(getPresenter());
        userResetNextBt.setOnClickListener(ResetPasswordClickListener.getInstance());
        getVerificationCodeTv.setOnClickListener(ResetPasswordClickListener.getInstance());
        userTitleBack.setOnClickListener(ResetPasswordClickListener.getInstance());
        inputPhoneNumEdit.addTextChangedListener(ResetPasswordClickListener.getInstance());
        inputVerificationCodeEdit.addTextChangedListener(ResetPasswordClickListener.getInstance());
    }

    @Override
    public void initView(View view) {
        titleBarTv.setText("修改密码");

        // The timer is rebuilt on each initView around the verification-code view, with 60000L and
        // 1000L passed as given.
        countDownTimer = new MCountDownTimer(getVerificationCodeTv, 60000L, 1000L);
        countDownTimer.setClickable(true);

        // 'Next' marks the first step, and switchToNewPasswordStep changes the tag to 'UP', so the
        // tag tells which step the screen is in.
        userResetNextBt.setTag("Next");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super runs first, then the timer is cancelled so it does not keep running for a
        // destroyed view.
        countDownTimer.cancel();
    }

    @Override
    public ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter(getAtyContext());
    }

    public void requestVerificationCode() {
        UtilFastClick.setMinClickDelayTime(1000);
        // Sends a request only when isClickAllowed returns true after the minimum delay is set to
        // 1000.
        if (!UtilFastClick.isClickAllowed()) return;

        getPresenter().sendVerificationCode(inputPhoneNumEdit.getText().toString());
    }

    /**
     * In the first step the first field holds the phone number and the second holds the code.
     */
    public void confirmPasswordReset() {
        getPresenter().verifyCode(
                inputPhoneNumEdit.getText().toString(),
                inputVerificationCodeEdit.getText().toString());
    }

    /**
     * After switchToNewPasswordStep, these same two fields hold the new password and its repeat,
     * and both are sent as typed.
     */
    public void submitNewPassword() {
        getPresenter().resetPassword(
                inputPhoneNumEdit.getText().toString(),
                inputVerificationCodeEdit.getText().toString()
        );
    }

    public void startCountDown() {
        countDownTimer.start();
    }

    public void switchToNewPasswordStep() {
        // The code button is hidden and both fields are cleared, so the phone number and code from
        // step one do not carry over.
        getVerificationCodeTv.setVisibility(View.GONE);
        inputPhoneNumEdit.setHint("请输入新的密码");
        inputPhoneNumEdit.setText("");
        inputVerificationCodeEdit.setHint("请再次输入密码");
        // The typeface is reset and a password transformation is set, so the second field masks
        // what is typed.
        inputVerificationCodeEdit.setTypeface(Typeface.DEFAULT);
        inputVerificationCodeEdit.setTransformationMethod(new PasswordTransformationMethod());
        inputVerificationCodeEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        inputVerificationCodeEdit.setText("");
        userResetNextBt.setText("完成");
        userResetNextBt.setTag("UP");
    }

    public void updateNextButton() {
        // Only the background changes, based on whether both fields are non-empty. For example,
        // text in the first field with an empty second field gives the disabled shape. The click
        // itself is not blocked here.
        if (!TextUtils.isEmpty(inputPhoneNumEdit.getText().toString())
                && !TextUtils.isEmpty(inputVerificationCodeEdit.getText().toString()))
            userResetNextBt.setBackgroundResource(R.drawable.login_btn_select_shape);
        else
            userResetNextBt.setBackgroundResource(R.drawable.login_btn_disable_shape);
    }

    @Override
    public LifecycleOwner bindLifecycle() {
        return this;
    }
}
