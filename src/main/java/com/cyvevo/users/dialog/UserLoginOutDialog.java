/*
 * Centered full-screen logout confirmation with cancel and confirm buttons. setListener stores the
 * callback and shows the dialog. Only confirm notifies the listener, through readNext, before
 * closing; cancel just closes. show() applies the animation and the centered MATCH_PARENT
 * attributes after super.show().
 */
package com.cyvevo.users.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyvevo.users.R;

public class UserLoginOutDialog extends Dialog {

    private LoginOutListener listener;
    public UserLoginOutDialog(Context context) {
        super(context, R.style.ProgressDialogStyle);
        setContentView(R.layout.user_login_out_dialog);

        TextView mDialogClose = (TextView)findViewById(R.id.dialog_login_cancel_tv);
        TextView mDialogConfirm = (TextView)findViewById(R.id.dialog_login_affirm_tv);
        // Cancel closes without calling any listener method.
        mDialogClose.setOnClickListener(view->{
            hide();
            dismiss();
        });
        mDialogConfirm.setOnClickListener(view->{
            // Null-checked, so confirm still closes the dialog when no listener was set.
            if(listener!=null){
                listener.readNext();
            }

            hide();
            dismiss();
        });
    }

    /**
     * Stores the listener first and then shows, so confirm can report readNext.
     */
    public void setListener(LoginOutListener listener) {
        this.listener = listener;
        show();
    }

    @Override
    public void show() {
        super.show();

        Window window = getWindow();
        if (window == null) {
            return;
        }

        window.setWindowAnimations(R.style.BottomDialogAnimation);
        // The current attributes are edited and written back, so attributes not set here keep
        // their values.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        //触摸外部不取消
        this.setCanceledOnTouchOutside(false);
    }


    public interface LoginOutListener {
        void readNext();
    }
}
