/*
 * Messages are handled on the main thread, whichever thread built the handler.
 */
package com.cyvevo.api.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that hands its messages to a listener it does not keep alive.
 */
public class HandlerUtils {

    public interface OnReceiveMessageListener {
        void handlerMessage(Message msg);
    }

    public static class HandlerHolder extends Handler {

        private final WeakReference<OnReceiveMessageListener> listener;

        public HandlerHolder(OnReceiveMessageListener listener) {
            super(Looper.getMainLooper());
            // The listener is held weakly, so a pending message does not keep it alive (an
            // activity, for example); once the listener has been collected, later messages are
            // dropped.
            this.listener = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            OnReceiveMessageListener receiver = listener.get();
            if (receiver != null) receiver.handlerMessage(msg);
        }
    }
}
