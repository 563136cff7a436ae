package com.cyvevo.classes.been;

/**
 * A socket message: every message names its type. Each kind of message declares its own content,
 * source and target.
 */
public class BaseSocketEntity {

    private String msgType;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
