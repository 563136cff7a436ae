/*
 * Response to LoginApiService.uploadIcon; it extends HttpResponseBean directly, so the success
 * flag and message sit beside these fields. The avatar presenters read only url and send it on as
 * the profile icon.
 */
package com.cyvevo.login.been;

import com.cyvevo.api.net.been.HttpResponseBean;

public class UpIconEntity extends HttpResponseBean {

    private String original;
    private String type;
    private String url;

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
