package com.cyvevo.navigation.view.activity;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import app.login.presenter.LoginPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyvevo.api.base.view.BaseView;
import com.cyvevo.api.base.view.activity.BaseActivity;
import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.api.permission.hal.PermissionHelper;
import com.cyvevo.classstudent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The start of the program: the splash screen. Its presenter asks for the permissions, signs in
 * with a stored phone and password (or SMS signature) and, after two seconds, sends the user on.
 */
public class NavigationActivity extends BaseActivity<NavigationActivity, LoginPresenter> implements BaseView {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_navigation;
    }

    @Override
    protected NavigationActivity bindView() {
        return this;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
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
    public void initData() {
        getPresenter().PermissionDetection();
        getPresenter().login();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initOnClicked() {
    }

    /**
     * Opens the login route while the splash is still in front (a sign-in that has opened the next
     * screen already leaves it there), then closes the splash.
     */
    public void navigateNext() {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            ARouter.getInstance().build("/login/iqb/activity/main").navigation(this);
        }
        finish();
    }

    /**
     * All permissions granted: the presenter goes on. Any refused: it shows why they are needed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PermissionHelper.REQUEST_CODE) return;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
        }
        if (denied.isEmpty()) {
            getPresenter().PermissionDetection();
        } else {
            getPresenter().showPermissionDeniedDialog(denied);
        }
    }
}
