/*
 * Connects a password-reset screen's layout to six package-visible view fields of
 * UserResetPasswordFragment, and later disconnects them. The constructor looks up each view by
 * resource id and expected type with ButterKnife's Utils.findRequiredViewAsType. That lookup
 * throws a message naming the field if the view is missing or of another type. unbind() nulls the
 * same fields and the stored target, so a binding can be undone once only.
 */
package com.cyvevo.users.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevo.api.widget.IQBButton;
import com.cyvevo.api.widget.IQBEditText;
import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.users.R;

public class UserResetPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Reference to the fragment whose fields were filled; unbind() nulls it, and a null here means
   * the bindings are already cleared.
   */
  private UserResetPasswordFragment target;

  @UiThread
  public UserResetPasswordFragment_ViewBinding(UserResetPasswordFragment target, View source) {
    this.target = target;

    target.userTitleBack = Utils.findRequiredViewAsType(source, R.id.user_title_back, "field 'userTitleBack'", IQBImageView.class);
    target.inputPhoneNumEdit = Utils.findRequiredViewAsType(source, R.id.user_reset_num_tv, "field 'inputPhoneNumEdit'", IQBEditText.class);
    target.inputVerificationCodeEdit = Utils.findRequiredViewAsType(source, R.id.user_reset_code_tv, "field 'inputVerificationCodeEdit'", IQBEditText.class);
    target.getVerificationCodeTv = Utils.findRequiredViewAsType(source, R.id.user_reset_get_code_tv, "field 'getVerificationCodeTv'", IQBTextView.class);
    target.userResetNextBt = Utils.findRequiredViewAsType(source, R.id.user_reset_next_bt, "field 'userResetNextBt'", IQBButton.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", IQBTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserResetPasswordFragment target = this.target;
    // A second unbind() fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userTitleBack = null;
    target.inputPhoneNumEdit = null;
    target.inputVerificationCodeEdit = null;
    target.getVerificationCodeTv = null;
    target.userResetNextBt = null;
    target.titleBarTv = null;
  }
}
