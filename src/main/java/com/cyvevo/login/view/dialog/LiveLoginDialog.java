/*
 * Shows a full-screen, centered confirm dialog whose two buttons report a yes or no answer through
 * LiveLoginCallback and then close it. showWithCallback stores the callback and shows the dialog,
 * and the overridden show() applies the window styling each time the dialog is displayed.
 */
package com.cyvevo.login.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyvevo.login.R;

public class LiveLoginDialog extends Dialog {

    private LiveLoginCallback callback;

    public LiveLoginDialog(Context context) {
        super(context,com.cyvevo.api.R.style.ProgressDialogStyle);
        setContentView(R.layout.dialog_login_is_live);
        TextView cancelTv = (TextView) findViewById(R.id.dialog_login_cancel_tv);
        TextView affirmTv = (TextView) findViewById(R.id.dialog_login_affirm_tv);

        // With no callback set, as when show() is called directly, either button only closes the
        // dialog.
        cancelTv.setOnClickListener((v->{
            if(callback!=null)callback.onResult(false);
            hide();
            dismiss();
        }));

        affirmTv.setOnClickListener((v->{
            if(callback!=null)callback.onResult(true);
            hide();
            dismiss();
        }));

    }

    /**
     * Replaces any earlier callback, so only the latest caller receives the result.
     */
    public void showWithCallback(LiveLoginCallback callback){
        this.callback=callback;
        show();
    }

    @Override
    public void show() {
        super.show();
        final Window window = getWindow();
        // Without a window, all styling is skipped, including the outside-touch setting.
        if (window == null) {
            return;
        }
        window.setWindowAnimations(R.style.BottomDialogAnimation);
        final WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Receives true from the affirm button and false from the cancel button.
     */
    public interface LiveLoginCallback{
        void onResult(boolean signedIn);
    }

}
