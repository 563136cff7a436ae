// Stand-in for the backend's parent-tab calls: joining a classroom by room id and password,
// leaving one, the class records of a student with the teacher's report (comment and pictures),
// a page of 10 at a time, and marking a report read. Records are seeded from seed.json's
// "records"; stub-only calls add classrooms and records for tests.
package server;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class ParentRoutes {

    /** One class a student had, with the teacher's report: a comment ("" for none) and pictures. */
    static class Record {
        String id;
        String liveId;
        String studentId;
        String teacherId;
        long startAt;
        long endAt;
        String comment = "";
        long commentTime;
        List<String> picUrl = new ArrayList<>();
        boolean read;
    }

    static class Seed {
        Record[] records = new Record[0];
    }

    private final StubServer server;
    private final List<Record> records = new ArrayList<>();
    private final byte[] picture;

    private ParentRoutes(StubServer server) throws IOException {
        this.server = server;
        try (Reader seed = Files.newBufferedReader(Paths.get("stubs/backend/server/seed.json"))) {
            records.addAll(Arrays.asList(StubServer.GSON.fromJson(seed, Seed.class).records));
        }
        picture = Files.readAllBytes(Paths.get("src/main/res/mipmap/class_banner_one.png"));
        records.forEach(this::servePictures);
    }

    static void register(StubServer server, Map<String, StubServer.Handler> routes) throws IOException {
        ParentRoutes parent = new ParentRoutes(server);
        routes.put("POST /org/api/v3/k12/student/joinClass", parent::join);
        routes.put("DELETE /org/api/v3/k12/student/deleteClass/{id}", parent::leave);
        routes.put("GET /org/api/v3/k12/getStuRecordInfoAllNomatterComments/{page}/{size}", parent::page);
        routes.put("GET /org/api/wxMiniProgram/readRecord", parent::read);
        routes.put("POST /stub/classrooms", parent::addClassroom);
        routes.put("POST /stub/records", parent::addRecord);
    }

    private StubServer.Student student(StubServer.Call call) {
        return server.students.get(server.tokens.get(call.token));
    }

    private Object join(StubServer.Call call) {
        StubServer.Student student = student(call);
        if (student == null) return StubServer.fail("登录已失效，请重新登录");
        StubServer.Classroom room = server.classrooms.stream().filter(c -> c.roomId.equals(call.string("roomId")))
                .findFirst().orElse(null);
        if (room == null) return StubServer.fail("教室不存在");
        if (!room.pwd.equals(call.string("pwd"))) return StubServer.fail("教室密码错误");
        if (!room.students.contains(student.userId)) room.students.add(student.userId);
        return StubServer.ok(null);
    }

    private Object leave(StubServer.Call call) {
        StubServer.Student student = student(call);
        if (student == null) return StubServer.fail("登录已失效，请重新登录");
        boolean left = server.classrooms.stream().anyMatch(c -> c.id.equals(call.path[7]) && c.students.remove(student.userId));
        return left ? StubServer.ok(null) : StubServer.fail("教室不存在");
    }

    /** The student's records, newest first, as ClassRecordEntity {set: [...]}; a page past the end is empty. */
    private Object page(StubServer.Call call) {
        if (student(call) == null) return StubServer.fail("登录已失效，请重新登录");
        int page = Integer.parseInt(call.path[6]);
        int size = Integer.parseInt(call.path[7]);
        List<Map<String, Object>> set = records.stream()
                .filter(r -> r.studentId.equals(call.query.get("studentId")))
                .sorted(Comparator.comparingLong((Record r) -> r.startAt).reversed())
                .skip((long) (page - 1) * size).limit(size)
                .map(this::row).collect(Collectors.toList());
        return StubServer.ok(StubServer.map("set", set));
    }

    private Map<String, Object> row(Record r) {
        StubServer.Teacher t = server.teachers.get(r.teacherId);
        return StubServer.map("id", r.id, "liveId", r.liveId, "studentId", r.studentId, "startAt", r.startAt, "endAt", r.endAt,
                "comment", r.comment, "commentTime", r.commentTime, "picUrl", r.picUrl, "read", r.read,
                "teacher", StubServer.map("id", t.id, "nickname", t.nickname, "icon", t.icon));
    }

    /** Marks the caller's record of the live record recordId read. */
    private Object read(StubServer.Call call) {
        StubServer.Student student = student(call);
        if (student == null) return StubServer.fail("登录已失效，请重新登录");
        Record record = records.stream().filter(r -> r.liveId.equals(call.query.get("recordId")) && r.studentId.equals(student.userId))
                .findFirst().orElse(null);
        if (record == null) return StubServer.fail("记录不存在");
        record.read = true;
        return StubServer.ok(null);
    }

    /** Stub-only: adds a classroom, given as JSON in the fields of Classroom (its students may be given). */
    private Object addClassroom(StubServer.Call call) {
        StubServer.Classroom room = StubServer.GSON.fromJson(new String(call.body, StandardCharsets.UTF_8), StubServer.Classroom.class);
        if (room.id == null) room.id = "cls-" + (server.classrooms.size() + 1) + "-" + room.roomId;
        if (room.students == null) room.students = new ArrayList<>();
        server.classrooms.add(room);
        return StubServer.ok(room.id);
    }

    /** Stub-only, the teacher's side: a class given and its report, as JSON in the fields of Record. */
    private Object addRecord(StubServer.Call call) {
        Record record = StubServer.GSON.fromJson(new String(call.body, StandardCharsets.UTF_8), Record.class);
        if (!server.teachers.containsKey(record.teacherId)) return StubServer.fail("老师不存在");
        record.id = "rec-" + (records.size() + 1);
        if (record.liveId == null) record.liveId = "live-r" + (records.size() + 1);
        if (record.comment == null) record.comment = "";
        if (record.picUrl == null) record.picUrl = new ArrayList<>();
        records.add(record);
        servePictures(record);
        return StubServer.ok(record.id);
    }

    /** A report's pictures ("files/name") are served by GET /files/{name}. */
    private void servePictures(Record record) {
        for (String pic : record.picUrl) server.files.putIfAbsent(pic.substring(pic.lastIndexOf('/') + 1), picture);
    }
}
