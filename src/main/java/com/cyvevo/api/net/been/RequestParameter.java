/*
 * Both maps keep keys in the order they were first added; adding a key again replaces its value
 * but keeps its place. The getters return the maps themselves, so changes made through them stay
 * in this object.
 */
package com.cyvevo.api.net.been;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the body and query parameters of one request.
 */
public class RequestParameter {

    private final Map<String, Object> bodyParams = new LinkedHashMap<>();

    private final Map<String, Object> queryParams = new LinkedHashMap<>();

    public void addBodyParameter(String key, Object value) {
        bodyParams.put(key, value);
    }

    public void addQueryParameter(String key, Object value) {
        queryParams.put(key, value);
    }

    public Map<String, Object> getBodyParams() {
        return bodyParams;
    }

    public Map<String, Object> getQueryParams() {
        return queryParams;
    }
}
