/*
 * Serves the register screen as one shared instance. The privacy link routes to an in-app page
 * with a title and a URL built from the server address. Text edits ask the presenter's view to
 * re-check the register button. setPresenter must be called before any edit, since onTextChanged
 * reads the presenter.
 */
package com.cyvevo.login.presenter;

import com.alibaba.android.arouter.launcher.ARouter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.login.R;
import com.cyvevo.login.presenter2.RegisterPresenter;

/**
 * Register-screen counterpart of LoginClickListener. It opens the same privacy page, but text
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
        // Only the privacy link is handled here, because the title-bar ids were already handled by
        // the base class.
        if (v.getId() == R.id.register_private){
            Postcard postcard = ARouter.getInstance().build("/user/iqb/activity/private");
            postcard.withString("TITLE", "隐私条款");
            // privacy.html is appended directly, so the stored address must end with its
            // separator.
            postcard.withString("URL", SPHelper.getServerAddress() + "privacy.html");
            postcard.navigation();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // With empty before and after hooks, this is the only text callback that does anything.
        getPresenter().getView().updateRegisterButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
