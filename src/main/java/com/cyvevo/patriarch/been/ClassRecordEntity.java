/*
 * Models one page of records that fetchRecordPage delivers as the payload of HttpResponseBean: a
 * list of SetBean rows, each with timing, comment, picture and read state plus a nested
 * TeacherBean. Every class here is a plain mutable bean that the converter fills and callers read
 * through getters. All three classes implement Serializable, so a whole page with its rows and
 * teachers can go through Java serialization. That succeeds only if the Object-typed fields hold
 * serializable values at runtime.
 */
package com.cyvevo.patriarch.been;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassRecordEntity implements Serializable {

    /**
     * Null when the payload omits the list; check before iterating.
     */
    private List<SetBean> set;

    public List<SetBean> getSet() {
        return set;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through getSet.
     */
    public void setSet(List<SetBean> set) {
        this.set = set;
    }

    /**
     * One record row; static, so it can be built without a ClassRecordEntity instance, and
     * Serializable because the outer list is serialized with it.
     */
    public static class SetBean implements Serializable {

        private String id;
        private String liveId;

        /**
         * startAt and endAt are primitive longs, so a missing value reads as 0 rather than null,
         * and callers cannot tell an absent value from zero.
         */
        private long startAt;
        private long endAt;
        /**
         * feedback and student are Object-typed, so callers must check the runtime type and cast
         * before use, and the values must be serializable for the row to serialize.
         */
        private Object feedback;
        private String comment;
        /**
         * Like startAt, commentTime defaults to 0 when absent.
         */
        private long commentTime;
        /**
         * Declared as ArrayList, a Serializable type, so the field itself never blocks
         * serialization of the row; stays null unless set.
         */
        private ArrayList<String> picUrl;
        /**
         * createdAt is a String, unlike the long startAt and endAt, so it is kept as text in
         * whatever form it arrives.
         */
        private String createdAt;
        private TeacherBean teacher;
        /**
         * Primitive boolean: an absent value reads as false.
         */
        private boolean read;
        private String studentId;
        private Object student;

        public String getId() {
            return id;
        }

        public String getLiveId() {
            return liveId;
        }

        public long getStartAt() {
            return startAt;
        }

        public long getEndAt() {
            return endAt;
        }

        public Object getFeedback() {
            return feedback;
        }

        public String getComment() {
            return comment;
        }

        public long getCommentTime() {
            return commentTime;
        }

        /**
         * Returns the raw ArrayList type, so elements come back as Object and callers cast each
         * one to String.
         */
        public ArrayList getPicUrl() {
            return picUrl;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        /**
         * Returns null when no teacher was set; guard before reading its fields.
         */
        public TeacherBean getTeacher() {
            return teacher;
        }

        /**
         * Named isRead rather than getRead, following the JavaBeans pattern for boolean getters.
         */
        public boolean isRead() {
            return read;
        }

        public String getStudentId() {
            return studentId;
        }

        public Object getStudent() {
            return student;
        }

        /**
         * Setters assign directly with no validation, so any value, null included, is stored as
         * given.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public void setStartAt(long startAt) {
            this.startAt = startAt;
        }

        public void setEndAt(long endAt) {
            this.endAt = endAt;
        }

        public void setFeedback(Object feedback) {
            this.feedback = feedback;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCommentTime(long commentTime) {
            this.commentTime = commentTime;
        }

        /**
         * Callers must pass only String elements: the raw ArrayList is stored unchecked in the
         * ArrayList<String> field, and a wrong element fails later with ClassCastException where
         * it is read as a String.
         */
        public void setPicUrl(ArrayList picUrl) {
            this.picUrl = picUrl;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        public void setRead(boolean read) {
            this.read = read;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setStudent(Object student) {
            this.student = student;
        }

        /**
         * Teacher profile attached to a record row; Serializable because SetBean holds it, and
         * serializing a row would otherwise throw NotSerializableException.
         */
        public static class TeacherBean implements Serializable {

            private String id;
            /**
             * activated, blockedAt, mark and role are ints, so absent values read as 0.
             */
            private int activated;
            /**
             * disabledAt, lastClassAt, modifiedAt, lastActivityAt and createdAt are Strings and
             * are not parsed here.
             */
            private String disabledAt;
            private String identity;
            private String mobile;
            private String nickname;
            private String wechat;
            /**
             * uid and agentName are Object-typed: check the runtime type before casting, and keep
             * the values serializable.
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
             * Lesson counts default to 0 when absent.
             */
            private int todayLessonNum;
            private int totalLessonNum;
            /**
             * courseUnitPrice is a double here, unlike the int in ClassesListEntity.TeacherBean,
             * so this model keeps fractional values.
             */
            private double courseUnitPrice;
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

            public double getCourseUnitPrice() {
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
             * As in SetBean, setters store any value, null included, with no checks.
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

            public void setCourseUnitPrice(double courseUnitPrice) {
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
}
