package com.cyvevo.classes.view.wight;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvevo.classes.R;

/**
 * The network test: it shows "testing" until setNetIsOk tells whether the network is good enough
 * for a class. setNetIsOk may be called from any thread.
 */
public class NetDetectionDialog extends Dialog {

    private final ImageView stateImg;

    private final TextView stateTv;

    public NetDetectionDialog(Context context) {
        super(context, com.cyvevo.api.R.style.ProgressDialogStyle);
        setContentView(R.layout.class_net_detection_dialog);
        stateImg = findViewById(R.id.net_detection_state_img);
        stateTv = findViewById(R.id.net_detection_state_tv);
        findViewById(R.id.net_detection_close_tv).setOnClickListener(v -> dismiss());
    }

    public void setNetIsOk(boolean isOk) {
        new Handler(Looper.getMainLooper()).post(() -> {
            stateImg.setImageResource(isOk ? R.mipmap.net_state_good : R.mipmap.net_state_bad);
            stateTv.setText(isOk ? R.string.net_state_good : R.string.net_state_bad);
        });
    }
}
