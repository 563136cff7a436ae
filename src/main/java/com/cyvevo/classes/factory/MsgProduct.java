/*
 * Contract for building and sending one outgoing socket message from a student id and a teacher
 * id.
 */
package com.cyvevo.classes.factory;

/*
* 消息发送接口类
* */
public interface MsgProduct {

    void execute(String studentId,String teacherId);
}
