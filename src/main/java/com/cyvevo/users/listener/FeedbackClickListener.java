/*
 * Handles clicks and text edits on the feedback screen. The type choices and submit each map to
 * one call on the presenter's view, while back swaps in the main user fragment. One lazily created
 * instance is shared by all callers, so setPresenter must run before any event reaches it, or
 * getPresenter() returns null.
 */
package com.cyvevo.users.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cyvevo.api.base.view.activity.BaseActivity;
import com.cyvevo.api.frgbridge.FragmentBridgeImpl;
import com.cyvevo.users.R;
import com.cyvevo.users.presenter.UserReturnPresenterImpl;
import com.cyvevo.users.view.fragment.UserMainFragment;

public class FeedbackClickListener extends PresenterClickListener<UserReturnPresenterImpl> implements TextWatcher {

    /**
     * Created on the first getInstance call and reused afterwards. Because the presenter is kept
     * on this shared object, the most recent setPresenter wins.
     */
    private static FeedbackClickListener Instance;
    private FeedbackClickListener(){}

    public static synchronized FeedbackClickListener getInstance() {
        if(Instance == null){
            Instance = new FeedbackClickListener();
        }
        return Instance;
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.type_software_disaster_tv) {//软件故障
            getPresenter().getView().selectSoftwareDisasterType();
        }else if(v.getId() == R.id.type_suggest_tv) {//系统建议
            getPresenter().getView().selectSuggestType();
        }else if(v.getId() == R.id.type_other_tv){//其他问题
            getPresenter().getView().selectOtherType();
        }else if(v.getId() == R.id.return_commit_bt){//提交反馈
            getPresenter().getView().submitFeedback();
        }else if(v.getId() == R.id.user_title_back){//返回
            // The presenter's context must be a BaseActivity. Its initFragmentId supplies the
            // container that the main user fragment replaces into.
            new FragmentBridgeImpl((BaseActivity) getPresenter().getContext())
                    .init(new UserMainFragment(), ((BaseActivity) getPresenter().getContext()).initFragmentId()).replace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs on every edit and passes true when the text is now empty, false otherwise. The view
     * decides what that means for the button.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //提交反馈是否可以正常显示
        getPresenter().getView().setCommitButtonState(TextUtils.isEmpty(s));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
