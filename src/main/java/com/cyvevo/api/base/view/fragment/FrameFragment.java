/*
 * Gives a fragment one presenter, built lazily by createPresenter, attached with the fragment as
 * its view once the activity is created. It is detached only in onDestroy, so it survives view
 * destruction and recreation.
 */
package com.cyvevo.api.base.view.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.cyvevo.api.base.view.BaseView;
import com.cyvevo.api.mvp.presenter.impl.PresenterCenter;

public abstract class FrameFragment<P extends PresenterCenter, V extends BaseView> extends Fragment {

    private P presenter;

    public abstract P createPresenter();

    public P getPresenter() {
        // May run before onActivityCreated; the presenter made here is the same one attached
        // later.
        if (presenter == null) presenter = createPresenter();
        return presenter;
    }

    public FragmentActivity getAtyContext(){
        return getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter == null) presenter = createPresenter();
        if (presenter !=null){
            presenter.attachView((V)this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null){
            presenter.detachView();
            presenter = null;
        }
    }

    /**
     * Returns the fragment itself as the lifecycle owner for scoping work.
     */
    public LifecycleOwner bindLifecycle() {
        return this;
    }
}
