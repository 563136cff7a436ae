/*
 * Acts on a student message type by building the matching outgoing message, and each one is sent
 * as a "client_report" socket event; unknown types do nothing. Every branch returns the same
 * instance, and the caller creates a fresh factory for each message.
 */
package com.cyvevo.classes.factory.impl;

import com.cyvevo.classes.factory.IStudentTypeFactory;
import com.cyvevo.classes.factory.product.GetImgUpDataMsgProduct;
import com.cyvevo.classes.factory.product.HandUpMsgProduct;
import com.cyvevo.classes.factory.product.JoinClassMsgProduct;

/*
 * socket学生类型消息接收工厂类 ----实现IStudentTypeFactory
 * */
public class StudentTypeFactory implements IStudentTypeFactory {
    @Override
    public StudentTypeFactory init(String type, String studentId, String teacherId, String createdAt) {
        switch (type) {
            case "raiseHand":
                new HandUpMsgProduct().execute(studentId, teacherId);
                return this;
            case "joinChannel":
                // The join message is the only one that needs createdAt.
                new JoinClassMsgProduct(createdAt).execute(studentId, teacherId);
                return this;
            case "drawCtl":
                new GetImgUpDataMsgProduct().execute(studentId, teacherId);
                return this;
            default:
                return this;
        }
    }

}
