package com.cyvevo.classes.been;

/**
 * The teacher's answer to a join request; its content is the live record's id.
 */
public class SocketJoinTchEntity extends BaseSocketEntity {

    private String msgContent;

    public String getMsgContent() {
        return msgContent;
    }
}
