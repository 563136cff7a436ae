package com.cyvevo.classes.been;

/**
 * The server's note that the class list changed; its content tells the change.
 */
public class SocketRefreshSysEntity extends BaseSocketEntity {

    private String msgContent;

    public String getMsgContent() {
        return msgContent;
    }
}
