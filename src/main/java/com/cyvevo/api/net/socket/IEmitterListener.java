package com.cyvevo.api.net.socket;

/**
 * Receives every subscribed event with its name and raw arguments.
 */
public interface IEmitterListener {
    /**
     * 保留回调
     * @param event
     * @param arg
     */
    void emitterListenerResult(String event, Object... arg);
}
