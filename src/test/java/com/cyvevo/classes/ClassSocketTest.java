/*
 * Tests the student's class socket against the stub server. The stub records what it has seen of
 * each student, such as connection, check-ins, heartbeats and join requests. It also plays the
 * teacher, who accepts a join, pushes messages or drops the socket. online signs a student in and
 * starts the socket service by hand. join then taps the first row and has the teacher accept.
 */
package com.cyvevo.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cyvevo.api.net.socket.AppSocket;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.classes.service.ClassSocketService;
import com.cyvevo.classes.view.activity.ClassAttendActivity;
import com.cyvevo.classes.view.activity.ClassMainActivity;
import com.cyvevo.login.view.activity.LoginActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The class socket: connect and check in, join a class, the teacher's pushes, a lost connection, a new login. */
public class ClassSocketTest extends ClassTestCase {

    /** What the stub has seen of a student on the socket. */
    private static JsonElement seen(String studentId, String what) {
        // The stub wraps each student's record under "d"; the named field is read from there.
        return stub("GET", "/stub/seen?studentId=" + studentId, null).getAsJsonObject("d").get(what);
    }

    private static boolean connected(String studentId) {
        return seen(studentId, "connected").getAsBoolean();
    }

    private static long checked(String studentId) {
        return seen(studentId, "lastCheckConn").getAsLong();
    }

    /** The main screen of a student, its class socket service started as Android would, connected. */
    private static ClassMainActivity online(String phone) {
        ClassMainActivity activity = open(phone);
        // Starts the service from the intent the app itself started, with start id 1, as the
        // system would on launch.
        Robolectric.buildService(ClassSocketService.class, startedService()).create().startCommand(0, 1);
        // Both sides must agree the socket is up: the stub sees the student connected and the
        // app's socket reports it.
        waitUntil(() -> connected(SPHelper.getUserId()) && AppSocket.getInstance().isConnected());
        return activity;
    }

    /** Taps the first row's join; when the request reaches the teacher, the teacher lets the student in. */
    private static Intent join(ClassMainActivity activity) throws Exception {
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        // The fast-click guard would turn away a join within 10 s of the last tap, so the guard is
        // reset before tapping.
        freshTaps();
        row(activity, 0, R.id.list_item_class_join).performClick();
        // Waits until the join request reaches the teacher's queue on the stub before the teacher
        // accepts it.
        waitUntil(() -> stub("GET", "/stub/teacher/requests?teacherId=tea-1", null).getAsJsonArray("d").size() > 0);
        post("teacher/accept", "{\"teacherId\":\"tea-1\",\"studentId\":\"" + SPHelper.getUserId() + "\"}");
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void listStartsTheSocketWhichChecksInAndBeats() {
        long start = System.currentTimeMillis();
        online("13800000001");
        // Both a check-in and a heartbeat must arrive after the socket started.
        waitUntil(() -> checked("stu-1001") >= start && seen("stu-1001", "lastHeartbeat").getAsLong() >= start);
        long checked = checked("stu-1001"), beat = seen("stu-1001", "lastHeartbeat").getAsLong();
        waitUntil(() -> checked("stu-1001") > checked);
        // The next check-in comes at least 9 s after the one before.
        assertTrue(checked("stu-1001") - checked >= 9000);
        // By that next check-in, no newer heartbeat has been recorded.
        assertEquals(beat, seen("stu-1001", "lastHeartbeat").getAsLong());
    }

    @Test
    public void teacherLetsTheStudentInAndTheClassOpens() throws Exception {
        grantAll();
        ClassMainActivity activity = online("13800000001");
        Intent attend = join(activity);
        assertEquals(ClassAttendActivity.class.getName(), attend.getComponent().getClassName());
        // The class screen opens on the first class's channel and, once built, stays open.
        assertEquals("class-100001", attend.getStringExtra("CHANNEL_ID"));
        assertFalse(Robolectric.buildActivity(ClassAttendActivity.class, attend).setup().get().isFinishing());

        // A second tap within the fast-click window is refused with a wait-for-the-teacher toast.
        row(activity, 0, R.id.list_item_class_join).performClick();
        assertEquals("等待教师响应，请稍后再试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshPushReloadsAndOfflinePushGoesToLogin() {
        ClassMainActivity activity = online("13800000001");
        // The teacher opens the second class, and a refreshCache push reloads the list without a
        // pull, so its join tag fills in.
        post("teacher/open", "{\"streamKey\":\"class-100002\",\"status\":\"true\"}");
        post("push", "{\"studentId\":\"stu-1001\",\"msgType\":\"refreshCache\",\"msgContent\":\"1\"}");
        waitUntil(() -> !"".equals(row(activity, 1, R.id.list_item_class_join).getTag()));

        // A notifyOffline push sends the student to login with a signed-in-elsewhere toast, and
        // the stub sees the socket close.
        post("push", "{\"studentId\":\"stu-1001\",\"msgType\":\"notifyOffline\"}");
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertEquals("您的账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> !connected("stu-1001"));
    }

    @Test
    public void lostConnectionGoesToLogin() {
        online("13800000001");
        // The stub drops the socket; the app goes to login and its socket reports disconnected.
        post("socket/drop", "{\"studentId\":\"stu-1001\"}");
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertFalse(AppSocket.getInstance().isConnected());
    }

    @Test
    public void newLoginStartsTheSocketAgain() {
        online("13800000001");
        // After one student disconnects, signing in another must start a socket that checks in for
        // the new student.
        AppSocket.getInstance().disConnnect();
        waitUntil(() -> !connected("stu-1001"));
        long start = System.currentTimeMillis();
        online("13800000003");
        waitUntil(() -> checked("stu-1003") >= start);
    }

    @Test
    public void joinIsRefusedWithoutPermissionsBeforeTheClassOpensAndWhenTheRoomIsFull() throws Exception {
        ClassMainActivity activity = open("13800000001");
        row(activity, 0, R.id.list_item_class_join).performClick();
        // Without permissions, a join asks for the 10 the app needs.
        assertEquals(10, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        grantAll();
        // The second class is not open, so its join is refused with the not-open-or-full toast.
        row(activity, 1, R.id.list_item_class_join).performClick();
        assertEquals("老师暂未开课或教室已满，请稍后再试！", ShadowToast.getTextOfLatestToast());

        // Three new students join the first class, which fills it to 3/3. Each socket is closed
        // before the next student comes online.
        for (String phone : new String[] {"13700000041", "13700000042", "13700000043"}) {
            String id = post("students", "{\"phone\":\"" + phone + "\",\"password\":\"123456\"}").get("d").getAsString();
            post("classrooms/students", "{\"roomId\":\"100001\",\"studentId\":\"" + id + "\"}");
            join(online(phone));
            AppSocket.getInstance().close();
        }
        // A fresh process for the first student must show the room full and refuse the join.
        newProcess();
        activity = open("13800000001");
        assertEquals("3/3", ((TextView) row(activity, 0, R.id.list_item_position_tv)).getText().toString());
        row(activity, 0, R.id.list_item_class_join).performClick();
        assertEquals("该教室人数已满，请稍后重试！", ShadowToast.getTextOfLatestToast());
    }
}
