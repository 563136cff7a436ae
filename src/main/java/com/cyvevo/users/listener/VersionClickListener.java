/*
 * Handles clicks on the version page. The update button asks the presenter to run its update, and
 * back replaces the page with the main user fragment. A single lazily created instance is shared,
 * so setPresenter must be called before any click.
 */
package com.cyvevo.users.listener;

import android.view.View;

import com.cyvevo.api.base.view.activity.BaseActivity;
import com.cyvevo.api.frgbridge.FragmentBridgeImpl;
import com.cyvevo.users.R;
import com.cyvevo.users.presenter.UserVersionsPresenterImpl;
import com.cyvevo.users.view.fragment.UserMainFragment;

public class VersionClickListener extends PresenterClickListener<UserVersionsPresenterImpl> {

    private static VersionClickListener Instance;
    private VersionClickListener(){}

    public static synchronized VersionClickListener getInstance() {
        if(Instance == null){
            Instance = new VersionClickListener();
        }
        return Instance;
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.user_versions_update) {//更新
            // Calls the presenter directly rather than its view, unlike the back branch's
            // navigation.
            getPresenter().appUpData();
        }else if(v.getId() == R.id.user_title_back){//返回
            new FragmentBridgeImpl((BaseActivity) getPresenter().getContext())
                    .init(new UserMainFragment(), ((BaseActivity) getPresenter().getContext()).initFragmentId()).replace();
        }
    }

}
