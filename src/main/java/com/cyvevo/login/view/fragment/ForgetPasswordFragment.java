/*
 * Collects a phone number and an SMS code, passes them to ForgetPasswordPresenter, and drives the
 * code button's countdown and the login button's look. Clicks on the title views and the privacy
 * text, and edits in both fields, go to the LoginClickListener instance, which is handed this
 * fragment's presenter first. The code and login buttons are wired through ButterKnife
 * annotations. initView must run before startCountDown, because initView creates the timer.
 */
package com.cyvevo.login.view.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.api.utils.MCountDownTimer;
import com.cyvevo.api.utils.UtilFastClick;
import com.cyvevo.api.widget.IQBButton;
import com.cyvevo.api.widget.IQBEditText;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.login.R;
import com.cyvevo.login.R2;
import com.cyvevo.login.contract2.ForgetPasswordView;
import com.cyvevo.login.listener.LoginClickListener;
import com.cyvevo.login.presenter2.ForgetPasswordPresenter;

public class ForgetPasswordFragment extends BaseFragment<ForgetPasswordView,ForgetPasswordPresenter> implements ForgetPasswordView {
    @BindView(R2.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R2.id.title_left_tv)
    IQBTextView titleLeftTv;
    @BindView(R2.id.title_right_tv)
    IQBTextView titleRightTv;
    @BindView(R2.id.input_phone_num_edit)
    IQBEditText inputPhoneNumEdit;
    @BindView(R2.id.input_verification_code_edit)
    IQBEditText inputVerificationCodeEdit;
    @BindView(R2.id.get_verification_code_tv)
    IQBTextView getVerificationCodeTv;
    @BindView(R2.id.private_tv)
    IQBTextView privateTv;
    @BindView(R2.id.login_content_tv)
    IQBButton loginContentTv;
    private MCountDownTimer countDownTimer;


    @Override
    public int bindLayoutId() {
        return R.layout.fragment_forget_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initOnClicked() {
        // Setting the presenter before registering means the listener already holds it when any
        // click or text change reaches it.
        LoginClickListener.getInstance().setPresenter(getPresenter());
        titleRightTv.setOnClickListener(LoginClickListener.getInstance());
        titleLeftTv.setOnClickListener((LoginClickListener.getInstance()));
        titleBackImg.setOnClickListener(LoginClickListener.getInstance());
        privateTv.setOnClickListener(LoginClickListener.getInstance());
        inputPhoneNumEdit.addTextChangedListener(LoginClickListener.getInstance());
        inputVerificationCodeEdit.addTextChangedListener(LoginClickListener.getInstance());
    }

    @OnClick(R2.id.get_verification_code_tv)
    void getNote(){
        // The delay is set to 1000 ms before the check. The code request is sent only when
        // isClickAllowed() returns true.
        UtilFastClick.setMinClickDelayTime(1000);
        if (!UtilFastClick.isClickAllowed())return;
        // The phone text is sent as typed; empty input is not filtered here.
        getPresenter().sendCode(inputPhoneNumEdit.getText().toString());
    }

    /**
     * Shows the disabled shape when either field is empty and the selectable shape only when both
     * have text. For example, a phone number with an empty code gives login_btn_disable_shape.
     * Only the background changes, not whether the button can be clicked.
     */
    public void updateLoginButtonState(){
        loginContentTv.setBackgroundResource((TextUtils.isEmpty(inputPhoneNumEdit.getText().toString())
                || TextUtils.isEmpty(inputVerificationCodeEdit.getText().toString()))?R.drawable.login_btn_disable_shape:R.drawable.login_btn_select_shape);
    }

    @Override
    public void initView(View view) {
        titleLeftTv.setText(getString(R.string.verification_num_title_tv));
        titleRightTv.setVisibility(View.INVISIBLE);
        countDownTimer = new MCountDownTimer(getVerificationCodeTv, 60000, 1000);
        countDownTimer.setClickable(true);
        // The notice is HTML so that the bracketed part can be drawn in a separate color through
        // the font tag.
        privateTv.setText(Html.fromHtml("点击登录，通过短信验证进入系统。未注册用户将会自动注册，并且表示您已同意<font color=#FFBA15>《示例应用的隐私条款》</font>。"));
    }

    public void startCountDown(){
        countDownTimer.start();
    }

    @OnClick(R2.id.login_content_tv)
    public void login(){
        // Both fields go to the presenter unchecked, and this runs even while the button shows its
        // disabled shape.
        getPresenter().verifyCode(inputPhoneNumEdit.getText().toString(),inputVerificationCodeEdit.getText().toString());
    }

    @Override
    public ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter(getAtyContext());
    }
}
