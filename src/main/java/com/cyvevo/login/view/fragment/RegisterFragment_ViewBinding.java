/*
 * Binds the register fragment's eight views to its fields. It attaches click handlers that call
 * the fragment's `getVerificationCode` and `register`. `unbind` nulls the fields and removes both
 * handlers, so it must run after the constructor and only once.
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

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * Kept so that `unbind` can detach the get-code click listener.
   */
  private View getVerificationCodeView;

  /**
   * Kept so that `unbind` can detach the register click listener.
   */
  private View registerBtView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // `titleBackImg` is checked only as a plain `ImageView`, to match the field's declared type.
    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    target.titleLeftTv = Utils.findRequiredViewAsType(source, R.id.title_left_tv, "field 'titleLeftTv'", IQBTextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", IQBTextView.class);
    target.registerPhoneNumEdit = Utils.findRequiredViewAsType(source, R.id.register_phone_num_edit, "field 'registerPhoneNumEdit'", IQBEditText.class);
    target.verificationCodeEdit = Utils.findRequiredViewAsType(source, R.id.verification_code_edit, "field 'verificationCodeEdit'", IQBEditText.class);
    // The view is found once and then cast, because it serves both as the field and as the
    // listener target.
    view = Utils.findRequiredView(source, R.id.get_verification_code_tv, "field 'getVerificationCodeTv' and method 'getVerificationCode'");
    target.getVerificationCodeTv = Utils.castView(view, R.id.get_verification_code_tv, "field 'getVerificationCodeTv'", IQBTextView.class);
    getVerificationCodeView = view;
    // Debouncing drops a click that arrives before the previous one has been handled, on top of
    // the fragment's own 1000 ms gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getVerificationCode();
      }
    });
    target.registerPrivate = Utils.findRequiredViewAsType(source, R.id.register_private, "field 'registerPrivate'", IQBTextView.class);
    view = Utils.findRequiredView(source, R.id.register_bt, "field 'registerBt' and method 'register'");
    target.registerBt = Utils.castView(view, R.id.register_bt, "field 'registerBt'", IQBButton.class);
    registerBtView = view;
    // A double tap on register gives one `register` call per handled click, not one per raw touch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImg = null;
    target.titleLeftTv = null;
    target.titleRightTv = null;
    target.registerPhoneNumEdit = null;
    target.verificationCodeEdit = null;
    target.getVerificationCodeTv = null;
    target.registerPrivate = null;
    target.registerBt = null;

    // Clearing both listeners drops the references they captured to the fragment.
    getVerificationCodeView.setOnClickListener(null);
    getVerificationCodeView = null;
    registerBtView.setOnClickListener(null);
    registerBtView = null;
  }
}
