/*
 * Runs the live class screen against the stub server. Before each test, the student signs in, the
 * stub opens a live record with two prepared pictures, and the socket service connects. The class
 * screen is then opened through ClassAttendActivity.intentActivity, as the list does after the
 * teacher agrees. Setup waits until the engine holds a token and the picture strip is built. The
 * tests push the teacher's messages through the stub and read the outcome from the engine, the
 * LivePlugin views, toasts, chat messages and the stub's records.
 */
package com.cyvevo.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvevo.api.adapter.BaseRecycleAdapter;
import com.cyvevo.api.net.socket.AppSocket;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.classes.config.VariableConfig;
import com.cyvevo.classes.service.ClassSocketService;
import com.cyvevo.classes.view.activity.ClassAttendActivity;
import com.cyvevo.classes.view.activity.ClassPrepareActivity;
import com.cyvevo.classes.view.wight.ClassLeaveChannelDialog;
import com.cyvevo.player.view.plugin.impl.LivePlugin;
import com.cyvevo.player.widget.IQBLivePictureDrawView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import rtc.RtcEngine;
import support.AppTestCase;

/** The live class (ClassAttendActivity) after the teacher let the student in, driven by the teacher's pushes. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveClassTest extends AppTestCase {

    private Activity activity;
    private String live;

    @Before
    public void enterClass() throws Exception {
        JsonObject signIn = stubCall("PATCH", "/org/api/token/student", "{\"uname\":\"13800000001\",\"pwd\":\"123456\"}").getAsJsonObject("d");
        String token = signIn.get("authorization").getAsString();
        SPHelper.saveAccessToken(token);
        SPHelper.saveUserId("stu-1001");
        // The stub returns the new live record's id, which the class screen reads from
        // VariableConfig.
        live = stubCall("POST", "/stub/live", "{\"studentId\":\"stu-1001\",\"streamKey\":\"class-100001\","
                + "\"pics\":[\"org-files/a.jpg\",\"org-files/b.jpg\"]}").get("d").getAsString();
        VariableConfig.LIVE_RECORD_ID = live;
        VariableConfig.STUDENT_ID = "stu-1001";
        Intent socket = new Intent(RuntimeEnvironment.getApplication(), ClassSocketService.class)
                .putExtra("UserId", "stu-1001").putExtra("Authorization", token);
        // The service is started by hand with the user id and token, as the app would pass them.
        Robolectric.buildService(ClassSocketService.class, socket).create().startCommand(0, 1);
        waitUntil(() -> seen().get("connected").getAsBoolean() && AppSocket.getInstance().isConnected());
        // As the class list opens it after the teacher's agreement.
        ClassAttendActivity.intentActivity(Robolectric.buildActivity(Activity.class).setup().get(),
                "class-100001,token,stu-1001,tea-1,1693526400000,20001");
        Intent attend = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        activity = Robolectric.buildActivity(ClassAttendActivity.class, attend).setup().get();
        // Three children in the strip are the two prepared pictures plus the add tile.
        waitUntil(() -> RtcEngine.current() != null && RtcEngine.current().getToken() != null && pictures().getChildCount() == 3);
    }

    private JsonObject seen() {
        try {
            // A failed stub call turns into an AssertionError, so callers declare no checked
            // exception and the test fails on it.
            return stubCall("GET", "/stub/seen?studentId=stu-1001", null).getAsJsonObject("d");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void push(String type, String content) throws Exception {
        JsonObject message = new JsonObject();
        message.addProperty("studentId", "stu-1001");
        message.addProperty("msgType", type);
        message.addProperty("msgContent", content);
        // The content may be empty, as for raiseHand and leaveChannel.
        stubCall("POST", "/stub/push", message.toString());
    }

    private ViewGroup pictures() {
        return activity.findViewById(R.id.live_plugin_pictures);
    }

    private View plugin() {
        View view = activity.findViewById(R.id.live_plugin_ppt);
        while (!(view instanceof LivePlugin)) view = (View) view.getParent();
        return view;
    }

    @SuppressWarnings("unchecked")
    private List<String> messages() {
        return ((BaseRecycleAdapter<String>) ((RecyclerView) activity.findViewById(R.id.class_content_list)).getAdapter()).getData();
    }

    private IQBLivePictureDrawView strokes() {
        // LivePlugin's constructor adds the strokes view to this layer; the test takes it as the
        // layer's first child.
        return (IQBLivePictureDrawView) ((ViewGroup) activity.findViewById(R.id.live_plugin_draw_layer)).getChildAt(0);
    }

    /**
     * Worked trace for the badge tag: the list is "org-files/a.jpg,org-files/b.jpg", and removing
     * b.jpg from it leaves "org-files/a.jpg,".
     */
    @Test
    public void joinsTheChannelWithItsTokenAndShowsThePreparedPictures() {
        assertEquals("class-100001", RtcEngine.current().getChannel());
        // The engine joins with the uid saved at sign-in.
        assertEquals(SPHelper.getUId(), RtcEngine.current().getUid());
        // Two pictures and the add tile; a picture's delete badge carries the list without it.
        assertEquals("org-files/a.jpg,", pictures().getChildAt(1).findViewById(R.id.img_select_tv).getTag());
    }

    @Test
    public void raisedHandReachesTheTeacherWhoAnswersButNotTwiceIn30Seconds() throws Exception {
        // The first raised hand reaches the stub and posts a waiting message. The teacher's
        // raiseHand push then adds the answered message.
        tapAfterPause(activity, R.id.stand_up_img);
        waitUntil(() -> seen().get("raisedHands").getAsInt() == 1);
        assertEquals("举手成功！请耐心等待教师应答", messages().get(0));
        push("raiseHand", "");
        waitUntil(() -> messages().contains("举手成功！老师已接受并应答。"));

        // A second raise within 30 s is refused with a message, and the stub still counts one.
        tapAfterPause(activity, R.id.stand_up_img);
        assertTrue(messages().contains("举手过于频繁，请三十秒后再试"));
        assertEquals(1, seen().get("raisedHands").getAsInt());
    }

    @Test
    public void microphoneAndSpeakerTurnOffAndTheTeacherCanSilenceTheClass() throws Exception {
        // Tapping the microphone and the speaker mutes the local and the remote audio in the
        // engine.
        tap(activity, R.id.microphone_img);
        tap(activity, R.id.loudspeaker_img);
        assertFalse(RtcEngine.current().isMicrophoneOn());
        assertFalse(RtcEngine.current().isSpeakerOn());

        // The teacher's voiceCtl off turns off the class's sound and makes the speaker button
        // unclickable.
        push("commonCtl", "voiceCtl off");
        waitUntil(() -> !RtcEngine.current().isTeacherVoiceOn());
        assertFalse(activity.findViewById(R.id.loudspeaker_img).isClickable());
    }

    @Test
    public void timerShowsTheTimeSinceItWasTurnedOn() throws Exception {
        TextView timer = activity.findViewById(R.id.class_time_img);
        tap(activity, R.id.class_time_img);
        // Once turned on, the timer shows hh:mm:ss and then keeps changing.
        waitUntil(() -> timer.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        String shown = timer.getText().toString();
        waitUntil(() -> !timer.getText().toString().equals(shown));
    }

    @Test
    public void pptShowsTurnsPagesSyncsAndTakesTheTeachersStrokes() throws Exception {
        String deck = server.url() + "ppt/deck.html";
        // A pptShowHide push with a url loads the deck and shows the PPT view.
        push("commonCtl", "{\"pptShowHide\":\"true\",\"url\":\"" + deck + "\"}");
        WebView ppt = activity.findViewById(R.id.live_plugin_ppt);
        waitUntil(() -> deck.equals(shadowOf(ppt).getLastLoadedUrl()) && ppt.getVisibility() == View.VISIBLE);
        push("commonCtl", "pptNext");
        // pptNext runs next() in the page, and the whole plugin layer is visible.
        waitUntil(() -> "next()".equals(shadowOf(ppt).getLastEvaluatedJavascript()));
        assertEquals(View.VISIBLE, plugin().getVisibility());
        push("commonCtl", "{\"pptSync\":\"yes\",\"key\":\"3\",\"value\":\"1\"}");
        // pptSync's key and value become the page and step of sync(), here sync('3','1').
        waitUntil(() -> "sync('3','1')".equals(shadowOf(ppt).getLastEvaluatedJavascript()));
        // A begin and a move at fractional positions leave a non-empty stroke path.
        push("commonCtl", "{\"pptDraw\":\"pptDrawCtlTypeBegin\",\"x\":0.1,\"y\":0.2}");
        push("commonCtl", "{\"pptDraw\":\"pptDrawCtlTypeMove\",\"x\":0.3,\"y\":0.4}");
        waitUntil(() -> !strokes().path.isEmpty());
    }

    @Test
    public void whiteboardOpensThePictureTakesStrokesAndClears() throws Exception {
        push("drawCtl", draw("drawCtlImageOpen", 0, 0, "files/score-1.png"));
        // The strokes view must be laid out before points can be placed on it.
        waitUntil(() -> strokes().getWidth() > 0);
        push("drawCtl", draw("drawCtlTypeBegin", 0.2f, 0.2f, "files/score-1.png"));
        push("drawCtl", draw("drawCtlTypeMove", 0.4f, 0.5f, "files/score-1.png"));
        ImageView picture = activity.findViewById(R.id.live_plugin_img);
        // The picture's drawable loads asynchronously, so the test waits for it together with the
        // strokes.
        waitUntil(() -> !strokes().path.isEmpty() && picture.getDrawable() != null);
        // drawCtlTypeClear empties the path.
        push("drawCtl", draw("drawCtlTypeClear", 0, 0, "files/score-1.png"));
        waitUntil(() -> strokes().path.isEmpty());

        // The staff icon hides the plugin layer. After showing it again, the back-to-live button
        // hides it too.
        tap(activity, R.id.staff_icon_img);
        assertEquals(View.GONE, plugin().getVisibility());
        tap(activity, R.id.staff_icon_img);
        tap(activity, R.id.back_live_img);
        assertEquals(View.GONE, plugin().getVisibility());
    }

    /** A whiteboard command on a picture (its address relative to the server). */
    private static String draw(String type, float x, float y, String picture) {
        // Float concatenation writes 0.2f as 0.2, so the points go out as plain JSON numbers.
        return "{\"drawCtlType\":\"" + type + "\",\"drawCtlErase\":false,\"drawCtlPointX\":" + x + ",\"drawCtlPointY\":" + y
                + ",\"scoreImageURL\":\"" + picture + "\"}";
    }

    @Test
    public void picturesStripDeletesOneButNotTheLastNorOneTheTeacherDrewOn() throws Exception {
        tap(activity, R.id.down_up_img);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.live_plugin_pictures_scroll).getVisibility());
        waitUntil(() -> strokes().getWidth() > 0);
        // A stroke on a.jpg marks it as drawn on, so its delete badge must now be refused.
        push("drawCtl", draw("drawCtlTypeBegin", 0.2f, 0.2f, "org-files/a.jpg"));
        waitUntil(() -> !strokes().path.isEmpty());

        pictures().getChildAt(0).findViewById(R.id.img_select_tv).performClick();
        assertEquals("教师批注过图片不可删除！", ShadowToast.getTextOfLatestToast());
        // Deleting b.jpg leaves a.jpg and the add tile, two children.
        pictures().getChildAt(1).findViewById(R.id.img_select_tv).performClick();
        waitUntil(() -> pictures().getChildCount() == 2);
        // a.jpg is now the only picture, so it cannot be deleted.
        pictures().getChildAt(0).findViewById(R.id.img_select_tv).performClick();
        assertEquals("最少保留一张课前准备哦！", ShadowToast.getTextOfLatestToast());

        // The add tile is now the second child. It opens the preparation screen with type set to
        // true.
        pictures().getChildAt(1).findViewById(R.id.class_prepare_item_img).performClick();
        Intent prepare = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClassPrepareActivity.class.getName(), prepare.getComponent().getClassName());
        assertTrue(prepare.getBooleanExtra("type", false));
    }

    @Test
    public void leavingAsksThenEndsTheLiveRecord() throws Exception {
        // Leaving asks first. Once confirmed, the screen finishes, and the stub's token call
        // answers "s" false because the live record has ended.
        tapAfterPause(activity, R.id.leave_channel_img);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ClassLeaveChannelDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_login_affirm_tv).performClick();
        waitUntil(activity::isFinishing);
        assertFalse(stubCall("GET", "/org/api/v3/k12/student/agora/access/token/class-100001", null).get("s").getAsBoolean());
    }

    @Test
    public void teacherLeavingEndsTheClass() throws Exception {
        // A leaveChannel push from the teacher ends the class with a toast and finishes the
        // screen.
        push("leaveChannel", "");
        waitUntil(activity::isFinishing);
        assertEquals("老师离开教室，课程已结束！", ShadowToast.getTextOfLatestToast());
    }
}
