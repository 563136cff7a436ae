/*
 * Login form with phone number and password fields, filled from `SPHelper`'s stored mobile and
 * password in `initView` and again in `onResume`. The title right text, the forgot-password text,
 * the back image and text changes in both fields all go to the object from
 * `ForgetPasswordClickListener.getInstance()`, which is first given this fragment's presenter. The
 * login button is bound through `@OnClick` and sends the current field text to the presenter's
 * `login`.
 */
package com.cyvevo.login.view.fragment;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.api.widget.IQBButton;
import com.cyvevo.api.widget.IQBEditText;
import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.login.R;
import com.cyvevo.login.R2;
import com.cyvevo.login.presenter.ForgetPasswordClickListener;
import com.cyvevo.login.presenter2.LoginPresenter;
import com.cyvevo.login.contract2.RegisterView;

public class LoginFragment extends BaseFragment<RegisterView, LoginPresenter> implements RegisterView {
    @BindView(R2.id.phone_num_edit)
    IQBEditText phoneNumEdit;
    @BindView(R2.id.password_edit)
    IQBEditText passwordEdit;
    @BindView(R2.id.login_bt)
    IQBButton loginBt;
    @BindView(R2.id.title_back_img)
    IQBImageView titleBackImg;
    @BindView(R2.id.title_left_tv)
    IQBTextView titleLeftTv;
    @BindView(R2.id.title_right_tv)
    IQBTextView titleRightTv;
    @BindView(R2.id.forget_password_tv)
    IQBTextView forgetPasswordTv;

    /**
     * 修改登录按钮上的状态
     */
    public void updateLoginButtonState() {

        // Only the background changes, not the enabled state, so the button still receives clicks.
        // For example, a filled phone field with an empty password gives the disabled shape; two
        // non-empty fields give the select shape.
        loginBt.setBackgroundResource(TextUtils.isEmpty(phoneNumEdit.getText().toString()) || TextUtils.isEmpty(passwordEdit.getText().toString())
                ? R.drawable.login_btn_disable_shape
                : R.drawable.login_btn_select_shape);
    }
    @Override
    protected void initData() {

    }

    @Override
    public int bindLayoutId() {
        return R.layout.fragment_login;
    }
    @Override
    public LoginPresenter createPresenter() {

        return new LoginPresenter(getAtyContext());
    }

    @Override
    public void initOnClicked() {
        // The presenter is set before the listener is attached to any view or text field.
        ForgetPasswordClickListener.getInstance().setPresenter(getPresenter());
        titleRightTv.setOnClickListener(ForgetPasswordClickListener.getInstance());
        forgetPasswordTv.setOnClickListener(ForgetPasswordClickListener.getInstance());
        titleBackImg.setOnClickListener(ForgetPasswordClickListener.getInstance());
        phoneNumEdit.addTextChangedListener(ForgetPasswordClickListener.getInstance());
        passwordEdit.addTextChangedListener(ForgetPasswordClickListener.getInstance());
    }

    @Override
    public void initView(View view) {
        // The back image is hidden on this screen.
        titleBackImg.setVisibility(View.GONE);
        phoneNumEdit.setText(SPHelper.getMobile());
        passwordEdit.setText(SPHelper.getPassword());

    }

    @OnClick(R2.id.login_bt)
    public void login() {

        // Text is passed as typed, with no trimming or checks here.
        getPresenter().login(phoneNumEdit.getText().toString(),passwordEdit.getText().toString());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refilling on resume picks up values stored while the fragment was not visible. `setText`
        // also fires the text watchers registered in `initOnClicked`.
        phoneNumEdit.setText(SPHelper.getMobile());
        passwordEdit.setText(SPHelper.getPassword());
    }
}
