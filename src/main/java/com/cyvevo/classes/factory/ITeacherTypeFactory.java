/*
 * Teacher-side handler; init dispatches on the message type and passes on the raw body.
 */
package com.cyvevo.classes.factory;

/*
* socket老师类型消息接收工厂类接口 ---实现总接口
* */
public interface ITeacherTypeFactory extends IMsgTypeFactory{
    ITeacherTypeFactory init(String msgType, String body);
}
