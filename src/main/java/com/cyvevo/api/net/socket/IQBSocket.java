package com.cyvevo.api.net.socket;

import io.socket.client.Manager;
import io.socket.client.Socket;

public class IQBSocket extends Socket {

	/**
	 * Passes all three arguments to Socket unchanged.
	 */
	public IQBSocket(Manager io, String nsp, Manager.Options opts) {
		super(io, nsp, opts);
	}

}
