/*
 * Binds the back arrow, title and WebView of a UserPrivacyFragment. The fragment's initData
 * configures the WebView field set here, so binding has to happen first. unbind clears all three
 * fields and the held fragment.
 */
package com.cyvevo.users.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.api.widget.IQBWebView;
import com.cyvevo.users.R;

public class UserPrivacyFragment_ViewBinding implements Unbinder{
    private UserPrivacyFragment target;

    @UiThread
    public UserPrivacyFragment_ViewBinding(UserPrivacyFragment target, View source) {
        this.target = target;

        // A missing id or a wrong view class throws here, and the message names the quoted field.
        target.userTitleBack = Utils.findRequiredViewAsType(source, R.id.user_title_back, "field 'userTitleBack'", IQBImageView.class);
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", IQBTextView.class);
        target.userPrivacyWebView = Utils.findRequiredViewAsType(source, R.id.user_privacy_web_view, "field 'userPrivacyWebView'", IQBWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserPrivacyFragment target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userTitleBack = null;
        target.titleBarTv = null;
        target.userPrivacyWebView = null;
    }
}
