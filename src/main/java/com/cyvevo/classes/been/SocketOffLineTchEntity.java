/*
 * Socket message type whose content is an untyped Object, held alongside the fields of
 * BaseSocketEntity.
 */
package com.cyvevo.classes.been;

public class SocketOffLineTchEntity extends BaseSocketEntity {

    private Object msgContent ;

    public Object getMsgContent(){return msgContent;}

    public void setMsgContent(Object msgContent){this.msgContent = msgContent;}

}
