/*
 * Presenter for the versions screen. appUpData starts an update through UpdateModel only while the
 * static UpdateState.idle flag is true; otherwise it shows a toast saying a download is already
 * running. bindModel builds the model from the presenter's context.
 */
package com.cyvevo.users.presenter;

import android.content.Context;

import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.api.utils.ToastUtils;
import com.cyvevo.users.model.UpdateModel;
import com.cyvevo.users.presenter2.PasswordContract;
import com.cyvevo.users.state.UpdateState;
import com.cyvevo.users.view.fragment.UserVersionsFragment;

public class UserVersionsPresenterImpl extends BasePresenter<UpdateModel, UserVersionsFragment> implements PasswordContract {

    public UserVersionsPresenterImpl(Context context) {
        super(context);
    }

    public void appUpData() {
        // This presenter only reads UpdateState.idle; it never changes it.
        if(UpdateState.idle){
            getModel().appUpData();
        }else{
            ToastUtils.showShort("下载中，请稍后！");
        }
    }

    @Override
    public UpdateModel bindModel() {
        return new UpdateModel(getContext());
    }
}
