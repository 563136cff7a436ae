/*
 * Socket message that carries a string content and source and target ids, on top of the
 * BaseSocketEntity fields. The content is kept as a raw string, and nothing here parses or checks
 * it.
 */
package com.cyvevo.classes.been;

public class SocketPPTEntity extends BaseSocketEntity {

    private String msgContent;
    private String sourceId;
    private String targetId;

    public String getMsgContent(){return msgContent;}

    public String getSourceId() {
        return sourceId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setMsgContent(String msgContent){this.msgContent = msgContent;}

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

}
