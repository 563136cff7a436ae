/*
 * Centered full-screen update prompt with cancel and confirm buttons. setListener stores the
 * callback and opens the dialog at once. Confirm calls readNext and then closes the dialog. Cancel
 * closes the dialog first and then calls decline. show() applies the animation and the centered
 * MATCH_PARENT layout through the window attributes after super.show().
 */
package com.cyvevo.users.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyvevo.users.R;

public class UpAppDialog2 extends Dialog {

    /**
     * Set only through setListener, which also shows the dialog.
     */
    private UpAppListener listener;
    public UpAppDialog2(Context context) {
        super(context, R.style.ProgressDialogStyle);
        setContentView(R.layout.user_up_app_dialog);

        TextView mDialogClose = (TextView)findViewById(R.id.dialog_login_cancel_tv);
        TextView mDialogConfirm = (TextView)findViewById(R.id.dialog_login_affirm_tv);
        mDialogClose.setOnClickListener(view->{
            hide();
            dismiss();
            // Unlike the confirm path, this has no null check, so a listener must be set before
            // cancel is pressed; decline runs after the dialog is dismissed.
            listener.decline();
        });
        mDialogConfirm.setOnClickListener(view->{
            if(listener!=null){
                listener.readNext();
            }

            hide();
            dismiss();
        });
    }

    /**
     * Assigns the listener before calling show(), so either button already has a callback once the
     * dialog is visible.
     */
    public void setListener(UpAppListener listener) {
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


    public interface UpAppListener {

        //跳转
        void readNext();

        //拒绝
        void decline();

    }
}
