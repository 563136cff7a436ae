/*
 * A fragment that inflates the user config layout and builds an AccountPresenter from the activity
 * context. Its data, click and view setup hooks are all empty, so the screen shows only what the
 * layout itself holds.
 */
package com.cyvevo.users.view.fragment;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.users.R;
import com.cyvevo.users.contract.UserReturnView;
import com.cyvevo.users.presenter.AccountPresenter;

public class UserConfigFragment extends BaseFragment<UserReturnView, AccountPresenter> implements UserReturnView {
    @Override
    public int bindLayoutId() {
        return R.layout.user_config_fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initOnClicked() {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter(getAtyContext());
    }

    @Override
    public LifecycleOwner bindLifecycle() {
        return null;
    }
}
