/*
 * Logs out by setting SPHelper's logged-in flag to false. bindModel supplies a SimpleLoginModel to
 * the raw BasePresenter type.
 */
package com.cyvevo.login.presenter2;

import android.content.Context;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.login.contract.LogoutContract;
import com.cyvevo.login.model.SimpleLoginModel;

public class LogoutPresenter extends BasePresenter implements LogoutContract {

    public LogoutPresenter(Context context) {
        super(context);
    }

    @Override
    public BaseModel bindModel() {
        return new SimpleLoginModel(getContext());
    }

    /**
     * The reverse of the changeLogin(..., true) call the sign-in presenters make after saving the
     * session.
     */
    public void logout(){
        SPHelper.changeLogin(getContext(), false);
    }
}
