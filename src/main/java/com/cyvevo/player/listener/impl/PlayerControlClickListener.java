/*
 * Handles the player's pause and full-screen buttons for the IIQBMediaController set by
 * withController, which returns this so it can be chained at registration.
 */
package com.cyvevo.player.listener.impl;

import android.app.Activity;
import android.view.View;

import com.cyvevo.player.R;
import com.cyvevo.player.state.GestureMode;
import com.cyvevo.player.state.PlaybackState;
import com.cyvevo.player.view.mediacontroller.IIQBMediaController;

public class PlayerControlClickListener implements View.OnClickListener {
    public PlayerControlClickListener() {
    }

    public View.OnClickListener withController(IIQBMediaController mediaController) {
        this.controller = mediaController;
        return this;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.player_pause) {
            // Any state other than playing (1), including idle (0), resumes.
            if (PlaybackState.playState == GestureMode.statePlaying) {
                this.controller.pause();
            } else {
                this.controller.resume();
            }
        } else if (id == R.id.player_full) {
            // The flag flips before playerFull runs; the view's context must be an Activity, or
            // the cast throws.
            PlaybackState.fullScreen = !PlaybackState.fullScreen;
            this.controller.playerFull((Activity) view.getContext());
        }
    }

    private IIQBMediaController controller;

}
