package com.cyvevo.api.net.socket;

import b.b.b.c_2;
import b.b.b.e_2;

public class IQBSocket extends e_2 {

	/**
	 * Passes all three arguments to e_2 unchanged.
	 */
	public IQBSocket(c_2 io, String nsp, c_2.o opts) {
		super(io, nsp, opts);
	}

}
