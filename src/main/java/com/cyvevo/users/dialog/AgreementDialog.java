/*
 * Full-screen dialog for the user agreement layout with one button. Tapping the button calls
 * readNext on an optional AgreementListener and then closes the dialog. Window animation and size
 * are applied in show() after super.show().
 */
package com.cyvevo.users.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyvevo.users.R;


public class AgreementDialog extends Dialog {

    /**
     * May be null; the click handler checks for it before calling readNext.
     */
    private AgreementListener listener;
    public AgreementDialog(Context context) {
        super(context, R.style.ProgressDialogStyle);
        setContentView(R.layout.user_agreement_dialog);
        TextView mDialogClose = (TextView)findViewById(R.id.user_reset_next_bt);
        mDialogClose.setOnClickListener(view->{
            if(listener!=null){
                listener.readNext();
            }
            // Runs after the callback, so the listener sees the dialog still showing.
            hide();
            dismiss();
        });
    }

    @Override
    public void show() {
        super.show();

        Window window = getWindow();
        // With no window, the animation, the size and the outside-touch setting are all skipped.
        if (window == null) {
            return;
        }

        window.setWindowAnimations(R.style.BottomDialogAnimation);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        //触摸外部不取消
        this.setCanceledOnTouchOutside(false);
    }


    public interface AgreementListener {
        void readNext();
    }
}
