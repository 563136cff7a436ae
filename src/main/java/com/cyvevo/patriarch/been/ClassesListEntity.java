/*
 * Models one entry of the list that getMyClasses delivers: a class with its ids, stream key,
 * counters, status flags and a nested TeacherBean. It extends BaseEntity and adds only plain
 * fields with getters and setters. The converter fills the fields, and callers read them back
 * unchanged. Unlike the TeacherBean in ClassRecordEntity, the nested TeacherBean here does not
 * implement Serializable and holds its price as an int, so teacher data moving between the two
 * models needs conversion.
 */
package com.cyvevo.patriarch.been;

import com.cyvevo.api.net.been.BaseEntity;

public class ClassesListEntity extends BaseEntity {

    private String id;
    private String teacherId;
    /**
     * id, teacherId and streamKey are Strings and are null until set.
     */
    private String streamKey;
    private String studentId;
    /**
     * number and online are ints that default to 0 when absent; this class does not check their
     * range.
     */
    private int number;
    /**
     * lastClassAt and createdAt are Strings, stored and returned without parsing.
     */
    private String lastClassAt;
    private String classIcon;
    private String createdAt;
    /**
     * student, liveId and stuAgoraUid are Object-typed, so callers check the runtime type and cast
     * before use.
     */
    private Object student;
    /**
     * Null unless set; guard before reading teacher fields.
     */
    private TeacherBean teacher;
    /**
     * Typed Object here although SetBean.liveId is a String, so comparing the two needs a
     * conversion first.
     */
    private Object liveId;
    /**
     * stuAgoraUid is an Object while teaAgoraUid is a primitive int, so a missing teacher value
     * reads as 0 but a missing student value reads as null.
     */
    private Object stuAgoraUid;
    private int teaAgoraUid;
    /**
     * The three flags are primitive booleans and read as false when absent.
     */
    private boolean unreadFeedback;
    private boolean status;
    private boolean mine;
    private int online;

