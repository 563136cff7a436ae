/*
 * Binds ForgetPasswordFragment's fields to views found in a source view and routes clicks on the
 * code and login buttons to getNote() and login(). The constructor fills every field and fails if
 * a required view is missing or has the wrong type. unbind() reverses this by clearing the fields
 * and detaching both listeners, and it may be called only once.
 */
package com.cyvevo.login.view.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevo.api.widget.IQBButton;
import com.cyvevo.api.widget.IQBEditText;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.login.R;

public class ForgetPasswordFragment_ViewBinding implements Unbinder {
  private ForgetPasswordFragment target;

  /**
   * Kept so that unbind() can remove the click listener that calls getNote().
   */
  private View verificationCodeView;

  private View loginContentView;

  @UiThread
  public ForgetPasswordFragment_ViewBinding(final ForgetPasswordFragment target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener; the other fields come
    // straight from findRequiredViewAsType.
    View view;
    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    target.titleLeftTv = Utils.findRequiredViewAsType(source, R.id.title_left_tv, "field 'titleLeftTv'", IQBTextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", IQBTextView.class);
    target.inputPhoneNumEdit = Utils.findRequiredViewAsType(source, R.id.input_phone_num_edit, "field 'inputPhoneNumEdit'", IQBEditText.class);
    target.inputVerificationCodeEdit = Utils.findRequiredViewAsType(source, R.id.input_verification_code_edit, "field 'inputVerificationCodeEdit'", IQBEditText.class);
    view = Utils.findRequiredView(source, R.id.get_verification_code_tv, "field 'getVerificationCodeTv' and method 'getNote'");
    target.getVerificationCodeTv = Utils.castView(view, R.id.get_verification_code_tv, "field 'getVerificationCodeTv'", IQBTextView.class);
    verificationCodeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession; inside the
    // fragment, getNote() is additionally gated by UtilFastClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getNote();
      }
    });
    target.privateTv = Utils.findRequiredViewAsType(source, R.id.private_tv, "field 'privateTv'", IQBTextView.class);
    view = Utils.findRequiredView(source, R.id.login_content_tv, "field 'loginContentTv' and method 'login'");
    target.loginContentTv = Utils.castView(view, R.id.login_content_tv, "field 'loginContentTv'", IQBButton.class);
    loginContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordFragment target = this.target;
    // Clearing target first makes a second unbind() throw instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleLeftTv = null;
    target.titleRightTv = null;
    target.inputPhoneNumEdit = null;
    target.inputVerificationCodeEdit = null;
    target.getVerificationCodeTv = null;
    target.privateTv = null;
    target.loginContentTv = null;

    // The listeners are removed so the views no longer hold references back to the fragment.
    verificationCodeView.setOnClickListener(null);
    verificationCodeView = null;
    loginContentView.setOnClickListener(null);
    loginContentView = null;
  }
}
