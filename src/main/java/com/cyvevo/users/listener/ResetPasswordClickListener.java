/*
 * Routes clicks and text edits on the password-reset screen to the presenter's view: send code, a
 * two-step next button, and back to the main user fragment. One shared instance serves all
 * callers, so setPresenter must be called first.
 */
package com.cyvevo.users.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cyvevo.api.base.view.activity.BaseActivity;
import com.cyvevo.api.frgbridge.FragmentBridgeImpl;
import com.cyvevo.users.R;
import com.cyvevo.users.presenter.ResetPasswordPresenter;
import com.cyvevo.users.view.fragment.UserMainFragment;

public class ResetPasswordClickListener extends PresenterClickListener<ResetPasswordPresenter> implements TextWatcher {

    private static ResetPasswordClickListener Instance;
    private ResetPasswordClickListener(){}

    public static synchronized ResetPasswordClickListener getInstance() {
        if(Instance == null){
            Instance = new ResetPasswordClickListener();
        }
        return Instance;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.user_reset_get_code_tv){//发送验证码
            getPresenter().getView().requestVerificationCode();
        }else if(v.getId() == R.id.user_reset_next_bt){//下一步
            // The button's tag picks the step and must be non-null. The tag "Next" confirms the
            // reset, and any other tag submits the new password.
            if(v.getTag().equals("Next")){
                getPresenter().getView().confirmPasswordReset();
            }else {
                getPresenter().getView().submitNewPassword();
            }
        }else if(v.getId() == R.id.user_title_back){//返回
            new FragmentBridgeImpl((BaseActivity) getPresenter().getContext())
                    .init(new UserMainFragment(), ((BaseActivity) getPresenter().getContext()).initFragmentId()).replace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit in a watched field asks the view to recheck the next button. The text itself
        // is not passed along.
        getPresenter().getView().updateNextButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