    /**
     * Getters return field references directly, so the nested TeacherBean and Object values are
     * shared with the caller, not copied.
     */
    public String getId() {
        return id;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getStreamKey() {
        return streamKey;
    }

    public String getStudentId() {
        return studentId;
    }

    public int getNumber() {
        return number;
    }

    public String getLastClassAt() {
        return lastClassAt;
    }

    public String getClassIcon() {
        return classIcon;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getStudent() {
        return student;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public Object getLiveId() {
        return liveId;
    }

    public Object getStuAgoraUid() {
        return stuAgoraUid;
    }

    public int getTeaAgoraUid() {
        return teaAgoraUid;
    }

    public boolean isUnreadFeedback() {
        return unreadFeedback;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isMine() {
        return mine;
    }

    public int getOnline() {
        return online;
    }

    /**
     * Setters assign without validation, so any int, negatives included, is stored as given.
     */
    public void setOnline(int online) {
        this.online = online;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setStreamKey(String streamKey) {
        this.streamKey = streamKey;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setLastClassAt(String lastClassAt) {
        this.lastClassAt = lastClassAt;
    }

    public void setClassIcon(String classIcon) {
        this.classIcon = classIcon;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setStudent(Object student) {
        this.student = student;
    }

    /**
     * Stores the given TeacherBean reference, so later edits to that object show through
     * getTeacher.
     */
    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public void setLiveId(Object liveId) {
        this.liveId = liveId;
    }

    public void setStuAgoraUid(Object stuAgoraUid) {
        this.stuAgoraUid = stuAgoraUid;
    }

    public void setTeaAgoraUid(int teaAgoraUid) {
        this.teaAgoraUid = teaAgoraUid;
    }

    public void setUnreadFeedback(boolean unreadFeedback) {
        this.unreadFeedback = unreadFeedback;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    /**
     * Teacher profile for a class entry; static, so it needs no outer instance. It is not
     * Serializable, so serializing any object that holds a non-null instance of it throws
     * NotSerializableException.
     */
    public static class TeacherBean {

        private String id;
        /**
         * activated, blockedAt, mark and role default to 0 when absent.
         */
        private int activated;
        private String disabledAt;
        private String identity;
        private String mobile;
        private String nickname;
        private String wechat;
        /**
         * uid and agentName are Object-typed; check the runtime type and cast before use.
         */
        private Object uid;
        private String name;
        private String sex;
        private String birthday;
        private int blockedAt;
        private String icon;
        private String city;
        private String intro;
        private String summary;
        private String type;
        private String initialPwd;
        private String pwd;
        private int mark;
        private int role;
        private String attach;
        /**
         * Lesson counts are ints and default to 0.
         */
        private int todayLessonNum;
        private int totalLessonNum;
        /**
         * Held as an int here, while ClassRecordEntity's TeacherBean uses a double, so code that
         * moves a price between the two must convert, and any fractional part is lost going into
         * this one.
         */
        private int courseUnitPrice;
        /**
         * lastClassAt, modifiedAt, lastActivityAt and createdAt are Strings and are not parsed in
         * this class.
         */
        private String lastClassAt;
        private String modifiedAt;
        private String lastActivityAt;
        private String createdAt;
        private String agentId;
        private Object agentName;

        public String getId() {
            return id;
        }

        public int getActivated() {
            return activated;
        }

        public String getDisabledAt() {
            return disabledAt;
        }

        public String getIdentity() {
            return identity;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getWechat() {
            return wechat;
        }

        public Object getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        /**
         * blockedAt is an int while disabledAt is a String, so the two cannot be compared without
         * conversion.
         */
        public int getBlockedAt() {
            return blockedAt;
        }

        public String getIcon() {
            return icon;
        }

        public String getCity() {
            return city;
        }

        public String getIntro() {
            return intro;
        }

        public String getSummary() {
            return summary;
        }

        public String getType() {
            return type;
        }

        public String getInitialPwd() {
            return initialPwd;
        }

        public String getPwd() {
            return pwd;
        }

        public int getMark() {
            return mark;
        }

        public int getRole() {
            return role;
        }

        public String getAttach() {
            return attach;
        }

        public int getTodayLessonNum() {
            return todayLessonNum;
        }

        public int getTotalLessonNum() {
            return totalLessonNum;
        }

        /**
         * Returns an int, so a caller that expects the double from the record model must widen or
         * convert it.
         */
        public int getCourseUnitPrice() {
            return courseUnitPrice;
        }

        public String getLastClassAt() {
            return lastClassAt;
        }

        public String getModifiedAt() {
            return modifiedAt;
        }

        public String getLastActivityAt() {
            return lastActivityAt;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getAgentId() {
            return agentId;
        }

        public Object getAgentName() {
            return agentName;
        }

        /**
         * Setters assign directly with no validation, so null and any int are stored as given.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setActivated(int activated) {
            this.activated = activated;
        }

        public void setDisabledAt(String disabledAt) {
            this.disabledAt = disabledAt;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setBlockedAt(int blockedAt) {
            this.blockedAt = blockedAt;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setInitialPwd(String initialPwd) {
            this.initialPwd = initialPwd;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setAttach(String attach) {
            this.attach = attach;
        }

        public void setTodayLessonNum(int todayLessonNum) {
            this.todayLessonNum = todayLessonNum;
        }

        public void setTotalLessonNum(int totalLessonNum) {
            this.totalLessonNum = totalLessonNum;
        }

        /**
         * Takes an int, so a double price must be cast or rounded before it can be passed.
         */
        public void setCourseUnitPrice(int courseUnitPrice) {
            this.courseUnitPrice = courseUnitPrice;
        }

        public void setLastClassAt(String lastClassAt) {
            this.lastClassAt = lastClassAt;
        }

        public void setModifiedAt(String modifiedAt) {
            this.modifiedAt = modifiedAt;
        }

        public void setLastActivityAt(String lastActivityAt) {
            this.lastActivityAt = lastActivityAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public void setAgentName(Object agentName) {
            this.agentName = agentName;
        }
    }
}
