/*
 * Holds the data part of the token responses that LoginApiService's requestStudentToken and
 * requestSignInToken wrap in HttpResponseBean. After a successful sign-in, the presenters copy
 * nickname, icon, userId, uid and authorization into SPHelper. They then use isLive and unFinished
 * to decide what happens next.
 */
package com.cyvevo.login.been;

import com.cyvevo.api.net.been.BaseEntity;

public class SignInEntity extends BaseEntity {

    private int equipUid;
    private String uname;
    /**
     * Token the sign-in presenters store with SPHelper.saveAccessToken before they mark the app
     * logged in.
     */
    private String authorization;
    private int agentInstplusType;
    private String userId;
    private String icon;
    /**
     * Numeric id saved with SPHelper.saveUId, kept apart from the string userId that saveUserId
     * stores.
     */
    private int uid;
    private String nickname;
    private String phoneNumber;
    private boolean pwdUnset;
    /**
     * When true, LoginPresenter shows a LiveLoginDialog and finishes the login only if the user
     * confirms it.
     */
    private boolean isLive;
    /**
     * When true, both sign-in flows open ImproveDataOneFragment instead of the main-page route.
     */
    private boolean unFinished;
    private String pwd;

    public int getEquipUid() {
        return equipUid;
    }

    public void setEquipUid(int equipUid) {
        this.equipUid = equipUid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public int getAgentInstplusType() {
        return agentInstplusType;
    }

    public void setAgentInstplusType(int agentInstplusType) {
        this.agentInstplusType = agentInstplusType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isPwdUnset() {
        return pwdUnset;
    }

    public void setPwdUnset(boolean pwdUnset) {
        this.pwdUnset = pwdUnset;
    }

    /**
     * Named isIsLive after the field isLive; LoginPresenter calls this exact name, so renaming it
     * breaks that call.
     */
    public boolean isIsLive() {
        return isLive;
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    public boolean isUnFinished() {
        return unFinished;
    }

    public void setUnFinished(boolean unFinished) {
        this.unFinished = unFinished;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
