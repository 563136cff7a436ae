/*
 * Tests the parent tab of ClassMainActivity against a stub server. Each test makes a new student
 * and then seeds classrooms and class records for that student through the /stub endpoints.
 * newStudent must run first: it sets userId, which addClassroom and addRecord put into every
 * seeded object, and it saves the token that the tab's requests use. parentTab opens the tab and
 * waits for its first load, so the seeded data must be posted before it, or else pulled in later
 * with pull() or scrollDown(). Rows are read from the RecyclerView's attached children, and joins
 * go through the "+" popup.
 */
package com.cyvevo.patriarch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvevo.api.adapter.BaseRecycleAdapter;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.classes.view.activity.ClassMainActivity;
import com.cyvevo.classstudent.R;
import com.cyvevo.patriarch.been.ClassesListEntity;
import com.cyvevo.patriarch.view.activity.CustomizeCaptureActivity;
import com.cyvevo.patriarch.view.activity.PatriarchDetailsActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import support.AppTestCase;

/** The parent tab of the main screen: classrooms, joining and leaving them, class records and reports. */
public class ParentTabTest extends AppTestCase {

    /**
     * These are the view ids read from each row: the teacher title, the record's class intro and
     * the row's status text.
     */
    private static final int TITLE = R.id.patriarch_class_title_tv, INTRO = R.id.patriarch_class_record_intro, STATUS = R.id.student_num_tv;

    /**
     * This is the stub server's id for the student made by newStudent; it ties every seeded
     * classroom and record to that student.
     */
    private String userId;

    /** Signs in a new student as the app keeps a sign-in. */
    private void newStudent() throws Exception {
        // The phone is "136" followed by eight digits from the microsecond clock, so each test
        // gets an 11-digit number that hasn't been registered. For example, a nanoTime of
        // 123456789012345 gives 123456789012, then 56789012, then 13656789012.
        String phone = String.format("136%08d", System.nanoTime() / 1000 % 100_000_000);
        userId = stubCall("POST", "/stub/students", "{\"phone\":\"" + phone + "\",\"password\":\"123456\"}").get("d").getAsString();
        // This signs in by calling the token endpoint directly instead of through the login
        // screen, and keeps the authorization value as the saved token.
        SPHelper.saveAccessToken(stubCall("PATCH", "/org/api/token/student", "{\"uname\":\"" + phone + "\",\"pwd\":\"123456\"}")
                .getAsJsonObject("d").get("authorization").getAsString());
        SPHelper.saveUserId(userId);
    }

    /** The parent tab, once its classroom list has come (a user's taps come after it). */
    private static ClassMainActivity parentTab() {
        ClassMainActivity main = Robolectric.buildActivity(ClassMainActivity.class).setup().get();
        tap(main, R.id.my_patriarch_bt);
        // Idling runs the tab switch before the wait, and the wait ends when the empty view is
        // present or the list has rows.
        idle();
        waitUntil(() -> main.findViewById(R.id.patriarch_no_content_tv) != null || list(main).getAdapter().getItemCount() > 0);
        return main;
    }

    private static RecyclerView list(Activity main) {
        return main.findViewById(R.id.patriarch_list_rc);
    }

