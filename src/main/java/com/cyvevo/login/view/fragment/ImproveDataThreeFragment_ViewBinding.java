/*
 * Connects the fragment to the views of its inflated layout and later releases them. The
 * constructor looks up thirteen views in `source` by resource id, checks that each has the
 * expected class, and stores it in the fragment's matching package-visible field. No listeners are
 * attached here, so `unbind` only has to null those same thirteen fields. The object must be built
 * once the layout exists and unbound once, when the views are torn down.
 */
package com.cyvevo.login.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevo.api.widget.IQBButton;
import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBLinearLayout;
import com.cyvevo.api.widget.IQBRoundImageView;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.login.R;

public class ImproveDataThreeFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that `unbind` can reach the fragment; nulling it in `unbind` also marks this binding
   * as cleared.
   */
  private ImproveDataThreeFragment target;

  @UiThread
  public ImproveDataThreeFragment_ViewBinding(ImproveDataThreeFragment target, View source) {
    this.target = target;

    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", IQBImageView.class);
    target.titleLeftTv = Utils.findRequiredViewAsType(source, R.id.title_left_tv, "field 'titleLeftTv'", IQBTextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", IQBTextView.class);
    target.titleBarBottomLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_bottom_layout, "field 'titleBarBottomLayout'", IQBLinearLayout.class);
    target.userIconImg = Utils.findRequiredViewAsType(source, R.id.user_icon_img, "field 'userIconImg'", IQBRoundImageView.class);
    target.loginImproveThreeNumTv = Utils.findRequiredViewAsType(source, R.id.login_improve_three_num_tv, "field 'loginImproveThreeNumTv'", TextView.class);
    target.loginImproveThreeNameTv = Utils.findRequiredViewAsType(source, R.id.login_improve_three_name_tv, "field 'loginImproveThreeNameTv'", TextView.class);
    target.loginImproveThreeBirthdayTv = Utils.findRequiredViewAsType(source, R.id.login_improve_three_birthday_tv, "field 'loginImproveThreeBirthdayTv'", TextView.class);
    target.loginImproveThreeSixTv = Utils.findRequiredViewAsType(source, R.id.login_improve_three_six_tv, "field 'loginImproveThreeSixTv'", TextView.class);
    target.loginBt = Utils.findRequiredViewAsType(source, R.id.login_bt, "field 'loginBt'", IQBButton.class);
    target.upIconLinear = Utils.findRequiredViewAsType(source, R.id.up_icon_linear, "field 'upIconLinear'", IQBLinearLayout.class);
    target.loginImproveThreeBirthdayLayout = Utils.findRequiredViewAsType(source, R.id.login_improve_three_birthday_layout, "field 'loginImproveThreeBirthdayLayout'", IQBLinearLayout.class);
    target.loginImproveThreeSixLayout = Utils.findRequiredViewAsType(source, R.id.login_improve_three_six_layout, "field 'loginImproveThreeSixLayout'", IQBLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImproveDataThreeFragment target = this.target;
    // A second `unbind` call throws instead of silently doing nothing, which exposes a double
    // release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the fragment no longer holds the old view hierarchy
    // after its views are destroyed.
    target.titleBackImg = null;
    target.titleLeftTv = null;
    target.titleRightTv = null;
    target.titleBarBottomLayout = null;
    target.userIconImg = null;
    target.loginImproveThreeNumTv = null;
    target.loginImproveThreeNameTv = null;
    target.loginImproveThreeBirthdayTv = null;
    target.loginImproveThreeSixTv = null;
    target.loginBt = null;
    target.upIconLinear = null;
    target.loginImproveThreeBirthdayLayout = null;
    target.loginImproveThreeSixLayout = null;
  }
}
