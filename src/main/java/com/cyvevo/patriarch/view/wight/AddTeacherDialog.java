package com.cyvevo.patriarch.view.wight;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.cyvevo.api.R;

/**
 * Asks for a classroom's room id and password. It shows itself once its listener is set; confirm
 * hands both texts on and closes, cancel only closes.
 */
public class AddTeacherDialog extends Dialog {

    private OnConfirmListener onConfirmListener;

    public AddTeacherDialog(@NonNull Context context) {
        super(context, R.style.ProgressDialogStyle);
        setContentView(com.cyvevo.patriarch.R.layout.patriarch_add_teacher_dialog);
        EditText roomId = findViewById(com.cyvevo.patriarch.R.id.add_teacher_room_id_et);
        EditText pwd = findViewById(com.cyvevo.patriarch.R.id.add_teacher_pwd_et);
        findViewById(com.cyvevo.patriarch.R.id.add_teacher_cancel_tv).setOnClickListener(v -> dismiss());
        findViewById(com.cyvevo.patriarch.R.id.add_teacher_affirm_tv).setOnClickListener(v -> {
            onConfirmListener.onConfirm(roomId.getText().toString(), pwd.getText().toString());
            dismiss();
        });
    }

    public interface OnConfirmListener {
        void onConfirm(String roomId, String pwd);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        show();
    }
}
