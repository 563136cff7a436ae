/*
 * Base click listener for the login module's screens. It holds one presenter set through
 * setPresenter and handles the title bar: the left and back buttons go to the login fragment, and
 * the right button goes to the register fragment. Subclasses call super.onClick first and then
 * check their own ids.
 */
package com.cyvevo.login.presenter;

import android.view.View;

import com.cyvevo.api.frgbridge.FragmentBridgeImpl;
import com.cyvevo.login.R;
import com.cyvevo.login.view.activity.LoginActivity;
import com.cyvevo.login.view.fragment.LoginFragment;
import com.cyvevo.login.view.fragment.RegisterFragment;

public abstract class PresenterClickListener<P> implements View.OnClickListener {

    /**
     * Null until setPresenter runs; subclasses read it through getPresenter.
     */
    private P presenter;

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        // Every branch casts the view's context to LoginActivity, so these ids only work inside
        // that activity.
        if (v.getId() == R.id.title_left_tv){
            new FragmentBridgeImpl((LoginActivity) v.getContext())
                    .init(new LoginFragment(), ((LoginActivity) v.getContext()).initFragmentId())
                    .replace();
        }else if (v.getId() == R.id.title_right_tv){
            new FragmentBridgeImpl((LoginActivity) v.getContext())
                    .init(new RegisterFragment(), ((LoginActivity) v.getContext()).initFragmentId())
                    .replace();
        }else if (v.getId() == R.id.title_back_img){
            new FragmentBridgeImpl((LoginActivity) v.getContext())
                    .init(new LoginFragment(), ((LoginActivity) v.getContext()).initFragmentId())
                    .replace();
        }
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }
}
