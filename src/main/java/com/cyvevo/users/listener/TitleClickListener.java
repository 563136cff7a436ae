/*
 * Handles the title bar on the privacy page. Only the back button reacts, replacing the page with
 * the main user fragment. Clicks on any other id do nothing. One shared instance serves all
 * callers, and setPresenter must precede clicks.
 */
package com.cyvevo.users.listener;

import android.view.View;

import com.cyvevo.api.base.view.activity.BaseActivity;
import com.cyvevo.api.frgbridge.FragmentBridgeImpl;
import com.cyvevo.users.R;
import com.cyvevo.users.presenter.UserPrivacyPresenter;
import com.cyvevo.users.view.fragment.UserMainFragment;

public class TitleClickListener extends PresenterClickListener<UserPrivacyPresenter> {

    private static TitleClickListener Instance;
    private TitleClickListener(){}

    public static synchronized TitleClickListener getInstance() {
        if(Instance == null){
            Instance = new TitleClickListener();
        }
        return Instance;
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The presenter's context must be a BaseActivity, whose initFragmentId names the
        // container.
        if(v.getId() == R.id.user_title_back){//返回
            new FragmentBridgeImpl((BaseActivity) getPresenter().getContext())
                    .init(new UserMainFragment(), ((BaseActivity) getPresenter().getContext()).initFragmentId()).replace();
        }
    }
}
