/*
 * Asks the teacher for the image list by sending a "drawCtl" message from student to teacher, with
 * drawCtlType "drawCtlImageList", as a "client_report" socket event.
 */
package com.cyvevo.classes.factory.product;

import com.cyvevo.api.net.socket.AppSocket;
import com.cyvevo.classes.been.SocketGetImgStuEntity;
import com.cyvevo.classes.factory.MsgProduct;

//  *socket上课相关消息发送工厂（获取图片）---实现MsgProduct接口
public class GetImgUpDataMsgProduct implements MsgProduct {


    @Override
    public void execute(String studentId, String teacherId) {
        SocketGetImgStuEntity socketGetImgStuEntity = new SocketGetImgStuEntity();
        socketGetImgStuEntity.setMsgType("drawCtl");
        socketGetImgStuEntity.setTargetId(teacherId);
        socketGetImgStuEntity.setSourceId(studentId);
        SocketGetImgStuEntity.MsgContent stuMsgContent = new SocketGetImgStuEntity.MsgContent();
        stuMsgContent.setDrawCtlType("drawCtlImageList");
        socketGetImgStuEntity.setMsgContent(stuMsgContent);
        // Sent on the same event name that SocketTypeFactory handles for incoming client reports.
        AppSocket.getInstance().emit("client_report", socketGetImgStuEntity);
    }
}
