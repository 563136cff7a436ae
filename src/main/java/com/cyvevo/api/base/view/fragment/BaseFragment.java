/*
 * Fragment base that inflates a layout, binds views with ButterKnife and runs the subclass hooks
 * once the activity exists. Loading-dialog calls are routed to the host activity. showLoading()
 * also starts a 10-second timer that closes the dialog if it is still shown then.
 */
package com.cyvevo.api.base.view.fragment;

import com.uber.autodispose.AutoDispose;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvevo.api.base.view.BaseView;
import com.cyvevo.api.base.view.activity.FrameActivity;
import com.cyvevo.api.mvp.presenter.impl.PresenterCenter;
import com.cyvevo.api.net.listener.ILoadingListener;
import com.cyvevo.api.net.rx.TransformUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.concurrent.TimeUnit;

/**
 * Fragment基类
 */

public abstract class BaseFragment<V extends BaseView,P extends PresenterCenter> extends FrameFragment<P,V> implements ILoadingListener{

    private View contentView;

    private Unbinder unbinder;

    //绑定布局ID
    public abstract int bindLayoutId();

    //初始化控件
    public abstract void initView(View currentView);

    //初始化控件监听器
    public abstract void initOnClicked();

    //初始化数据
    protected abstract void initData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        contentView = inflater.inflate(bindLayoutId(), container,false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the parent has attached the presenter, and data loads before initView, so
        // initData must not rely on anything initView sets up.
        initData();
        initView(contentView);
        initOnClicked();
    }

    protected View getContentView() {
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }


    /**
     * Every loading call casts the host activity to FrameActivity, so the fragment must be
     * attached to one.
     */
    @Override
    public void showLoading(String title) {
        ((FrameActivity)getAtyContext()).showLoading();
    }

    @Override
    public void showLoading() {
        ((FrameActivity)getAtyContext()).showLoading();
        loadingTimer();
    }

    @Override
    public void dismissLoading() {
        ((FrameActivity)getAtyContext()).dismissLoading();
    }

    @Override
    public void cancelLoading() {
        ((FrameActivity)getAtyContext()).cancelLoading();
    }


    private void loadingTimer(){
        // Each call starts its own timer, so calls at 0 s and 4 s give checks at 10 s and 14 s;
        // AutoDispose drops a pending timer when the fragment's lifecycle reaches the matching end
        // event.
        Observable.timer(10, TimeUnit.SECONDS)
                .compose(TransformUtils.ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe( (v) -> loadingIsVisible());

    }

    private void loadingIsVisible(){
        if (((FrameActivity)getAtyContext()).isShow()){
            dismissLoading();
        }
    }

}
