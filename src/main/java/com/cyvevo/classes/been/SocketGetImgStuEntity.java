/*
 * Outgoing socket message asking the teacher for their picture list. The sender id, target id and
 * a content holding only a command type are set before sending; the message type comes from
 * BaseSocketEntity.
 */
package com.cyvevo.classes.been;

/**
 * The student's request for the teacher's picture list.
 */
public class SocketGetImgStuEntity extends BaseSocketEntity {

    private MsgContent msgContent;
    private String sourceId;
    private String targetId;

    public void setMsgContent(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * Nested as the msgContent object. It carries only the command type.
     */
    public static class MsgContent {

        private String drawCtlType;

        public void setDrawCtlType(String drawCtlType) {
            this.drawCtlType = drawCtlType;
        }
    }
}
