package com.cyvevo.login.presenter;

import a.a.a.a.c.a_2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.cyvevo.login.R;
import com.cyvevo.login.presenter2.RegisterPresenter;

/**
 * Register-screen counterpart of RegisterClickListener. It opens the same privacy page, but text
 * edits refresh the register button instead.
 */
public class RegisterAgreementClickListener extends PresenterClickListener<RegisterPresenter> implements TextWatcher {

    private static RegisterAgreementClickListener instance;

    public static synchronized RegisterAgreementClickListener getInstance() {
        if (instance == null) instance = new RegisterAgreementClickListener();
        return instance;
    }

    private RegisterAgreementClickListener() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Same route, title and URL extras as the private_tv link.
        if (v.getId() == R.id.register_private){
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
        // Needs setPresenter first. A null presenter makes this call throw on the first keystroke.
        getPresenter().getView().updateRegisterButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
