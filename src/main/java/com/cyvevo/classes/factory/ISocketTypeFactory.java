/*
 * Top-level factory contract that routes a socket event to a student or teacher message factory;
 * setRefreshUrl returns the factory for chaining.
 */
package com.cyvevo.classes.factory;

/*
* socket消息接收工厂类接口  -----生产工厂的工厂
* */
public interface ISocketTypeFactory {
    IMsgTypeFactory createSocketTypeFactory(String type, Object[] objects);

    IStudentTypeFactory createStudentTypeFactory(String type, String studentId, String teacherId, String createTime);

    ITeacherTypeFactory createTeacherTypeFactory(String type, String body);

    //设置重连URL
    ISocketTypeFactory setRefreshUrl(String url);
}
