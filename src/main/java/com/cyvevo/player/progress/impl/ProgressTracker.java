/*
 * Polls a media controller on its own thread and mirrors the position into the seek bar and the
 * surface view. It also turns duration and buffer percentage into seek-bar state. bind must run
 * before start or setDuration, because run, setDuration and the handler all read the bound views
 * and controller.
 */
package com.cyvevo.player.progress.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Message;

import com.cyvevo.player.handler.ActivityHandler;
import com.cyvevo.player.listener.impl.TouchSeekListener;
import com.cyvevo.player.progress.ProgressCallback;
import com.cyvevo.player.state.PlaybackState;
import com.cyvevo.player.view.mediacontroller.IIQBMediaController;
import com.cyvevo.player.view.progress.IQBSeekBar;
import com.cyvevo.player.widget.IQBPlayerTextView;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class ProgressTracker extends Thread implements ProgressCallback {

    private IQBSeekBar seekBar;
    private IIQBMediaController mediaController;

    private IQBPlayerTextView timeText;

    public ProgressTracker() { }

    @Override
    public void run() {
        super.run();
        // Loops while the bar's progress is at most its max; while PlaybackState.syncEnabled is
        // false it keeps looping without reading the position.
        while (this.seekBar.getProgress() <= this.seekBar.getMax()) {
            if (PlaybackState.syncEnabled) {
                int progress = this.mediaController.getCurrentPosition();
                this.mediaController.getSurfaceView().setSyncProgress(progress);
                this.seekBar.setProgress(progress);
                // Only multiples of 60 reach the label: 120 is posted, 121 is not. The position
                // rides in msg.what.
                if (progress % 60 == 0) {
                    timeHandler.sendEmptyMessage(progress);
                }
            }
        }
    }

    @Override
    public void setBufferPercentage(int percentage) {
        // Scales percent to the bar's range: max 200000 at 45 gives 90000. The product is an int,
        // so it is exact only while max times percentage fits in an int.
        this.seekBar.setSecondaryProgress(this.seekBar.getMax() * percentage / 100);
    }


    public void bind(IQBSeekBar seekBar,
                     IQBPlayerTextView progressText,
                     IIQBMediaController mediaController) {
        this.seekBar = seekBar;
        this.mediaController = mediaController;
        this.timeText = progressText;

        this.timeHandler.bindContext((Activity) this.seekBar.getContext());
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setDuration(int duration) {
        this.seekBar.setMax(duration);
        // Installs the seek listener with the controller from bind, so bind must come first.
        this.seekBar.setOnTouchListener(new TouchSeekListener().withController(mediaController));
    }


    @SuppressLint({"SimpleDateFormat", "HandlerLeak"})
    private ActivityHandler timeHandler = new ActivityHandler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // format treats the number as milliseconds in UTC. Max 250000 is above 216000, so
            // HH:mm:ss gives "00:04:10/00:02:00" at position 120000; max 90000 uses mm:ss and
            // shows "01:30".
            timeText.setText(
                    (seekBar.getMax() > 216000 ? timeFormatLong : timeFormatShort).format(seekBar.getMax()) + "/" +
                            (seekBar.getMax() > 216000 ? timeFormatLong : timeFormatShort).format(msg.what)
            );
        }
    };

    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat timeFormatLong = new SimpleDateFormat("HH:mm:ss");
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat timeFormatShort = new SimpleDateFormat("mm:ss");

    {
        // The labels show durations, not clock times, so no zone offset is added.
        timeFormatLong.setTimeZone(TimeZone.getTimeZone("UTC"));
        timeFormatShort.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
}
