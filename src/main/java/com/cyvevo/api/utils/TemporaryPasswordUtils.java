/*
 * Builds random strings from 62 letters and digits, using one SecureRandom held by a single static
 * instance.
 */
package com.cyvevo.api.utils;

import java.security.SecureRandom;

/**
 * Random strings of letters and digits (the SMS sign-in's signature).
 */
public class TemporaryPasswordUtils {

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static final TemporaryPasswordUtils INSTANCE = new TemporaryPasswordUtils();

    private final SecureRandom random = new SecureRandom();

    public static TemporaryPasswordUtils getInstance() {
        return INSTANCE;
    }

    public String getRandomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        // Each character is drawn on its own from all 62; length 0 gives an empty string, and a
        // negative length makes the StringBuilder constructor throw.
        for (int i = 0; i < length; i++) builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        return builder.toString();
    }
}
