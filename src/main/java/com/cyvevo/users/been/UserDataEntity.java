/*
 * Carries one user's account record as private fields on top of BaseEntity, each reached only
 * through its own getter and setter. No method reads another field, converts a value or checks
 * input, so the fields are independent and whatever a setter receives, null included, is what the
 * matching getter returns. Dates and times stay as strings exactly as supplied, while coins, role
 * and blockedAt are ints.
 */
package com.cyvevo.users.been;

import com.cyvevo.api.net.been.BaseEntity;

public class UserDataEntity extends BaseEntity {

    /**
     * Text, not a date type: nothing here parses or orders these values, so any format rule is up
     * to the code that sets them.
     */
    private String createdAt;
    private String modifiedAt;
    private String username;
    /**
     * Like parentPwd, a plain String returned by its getter exactly as stored.
     */
    private String password;
    /**
     * Typed Object, as are wxUnionId, bundle and license, so any value fits, and a reader must
     * check the runtime type before casting or face a ClassCastException.
     */
    private Object uid;
    private String position;
    private String sex;
    private String birthday;
    private String id;
    private String datetime;
    private String firstName;
    private String lastName;
    private Object wxUnionId;
    private String mobile;
    private Object bundle;
    private String nickname;
    private String email;
    private String lastClassAt;
    private String icon;
    /**
     * Primitive int: reads 0 until setCoins runs, so an unset count and a real zero look the same;
     * role and blockedAt behave the same way.
     */
    private int coins;
    private String lastActivityAt;
    private String parentActivityAt;
    private String company;
    private String parentPwd;
    private int role;
    private String agentId;
    /**
     * An int, unlike the String time fields above, so it holds only whole numbers in int range and
     * is never null.
     */
    private int blockedAt;
    private Object license;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Hands back the stored reference itself, so if the value is mutable a caller's change alters
     * this entity too.
     */
    public Object getUid() {
        return uid;
    }

    public String getPosition() {
        return position;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getId() {
        return id;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Object getWxUnionId() {
        return wxUnionId;
    }

    public String getMobile() {
        return mobile;
    }

    public Object getBundle() {
        return bundle;
    }

    public String getNickname() {
        return nickname;
    }

    public String getEmail() {
        return email;
    }

    public String getLastClassAt() {
        return lastClassAt;
    }

    public String getIcon() {
        return icon;
    }

    public int getCoins() {
        return coins;
    }

    public String getLastActivityAt() {
        return lastActivityAt;
    }

    public String getParentActivityAt() {
        return parentActivityAt;
    }

    public String getCompany() {
        return company;
    }

    public String getParentPwd() {
        return parentPwd;
    }

    public int getRole() {
        return role;
    }

    public String getAgentId() {
        return agentId;
    }

    public int getBlockedAt() {
        return blockedAt;
    }

    public Object getLicense() {
        return license;
    }

    /**
     * Setters do no validation or trimming; passing null clears a reference field, which is also
     * its state before any call, and each call overwrites the last value.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUid(Object uid) {
        this.uid = uid;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setWxUnionId(Object wxUnionId) {
        this.wxUnionId = wxUnionId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setBundle(Object bundle) {
        this.bundle = bundle;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLastClassAt(String lastClassAt) {
        this.lastClassAt = lastClassAt;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setLastActivityAt(String lastActivityAt) {
        this.lastActivityAt = lastActivityAt;
    }

    public void setParentActivityAt(String parentActivityAt) {
        this.parentActivityAt = parentActivityAt;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setParentPwd(String parentPwd) {
        this.parentPwd = parentPwd;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setBlockedAt(int blockedAt) {
        this.blockedAt = blockedAt;
    }

    public void setLicense(Object license) {
        this.license = license;
    }
}