    /** The texts of a view in the rows on screen (none while the empty view shows). */
    private static List<String> rows(Activity main, int id) {
        List<String> texts = new ArrayList<>();
        // The loop stops at once when the list isn't visible, so the empty state gives an empty
        // list. Only rows attached on screen are read, not every adapter item.
        for (int i = 0; list(main).getVisibility() == View.VISIBLE && i < list(main).getChildCount(); i++) {
            TextView text = list(main).getChildAt(i).findViewById(id);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    private static String text(Activity activity, int id) {
        TextView text = activity.findViewById(id);
        return text == null ? "" : text.getText().toString();
    }

    private static boolean shows(Activity main, int count) {
        // This is false while no adapter is set, so it can be polled before the first load.
        return list(main).getAdapter() != null && list(main).getAdapter().getItemCount() == count;
    }

    /** Pulls the list down as a finger does; Robolectric draws no frames, so the spinner's animation is ended here. */
    private static void pull(Activity main) throws ReflectiveOperationException {
        ViewGroup refresh = main.findViewById(R.id.class_main_refresh);
        // This makes 21 touch events at x = 100. y = 0 sends ACTION_DOWN (0), 30 to 570 send
        // ACTION_MOVE, and 600 sends ACTION_UP, which is a 600 px downward drag.
        for (int y = 0; y <= 600; y += 30) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, y == 0 ? 0 : y < 600 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, 100, y, 0));
        }
        // One second of main-looper time lets the refresh start and its request go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // View.onAnimationEnd isn't public, so it is reached by reflection and called on every
        // ImageView child of the refresh layout.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < refresh.getChildCount(); i++) if (refresh.getChildAt(i) instanceof ImageView) end.invoke(refresh.getChildAt(i));
    }

    private static void scrollDown(Activity main) {
        // Twenty steps of 60 px move the list 1200 px. It idles after each step so the list's
        // scroll handling runs and the next page can load.
        for (int i = 0; i < 20; i++, idle()) list(main).scrollBy(0, 60);
    }

    /** Taps "+" and one of its popup's two choices, a second after the last join (UtilFastClick). */
    private static void add(Activity main, int choice) throws InterruptedException {
        // The pause is slightly longer than one second, so this tap isn't refused as a repeat of
        // the last one.
        Thread.sleep(1100);
        tap(main, R.id.patriarch_add_img);
        // The choice is clicked inside the most recent popup window, which is the one the "+" tap
        // opened.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
    }

    private void addClassroom(int n) throws Exception {
        // The room id and stream key end in userId plus n, so they are unique per student. The
        // teacher alternates: even n gives tea-1 and odd n gives tea-2, so n = 3 gives tea-2.
        stubCall("POST", "/stub/classrooms", "{\"roomId\":\"" + userId + n + "\",\"pwd\":\"1\",\"teacherId\":\"tea-" + (n % 2 + 1)
                + "\",\"streamKey\":\"k" + userId + n + "\",\"students\":[\"" + userId + "\"]}");
    }

    private void addRecord(int n, String comment, String pictures) throws Exception {
        // startAt and commentTime are n days in milliseconds, so n = 2 gives 172800000. pictures
        // is pasted into the JSON array as it stands, so the caller must pass quoted,
        // comma-separated paths.
        stubCall("POST", "/stub/records", "{\"studentId\":\"" + userId + "\",\"teacherId\":\"tea-" + (n % 2 + 1) + "\",\"startAt\":" + n * 86400000L
                + ",\"comment\":\"" + comment + "\",\"commentTime\":" + n * 86400000L + ",\"picUrl\":[" + pictures + "]}");
    }

    @Test
    public void emptyTabsThenRecordsComeOnAPullAndAPageAtATimeAfterTheTabsSwitched() throws Exception {
        newStudent();
        ClassMainActivity main = parentTab();
        waitUntil(() -> text(main, R.id.patriarch_no_content_tv).startsWith("老师正在焦急的等你加入教室"));
        tap(main, R.id.class_record_tv);
        waitUntil(() -> text(main, R.id.patriarch_no_content_tv).equals("暂无上课记录"));

        addClassroom(0);
        // Twelve records are added; records 3, 6, 9 and 12 get an empty comment and the rest get a
        // comment.
        for (int i = 1; i <= 12; i++) addRecord(i, i % 3 == 0 ? "" : "认真练习", "");
        pull(main);
        // The tab loaded before the data existed, so only the pull fetches it, and the first page
        // holds 10 records.
        waitUntil(() -> shows(main, 10));
        assertEquals(List.of("王老师的小班课", "李老师的小班课"), rows(main, INTRO).subList(0, 2));
        assertEquals(List.of("暂无陪练单", "查看陪练单"), rows(main, STATUS).subList(0, 2));

        tap(main, R.id.teacher_manage_tv);
        // The teacher tab lists the one classroom's teacher. Switching back reloads the records,
        // and the test waits for more than two status rows before scrolling.
        waitUntil(() -> rows(main, TITLE).equals(List.of("王老师")));
        tap(main, R.id.class_record_tv);
        waitUntil(() -> rows(main, STATUS).size() > 2);
        scrollDown(main);
        // Scrolling to the end loads the second page, which brings the total from 10 to 12.
        waitUntil(() -> shows(main, 12));
        scrollDown(main); // page 3 is empty: nothing more comes
        // The pause and idle give a third page request time to finish, so the count check would
        // catch any extra rows.
        Thread.sleep(500);
        idle();
        assertEquals(12, list(main).getAdapter().getItemCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aScannedOrPickedRoomCodeJoinsTheRoom() throws Exception {
        newStudent();
        ClassMainActivity main = parentTab();
        add(main, R.id.add_teacher_pop_qb);
        // The "+" popup's scan choice starts the scanner for a result; later results are fed to
        // main as that request's answer.
        IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        // A refused camera ends the scan with no code; a code that is no room code joins nothing.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_CANCELED, new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.MISSING_CAMERA_PERMISSION, true));
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "https://example.com/"));
        // Only a code whose JSON names a real room and its password adds a row; here that is room
        // 100002.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "{\"roomId\":\"100002\",\"pwd\":\"5678\"}"));
        waitUntil(() -> rows(main, TITLE).equals(List.of("李老师")));

        // The scanner's gallery button, and a picture of a room code.
        add(main, R.id.add_teacher_pop_qb);
        scan = shadowOf(main).getNextStartedActivityForResult();
        CustomizeCaptureActivity capture = Robolectric.buildActivity(CustomizeCaptureActivity.class, scan.intent).setup().get();
        tap(capture, R.id.zxing_photo_img);
        // The scanner's gallery button starts a picker for a result, and each reply to that intent
        // is fed back into the capture activity.
        Intent pick = shadowOf(capture).getNextStartedActivityForResult().intent;
        // A picture whose provider has no file for it: the scanner says so and stays open.
        Uri cloud = Uri.parse("content://media.cloud/images/1");
        // The empty cursor gives the picked content URI no file, so decoding fails and the scanner
        // must stay open.
        shadowOf(capture.getContentResolver()).setCursor(cloud, new RoboCursor());
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(cloud));
        assertEquals("解析图片失败", ShadowToast.getTextOfLatestToast());
        BitMatrix code = new QRCodeWriter().encode("{\"roomId\":\"100001\",\"pwd\":\"1234\"}", BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[300 * 300];
        // Pixel i sits at x = i % 300 and y = i / 300, and it is black where the code's module is
        // set. For example, i = 301 is (1, 1).
        for (int i = 0; i < pixels.length; i++) pixels[i] = code.get(i % 300, i / 300) ? 0xFF000000 : 0xFFFFFFFF;
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "room.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file URI to the written PNG lets the scanner decode the picture of the room 100001
        // code.
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUntil(capture::isFinishing);
        // The capture activity's own result code and intent are passed on to main, as Android
        // would when it closes.
        shadowOf(main).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        waitUntil(() -> rows(main, TITLE).equals(List.of("王老师", "李老师")));
    }

    @Test
    public void aTypedRoomIdAndPasswordJoinTheRoomButAWrongOneOrAnUnknownRoomDoNot() throws Exception {
        newStudent();
        ClassMainActivity main = parentTab();
        // Three joins in a row: a wrong password for room 100001, an unknown room 999999, and the
        // right password for 100002. Only the last may add a row.
        for (String[] room : new String[][] {{"100001", "0000"}, {"999999", "1234"}, {"100002", "5678"}}) {
            add(main, R.id.add_teacher_pop_hand);
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            ((TextView) dialog.findViewById(R.id.add_teacher_room_id_et)).setText(room[0]);
            ((TextView) dialog.findViewById(R.id.add_teacher_pwd_et)).setText(room[1]);
            dialog.findViewById(R.id.add_teacher_affirm_tv).performClick();
        }
        waitUntil(() -> !rows(main, TITLE).isEmpty());
        assertEquals(List.of("李老师"), rows(main, TITLE));
    }

    @Test
    public void aRowsDeleteLeavesThatRowsClassroomAfterTheRowsWereReused() throws Exception {
        newStudent();
        for (int i = 0; i < 10; i++) addClassroom(i);
        ClassMainActivity main = parentTab();
        waitUntil(() -> shows(main, 10));
        // Scrolling to the end recycles the first rows' views, so the delete must act on the row's
        // current adapter position.
        scrollDown(main);

        List<?> rooms = ((BaseRecycleAdapter<?>) list(main).getAdapter()).getData();
        // The id at adapter position 9 is kept before the delete, to check afterwards that this
        // room is gone.
        String id = ((ClassesListEntity) rooms.get(9)).getId();
        list(main).findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.tv_delete).performClick();
        // The delete takes effect only after the confirm dialog is accepted.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_affirm_tv).performClick();
        waitUntil(() -> shows(main, 9));
        // Every room still in the adapter's data is checked, so deleting the wrong row would fail
        // here.
        for (Object room : rooms) assertFalse(id.equals(((ClassesListEntity) room).getId()));
    }

    @Test
    public void aRecordOpensItsReportAndIsMarkedRead() throws Exception {
        newStudent();
        // This is one record with two picture paths, for the details screen's image row.
        addRecord(2, "节奏很稳，继续加油。", "\"files/report-1a.png\",\"files/report-1b.png\"");
        ClassMainActivity main = parentTab();
        tap(main, R.id.class_record_tv);
        waitUntil(() -> rows(main, STATUS).equals(List.of("查看陪练单")));

        // Tapping the row starts the details activity, and the row's status then changes to read.
        list(main).getChildAt(0).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        waitUntil(() -> rows(main, STATUS).equals(List.of("已阅陪练单")));
        PatriarchDetailsActivity details = Robolectric.buildActivity(PatriarchDetailsActivity.class, open).setup().get();
        assertEquals("王老师的小班课", text(details, R.id.class_label_title_tv));
        assertEquals("节奏很稳，继续加油。", text(details, R.id.class_label_content_tv));
        // One child view is expected for each picture path given to addRecord.
        assertEquals(2, ((ViewGroup) details.findViewById(R.id.class_label_img_linear)).getChildCount());
        waitUntil(() -> !details.isShow());

        // A new main screen reloads from the server, so this shows that the read state was kept
        // there and not just on the row.
        ClassMainActivity again = parentTab();
        tap(again, R.id.class_record_tv);
        waitUntil(() -> rows(again, STATUS).equals(List.of("已阅陪练单")));
    }
}
