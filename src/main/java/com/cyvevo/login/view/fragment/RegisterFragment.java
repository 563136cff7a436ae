/*
 * Registration form with a phone number field and a verification code field. Tapping the get-code
 * text asks the presenter for a code, but only if the fast-click gate allows it. Tapping register
 * asks the presenter to check the number and code. `initView` creates the countdown timer on the
 * get-code view, and `startCountDown` runs it. Title texts, the back image, the privacy text and
 * text changes in both fields go to the object from
 * `RegisterAgreementClickListener.getInstance()`, which is given this fragment's presenter.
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
import com.cyvevo.login.presenter.RegisterAgreementClickListener;
import com.cyvevo.login.presenter2.RegisterPresenter;
import com.cyvevo.login.contract2.ProtocolView;

public class RegisterFragment extends BaseFragment<ProtocolView, RegisterPresenter> implements ProtocolView {
    @BindView(R2.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R2.id.title_left_tv)
    IQBTextView titleLeftTv;
    @BindView(R2.id.title_right_tv)
    IQBTextView titleRightTv;
    @BindView(R2.id.register_phone_num_edit)
    IQBEditText registerPhoneNumEdit;
    @BindView(R2.id.verification_code_edit)
    IQBEditText verificationCodeEdit;
    @BindView(R2.id.get_verification_code_tv)
    IQBTextView getVerificationCodeTv;
    @BindView(R2.id.register_private)
    IQBTextView registerPrivate;
    @BindView(R2.id.register_bt)
    IQBButton registerBt;
    
    //计时工具
    private MCountDownTimer countDownTimer;


    /**
     * 修改注册按钮上的状态
     */
    public void updateRegisterButtonState() {
        // For example, a filled phone field with an empty code field gives the disabled shape.
        // Only the background changes; the click stays live.
        registerBt.setBackgroundResource(TextUtils.isEmpty(registerPhoneNumEdit.getText().toString()) || TextUtils.isEmpty(verificationCodeEdit.getText().toString())
                ? R.drawable.login_btn_disable_shape
                : R.drawable.login_btn_select_shape);
    }

    public void startCountDown() {
        // This depends on `initView` having created the timer; an earlier call would hit a null
        // field.
        countDownTimer.start();
    }

    @Override
    public int bindLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(getAtyContext());
    }

    @OnClick(R2.id.get_verification_code_tv)
    void getVerificationCode() {

        // The 1000 ms minimum gap is set just before each check, so this gate uses that value
        // whatever an earlier caller of the static setter chose.
        UtilFastClick.setMinClickDelayTime(1000);
        // The request proceeds only when isClickAllowed() returns true.
        if (!UtilFastClick.isClickAllowed()) return;
        // The phone text is sent as typed, with no format check here.
        getPresenter().requestVerificationCode(registerPhoneNumEdit.getText().toString());
    }

    @Override
    public void initOnClicked() {
          // The presenter is set before the listener is attached to any view.
          RegisterAgreementClickListener.getInstance().setPresenter(getPresenter());
          titleLeftTv.setOnClickListener(RegisterAgreementClickListener.getInstance());
          titleRightTv.setOnClickListener(RegisterAgreementClickListener.getInstance());
          titleBackImg.setOnClickListener(RegisterAgreementClickListener.getInstance());
          registerPrivate.setOnClickListener(RegisterAgreementClickListener.getInstance());
          registerPhoneNumEdit.addTextChangedListener(RegisterAgreementClickListener.getInstance());
          verificationCodeEdit.addTextChangedListener(RegisterAgreementClickListener.getInstance());

    }

    @Override
    public void initView(View view) {

        // The back image is hidden on this screen.
        titleBackImg.setVisibility(View.GONE);
        // The `font` tag colours only the bracketed part of the notice.
        registerPrivate.setText(Html.fromHtml("点击注册，表示您已同意<font color=#FFBA15>《示例应用的隐私条款》</font>。"));

        // The timer runs for 60000 ms in 1000 ms steps, which is 60 ticks, and acts on the
        // get-code text view.
        countDownTimer = new MCountDownTimer(getVerificationCodeTv, 60000L, 1000L);
        countDownTimer.setClickable(true);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R2.id.register_bt)
    void register() {
        // Both values are passed as typed; any checking happens in the presenter.
        getPresenter().checkVerificationCode(registerPhoneNumEdit.getText().toString(), verificationCodeEdit.getText().toString());
    }
}
