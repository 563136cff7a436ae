/*
 * Mutable holder for a pwd and a roomId string, both null until set; toString wraps each value in
 * single quotes and prints a null as null.
 */
package com.cyvevo.patriarch.been;

public class ClassCodeEntity {

    private String pwd;
    private String roomId;

    public String getPwd() {
        return pwd;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public String toString() {
        return "ClassCodeEntity{" +
                "pwd='" + pwd + '\'' +
                ", roomId='" + roomId + '\'' +
                '}';
    }
}
