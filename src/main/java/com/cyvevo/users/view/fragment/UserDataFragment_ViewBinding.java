/*
 * Binds the six annotated views of a UserDataFragment. The constructor looks each one up in the
 * given root view and assigns it to the matching fragment field. unbind sets those same fields and
 * the held fragment back to null, so each binding object can be cleared only once.
 */
package com.cyvevo.users.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBLinearLayout;
import com.cyvevo.api.widget.IQBRoundImageView;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.users.R;

public class UserDataFragment_ViewBinding implements Unbinder {
    private UserDataFragment target;

    @UiThread
    public UserDataFragment_ViewBinding(UserDataFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // of the given class. The quoted field name goes into that error message.
        target.back = Utils.findRequiredViewAsType(source, R.id.user_title_back, "field 'back'", IQBImageView.class);
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", IQBTextView.class);
        target.userSettingIconImg = Utils.findRequiredViewAsType(source, R.id.user_setting_icon_img, "field 'userSettingIconImg'", IQBRoundImageView.class);
        target.userDataNameTv = Utils.findRequiredViewAsType(source, R.id.user_data_name_tv, "field 'userDataNameTv'", IQBTextView.class);
        target.userDataBirthdayTv = Utils.findRequiredViewAsType(source, R.id.user_data_birthday_tv, "field 'userDataBirthdayTv'", IQBTextView.class);
        target.userSettingBirthdayTv = Utils.findRequiredViewAsType(source, R.id.user_setting_birthday_tv, "field 'userSettingBirthdayTv'", IQBLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserDataFragment target = this.target;
        // A second unbind finds target already null and throws here, so a binding is cleared
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.titleBarTv = null;
        target.userSettingIconImg = null;
        target.userDataNameTv = null;
        target.userDataBirthdayTv = null;
        target.userSettingBirthdayTv = null;
    }
}
