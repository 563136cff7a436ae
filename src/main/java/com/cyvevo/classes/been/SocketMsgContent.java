/*
 * Plain holder for two strings, an AgoraId and a StudentName. SocketJoinStuEntity nests it as its
 * message content.
 */
package com.cyvevo.classes.been;

public class SocketMsgContent {

    private String AgoraId;
    private String StudentName;

    public String getAgoraId() {
        return AgoraId;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setAgoraId(String agoraId) {
        AgoraId = agoraId;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }
}
