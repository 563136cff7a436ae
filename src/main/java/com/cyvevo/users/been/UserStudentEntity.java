/*
 * Wraps one student record: the outer entity, a BaseEntity, holds a single StudentBean, and
 * StudentBean keeps the student's account, course and activity values as private fields behind
 * getters and setters. ProfileModel.getStudentData and StudentDataModel.getStudentData deliver it
 * inside HttpResponseBean<UserStudentEntity> to their observers. No method computes or checks
 * anything, so each getter returns what its setter last stored, and a field never set reads as
 * null, 0 or 0L by its type.
 */
package com.cyvevo.users.been;

import com.cyvevo.api.net.been.BaseEntity;

import java.io.Serializable;

public class UserStudentEntity extends BaseEntity {

    /**
     * Null until setStudent runs, so a reader has to test getStudent() before calling any
     * StudentBean getter; the getter returns that same instance, so edits made through it show up
     * here.
     */
    private StudentBean student;

    /**
     * Returns null before setStudent has been called, and after setStudent(null).
     */
    public StudentBean getStudent() {
        return student;
    }

    public void setStudent(StudentBean student) {
        this.student = student;
    }

    /**
     * Static nested, so a StudentBean can exist without an outer UserStudentEntity. It is
     * Serializable, but Java serialization succeeds only when the values held in its Object-typed
     * fields are serializable as well; otherwise writing it throws NotSerializableException.
     */
    public static class StudentBean implements Serializable {

        /**
         * Repeats the UserDataEntity fields except uid, bundle and license, then adds course,
         * teacher and agent fields; the two classes share no code, so changing one leaves the
         * other as it is.
         */
        private String createdAt;
        private String modifiedAt;
        private String username;
        private String password;
        private String position;
        private String sex;
        /**
         * birthday and datetime are Strings like the other time fields; no parsing happens here.
         */
        private String birthday;
        private String id;
        private String datetime;
        private String firstName;
        private String lastName;
        private Object wxUnionId;
        private String mobile;
        private String nickname;
        private String email;
        private String lastClassAt;
        private String icon;
        /**
         * An int like role and blockedAt, so all three read 0 when never set and cannot be null.
         */
        private int coins;
        private String courseType;
        /**
         * Kept as a plain String alongside password; neither is altered by this class.
         */
        private String parentPwd;
        private int role;
        private int blockedAt;
        private String courseName;
        /**
         * lastCourseTimeEnd and lastCourseTime are the only long fields, reading 0L when unset,
         * while the String time fields read null.
         */
        private long lastCourseTimeEnd;
        /**
         * lastCourseTimeLen, lastCourseTimeCnt, lastCourseTeacherId, lastCourseTeacherName,
         * courseTimeLClassSum and courseTimeOTOSum are typed Object: they accept any value, and a
         * reader has to test the runtime type before casting, since a wrong cast throws
         * ClassCastException.
         */
        private Object lastCourseTimeLen;
        private String parentActivityAt;
        private String lastActivityAt;
        private String company;
        private String agentId;
        private String agentName;
        private Object lastCourseTimeCnt;
        private Object lastCourseTeacherId;
        private Object lastCourseTeacherName;
        private long lastCourseTime;
        private Object courseTimeLClassSum;
        /**
         * Unlike the other two sums, typed int: whole numbers in int range only, reading 0 when
         * unset.
         */
        private int courseTimeOTNSum;
        private Object courseTimeOTOSum;

        /**
         * Getters below only return their field, so they never throw and hand back the stored
         * reference rather than a copy.
         */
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

        public String getCourseType() {
            return courseType;
        }

        public String getParentPwd() {
            return parentPwd;
        }

        public int getRole() {
            return role;
        }

        public int getBlockedAt() {
            return blockedAt;
        }

        public String getCourseName() {
            return courseName;
        }

        public long getLastCourseTimeEnd() {
            return lastCourseTimeEnd;
        }

        public Object getLastCourseTimeLen() {
            return lastCourseTimeLen;
        }

        public String getParentActivityAt() {
            return parentActivityAt;
        }

        public String getLastActivityAt() {
            return lastActivityAt;
        }

        public String getCompany() {
            return company;
        }

        public String getAgentId() {
            return agentId;
        }

        public String getAgentName() {
            return agentName;
        }

        public Object getLastCourseTimeCnt() {
            return lastCourseTimeCnt;
        }

        public Object getLastCourseTeacherId() {
            return lastCourseTeacherId;
        }

        public Object getLastCourseTeacherName() {
            return lastCourseTeacherName;
        }

        /**
         * Returns the long as stored; this class does not turn it into a date or compare it with
         * lastCourseTimeEnd.
         */
        public long getLastCourseTime() {
            return lastCourseTime;
        }

        public Object getCourseTimeLClassSum() {
            return courseTimeLClassSum;
        }

        public int getCourseTimeOTNSum() {
            return courseTimeOTNSum;
        }

        public Object getCourseTimeOTOSum() {
            return courseTimeOTOSum;
        }

        /**
         * Setters store the argument as given, with no null check, trim or range test, and each
         * call overwrites the value from the one before.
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

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public void setParentPwd(String parentPwd) {
            this.parentPwd = parentPwd;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setBlockedAt(int blockedAt) {
            this.blockedAt = blockedAt;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        /**
         * Takes a long, so an int argument widens to it without loss.
         */
        public void setLastCourseTimeEnd(long lastCourseTimeEnd) {
            this.lastCourseTimeEnd = lastCourseTimeEnd;
        }

        public void setLastCourseTimeLen(Object lastCourseTimeLen) {
            this.lastCourseTimeLen = lastCourseTimeLen;
        }

        public void setParentActivityAt(String parentActivityAt) {
            this.parentActivityAt = parentActivityAt;
        }

        public void setLastActivityAt(String lastActivityAt) {
            this.lastActivityAt = lastActivityAt;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public void setLastCourseTimeCnt(Object lastCourseTimeCnt) {
            this.lastCourseTimeCnt = lastCourseTimeCnt;
        }

        public void setLastCourseTeacherId(Object lastCourseTeacherId) {
            this.lastCourseTeacherId = lastCourseTeacherId;
        }

        public void setLastCourseTeacherName(Object lastCourseTeacherName) {
            this.lastCourseTeacherName = lastCourseTeacherName;
        }

        public void setLastCourseTime(long lastCourseTime) {
            this.lastCourseTime = lastCourseTime;
        }

        public void setCourseTimeLClassSum(Object courseTimeLClassSum) {
            this.courseTimeLClassSum = courseTimeLClassSum;
        }

        public void setCourseTimeOTNSum(int courseTimeOTNSum) {
            this.courseTimeOTNSum = courseTimeOTNSum;
        }

        public void setCourseTimeOTOSum(Object courseTimeOTOSum) {
            this.courseTimeOTOSum = courseTimeOTOSum;
        }
    }
}
