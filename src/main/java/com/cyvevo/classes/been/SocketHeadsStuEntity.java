/*
 * Outgoing socket message for a raised hand. The sender id, target id, a SocketMsgContent body and
 * the inherited message type are set before sending.
 */
package com.cyvevo.classes.been;

/**
 * The student's raised hand, sent to the teacher.
 */
public class SocketHeadsStuEntity extends BaseSocketEntity {

    private SocketMsgContent msgContent;
    private String sourceId;
    private String targetId;

    public void setMsgContent(SocketMsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
