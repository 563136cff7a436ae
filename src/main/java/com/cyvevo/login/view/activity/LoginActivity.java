/*
 * Hosts the login flow behind an ARouter path. LoginFragment is the first fragment, and
 * R.id.login_frame is the container that fragments are placed in; RegisterPresenter uses the same
 * container when it swaps in the profile step. Starting the screen runs LogoutPresenter.logout()
 * from initData.
 */
package com.cyvevo.login.view.activity;

import android.annotation.SuppressLint;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvevo.api.base.view.activity.BaseActivity;
import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.login.R;
import com.cyvevo.login.contract2.LoginView;
import com.cyvevo.login.presenter2.LogoutPresenter;
import com.cyvevo.login.view.fragment.LoginFragment;

@Route(path = "/login/iqb/activity/main")
@SuppressLint("Registered")
public class LoginActivity extends BaseActivity<LoginView,LogoutPresenter> implements LoginView{
    @Override
    protected int getContentViewId() {

        return R.layout.activity_login;
    }

    @Override
    protected LoginView bindView() {
        // The activity is its own LoginView, so the presenter reports back to it.
        return this;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        getPresenter().logout();
    }

    @Override
    public void initOnClicked() {

    }

    @Override
    public BaseFragment initFragment() {
        return new LoginFragment();
    }

    @Override
    public int initFragmentId() {
        return R.id.login_frame;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public LogoutPresenter createPresenter() {
        return new LogoutPresenter(this);
    }
}
