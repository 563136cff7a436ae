/*
 * Holds two strings, a show/hide flag and a url. Neither is parsed or validated when set.
 */
package com.cyvevo.classes.been;

public class SocketPPTMsgEntity {

    private String pptShowHide ;

    private String url;

    public String getPptShowHide(){return pptShowHide;}

    public String getUrl(){return url;}

    public void setPptShowHide(String pptShowHide){this.pptShowHide = pptShowHide;}

    public void setUrl(String url){this.url = url;}
}
