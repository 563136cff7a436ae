/*
 * Connects seven views of the feedback layout to the fields of UserReturnFragment that its click
 * and text listeners rely on, and later disconnects them. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType. It throws with the quoted field name if a view is missing or of
 * another type. unbind() nulls every field and the target.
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

public class UserReturnFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); null means nothing is bound any more.
   */
  private UserReturnFragment target;

  @UiThread
  public UserReturnFragment_ViewBinding(UserReturnFragment target, View source) {
    this.target = target;

    target.userTitleBack = Utils.findRequiredViewAsType(source, R.id.user_title_back, "field 'userTitleBack'", IQBImageView.class);
    target.typeSoftwareDisasterTv = Utils.findRequiredViewAsType(source, R.id.type_software_disaster_tv, "field 'typeSoftwareDisasterTv'", IQBTextView.class);
    target.typeSuggestTv = Utils.findRequiredViewAsType(source, R.id.type_suggest_tv, "field 'typeSuggestTv'", IQBTextView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", IQBTextView.class);
    target.typeOtherTv = Utils.findRequiredViewAsType(source, R.id.type_other_tv, "field 'typeOtherTv'", IQBTextView.class);
    target.returnMsgContent = Utils.findRequiredViewAsType(source, R.id.return_msg_content, "field 'returnMsgContent'", IQBEditText.class);
    target.returnCommitBt = Utils.findRequiredViewAsType(source, R.id.return_commit_bt, "field 'returnCommitBt'", IQBButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserReturnFragment target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so unbind() counts as done even if a later step
    // fails.
    this.target = null;

    target.userTitleBack = null;
    target.typeSoftwareDisasterTv = null;
    target.typeSuggestTv = null;
    target.titleBarTv = null;
    target.typeOtherTv = null;
    target.returnMsgContent = null;
    target.returnCommitBt = null;
  }
}
