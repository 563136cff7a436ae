/*
 * Full-screen dialog with decline and confirm texts that reports the user's choice to the callback
 * given to show(IReadCallBack). Unlike ClassLeaveChannelDialog, cancel closes the dialog first and
 * then calls decline, while confirm calls readNext before closing. With no callback, both texts
 * only close the dialog.
 */
package com.cyvevo.classes.view.wight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvevo.api.R;

public class UpAppDialog extends Dialog {
    /**
     * This keeps the callback from the last show(IReadCallBack). Calling show() alone leaves it
     * unchanged, and it stays null if it was never set.
     */
    private IReadCallBack iReadCallBack;
    public UpAppDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
        setContentView(com.cyvevo.classes.R.layout.class_up_app_dialog);
        TextView cancelTv = findViewById(com.cyvevo.classes.R.id.dialog_login_cancel_tv);
        TextView affirmTv = findViewById(com.cyvevo.classes.R.id.dialog_login_affirm_tv);
        cancelTv.setOnClickListener(v ->{
            hide();
            dismiss();
            if (iReadCallBack != null){
                iReadCallBack.decline();
            }
        });
        affirmTv.setOnClickListener(v ->{
            if (iReadCallBack != null){
                iReadCallBack.readNext();
            }
            hide();
            dismiss();
        });
    }
    public interface IReadCallBack{
        void readNext();
        void decline();
    }
    public void show(IReadCallBack iReadCallBack){
        this.iReadCallBack = iReadCallBack;
        show();
    }
    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // If the dialog has no window, the sizing, animation and outside-touch settings are
        // skipped while the dialog stays shown.
        if (window == null){return;}
        window.setWindowAnimations(com.cyvevo.classes.R.style.BottomDialogAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);
    }
}
