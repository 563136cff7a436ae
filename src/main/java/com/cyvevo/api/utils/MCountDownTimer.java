package com.cyvevo.api.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a "send code" button: while it runs the button shows the seconds left and takes
 * no taps; at the end its text comes back and it is clickable as setClickable said.
 */
public class MCountDownTimer extends CountDownTimer {

    private final TextView view;

    private CharSequence text;

    private boolean clickable = true;

    public MCountDownTimer(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (text == null) text = view.getText();
        view.setClickable(false);
        view.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        if (text != null) view.setText(text);
        text = null;
        view.setClickable(clickable);
    }
}
