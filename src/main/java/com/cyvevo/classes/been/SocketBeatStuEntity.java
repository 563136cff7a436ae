package com.cyvevo.classes.been;

/**
 * The student's check-in and heartbeat report; its content is a JSON text.
 */
public class SocketBeatStuEntity extends BaseSocketEntity {

    private String msgContent;
    private String sourceId;
    private String targetId;

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
