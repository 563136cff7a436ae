// Stand-in for the class socket of the app's backend: a Socket.IO 2 server (netty-socketio, the
// protocol socket.io-client 1.0.1 speaks) on its own port. It lets in a student whose query
// carries a token the HTTP side issued to that userId, keeps what students report on
// "client_report" (join requests, raised hands, the times they were last seen), and pushes
// "system_push" messages to them. StubServer owns it and locks itself around every use of it.
package server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

class ClassSocketServer {

    /** A join request or a raised hand, as a student reported it to a teacher. */
    static class Report {
        String studentId;
        String studentName;
        String agoraId;
        String createdAt;
        transient String teacherId;
    }

    private final SocketIOServer io;
    /**
     * netty-socketio now and then leaves a client's last poll unanswered while the client moves to
     * websocket, and drops the client when the move times out (10 s), with what it had sent. An
     * event the app has no listener for answers that poll, so the move goes on.
     */
    private final ScheduledExecutorService pollAnswers = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "stub-poll-answers");
        thread.setDaemon(true);
        return thread;
    });
    private final int port;
    /** Connected students by userId; pending join requests and raised hands; when each student last checked in. */
    final Map<String, SocketIOClient> clients = new LinkedHashMap<>();
    final List<Report> requests = new ArrayList<>();
    final List<Report> hands = new ArrayList<>();
    final Map<String, Long> lastCheckConn = new LinkedHashMap<>();
    final Map<String, Long> lastHeartbeat = new LinkedHashMap<>();

    /** Starts on a free port of 127.0.0.1 (netty-socketio can't take port 0). */
    ClassSocketServer(StubServer stub) throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        io = new SocketIOServer(config);
        io.addConnectListener(client -> {
            synchronized (stub) {
                StubServer.Student student = stub.students.get(stub.tokens.get(client.getHandshakeData().getSingleUrlParam("auth")));
                if (student != null && student.userId.equals(userId(client))) clients.put(student.userId, client);
                else client.disconnect();
            }
        });
        io.addDisconnectListener(client -> {
            synchronized (stub) {
                clients.remove(userId(client), client);
            }
        });
        io.addEventListener("client_report", String.class, (client, text, ack) -> {
            synchronized (stub) {
                if (clients.get(userId(client)) == client) report(userId(client), StubServer.GSON.fromJson(text, JsonObject.class));
            }
        });
        io.start();
        pollAnswers.scheduleWithFixedDelay(() -> io.getAllClients().stream().filter(client -> client.getTransport() == Transport.POLLING)
                .forEach(client -> client.sendEvent("stub_poll_answer")), 500, 500, TimeUnit.MILLISECONDS);
    }

    String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    void stop() {
        pollAnswers.shutdownNow();
        io.stop();
    }

    private static String userId(SocketIOClient client) {
        return client.getHandshakeData().getSingleUrlParam("clientId");
    }

    /** Keeps one client_report message; a message whose sourceId is not the sender's userId is ignored. */
    private void report(String userId, JsonObject message) {
        if (!userId.equals(StubServer.text(message, "sourceId"))) return;
        String type = StubServer.text(message, "msgType");
        if (type.equals("checkConn")) lastCheckConn.put(userId, System.currentTimeMillis());
        if (type.equals("heartbeat")) lastHeartbeat.put(userId, System.currentTimeMillis());
        if (!type.equals("joinChannel") && !type.equals("raiseHand")) return;
        JsonElement content = message.get("msgContent");
        JsonObject fields = content != null && content.isJsonObject() ? content.getAsJsonObject() : new JsonObject();
        Report report = new Report();
        report.studentId = userId;
        report.teacherId = StubServer.text(message, "targetId");
        report.studentName = StubServer.text(fields, "StudentName");
        report.agoraId = StubServer.text(fields, "AgoraId");
        report.createdAt = StubServer.text(message, "createdAt");
        if (type.equals("raiseHand")) {
            hands.add(report);
        } else {
            requests.removeIf(r -> r.studentId.equals(userId) && r.teacherId.equals(report.teacherId));
            requests.add(report);
        }
    }

    /** Sends {"msgType", "msgContent"} as one JSON string on "system_push"; false when the student is not connected. */
    boolean push(String userId, String msgType, String msgContent) {
        SocketIOClient client = clients.get(userId);
        if (client == null) return false;
        JsonObject message = new JsonObject();
        message.addProperty("msgType", msgType);
        message.addProperty("msgContent", msgContent);
        client.sendEvent("system_push", message.toString());
        return true;
    }

    List<Report> requests(String teacherId) {
        return requests.stream().filter(r -> r.teacherId.equals(teacherId)).collect(Collectors.toList());
    }

    Map<String, Object> seen(String studentId) {
        return StubServer.map("connected", clients.containsKey(studentId),
                "lastCheckConn", lastCheckConn.getOrDefault(studentId, 0L),
                "lastHeartbeat", lastHeartbeat.getOrDefault(studentId, 0L),
                "raisedHands", hands.stream().filter(h -> h.studentId.equals(studentId)).count());
    }
}
