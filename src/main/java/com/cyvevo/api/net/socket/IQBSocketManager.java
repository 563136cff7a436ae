package com.cyvevo.api.net.socket;

import io.socket.client.Manager;

import java.net.URI;

/**
 * The socket's connection manager, on the server address and options that BaseSocket gives it.
 */
public class IQBSocketManager extends Manager {

	public IQBSocketManager(URI uri, Options opts) {
		super(uri, opts);
	}
}
