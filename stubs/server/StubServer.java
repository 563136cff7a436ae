// Stand-in for the app's backend, which can't be had here: a small HTTP server (the JDK's) that
// serves the endpoints the app calls, from state it keeps in memory and the seed file
// stubs/server/seed.json. Calls under /stub/ are the stand-in's own, for tests and for the sides
// of the service that no app here plays. Start it alone with the README's command.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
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
            path = exchange.getRequestURI().getPath().split("/");
            String raw = exchange.getRequestURI().getRawQuery();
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
            JsonObject json = json();
            return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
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
    }

    static class Seed {
        Student[] students = new Student[0];
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    final Map<String, Student> students = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();
    /** Latest SMS code per phone, phones whose code was verified, and uploaded files by name. */
    final Map<String, String> codes = new LinkedHashMap<>();
    final Set<String> verified = new HashSet<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUid = 5000;

    public StubServer(int port) throws IOException {
        try (Reader seed = Files.newBufferedReader(Paths.get("stubs/server/seed.json"))) {
            for (Student student : GSON.fromJson(seed, Seed.class).students) students.put(student.phone, student);
        }
        routes.put("PATCH /org/api/token/student", this::passwordToken);
        routes.put("PATCH /org/api/token/signIn", this::signatureToken);
        routes.put("GET /org/api/sms/code", this::smsCode);
        routes.put("GET /org/api/sms/verify", this::smsVerify);
        routes.put("POST /org/api/student/update/info", this::updateInfo);
        routes.put("POST /org/api/student/upload/ico", this::uploadIcon);
        routes.put("GET /files/{name}", this::file);
        routes.put("GET /privacy.html", call -> new Raw("text/html;charset=utf-8", PRIVACY.getBytes(StandardCharsets.UTF_8)));
        routes.put("POST /stub/students", this::addStudent);
        routes.put("GET /stub/sms", call -> ok(codes.get(call.query.get("mobile"))));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** The address the app's server-address setting takes: http://127.0.0.1:port/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call(exchange);
            Handler handler = route(call);
            Object answer = handler == null ? null : handler.handle(call);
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
    private Student student(Call call) {
        return students.get(tokens.get(call.token));
    }

    private Object updateInfo(Call call) {
        Student student = student(call);
        if (student == null) return fail("登录已失效，请重新登录");
        student.nickname = or(call.string("nickname"), student.nickname);
        student.birthday = or(call.string("birthday"), student.birthday);
        student.icon = or(call.string("icon"), student.icon);
        student.password = or(call.string("password"), student.password);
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
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream", bytes);
    }

    static final String PRIVACY = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>隐私条款</title></head>"
            + "<body><h1>隐私条款</h1><p>我们仅收集为您提供服务所必需的信息（如手机号、昵称、生日和头像），"
            + "不会向第三方出售或泄露您的个人信息。</p></body></html>";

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
        System.out.println("stub server at " + server.url());
    }
}
