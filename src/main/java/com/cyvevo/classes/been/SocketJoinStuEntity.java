/*
 * Holds a socket message that carries a creation time, a source id, a target id and a nested
 * SocketMsgContent, on top of the BaseSocketEntity fields. The content field is read and written
 * through getSocketMsgContent and setSocketMsgContent, not through accessors named after the
 * field.
 */
package com.cyvevo.classes.been;

public class SocketJoinStuEntity extends BaseSocketEntity {

    private String createdAt;
    private SocketMsgContent msgContent;
    private String sourceId;
    private String targetId;

    public String getCreatedAt() {
        return createdAt;
    }

    public SocketMsgContent getSocketMsgContent() {
        return msgContent;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setSocketMsgContent(SocketMsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
