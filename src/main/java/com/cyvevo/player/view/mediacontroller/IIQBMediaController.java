/*
 * Contract for a playback controller: lifecycle and playback calls, int seek positions, gesture
 * volume and brightness, full screen, and surface callbacks whose signatures match
 * SurfaceHolder.Callback.
 */
package com.cyvevo.player.view.mediacontroller;

import android.app.Activity;
import android.view.SurfaceHolder;

import com.cyvevo.player.progress.ProgressCallback;
import com.cyvevo.player.view.surfaceview.IIQBMediaSurfaceView;

/**
 * Controller重要方法
 */
public interface IIQBMediaController extends IBaseIQBController{

    /**
     * Redeclares the base initViewConfig and adds no new contract.
     */
    @Override
    void initViewConfig();

    void resume();

    void pause();

    void prepare();

    void start();

    void playMedia(String mediaId);

    /**
     * Takes the same int position unit that getCurrentPosition returns.
     */
    void seekTo(int position);

    int getCurrentPosition();

    void pullMeasureLayout();

    void surfaceCreated(SurfaceHolder holder);

    void setVolumeGesture(int gestureSound);

    void setAppBrightness(int gestureBright);

    void playerFull(Activity activity);

    void showUI();

    void bindMediaProManager(ProgressCallback callback);

    IIQBMediaSurfaceView getSurfaceView();

    void surfaceDestroyed(SurfaceHolder holder);

    void surfaceChanged(SurfaceHolder holder, int format, int width, int height);

}
