package com.cyvevo.login.presenter;

import a.a.a.a.c.a_2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.cyvevo.login.R;
import com.cyvevo.login.presenter2.ForgetPasswordPresenter;

/**
 * One shared instance. setPresenter must run before any click or text change reaches it, or
 * getPresenter() returns null and the call throws.
 */
public class RegisterClickListener extends PresenterClickListener<ForgetPasswordPresenter> implements TextWatcher {

    private static RegisterClickListener instance;

    public static synchronized RegisterClickListener getInstance() {
        if (instance == null) instance = new RegisterClickListener();
        return instance;
    }

    private RegisterClickListener() {
    }

    @Override
    public void onClick(View v) {
        // Title-bar ids are handled first. private_tv is checked on its own afterwards.
        super.onClick(v);
        if (v.getId() == R.id.private_tv){
            Postcard postcard = a_2.b().a("/user/iqb/activity/private");
            postcard.a("TITLE", "隐私条款");
            postcard.a("URL", "http://www.privacy-page.example/privacy.html");
            postcard.s();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every keystroke so the login button state follows the current input.
        getPresenter().getView().updateLoginButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
