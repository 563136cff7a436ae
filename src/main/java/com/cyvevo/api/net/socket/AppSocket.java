/*
 * Keeps the most recently built instance in a static field that init sets and close clears, so
 * getInstance returns null before init or after close; emit sends its argument as Gson JSON.
 */
package com.cyvevo.api.net.socket;

import com.google.gson.Gson;

public class AppSocket extends BaseSocket {

	private final Gson gson;

	private static volatile AppSocket INSTANCE;

	private AppSocket(Builder builder) {
		super(builder);

		INSTANCE = this;
		gson = new Gson();
	}

	public static AppSocket getInstance() {
		if (INSTANCE == null) {
			return null;
		}
		return INSTANCE;
	}

	public static AppSocket init(Builder builder) {
		return new AppSocket(builder);
	}

	@Override
	public void close() {
		super.close();
		INSTANCE = null;
	}

	public void emit(String event, Object arg) {

	    // Skips sending while no underlying socket exists.
	    if (null==mSocket){
		    return;
		}
		mSocket.emit(event, gson.toJson(arg));
	}
}
