// Stand-in for two sides of the class service that no app here plays, for the tests of the class
// list and its socket: a student put into a classroom (as a parent would, by its room id), and a
// student's socket connection lost.
package server;

import com.corundumstudio.socketio.SocketIOClient;

import java.util.Map;

class ClassStubCalls {

    static void register(StubServer stub, ClassSocketServer socket, Map<String, StubServer.Handler> routes) {
        routes.put("POST /stub/classrooms/students", call -> {
            StubServer.Classroom room = stub.classrooms.stream().filter(c -> c.roomId.equals(call.string("roomId"))).findFirst().orElse(null);
            if (room == null) return StubServer.fail("教室不存在");
            if (!room.students.contains(call.string("studentId"))) room.students.add(call.string("studentId"));
            return StubServer.ok(null);
        });
        routes.put("POST /stub/socket/drop", call -> {
            SocketIOClient client = socket.clients.get(call.string("studentId"));
            if (client == null) return StubServer.fail("该学生不在线");
            client.disconnect();
            return StubServer.ok(null);
        });
    }
}
