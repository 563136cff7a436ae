/*
 * Listens on the login screen. The privacy link opens an in-app page through ARouter, and every
 * text edit asks the presenter's view to re-check the login button. The single shared instance
 * gets its presenter through setPresenter, which must happen before any text change reads it.
 */
package com.cyvevo.login.listener;

import com.alibaba.android.arouter.launcher.ARouter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.login.R;
import com.cyvevo.login.presenter.PresenterClickListener;
import com.cyvevo.login.presenter2.ForgetPasswordPresenter;

public class LoginClickListener extends PresenterClickListener<ForgetPasswordPresenter> implements TextWatcher {

    private static LoginClickListener instance;

    public static synchronized LoginClickListener getInstance() {
        if (instance == null) instance = new LoginClickListener();
        return instance;
    }

    private LoginClickListener() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.private_tv){
            Postcard postcard = ARouter.getInstance().build("/user/iqb/activity/private");
            postcard.withString("TITLE", "隐私条款");
            // The page name is appended directly, so the stored server address must already end
            // with its path separator.
            postcard.withString("URL", SPHelper.getServerAddress() + "privacy.html");
            postcard.navigation();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every keystroke; the before and after hooks stay empty because the state is
        // re-checked here.
        getPresenter().getView().updateLoginButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
