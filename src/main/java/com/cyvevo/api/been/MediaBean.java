package com.cyvevo.api.been;

/**
 * A picture on the device: where it is.
 */
public class MediaBean {

    private final String path;

    public MediaBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
