package com.cyvevo.classes.been;

import com.cyvevo.api.net.been.BaseEntity;

import java.util.List;

/**
 * The student's timetable: the scheduled classes.
 */
public class CustomTableEntity extends BaseEntity {

    private List<ScheduleBean> schedule;

    public List<ScheduleBean> getSchedule() {
        return schedule;
    }

    /**
     * One scheduled class: when (milliseconds, as text), the teacher, the student and how many
     * have checked in.
     */
    public static class ScheduleBean {

        private String scheduleTime;
        private String teacherNickname;
        private String teacherIcon;
        private String studentNickname;
        private int checkIn;

        public String getScheduleTime() {
            return scheduleTime;
        }

        public String getTeacherNickname() {
            return teacherNickname;
        }

        public String getTeacherIcon() {
            return teacherIcon;
        }

        public String getStudentNickname() {
            return studentNickname;
        }

        public int getCheckIn() {
            return checkIn;
        }
    }
}
