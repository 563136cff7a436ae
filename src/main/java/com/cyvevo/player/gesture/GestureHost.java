/*
 * An empty interface: implementing it adds a type but no methods.
 */
package com.cyvevo.player.gesture;

public interface GestureHost {
}
