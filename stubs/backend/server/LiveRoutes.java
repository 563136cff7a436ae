// Stand-in for the backend's live-class calls: the audio/video channel's tokens, leaving a live
// record, the PPT page (a deck driven by script) and the teacher's score pictures. A stub-only call
// puts a student straight into a classroom's live class, as the teacher's side would.
package server;

import static server.StubServer.fail;
import static server.StubServer.map;
import static server.StubServer.ok;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class LiveRoutes {

    static final String PPT = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>课件</title></head><body>"
            + "<h1 id=\"page\">1</h1><script>var page = 1, step = 0;"
            + "function show() { document.getElementById('page').textContent = page + '-' + step; }"
            + "function next() { page++; step = 0; show(); } function prev() { if (page > 1) page--; step = 0; show(); }"
            + "function play() { step++; show(); } function sync(p, s) { page = +p; step = +s; show(); }</script></body></html>";

    private final StubServer server;

    /** Channel tokens, by channel and student. */
    private final Map<String, String> tokens = new LinkedHashMap<>();

    LiveRoutes(StubServer server) {
        this.server = server;
        server.files.put("score-1.png", server.files.values().iterator().next());
        server.route("GET /org/api/v3/k12/student/agora/access/token/{channel}", this::token);
        server.route("DELETE /org/api/v3/k12/student/leaveChannel/{liveRecordId}", this::leave);
        server.route("GET /ppt/{name}", call -> new StubServer.Raw("text/html;charset=utf-8", PPT.getBytes(StandardCharsets.UTF_8)));
        server.route("POST /stub/live", this::live);
    }

    /** A token for a student who is in the channel's live class now. */
    private Object token(StubServer.Call call) {
        StubServer.Student student = server.student(call);
        if (student == null) return fail("登录已失效，请重新登录");
        String channel = call.path[9];
        boolean inClass = server.lives.values().stream().anyMatch(live -> live.joined && !live.ended
                && live.studentId.equals(student.userId) && live.room.streamKey.equals(channel));
        if (!inClass) return fail("课堂不存在或已结束");
        return ok(map("token", tokens.computeIfAbsent(channel + "/" + student.userId, key -> UUID.randomUUID().toString())));
    }

    private Object leave(StubServer.Call call) {
        StubServer.Live live = server.live(call, call.path[7]);
        if (live == null) return fail("课堂不存在或已结束");
        live.ended = true;
        return ok(null);
    }

    /** Stub-only: {studentId, streamKey, pics}: the student is let into the classroom's live class. */
    private Object live(StubServer.Call call) {
        String studentId = call.string("studentId");
        StubServer.Classroom room = server.classrooms.stream()
                .filter(c -> c.streamKey.equals(call.string("streamKey")) && c.students.contains(studentId)).findFirst().orElse(null);
        if (room == null) return fail("该学生不在此教室");
        StubServer.Live live = new StubServer.Live("live-" + (server.lives.size() + 1), studentId, room);
        live.joined = true;
        if (call.json().has("pics")) call.json().getAsJsonArray("pics").forEach(pic -> live.pics.add(pic.getAsString()));
        server.lives.put(live.id, live);
        return ok(live.id);
    }
}
