/*
 * Sends a raise-hand notice from the student to the teacher as a "client_report" socket event,
 * carrying the nickname and Agora user id read from SPHelper.
 */
package com.cyvevo.classes.factory.product;

import com.cyvevo.api.net.socket.AppSocket;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.classes.been.SocketHeadsStuEntity;
import com.cyvevo.classes.been.SocketMsgContent;
import com.cyvevo.classes.factory.MsgProduct;

/*
* 举手消息提供者
* */
public class HandUpMsgProduct implements MsgProduct {

    @Override
    public void execute(String studentId, String teacherId) {
        SocketHeadsStuEntity socketHeadsStuEntity = new SocketHeadsStuEntity();
        socketHeadsStuEntity.setMsgType("raiseHand");
        socketHeadsStuEntity.setTargetId(teacherId);
        socketHeadsStuEntity.setSourceId(studentId);
        SocketMsgContent socketMsgContent = new SocketMsgContent();
        // The name and id are read from SPHelper at send time, not taken from the method's
        // parameters.
        socketMsgContent.setStudentName(SPHelper.getNickName());
        socketMsgContent.setAgoraId(SPHelper.getUId());
        socketHeadsStuEntity.setMsgContent(socketMsgContent);
        AppSocket.getInstance().emit("client_report", socketHeadsStuEntity);
    }
}
