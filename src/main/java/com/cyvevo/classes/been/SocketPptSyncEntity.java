/*
 * Holds three strings: key, pptSync and value. It does not extend BaseSocketEntity, so it carries
 * none of that class's fields, only these three.
 */
package com.cyvevo.classes.been;

public class SocketPptSyncEntity {

    private String key ;

    private String pptSync;

    private String  value;

    public String getKey(){return key ;}

    public String getPptSync(){return pptSync;}

    public String getValue() {
        return value;
    }

    public void setKey(String key){this.key = key;}

    public void setPptSync(String pptSync){this.pptSync = pptSync ;}

    public void setValue(String value) {
        this.value = value;
    }
}
