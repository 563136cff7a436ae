/*
 * Sends a join-channel message from the student to the teacher as a "client_report" event. It
 * carries the creation time captured at construction, plus the nickname and Agora id read from
 * SPHelper when it is sent.
 */
package com.cyvevo.classes.factory.product;

import com.cyvevo.api.net.socket.AppSocket;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.classes.been.SocketJoinStuEntity;
import com.cyvevo.classes.been.SocketMsgContent;
import com.cyvevo.classes.factory.MsgProduct;

/*
 * 加入课程封装类
 * */
public class JoinClassMsgProduct implements MsgProduct {
    /**
     * Set once in the constructor and copied into each message; it is null if SocketTypeFactory's
     * createdAt was never set.
     */
    private String createdAt;

    public JoinClassMsgProduct(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void execute(String studentId, String teacherId) {
        SocketJoinStuEntity joinStuEntity = new SocketJoinStuEntity();
        joinStuEntity.setMsgType("joinChannel");
        joinStuEntity.setSourceId(studentId);
        joinStuEntity.setTargetId(teacherId);
        joinStuEntity.setCreatedAt(this.createdAt);
        SocketMsgContent msgContent = new SocketMsgContent();
        msgContent.setStudentName(SPHelper.getNickName());
        msgContent.setAgoraId(SPHelper.getUId());
        joinStuEntity.setSocketMsgContent(msgContent);
        AppSocket.getInstance().emit("client_report", joinStuEntity);
    }
}
