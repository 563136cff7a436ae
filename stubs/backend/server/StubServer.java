// Stand-in for the app's backend, which can't be had here: a small HTTP server (the JDK's) that
// serves the endpoints the app calls, from state it keeps in memory and the seed file
// stubs/backend/server/seed.json. Calls under /stub/ are the stand-in's own, for tests and for the sides
// of the service that no app here plays. Start it alone with the README's command.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    static final Gson GSON = new Gson();

    /** One request as a handler sees it. */
    static class Call {
        final String method;
        final String[] path;
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] body;
        final String token;
        final String type;

        Call(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            // A path starting "//" parses as "//authority/path": the authority is put back, and runs of slashes become one.
            URI uri = exchange.getRequestURI();
            String whole = (uri.getScheme() == null && uri.getAuthority() != null ? "/" + uri.getAuthority() : "") + uri.getPath();
            path = whole.replaceAll("/+", "/").split("/");
            String raw = uri.getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            token = exchange.getRequestHeaders().getFirst("Authorization");
            type = Objects.toString(exchange.getRequestHeaders().getFirst("Content-Type"), "");
        }

        JsonObject json() {
            JsonObject object = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            return object == null ? new JsonObject() : object;
        }

        String string(String key) {
            return text(json(), key);
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    /** An answer sent as is, not as JSON. */
    static class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    interface Handler {
        Object handle(Call call) throws IOException;
    }

    /** A student account as the server keeps it. */
    static class Student {
        String phone;
        String password = "";
        String signature = "";
        String nickname = "";
        String birthday = "";
        String icon = "";
        String userId;
        int uid;
        boolean live;
        /** Minutes of class taken so far. */
        int classMinutes;
    }

    static class Teacher {
        String id;
        String nickname = "";
        String icon = "";
        int agoraUid;
    }

    static class Classroom {
        String id;
        String roomId;
        String pwd;
        String teacherId;
        String streamKey;
        String createdAt;
        /** The teacher has opened the class now; online is 1 while the teacher is online. */
        boolean status;
        int online;
        /** userIds of the students who joined the classroom. */
        List<String> students = new ArrayList<>();
    }

    /** A live record: a student the teacher let into a classroom's live class, and the pictures bound to it. */
    static class Live {
        final String id;
        final String studentId;
        final Classroom room;
        final List<String> pics = new ArrayList<>();
        boolean joined;
        boolean ended;

        Live(String id, String studentId, Classroom room) {
            this.id = id;
            this.studentId = studentId;
            this.room = room;
        }
    }

    static class Seed {
        Student[] students = new Student[0];
        Teacher[] teachers = new Teacher[0];
        Classroom[] classrooms = new Classroom[0];
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    final Map<String, Student> students = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();
    /** Latest SMS code per phone, phones whose code was verified, and uploaded files by name. */
    final Map<String, String> codes = new LinkedHashMap<>();
    final Set<String> verified = new HashSet<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, Teacher> teachers = new LinkedHashMap<>();
    final List<Classroom> classrooms = new ArrayList<>();
    final Map<String, Live> lives = new LinkedHashMap<>();
    /** Pictures each student prepared for the next class, by userId. */
    final Map<String, List<String>> prepared = new LinkedHashMap<>();
    /** The version getVersion reports; POST /stub/version changes it. */
    String version = "v1.0.18";
    private final byte[] speedTest = bytes(2 << 20);
    private final SecureRandom random = new SecureRandom();
    private int nextUid = 5000;
    private ClassSocketServer socket;

    public StubServer(int port) throws IOException {
        try (Reader seed = Files.newBufferedReader(Paths.get("stubs/backend/server/seed.json"))) {
            Seed data = GSON.fromJson(seed, Seed.class);
            for (Student student : data.students) students.put(student.phone, student);
            byte[] icon = Files.readAllBytes(Paths.get("src/main/res/drawable/user_default_avatar.png"));
            for (Teacher teacher : data.teachers) {
                teachers.put(teacher.id, teacher);
                files.put(teacher.icon.substring(teacher.icon.lastIndexOf('/') + 1), icon);
            }
            classrooms.addAll(Arrays.asList(data.classrooms));
        }
        routes.put("PATCH /org/api/token/student", this::passwordToken);
        routes.put("PATCH /org/api/token/signIn", this::signatureToken);
        routes.put("GET /org/api/sms/code", this::smsCode);
        routes.put("GET /org/api/sms/verify", this::smsVerify);
        routes.put("POST /org/api/student/update/info", this::updateInfo);
        routes.put("POST /org/api/student/upload/ico", this::uploadIcon);
        routes.put("GET /files/{name}", this::file);
        routes.put("GET /privacy.html", call -> new Raw("text/html;charset=utf-8", PRIVACY.getBytes(StandardCharsets.UTF_8)));
        routes.put("GET /", call -> new Raw("text/html;charset=utf-8", HOME.getBytes(StandardCharsets.UTF_8)));
        routes.put("GET /org/api/student/info", this::info);
        routes.put("GET /org/api/v3/k12/student/myClass", this::myClasses);
        routes.put("GET /v2/api/app/getVersion", this::appVersion);
        routes.put("GET /shared-files/speedtest.zip", call -> new Raw("application/zip", speedTest));
        routes.put("POST /org/api/v3/k12/student/joinChannel/{liveRecordId}", this::joinChannel);
        routes.put("GET /org/api/v3/k12/getStuRecordInfo", this::recordPictures);
        routes.put("GET /org/api/administrator/prepare/getLiveImages", this::preparedPictures);
        routes.put("POST /org/api/v3/k12/student/update/pic", this::bindPictures);
        UserCentreRoutes.register(this, routes);
        routes.put("POST /stub/students", this::addStudent);
        routes.put("GET /stub/sms", call -> ok(codes.get(call.query.get("mobile"))));
        routes.put("POST /stub/version", call -> {
            version = call.string("version");
            return ok(null);
        });
        routes.put("GET /stub/socket", call -> ok(socketUrl()));
        routes.put("GET /stub/teacher/requests", call -> ok(socket.requests(call.query.get("teacherId"))));
        routes.put("POST /stub/teacher/accept", this::accept);
        routes.put("POST /stub/teacher/open", this::open);
        routes.put("POST /stub/push", call -> socket.push(call.string("studentId"), call.string("msgType"), call.string("msgContent"))
                ? ok(null) : fail("该学生不在线"));
        routes.put("GET /stub/seen", call -> ok(socket.seen(call.query.get("studentId"))));
        new LiveRoutes(this);
        new TimetablePrepareRoutes(this, routes);
        ParentRoutes.register(this, routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        socket = new ClassSocketServer(this);
        ClassStubCalls.register(this, socket, routes);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Adds a route ("METHOD /path", a {name} segment matching any one segment). */
    void route(String route, Handler handler) {
        routes.put(route, handler);
    }

    /** The address the app's server-address setting takes: http://127.0.0.1:port/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The class socket's address: http://127.0.0.1:port/ (a port of its own). */
    public String socketUrl() {
        return socket.url();
    }

    public void stop() {
        http.stop(0);
        socket.stop();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call(exchange);
            Handler handler = route(call);
            Object answer;
            synchronized (this) {
                answer = handler == null ? null : handler.handle(call);
            }
            if (answer == null) {
                send(exchange, 404, "application/json", GSON.toJson(fail("no such call")).getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof Raw) {
                send(exchange, 200, ((Raw) answer).type, ((Raw) answer).bytes);
            } else {
                send(exchange, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Finds the handler whose "METHOD /path" matches; a {name} segment matches any one segment. */
    private Handler route(Call call) {
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String[] key = route.getKey().split(" ");
            String[] template = key[1].split("/");
            if (!key[0].equals(call.method) || template.length != call.path.length) continue;
            boolean match = true;
            for (int i = 0; i < template.length && match; i++) {
                match = template[i].startsWith("{") || template[i].equals(call.path[i]);
            }
            if (match) return route.getValue();
        }
        return null;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, Object> ok(Object d) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("s", true);
        answer.put("m", "成功");
        answer.put("d", d);
        return answer;
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    /** A member as text: "" when absent or null, JSON text when it is an object or array. */
    static String text(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static Map<String, Object> fail(String m) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("s", false);
        answer.put("m", m);
        return answer;
    }

    /** The signed-in answer (SignInEntity) for a student, with a new token. */
    private Map<String, Object> signIn(Student student) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, student.phone);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("authorization", token);
        d.put("userId", student.userId);
        d.put("uid", student.uid);
        d.put("uname", student.phone);
        d.put("phoneNumber", student.phone);
        d.put("nickname", student.nickname);
        d.put("icon", student.icon);
        d.put("isLive", student.live);
        d.put("pwdUnset", student.password.isEmpty());
        d.put("unFinished", student.nickname.isEmpty() || student.birthday.isEmpty());
        return ok(d);
    }

    private Object passwordToken(Call call) {
        Student student = students.get(call.string("uname"));
        if (student == null) return fail("该手机号未注册");
        if (student.password.isEmpty() || !student.password.equals(call.string("pwd"))) return fail("密码错误");
        return signIn(student);
    }

    /** After a verified SMS code the body's signature becomes the student's (an unknown phone is registered). */
    private Object signatureToken(Call call) {
        String phone = call.string("mobile");
        Student student = students.get(phone);
        if (verified.remove(phone)) {
            if (student == null) {
                student = new Student();
                student.phone = phone;
                register(student);
            }
            student.signature = call.string("signature");
        } else if (student == null) {
            return fail("该手机号未注册");
        } else if (student.signature.isEmpty() || !student.signature.equals(call.string("signature"))) {
            return fail("登录已失效，请重新登录");
        }
        return signIn(student);
    }

    private Object smsCode(Call call) {
        String phone = call.query.getOrDefault("mobile", "");
        if (phone.isEmpty()) return fail("手机号不能为空");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return ok(null);
    }

    private Object smsVerify(Call call) {
        String phone = call.query.get("mobile");
        String code = codes.get(phone);
        if (code == null || !code.equals(call.query.get("code"))) return fail("验证码错误");
        codes.remove(phone);
        verified.add(phone);
        return ok(null);
    }

    /** The student whose token the call carries, or null. */
    Student student(Call call) {
        return students.get(tokens.get(call.token));
    }

    private Object updateInfo(Call call) {
        Student student = student(call);
        if (student == null) return fail("登录已失效，请重新登录");
        student.nickname = or(call.string("nickname"), student.nickname);
        student.birthday = or(call.string("birthday"), student.birthday);
        student.icon = or(call.string("icon"), student.icon);
        // The body also carries the mobile and password the app has stored: they identify, the
        // password changes only through its reset.
        return ok(null);
    }

    static String or(String value, String old) {
        return value.isEmpty() ? old : value;
    }

    /** Keeps the multipart part named "file" as files/ico-n.ext; the student's icon stays as it was. */
    private Object uploadIcon(Call call) {
        if (student(call) == null) return fail("登录已失效，请重新登录");
        String boundary = find("boundary=\"?([^\";]+)", call.type);
        if (boundary == null) return fail("上传文件不能为空");
        // ISO-8859-1 maps bytes to chars one to one, so the parts split and turn back into bytes losslessly.
        for (String part : new String(call.body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int blank = part.indexOf("\r\n\r\n");
            if (blank < 0) continue;
            String head = new String(part.substring(0, blank).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String original = find("filename=\"([^\"]*)\"", head);
            if (!"file".equals(find("(?:^|[;\\s])name=\"([^\"]*)\"", head)) || original == null) continue;
            String content = part.substring(blank + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            int dot = original.lastIndexOf('.');
            String name = "ico-" + (files.size() + 1) + (dot < 0 ? ".png" : original.substring(dot));
            files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            Map<String, Object> answer = ok(null);
            answer.remove("d");
            answer.put("original", original);
            answer.put("type", find("(?im)^content-type:\\s*([^\\r\\n]+)", head));
            answer.put("url", "files/" + name);
            return answer;
        }
        return fail("上传文件不能为空");
    }

    static String find(String regex, String text) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matcher.group(1).trim() : null;
    }

    private Object file(Call call) {
        String name = call.path[2];
        byte[] bytes = files.get(name);
        if (bytes == null) return null;
        String lower = name.toLowerCase();
        return new Raw(lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream", bytes);
    }

    static byte[] bytes(int size) {
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        return bytes;
    }

    private Object info(Call call) {
        Student s = student(call);
        if (s == null) return fail("登录已失效，请重新登录");
        return ok(map("userId", s.userId, "uid", s.uid, "nickname", s.nickname, "birthday", s.birthday, "icon", s.icon, "phone", s.phone));
    }

    /** One row (ClassesListEntity) per classroom the student joined. */
    private Object myClasses(Call call) {
        Student student = student(call);
        if (student == null) return fail("登录已失效，请重新登录");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Classroom room : classrooms) {
            if (!room.students.contains(student.userId)) continue;
            Teacher t = teachers.get(room.teacherId);
            rows.add(map("id", room.id, "teacherId", room.teacherId, "streamKey", room.streamKey, "studentId", student.userId,
                    "number", number(room), "createdAt", room.createdAt, "teaAgoraUid", t.agoraUid, "status", room.status, "online", room.online,
                    "classIcon", t.icon, "teacher", map("id", t.id, "nickname", t.nickname, "icon", t.icon)));
        }
        return ok(rows);
    }

    /** How many students are in the classroom's live class now. */
    private long number(Classroom room) {
        return lives.values().stream().filter(live -> live.room == room && live.joined && !live.ended).count();
    }

    /** The version setting, and the URL of a generated APK of that version. */
    private Object appVersion(Call call) {
        if (!"studentAM".equals(call.query.get("name"))) return fail("应用不存在");
        String name = "student-" + version + ".apk";
        files.computeIfAbsent(name, n -> bytes(64 << 10));
        return ok(map("version", version, "url", url() + "files/" + name));
    }

    /** The caller's own live record that is not ended, or null. */
    Live live(Call call, String id) {
        Student student = student(call);
        Live live = lives.get(id);
        return student == null || live == null || live.ended || !live.studentId.equals(student.userId) ? null : live;
    }

    private Object joinChannel(Call call) {
        if (student(call) == null) return fail("登录已失效，请重新登录");
        Live live = live(call, call.path[7]);
        if (live == null) return fail("课堂不存在或已结束");
        if (!live.joined && number(live.room) >= 3) return fail("该教室人数已满，请稍后重试！");
        live.joined = true;
        return ok(map("liveRecordId", live.id, "channel", live.room.streamKey));
    }

    private Object recordPictures(Call call) {
        if (student(call) == null) return fail("登录已失效，请重新登录");
        Live live = live(call, call.query.get("liveId"));
        if (live == null || !live.studentId.equals(call.query.get("studentId"))) return fail("课堂不存在或已结束");
        return ok(map("picUrl", live.pics));
    }

    private Object preparedPictures(Call call) {
        Student student = student(call);
        if (student == null) return fail("登录已失效，请重新登录");
        return ok(map("picUrl", prepared.computeIfAbsent(student.userId, id -> new ArrayList<>())));
    }

    /** Replaces the pictures bound to a live record with the body's picList. */
    private Object bindPictures(Call call) {
        if (student(call) == null) return fail("登录已失效，请重新登录");
        Live live = live(call, call.string("liveRecordId"));
        if (live == null) return fail("课堂不存在或已结束");
        JsonArray list = call.json().getAsJsonArray("picList");
        live.pics.clear();
        if (list != null) list.forEach(pic -> live.pics.add(pic.getAsString()));
        return ok(null);
    }

    /** Stub-only, the teacher's side: lets a student in, answering the join request with a new live record. */
    private Object accept(Call call) {
        String teacherId = call.string("teacherId");
        String studentId = call.string("studentId");
        if (!socket.requests.removeIf(r -> r.teacherId.equals(teacherId) && r.studentId.equals(studentId))) {
            return fail("没有该学生的申请");
        }
        Classroom room = classrooms.stream().filter(c -> c.teacherId.equals(teacherId) && c.students.contains(studentId))
                .findFirst().orElse(null);
        if (room == null) return fail("该学生不在此教室");
        Live live = new Live("live-" + (lives.size() + 1), studentId, room);
        lives.put(live.id, live);
        socket.push(studentId, "agreeJoin", live.id);
        return ok(live.id);
    }

    /** Stub-only, the teacher's side: opens or closes a classroom's class; closing ends its live records. */
    private Object open(Call call) {
        String streamKey = call.string("streamKey");
        Classroom room = classrooms.stream().filter(c -> c.streamKey.equals(streamKey)).findFirst().orElse(null);
        if (room == null) return fail("教室不存在");
        room.status = Boolean.parseBoolean(call.string("status"));
        if (!room.status) lives.values().stream().filter(live -> live.room == room).forEach(live -> live.ended = true);
        return ok(null);
    }

    static final String PRIVACY = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>隐私条款</title></head>"
            + "<body><h1>隐私条款</h1><p>我们仅收集为您提供服务所必需的信息（如手机号、昵称、生日和头像），"
            + "不会向第三方出售或泄露您的个人信息。</p></body></html>";

    static final String HOME = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>在线课堂</title></head>"
            + "<body><h1>在线课堂</h1><p>老师在线授课，学生随时进入教室，课前准备图片，课上举手互动。</p></body></html>";

    /** Stub-only: adds (or replaces) a student, given as JSON in the fields of Student. */
    private Object addStudent(Call call) {
        Student student = GSON.fromJson(new String(call.body, StandardCharsets.UTF_8), Student.class);
        register(student);
        return ok(student.userId);
    }

    /** Stores a student, giving it a new uid and userId when it has none. */
    private void register(Student student) {
        if (student.userId == null) {
            student.uid = nextUid++;
            student.userId = "stu-" + student.uid;
        }
        students.put(student.phone, student);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(Integer.getInteger("stub.port", 8080));
        System.out.println("stub server at " + server.url() + ", class socket at " + server.socketUrl());
    }
}
