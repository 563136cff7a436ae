/*
 * Binds the six annotated views of a UserMainFragment, including the settings container that
 * initView fills. The constructor assigns each found view to the fragment, and unbind sets the
 * same fields and the held fragment back to null.
 */
package com.cyvevo.users.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevo.api.widget.IQBLinearLayout;
import com.cyvevo.api.widget.IQBRoundImageView;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.users.R;

public class UserMainFragment_ViewBinding implements Unbinder{
    private UserMainFragment target;

    @UiThread
    public UserMainFragment_ViewBinding(UserMainFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another class, with the quoted
        // field name in the message.
        target.userMainIconImg = Utils.findRequiredViewAsType(source, R.id.user_main_icon_img, "field 'userMainIconImg'", IQBRoundImageView.class);
        target.userMainNameTv = Utils.findRequiredViewAsType(source, R.id.user_main_name_tv, "field 'userMainNameTv'", IQBTextView.class);
        target.userMainBirthdayTv = Utils.findRequiredViewAsType(source, R.id.user_main_birthday_tv, "field 'userMainBirthdayTv'", IQBTextView.class);
        target.userClassTimeTv = Utils.findRequiredViewAsType(source, R.id.user_class_time_tv, "field 'userClassTimeTv'", IQBTextView.class);
        target.userCardLinear = Utils.findRequiredViewAsType(source, R.id.user_card_linear, "field 'userCardLinear'", IQBLinearLayout.class);
        target.userSettingItem = Utils.findRequiredViewAsType(source, R.id.user_setting_item, "field 'userSettingItem'", IQBLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserMainFragment target = this.target;
        // Calling unbind twice throws, because the first call already cleared target. After
        // unbind, the fragment's bindStudent skips the views that are now null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userMainIconImg = null;
        target.userMainNameTv = null;
        target.userMainBirthdayTv = null;
        target.userClassTimeTv = null;
        target.userCardLinear = null;
        target.userSettingItem = null;
    }
}
