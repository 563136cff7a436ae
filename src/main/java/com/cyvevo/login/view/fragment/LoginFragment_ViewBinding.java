/*
 * Binds the login fragment's seven views to its fields and routes login-button clicks to the
 * fragment's `login` method. `unbind` nulls the fields and removes that click listener.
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

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Kept only so that `unbind` can detach the click listener from the button.
   */
  private View loginBtView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.phoneNumEdit = Utils.findRequiredViewAsType(source, R.id.phone_num_edit, "field 'phoneNumEdit'", IQBEditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'passwordEdit'", IQBEditText.class);
    // The view is looked up once and then cast, because it is needed both as the `loginBt` field
    // and as the listener target.
    view = Utils.findRequiredView(source, R.id.login_bt, "field 'loginBt' and method 'login'");
    target.loginBt = Utils.castView(view, R.id.login_bt, "field 'loginBt'", IQBButton.class);
    loginBtView = view;
    // `DebouncingOnClickListener` drops clicks that arrive before the previous one has been
    // handled on the main thread, which limits repeated `login` calls from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", IQBImageView.class);
    target.titleLeftTv = Utils.findRequiredViewAsType(source, R.id.title_left_tv, "field 'titleLeftTv'", IQBTextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", IQBTextView.class);
    target.forgetPasswordTv = Utils.findRequiredViewAsType(source, R.id.forget_password_tv, "field 'forgetPasswordTv'", IQBTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumEdit = null;
    target.passwordEdit = null;
    target.loginBt = null;
    target.titleBackImg = null;
    target.titleLeftTv = null;
    target.titleRightTv = null;
    target.forgetPasswordTv = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, which it
    // captured as `target`.
    loginBtView.setOnClickListener(null);
    loginBtView = null;
  }
}
