/*
 * Implemented by ProgressTracker, which maps both values onto seek-bar state.
 */
package com.cyvevo.player.progress;

/**
 * 进度相关变动的回调接口
 */
public interface ProgressCallback {

    void setDuration(int duration);

    void setBufferPercentage(int percentage);
}
