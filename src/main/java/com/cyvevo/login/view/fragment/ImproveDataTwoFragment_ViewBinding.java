/*
 * Stores the five views of the avatar screen's layout in the fragment's fields, checking each
 * view's class, and nulls them again in `unbind`. No listeners are set here, because the fragment
 * registers its own.
 */
package com.cyvevo.login.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevo.api.widget.IQBButton;
import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBRoundImageView;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.login.R;

public class ImproveDataTwoFragment_ViewBinding implements Unbinder {
  private ImproveDataTwoFragment target;

  @UiThread
  public ImproveDataTwoFragment_ViewBinding(ImproveDataTwoFragment target, View source) {
    this.target = target;

    // Each lookup fails at once when the id is missing from `source` or the view has a different
    // class.
    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", IQBImageView.class);
    target.titleLeftTv = Utils.findRequiredViewAsType(source, R.id.title_left_tv, "field 'titleLeftTv'", IQBTextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", IQBTextView.class);
    target.userIconImg = Utils.findRequiredViewAsType(source, R.id.user_icon_img, "field 'userIconImg'", IQBRoundImageView.class);
    target.loginBt = Utils.findRequiredViewAsType(source, R.id.login_bt, "field 'loginBt'", IQBButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImproveDataTwoFragment target = this.target;
    // Clearing `target` first makes any second `unbind` call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleLeftTv = null;
    target.titleRightTv = null;
    target.userIconImg = null;
    target.loginBt = null;
  }
}
