package com.cyvevo.api.net.exception;

/**
 * A call that the server answered with s = false. The message is the server's m, the text the app
 * shows; detail is the server's own wording, which every caller passes as m too.
 */
public class ServerException extends RuntimeException {

    public ServerException(String message, String detail) {
        super(message);
    }
}
