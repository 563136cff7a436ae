// Stand-in for the backend's timetable and class-preparation calls: each student's scheduled classes
// (seeded around the day the server starts, so the timetable shows classes whatever the date), the
// pictures each student prepared for the next class (the same list getLiveImages answers), and
// picture uploads, kept and served under /org-files/.
package server;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

class TimetablePrepareRoutes {

    /** A scheduled class: when (ms) and with which teacher. */
    static class Lesson {
        final long time;
        final String teacherId;

        Lesson(long time, String teacherId) {
            this.time = time;
            this.teacherId = teacherId;
        }
    }

    private final StubServer server;
    /** Scheduled classes and the id of the stored preparation, by userId. */
    private final Map<String, List<Lesson>> schedules = new LinkedHashMap<>();
    private final Map<String, String> prepareIds = new LinkedHashMap<>();
    private int uploads;

    TimetablePrepareRoutes(StubServer server, Map<String, StubServer.Handler> routes) {
        this.server = server;
        // stu-1001: the day before the start day, two on the start day, the day after and a week later.
        LocalDate start = LocalDate.now();
        List<Lesson> lessons = new ArrayList<>();
        lessons.add(new Lesson(at(start.minusDays(1), 9, 0), "tea-1"));
        lessons.add(new Lesson(at(start, 9, 0), "tea-1"));
        lessons.add(new Lesson(at(start, 15, 30), "tea-2"));
        lessons.add(new Lesson(at(start.plusDays(1), 10, 0), "tea-2"));
        lessons.add(new Lesson(at(start.plusDays(7), 9, 0), "tea-1"));
        schedules.put("stu-1001", lessons);
        routes.put("GET /org/api/administrator/studentGetSchedule", this::schedule);
        routes.put("GET /org/api/administrator/prepare/getStudent", this::prepared);
        routes.put("POST /org/api/administrator/prepare/setStudent", this::prepare);
        routes.put("POST /org/api/administrator/upload/attachment", this::upload);
        routes.put("POST /org/api/live/upload/attachment", this::upload);
        routes.put("GET /org-files/{name}", call -> server.files.containsKey(call.path[2])
                ? new StubServer.Raw("image/jpeg", server.files.get(call.path[2])) : null);
    }

    private static long at(LocalDate day, int hour, int minute) {
        return day.atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private StubServer.Student student(StubServer.Call call) {
        return server.students.get(server.tokens.get(call.token));
    }

    /**
     * The classes of the month of the day in "time" (the app lists the chosen day's and marks the
     * month's days that have classes); a month without classes answers "暂无课程".
     */
    private Object schedule(StubServer.Call call) {
        StubServer.Student student = student(call);
        if (student == null) return StubServer.fail("登录已失效，请重新登录");
        ZoneId zone = ZoneId.systemDefault();
        YearMonth month = YearMonth.from(Instant.ofEpochMilli(Long.parseLong(call.query.get("time"))).atZone(zone));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Lesson lesson : schedules.getOrDefault(student.userId, new ArrayList<>())) {
            if (!YearMonth.from(Instant.ofEpochMilli(lesson.time).atZone(zone)).equals(month)) continue;
            StubServer.Teacher teacher = server.teachers.get(lesson.teacherId);
            rows.add(StubServer.map("scheduleTime", String.valueOf(lesson.time), "teacherNickname", teacher.nickname,
                    "studentNickname", student.nickname, "checkIn", lesson.time < System.currentTimeMillis() ? 1 : 0,
                    "teacherIcon", teacher.icon));
        }
        return rows.isEmpty() ? StubServer.fail("暂无课程") : StubServer.ok(StubServer.map("schedule", rows));
    }

    /** The student's preparation (id and comma list of pictures), or prepare null before the first. */
    private Object prepared(StubServer.Call call) {
        StubServer.Student student = student(call);
        if (student == null) return StubServer.fail("登录已失效，请重新登录");
        String id = prepareIds.get(student.userId);
        List<String> pics = server.prepared.getOrDefault(student.userId, new ArrayList<>());
        return StubServer.ok(StubServer.map("prepare", id == null ? null : StubServer.map("id", id, "picUrl", String.join(",", pics))));
    }

    /** Stores the body's comma list as the student's prepared pictures. */
    private Object prepare(StubServer.Call call) {
        StubServer.Student student = student(call);
        if (student == null) return StubServer.fail("登录已失效，请重新登录");
        if (!student.userId.equals(call.string("studentId"))) return StubServer.fail("学生不存在");
        prepareIds.computeIfAbsent(student.userId, u -> "prep-" + student.uid);
        List<String> pics = server.prepared.computeIfAbsent(student.userId, u -> new ArrayList<>());
        pics.clear();
        String picUrl = call.string("picUrl");
        if (!picUrl.isEmpty()) pics.addAll(Arrays.asList(picUrl.split(",")));
        return StubServer.ok(StubServer.map("prepare", StubServer.map("picUrl", picUrl)));
    }

    /** Keeps the multipart part named "file" as /org-files/prep-n.ext; answers it flat (s, m, url). */
    private Object upload(StubServer.Call call) {
        if (student(call) == null) return StubServer.fail("登录已失效，请重新登录");
        String boundary = StubServer.find("boundary=\"?([^\";]+)", call.type);
        if (boundary == null) return StubServer.fail("上传文件不能为空");
        // ISO-8859-1 maps bytes to chars one to one, so the parts split and turn back into bytes losslessly.
        for (String part : new String(call.body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int blank = part.indexOf("\r\n\r\n");
            String head = blank < 0 ? "" : part.substring(0, blank);
            String original = StubServer.find("filename=\"([^\"]*)\"", head);
            if (!"file".equals(StubServer.find("(?:^|[;\\s])name=\"([^\"]*)\"", head)) || original == null) continue;
            int dot = original.lastIndexOf('.');
            String name = "prep-" + ++uploads + (dot < 0 ? ".jpg" : original.substring(dot));
            server.files.put(name, part.substring(blank + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length()).getBytes(StandardCharsets.ISO_8859_1));
            Map<String, Object> answer = StubServer.ok(null);
            answer.remove("d");
            answer.put("url", "/org-files/" + name);
            return answer;
        }
        return StubServer.fail("上传文件不能为空");
    }
}
