package com.cyvevo.classes.been;

/**
 * A teacher's whiteboard command; its content is the command as JSON text (SocketDrawDataEntity).
 */
public class SocketDrawEntity extends BaseSocketEntity {

    private String msgContent;

    public String getMsgContent() {
        return msgContent;
    }
}
