package com.cyvevo.api.net.socket;

import b.b.b.c_2;

/**
 * Adds no members; the implicit constructor needs c_2 to have a no-argument constructor.
 */
public class IQBSocketManager extends c_2 {
}
