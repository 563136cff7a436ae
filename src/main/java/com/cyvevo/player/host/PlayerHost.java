/*
 * An empty interface; LiveHost implements it, gaining a shared type but no methods.
 */
package com.cyvevo.player.host;

public interface PlayerHost {

}
