// Stand-in for the backend's user-centre calls (the "me" tab): the signed-in student's data, the
// password reset after a verified SMS code, feedback, and the user agreement page. The state is the
// StubServer's students; feedback is kept here. GET /stub/feedback lists the feedback received.
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class UserCentreRoutes {

    static final List<String> FEEDBACK_TYPES = Arrays.asList("Feedback_Software_Err", "Feedback_Advice", "Feedback_Other");

    private final StubServer server;
    /** Feedback received, oldest first: phone, type and content. */
    private final List<Map<String, Object>> feedback = new ArrayList<>();

    private UserCentreRoutes(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server, Map<String, StubServer.Handler> routes) {
        UserCentreRoutes users = new UserCentreRoutes(server);
        routes.put("GET /org/api/administrator/getStudentInfoForPhone", users::studentInfo);
        routes.put("POST /org/api/student/{pwd}/reset", users::resetPassword);
        routes.put("POST /org/api/student/v2/suggest", users::suggest);
        routes.put("GET /agreement.html", call -> new StubServer.Raw("text/html;charset=utf-8", AGREEMENT.getBytes(StandardCharsets.UTF_8)));
        routes.put("GET /stub/feedback", call -> StubServer.ok(users.feedback));
    }

    /** The student as UserStudentEntity has it: birthday as stored, icon a path under the server, class time in minutes. */
    private Object studentInfo(StubServer.Call call) {
        StubServer.Student s = server.student(call);
        if (s == null) return StubServer.fail("登录已失效，请重新登录");
        return StubServer.ok(StubServer.map("student", StubServer.map("id", s.userId, "mobile", s.phone, "username", s.phone,
                "nickname", s.nickname, "birthday", s.birthday, "icon", s.icon, "courseTimeOTNSum", s.classMinutes)));
    }

    /** The path's new password becomes the student's once the student's own phone passed an SMS code. */
    private Object resetPassword(StubServer.Call call) {
        StubServer.Student s = server.student(call);
        if (s == null) return StubServer.fail("登录已失效，请重新登录");
        if (!server.verified.remove(s.phone)) return StubServer.fail("请先验证本账号的手机号");
        s.password = call.path[4];
        return StubServer.ok(null);
    }

    private Object suggest(StubServer.Call call) {
        StubServer.Student s = server.student(call);
        if (s == null) return StubServer.fail("登录已失效，请重新登录");
        String content = call.string("content");
        String type = call.string("type");
        if (content.trim().isEmpty()) return StubServer.fail("反馈内容不能为空");
        if (!FEEDBACK_TYPES.contains(type)) return StubServer.fail("反馈类型错误");
        feedback.add(StubServer.map("phone", s.phone, "type", type, "content", content));
        return StubServer.ok(null);
    }

    static final String AGREEMENT = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>用户协议</title></head>"
            + "<body><h1>用户协议</h1><p>使用本应用参加在线课堂，即表示您同意遵守课堂纪律、文明发言，"
            + "不上传与课程无关或违法的内容。账号仅限本人使用，请妥善保管密码。</p></body></html>";
}
