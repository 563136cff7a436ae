/*
 * Listens on the login screen. The forgot-password link swaps the fragment container to the
 * password-reset fragment, and each text change asks the view to refresh the login button. One
 * shared instance is used, and its presenter must be set through setPresenter before use.
 */
package com.cyvevo.login.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cyvevo.api.frgbridge.FragmentBridgeImpl;
import com.cyvevo.login.R;
import com.cyvevo.login.presenter2.LoginPresenter;
import com.cyvevo.login.view.activity.LoginActivity;
import com.cyvevo.login.view.fragment.ForgetPasswordFragment;

public class ForgetPasswordClickListener extends PresenterClickListener<LoginPresenter> implements TextWatcher {

    private static ForgetPasswordClickListener instance;

    public static synchronized ForgetPasswordClickListener getInstance() {
        if (instance == null) instance = new ForgetPasswordClickListener();
        return instance;
    }

    private ForgetPasswordClickListener() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.forget_password_tv){
            // The view must sit in a LoginActivity, whose initFragmentId supplies the container
            // that replace swaps.
            new FragmentBridgeImpl((LoginActivity) v.getContext())
                    .init(new ForgetPasswordFragment(), ((LoginActivity) v.getContext()).initFragmentId())
                    .replace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Called on every edit, so the button state follows the text at once.
        getPresenter().getView().updateLoginButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
