package com.cyvevo.patriarch.view.wight;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.cyvevo.api.R;

/**
 * Asks to confirm deleting a classroom. It shows itself once its listener is set; confirm runs the
 * listener and closes, cancel only closes.
 */
public class ConfirmDialog extends Dialog {

    private OnConfirmListener onConfirmListener;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
        setContentView(com.cyvevo.patriarch.R.layout.patriarch_confirm_dialog);
        findViewById(com.cyvevo.patriarch.R.id.confirm_cancel_tv).setOnClickListener(v -> dismiss());
        findViewById(com.cyvevo.patriarch.R.id.confirm_affirm_tv).setOnClickListener(v -> {
            onConfirmListener.onConfirm();
            dismiss();
        });
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        show();
    }
}
