/*
 * Sends one heartbeat on the class socket each time run is called, as the event client_report with
 * message type heartbeat and empty JSON content. The student and teacher ids are static, so they
 * are shared by every instance and should be set through the setters before the task runs.
 */
package com.cyvevo.classes.thread;

import com.cyvevo.api.ThreadPoolExecutor.ThreadPoolExecutorMsgSender.ThreadPoolExecutorSenderImpl.ThreadSenderBase;
import com.cyvevo.api.net.socket.AppSocket;
import com.cyvevo.classes.been.SocketBeatStuEntity;

/**
 * The student's heartbeat to the class's teacher, sent every minute on the class socket.
 */
public class HeartbeatThread extends ThreadSenderBase {

    private final SocketBeatStuEntity socketBeatStuEntity = new SocketBeatStuEntity();

    /**
     * Both ids start empty, so a run before the setters sends empty ids.
     */
    private static String StudentId = "";

    private static String TeacherId = "";

    public static void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public static void setTeacherId(String teacherId) {
        TeacherId = teacherId;
    }

    @Override
    public void run() {
        // The one entity is filled again on every run before it is emitted.
        socketBeatStuEntity.setMsgContent("{}");
        socketBeatStuEntity.setSourceId(StudentId);
        socketBeatStuEntity.setTargetId(TeacherId);
        socketBeatStuEntity.setMsgType("heartbeat");
        AppSocket.getInstance().emit("client_report", socketBeatStuEntity);
    }
}
