/*
 * Backs a version screen with a fixed version label, an update row and a back button.
 * initOnClicked gives the presenter to the object from VersionClickListener.getInstance() and
 * registers that object for both clickable views. The listener therefore decides what each tap
 * does. initData does nothing.
 */
package com.cyvevo.users.view.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;

import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBLinearLayout;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.users.R;
import com.cyvevo.users.R2;
import com.cyvevo.users.listener.VersionClickListener;
import com.cyvevo.users.contract.UserLoginOutView;
import com.cyvevo.users.presenter.UserVersionsPresenterImpl;

public class UserVersionsFragment extends BaseFragment<UserLoginOutView, UserVersionsPresenterImpl>
        implements UserLoginOutView {
    @BindView(R2.id.user_title_back)
    IQBImageView userTitleBack;
    @BindView(R2.id.title_bar_tv)
    IQBTextView titleBarTv;
    @BindView(R2.id.user_versions_update)
    IQBLinearLayout userVersionsUpdate;
    @BindView(R2.id.versions)
    IQBTextView versions;

    @Override
    public LifecycleOwner bindLifecycle() {
        return this;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initOnClicked() {
        // The presenter must reach the listener before either view can be tapped.
        VersionClickListener.getInstance().setPresenter(getPresenter());
        userVersionsUpdate.setOnClickListener(VersionClickListener.getInstance());
        userTitleBack.setOnClickListener(VersionClickListener.getInstance());
    }

    @Override
    public int bindLayoutId() {
        return R.layout.user_versions_fragment;
    }

    /**
     * The lint suppression covers passing literal text to setText.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initView(View view) {
        // The version label is a fixed string here, not read from the installed package.
        versions.setText("版本1.0.17");
    }

    @Override
    public UserVersionsPresenterImpl createPresenter() {
        return new UserVersionsPresenterImpl(getAtyContext());
    }
}
