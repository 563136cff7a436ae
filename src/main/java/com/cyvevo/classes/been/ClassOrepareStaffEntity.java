package com.cyvevo.classes.been;

import com.cyvevo.api.net.been.HttpResponseBean;

/**
 * The answer to a picture upload, flat: s, m and the stored picture's url.
 */
public class ClassOrepareStaffEntity extends HttpResponseBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
