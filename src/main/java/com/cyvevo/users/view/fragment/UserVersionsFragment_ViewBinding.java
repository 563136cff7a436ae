/*
 * Connects four views of the version layout to the fields of UserVersionsFragment, and later
 * disconnects them. Each lookup uses ButterKnife's Utils.findRequiredViewAsType, which throws
 * naming the field when a view is absent or of another type. unbind() clears the fields and the
 * target.
 */
package com.cyvevo.users.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBLinearLayout;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.users.R;

public class UserVersionsFragment_ViewBinding implements Unbinder {
  private UserVersionsFragment target;

  @UiThread
  public UserVersionsFragment_ViewBinding(UserVersionsFragment target, View source) {
    this.target = target;

    target.userTitleBack = Utils.findRequiredViewAsType(source, R.id.user_title_back, "field 'userTitleBack'", IQBImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", IQBTextView.class);
    target.userVersionsUpdate = Utils.findRequiredViewAsType(source, R.id.user_versions_update, "field 'userVersionsUpdate'", IQBLinearLayout.class);
    target.versions = Utils.findRequiredViewAsType(source, R.id.versions, "field 'versions'", IQBTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVersionsFragment target = this.target;
    // Calling unbind() a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userTitleBack = null;
    target.titleBarTv = null;
    target.userVersionsUpdate = null;
    target.versions = null;
  }
}
