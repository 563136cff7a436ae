package com.cyvevo.api.net.socket;

import io.socket.client.Manager;

import java.net.URI;

/**
 * One Socket.IO connection: the address and query of its Builder, every event of EmitterEvent
 * handed to the Builder's listener.
 */
public class BaseSocket {

	protected IQBSocket mSocket;

	private final EmitterEvent emitterEvent = new EmitterEvent();

	protected BaseSocket(Builder builder) {
		Manager.Options options = new Manager.Options();
		options.query = builder.query;
		mSocket = new IQBSocket(new IQBSocketManager(URI.create(builder.url), options), "/", options);
		emitterEvent.onEmitterEvent(mSocket, builder.listener);
	}

	public void connect() {
		mSocket.connect();
	}

	public boolean isConnected() {
		return mSocket.connected();
	}

	public void disConnnect() {
		mSocket.disconnect();
	}

	public void close() {
		emitterEvent.offEmitterEvent(mSocket);
		mSocket.close();
	}

	public static class Builder {

		private final String url;

		private final String query;

		private final IEmitterListener listener;

		/**
		 * @param query the connection's query string, "clientId=..&auth=..&type=2"
		 */
		public Builder(String url, String query, IEmitterListener listener) {
			this.url = url;
			this.query = query;
			this.listener = listener;
		}
	}
}
