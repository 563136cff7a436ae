/*
 * Keeps a map from socket event names to listeners so the same listener objects can be attached
 * and later detached. onEmitterEvent creates one listener per name, stores it and registers it.
 * Each such listener forwards the event name and its arguments to an IEmitterListener.
 * offEmitterEvent detaches the stored listeners.
 */
package com.cyvevo.api.net.socket;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.HashMap;
import java.util.Map;

class EmitterEvent {
	private Map<String, Emitter.Listener> emitterEventMap = new HashMap<>();

	/**
	 * Only the keys matter here; the null values are replaced by real listeners in onEmitterEvent.
	 */
	EmitterEvent() {
		emitterEventMap.put("transport",null);
		emitterEventMap.put("connect_error",null);
		emitterEventMap.put("connect_timeout",null);
		emitterEventMap.put("connect",null);
		emitterEventMap.put("connecting",null);
		emitterEventMap.put("disconnect",null);
		emitterEventMap.put("error",null);
		emitterEventMap.put("reconnect",null);
		emitterEventMap.put("reconnect_attempt",null);
		emitterEventMap.put("reconnect_error",null);
		emitterEventMap.put("reconnect_failed",null);
		emitterEventMap.put("reconnecting",null);

		emitterEventMap.put("client_report",null);
		emitterEventMap.put("system_push",null);
	}

	void offEmitterEvent(Socket socket){
		for (Map.Entry<String, Emitter.Listener> entry : emitterEventMap.entrySet())
			socket.off(entry.getKey(), entry.getValue());
	}

	void onEmitterEvent(Socket socket, final IEmitterListener listener){
		for (Map.Entry<String, Emitter.Listener> entry : emitterEventMap.entrySet()) {
			final String key =  entry.getKey();
			Emitter.Listener emitterListener = args -> listener.emitterListenerResult(key,args);
			// Replacing the value of an existing key during entrySet iteration is not a structural
			// change, so HashMap throws no ConcurrentModificationException; the stored listener is
			// the one offEmitterEvent later detaches.
			emitterEventMap.put(key,emitterListener);
			socket.on(key,emitterListener);
		}
	}

}
