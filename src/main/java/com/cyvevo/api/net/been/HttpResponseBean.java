package com.cyvevo.api.net.been;

/**
 * The server's answer to every call: s tells success, m the message, d the data.
 */
public class HttpResponseBean<T> {

    private boolean s;

    private String m;

    private T d;

    public boolean isS() {
        return s;
    }

    public String getM() {
        return m;
    }

    public T getD() {
        return d;
    }
}
