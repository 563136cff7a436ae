/*
 * Presenter for the account screen that only binds an AccountModel built from its context;
 * AccountContract declares no methods, so it adds nothing.
 */
package com.cyvevo.users.presenter;

import android.content.Context;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.users.model.AccountModel;
import com.cyvevo.users.presenter2.AccountContract;

public class AccountPresenter extends BasePresenter implements AccountContract {

    public AccountPresenter(Context context) {
        super(context);
    }

    @Override
    public BaseModel bindModel() {
        return new AccountModel(getContext());
    }
}
