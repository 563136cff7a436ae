/*
 * Student-side handler whose init acts on the message type and returns itself.
 */
package com.cyvevo.classes.factory;

/*
 * socket学生类型消息接收工厂类接口 ---实现总接口
 * */
public interface IStudentTypeFactory extends IMsgTypeFactory{
    IStudentTypeFactory init(String msgType, String studentId, String teacherId, String createdAt);
}
