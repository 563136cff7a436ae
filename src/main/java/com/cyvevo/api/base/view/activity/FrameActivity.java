/*
 * Holds one presenter and a loading dialog that is made on first use. onDestroy undoes what
 * onCreate sets up. Results of activities started from here are passed on to every fragment the
 * activity holds. The loading methods implement ILoadingListener, so the observer of a call can
 * show and hide the dialog.
 */
package com.cyvevo.api.base.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvevo.api.R;
import com.cyvevo.api.base.view.BaseView;
import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.api.mvp.presenter.impl.PresenterCenter;
import com.cyvevo.api.net.listener.ILoadingListener;

/**
 * Base of every activity: it sets the layout, binds the views, attaches the presenter, puts the
 * first fragment into its container and runs initData, initView and initOnClicked in that order.
 */
public abstract class FrameActivity<V extends BaseView, P extends PresenterCenter> extends FragmentActivity
        implements ILoadingListener {

    private P presenter;

    private Unbinder unbinder;

    private Dialog loadingDialog;

    protected abstract int getContentViewId();

    protected abstract V bindView();

    public abstract P createPresenter();

    public abstract BaseFragment initFragment();

    public abstract int initFragmentId();

    public abstract void initData();

    public abstract void initView();

    public abstract void initOnClicked();

    public P getPresenter() {
        return presenter;
    }

    public LifecycleOwner bindLifecycle() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass that returns 0 gets no layout and no view binding; ButterKnife needs the
        // layout to be set first, so it is bound only in that case.
        if (getContentViewId() != 0) {
            setContentView(getContentViewId());
            unbinder = ButterKnife.bind(this);
        }
        // The presenter is attached before initData, initView and initOnClicked run, so those
        // methods can use getPresenter().
        presenter = createPresenter();
        if (presenter != null) presenter.attachView(bindView());
        BaseFragment fragment = initFragment();
        // When the activity is recreated, the fragment manager restores the fragment itself;
        // replacing it again while savedInstanceState is set would add a second copy.
        if (fragment != null && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(initFragmentId(), fragment).commit();
        }
        initData();
        initView();
        initOnClicked();
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed first so its window is not left attached to a destroyed activity;
        // the view is then detached so the presenter no longer holds this activity.
        dismissLoading();
        if (presenter != null) presenter.detachView();
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Results of activities started from here (camera, gallery, crop, scan) go on to the fragments
     * too, which start them through this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showLoading(String msg) {
        // The message is not shown; only the spinner appears.
        showLoading();
    }

    @Override
    public void showLoading() {
        // A dialog cannot be shown for an activity that is finishing, and a dialog that is already
        // showing is not shown again.
        if (isFinishing() || isShow()) return;
        // Made once and reused on every later call.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.ProgressDialogStyle);
            loadingDialog.setContentView(new ProgressBar(this));
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (isShow()) loadingDialog.dismiss();
    }

    @Override
    public void cancelLoading() {
        // Unlike dismissLoading, cancel also runs any cancel listener set on the dialog.
        if (isShow()) loadingDialog.cancel();
    }

    public boolean isShow() {
        return loadingDialog != null && loadingDialog.isShowing();
    }
}
