/*
 * Counts elapsed time in quarter-second ticks on a Timer thread. A Handler writes the text into
 * the attached label while the label's Boolean tag is true and clears it otherwise. The single
 * instance starts counting when first created; stop cancels the timer, and attach then starts a
 * fresh count from zero.
 */
package com.cyvevo.player.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.cyvevo.player.R;
import com.cyvevo.player.widget.IQBPlayerTextView;

import java.util.Timer;
import java.util.TimerTask;

public class ElapsedTimer {

    public static synchronized ElapsedTimer getInstance() {
        if (ElapsedTimer.instance == null) {
            ElapsedTimer.instance = new ElapsedTimer();
        }

        return ElapsedTimer.instance;
    }

    private String elapsedText;
    private IQBPlayerTextView timeView;

    private Timer timer;
    private TimerTask tickTask;
    private int ticks = 0;

    private ElapsedTimer() {
        this.startTimer();
    }

    private void startTimer() {
        this.ticks = 0;
        this.timer = new Timer();
        this.tickTask = new TimerTask() {
            @Override
            public void run() {
                ticks++;

                updateHandler.sendEmptyMessage(0);

                // Four ticks make a second: 14644 ticks give 3661 seconds, shown as 01:01:01.
                // Hours of 100 or more print in full.
                int hh = ticks / 4 / 60 / 60;
                int mm = ticks / 4 / 60 % 60;
                int ss = ticks / 4 % 60;

                elapsedText =
                        (hh >= 10 ? hh : "0" + hh) + ":" +
                                (mm >= 10 ? mm : "0" + mm) + ":" +
                                (ss >= 10 ? ss : "0" + ss);
            }
        };

        this.timer.scheduleAtFixedRate(this.tickTask, 250, 250);
    }

    public void refresh() {
        this.updateHandler.sendEmptyMessage(0);
    }

    public void attach(IQBPlayerTextView timeview) {
        this.timeView = timeview;
        if (timer == null || tickTask == null) {
            this.startTimer();
        }
    }

    public void stop() {
        if (this.tickTask != null)
            this.tickTask.cancel();
        if (this.timer != null)
            this.timer.cancel();

        this.tickTask = null;
        this.timer = null;
    }


    private static ElapsedTimer instance;

    /**
     * Created with the instance, so the first getInstance call must come from a thread with a
     * Looper, whose thread then runs every label update.
     */
    @SuppressLint("HandlerLeak")
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(timeView == null){
                return;
            }
            // Once a label is attached, its tag must hold a Boolean, since a missing tag fails to
            // unbox.
            if((boolean) timeView.getTag()) {
                timeView.setText(elapsedText);
                timeView.setPadding(timeView.getContext().getResources().getDimensionPixelSize(R.dimen.x88),0,0,0);
            } else {
                //不显示
                timeView.setText("");
            }
        }
    };
}
