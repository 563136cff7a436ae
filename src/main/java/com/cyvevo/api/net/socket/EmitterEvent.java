package com.cyvevo.api.net.socket;

import b.b.b.e_2;
import b.b.c.a_2;

import java.util.HashMap;
import java.util.Map;

class EmitterEvent {
	/**
	 * Keys are the fixed event names; values stay null until onEmitterEvent stores the listener
	 * registered for each key.
	 */
	private Map<String, a_2.a_3> emitterEventMap = new HashMap<>();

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

	void offEmitterEvent(e_2 socket){
		// Passes the stored listener so off removes the one that was registered; before
		// onEmitterEvent the values are null.
		for (Map.Entry<String, a_2.a_3> entry : emitterEventMap.entrySet())
			socket.off(entry.getKey(), entry.getValue());
	}

	void onEmitterEvent(e_2 socket, final IEmitterListener listener){
		for (Map.Entry<String, a_2.a_3> entry : emitterEventMap.entrySet()) {
			final String key =  ((Map.Entry)entry).getKey().toString();
			a_2.a_3 emitterListener = args -> listener.emitterListenerResult(key,args);
			// Replacing the value of an existing key is not a structural change, so this put
			// inside the entrySet loop does not throw ConcurrentModificationException.
			emitterEventMap.put(key,emitterListener);
			socket.on(key,emitterListener);
		}
	}

}
