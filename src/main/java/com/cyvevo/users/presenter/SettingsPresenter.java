/*
 * Presenter for settings that only binds a CourseModel built from its context; SettingsContract
 * declares no methods, so it adds no behaviour.
 */
package com.cyvevo.users.presenter;

import android.content.Context;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.users.model.CourseModel;
import com.cyvevo.users.presenter2.SettingsContract;

public class SettingsPresenter extends BasePresenter implements SettingsContract {

    public SettingsPresenter(Context context) {
        super(context);
    }

    @Override
    public BaseModel bindModel() {
        return new CourseModel(getContext());
    }
}
