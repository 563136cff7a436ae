/*
 * Task that sends one connection-check message over the shared AppSocket each time it runs,
 * addressed from and to the statically set student id.
 */
package com.cyvevo.classes.thread;

import com.cyvevo.api.ThreadPoolExecutor.ThreadPoolExecutorMsgSender.ThreadPoolExecutorSenderImpl.ThreadSenderBase;
import com.cyvevo.api.net.socket.AppSocket;
import com.cyvevo.classes.been.SocketBeatStuEntity;

public class CheckConnThread extends ThreadSenderBase {

    private final SocketBeatStuEntity socketBeatStuEntity = new SocketBeatStuEntity();

    /**
     * Shared by all instances and empty until set; ClassAttendActivity.intentActivity sets it from
     * the login string.
     */
    private static String StudentId = "";

    public static void setStudentId(String studentId) {
        StudentId = studentId;
    }

    @Override
    public void run() {
        // Refills the one reused entity on each run and then emits it as a client_report event. It
        // carries type checkConn, an empty JSON body, and the student id as both source and
        // target.
        socketBeatStuEntity.setMsgContent("{}");
        socketBeatStuEntity.setSourceId(StudentId);
        socketBeatStuEntity.setTargetId(StudentId);
        socketBeatStuEntity.setMsgType("checkConn");
        AppSocket.getInstance().emit("client_report", socketBeatStuEntity);
    }
}
