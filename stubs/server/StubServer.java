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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class StubServer {

    static final Gson GSON = new Gson();

    /** One request as a handler sees it. */
    static class Call {
        final String method;
        final String[] path;
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] body;
        final String token;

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
    private int nextUid = 5000;

    public StubServer(int port) throws IOException {
        try (Reader seed = Files.newBufferedReader(Paths.get("stubs/server/seed.json"))) {
            for (Student student : GSON.fromJson(seed, Seed.class).students) students.put(student.phone, student);
        }
        routes.put("PATCH /org/api/token/student", this::passwordToken);
        routes.put("PATCH /org/api/token/signIn", this::signatureToken);
        routes.put("POST /stub/students", this::addStudent);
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

    private Object signatureToken(Call call) {
        Student student = students.get(call.string("mobile"));
        if (student == null) return fail("该手机号未注册");
        if (student.signature.isEmpty() || !student.signature.equals(call.string("signature"))) {
            return fail("登录已失效，请重新登录");
        }
        return signIn(student);
    }

    /** Stub-only: adds (or replaces) a student, given as JSON in the fields of Student. */
    private Object addStudent(Call call) {
        Student student = GSON.fromJson(new String(call.body, StandardCharsets.UTF_8), Student.class);
        if (student.userId == null) {
            student.uid = nextUid++;
            student.userId = "stu-" + student.uid;
        }
        students.put(student.phone, student);
        return ok(student.userId);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(Integer.getInteger("stub.port", 8080));
        System.out.println("stub server at " + server.url());
    }
}
