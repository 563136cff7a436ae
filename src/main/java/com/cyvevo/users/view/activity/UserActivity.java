/*
 * ARouter-routed activity whose presenter is a SettingsPresenter and whose view is the activity
 * itself. Its other hooks supply no layout id (0), no fragment, no fragment container id (0) and
 * no lifecycle owner. Its click, data and view set-up methods have empty bodies.
 */
package com.cyvevo.users.view.activity;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvevo.api.base.view.activity.BaseActivity;
import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.users.contract.UserActivityView;
import com.cyvevo.users.presenter.SettingsPresenter;

/**
 * Other modules can open this activity by this route string without referring to its class.
 */
@Route(path = "/user/iqb/activity/main")
public class UserActivity extends BaseActivity<UserActivityView, SettingsPresenter> implements UserActivityView {

    @Override
    public SettingsPresenter createPresenter() {
        return new SettingsPresenter(this);
    }

    @Override
    protected UserActivityView bindView() {
        return this;
    }

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    public BaseFragment initFragment() {
        return null;
    }

    @Override
    public int initFragmentId() {
        return 0;
    }

    @Override
    public void initOnClicked() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    /**
     * Returns null rather than this activity, so callers get no LifecycleOwner from here.
     */
    @Override
    public LifecycleOwner bindLifecycle() {
        return null;
    }
}
