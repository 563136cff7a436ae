/*
 * Binder for UserWebActivity. Its constructor looks up the web view, the back icon and the title
 * text by id in a source view and assigns them to the activity's fields. unbind clears those
 * fields and the stored target. It may be called only once per binding.
 */
package com.cyvevo.users.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.api.widget.IQBWebView;
import com.cyvevo.users.R;

public class UserWebActivity_ViewBinding implements Unbinder {
    private UserWebActivity target;

    @UiThread
    public UserWebActivity_ViewBinding(UserWebActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted field name appears in that error.
        target.userPrivacyWebView = Utils.findRequiredViewAsType(source, R.id.user_privacy_web_view, "field 'userPrivacyWebView'", IQBWebView.class);
        target.userTitleBack = Utils.findRequiredViewAsType(source, R.id.user_title_back, "field 'userTitleBack'", IQBImageView.class);
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", IQBTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserWebActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userPrivacyWebView = null;
        target.userTitleBack = null;
        target.titleBarTv = null;
    }
}
