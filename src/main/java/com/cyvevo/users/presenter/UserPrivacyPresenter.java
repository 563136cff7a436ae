/*
 * Presenter for UserPrivacyFragment that only binds a SettingsModel built from its context;
 * UserPrivacyContract declares no methods, so it adds nothing else.
 */
package com.cyvevo.users.presenter;

import android.content.Context;

import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.users.model.SettingsModel;
import com.cyvevo.users.presenter2.UserPrivacyContract;
import com.cyvevo.users.view.fragment.UserPrivacyFragment;

public class UserPrivacyPresenter extends BasePresenter<SettingsModel, UserPrivacyFragment> implements UserPrivacyContract {

    public UserPrivacyPresenter(Context context) {
        super(context);
    }

    @Override
    public SettingsModel bindModel() {
        return new SettingsModel(getContext());
    }

}
