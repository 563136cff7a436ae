/*
 * Fills ImproveDataOneFragment's bound fields from a source view and routes next-button clicks to
 * upUserData(). unbind() clears the fields and that listener, and it may run only once.
 */
package com.cyvevo.login.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevo.api.widget.IQBButton;
import com.cyvevo.api.widget.IQBEditText;
import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.login.R;

public class ImproveDataOneFragment_ViewBinding implements Unbinder {
  private ImproveDataOneFragment target;

  /**
   * Held only so that unbind() can detach the next button's listener.
   */
  private View nextBtView;

  @UiThread
  public ImproveDataOneFragment_ViewBinding(final ImproveDataOneFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if its view is absent or not of the stated class, so the layout must
    // contain all six ids.
    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", IQBImageView.class);
    target.titleLeftTv = Utils.findRequiredViewAsType(source, R.id.title_left_tv, "field 'titleLeftTv'", IQBTextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", IQBTextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", IQBEditText.class);
    target.userBirthdayTv = Utils.findRequiredViewAsType(source, R.id.user_birthday_tv, "field 'userBirthdayTv'", IQBTextView.class);
    view = Utils.findRequiredView(source, R.id.next_bt, "field 'nextBt' and method 'upUserData'");
    target.nextBt = Utils.castView(view, R.id.next_bt, "field 'nextBt'", IQBButton.class);
    nextBtView = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so rapid taps
    // do not submit the data several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upUserData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImproveDataOneFragment target = this.target;
    // A second unbind() throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleLeftTv = null;
    target.titleRightTv = null;
    target.userNameTv = null;
    target.userBirthdayTv = null;
    target.nextBt = null;

    // Detaching the listener drops its reference back to the fragment.
    nextBtView.setOnClickListener(null);
    nextBtView = null;
  }
}
