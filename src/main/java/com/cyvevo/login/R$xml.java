/*
 * Names two int identifiers for XML resources; the class is never instantiated.
 */
package com.cyvevo.login;

public final class R$xml {
    public static final int file_provider = 2131951616;
    public static final int network_security_config = 2131951617;

    private R$xml() {
    }
}
