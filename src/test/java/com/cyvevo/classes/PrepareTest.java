/*
 * Robolectric tests of ClassPrepareActivity, where a student gathers pictures from the camera or
 * the album and saves them. Each test signs a student in against the stub server and seeds
 * prepared picture URLs through ClassService before the activity opens. It then drives the grid,
 * the add popup, the album screen or the crop results, and reads back what the server stored. The
 * helpers share the activity field set by open(), so open() must run before any view helper. Media
 * stands in for the device's media store by listing the cache's album folder, and openAlbum
 * registers it.
 */
package com.cyvevo.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.livedata.registry.BusRegistry;

import com.cyvevo.api.net.rx.RestApi;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.classes.config.VariableConfig;
import com.cyvevo.classes.net.ClassService;
import com.cyvevo.classes.view.activity.ClassPrepareActivity;
import com.cyvevo.classes.view.fragment.ClassPrepareFragment;
import com.cyvevo.classes.view.fragment.ClassDetailsFragment;
import com.cyvevo.classes.view.fragment.ClassPhotoFragment;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import io.socket.client.IO;
import io.socket.client.Socket;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import support.AppTestCase;

/** Class preparation: the pictures a student prepares for a class, from the camera or the album. */
@Config(qualifiers = "w360dp-h760dp")
public class PrepareTest extends AppTestCase {

    /**
     * GRID and ALBUM are the prepared grid and the album grid. BADGE is the text on a tile that
     * the tests tap to mark it, and PICTURE is the tile's image.
     */
    private static final int GRID = R.id.class_prepare_list, ALBUM = R.id.class_photo_list, BADGE = R.id.img_select_tv,
            PICTURE = R.id.class_prepare_item_img;
    /**
     * A relative path, so java.io.File resolves it against the working directory and the tests
     * must run from the module folder.
     */
    private static final File PNG = new File("src/main/res/drawable/app_icon.png");
    /**
     * Set by open() and read by every view helper below, so each test calls open() before touching
     * views.
     */
    private ClassPrepareActivity activity;

    /** Signs in as the main screen leaves it (token, STUDENT_ID), pictures p0..p(n-1) prepared; 137... are new students. */
    private String signIn(String phone, int n) throws Exception {
        // Other numbers are signed in without being created first, as the live test's 138 number
        // is.
        if (phone.startsWith("137")) stubCall("POST", "/stub/students", "{\"phone\":\"" + phone + "\",\"password\":\"123456\"}");
        // The "d" object of the token answer carries both the authorization token and the userId
        // used below.
        JsonObject d = stubCall("PATCH", "/org/api/token/student", "{\"uname\":\"" + phone + "\",\"pwd\":\"123456\"}").getAsJsonObject("d");
        SPHelper.saveAccessToken(d.get("authorization").getAsString());
        VariableConfig.STUDENT_ID = d.get("userId").getAsString();
        // With n = 3 this gives "/org-files/p0,/org-files/p1,/org-files/p2"; with n = 0 it gives
        // an empty string.
        String pictures = IntStream.range(0, n).mapToObj(i -> "/org-files/p" + i).collect(Collectors.joining(","));
        // Stores the list through the app's own service before the activity opens, so the screen
        // finds it on load; blockingFirst waits for the answer.
        api().setClassPrepareCreate(Map.of("studentId", VariableConfig.STUDENT_ID, "picUrl", pictures)).blockingFirst();
        // Granted on the application shadow up front, for the camera and album flows the tests
        // drive.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The live test reuses the token to authenticate its socket.
        return d.get("authorization").getAsString();
    }

    private static ClassService api() {
        // Built from RestApi.getInstance() on each call, so the test's requests go through the
        // app's own client.
        return RestApi.getInstance().create(ClassService.class);
    }

    private static List<String> stored() {
        // Reads the stored picUrl back and splits it on commas, so the order of the list is the
        // order the server keeps.
        return Arrays.asList(api().getClassPrepareImg().blockingFirst().getD().getPrepare().getPicUrl().split(","));
    }

    private void open(boolean live) {
        // The boolean "type" extra chooses live mode (true) or plain preparation (false); setup()
        // takes the activity through to resumed.
        activity = Robolectric.buildActivity(ClassPrepareActivity.class, new Intent().putExtra("type", live)).setup().get();
    }

    /** A grid, laid out. */
    private RecyclerView grid(int id) {
        // Runs the main looper 100 ms ahead so posted loads and layout finish before the grid is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity.findViewById(id);
    }

    private int count(int grid) {
        return grid(grid).getAdapter().getItemCount();
    }

    /** A view of a tile of a grid, the last one (-1) being the "add" tile. */
    private View tile(int grid, int tile, int view) {
        // For example, with two prepared pictures the count is 3, and -1 maps to position 2, the
        // add tile.
        int position = tile < 0 ? count(grid) - 1 : tile;
        // The scroll comes first because findViewHolderForAdapterPosition returns null for a
        // position not laid out; the second grid() call idles so that layout runs.
        grid(grid).scrollToPosition(position);
        return grid(grid).findViewHolderForAdapterPosition(position).itemView.findViewById(view);
    }

    private void tap(int view) {
        tap(activity, view);
    }

    private void tapTile(int grid, int tile, int view) {
        tile(grid, tile, view).performClick();
        // Idling after the click lets the work it posts run before the test looks at the result.
        idle();
    }

    private String badge(int tile) {
        // On an album tile the badge shows the tile's place in the selection order, and is empty
        // when the tile is not chosen.
        return ((TextView) tile(ALBUM, tile, BADGE)).getText().toString();
    }

    private static View popup(int item) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns null when no popup was opened or the latest one is dismissed, so tests can
        // assert that nothing popped up.
        return popup == null || !popup.isShowing() ? null : popup.getContentView().findViewById(item);
    }

    /** The device's media store as the album reads it: the pictures in the cache's "album" folder. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        /**
         * Each row carries two values, the file path and "Camera". MatrixCursor rejects a row
         * whose length differs from the columns asked for, so the album's query must ask for
         * exactly two.
         */
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            // listFiles gives null when the folder is absent; openAlbum creates it before
            // registering the provider.
            File[] files = new File(getContext().getCacheDir(), "album").listFiles();
            // Files are sorted by path, so tile i is i.png while there are fewer than ten, because
            // "10.png" would sort before "2.png".
            Arrays.sort(files);
            for (File file : files) cursor.addRow(new Object[] {file.getPath(), "Camera"});
            return cursor;
        }
    }

    /** Puts n pictures in the device's album and opens it from the "add" tile. */
    private void openAlbum(int n) throws Exception {
        File album = new File(activity.getCacheDir(), "album");
        album.mkdirs();
        // Files.copy without REPLACE_EXISTING throws if the name exists, so each test fills the
        // album once.
        for (int i = 0; i < n; i++) Files.copy(PNG.toPath(), new File(album, i + ".png").toPath());
        Robolectric.setupContentProvider(Media.class, "media");
        // The add tile opens the choice popup, and its lower item opens the album.
        tapTile(GRID, -1, PICTURE);
        popup(R.id.pop_down_tv).performClick();
        // Done once the photo fragment has replaced the prepare frame and lists all n pictures.
        waitUntil(() -> shown(activity, R.id.class_prepare_frame) instanceof ClassPhotoFragment && count(ALBUM) == n);
    }

    @Test
    public void showsThePicturesAlreadyPrepared() throws Exception {
        signIn("13710000001", 2);
        open(false);
        // Two prepared pictures plus the add tile make 3.
        waitUntil(() -> count(GRID) == 3);
    }

    @Test
    public void savesThePreparedPicturesAsTheyAre() throws Exception {
        signIn("13710000010", 0);
        // Overwrites the seeded list with an order that isn't sorted, p10 before p1, so the check
        // shows saving keeps content and order as they are.
        api().setClassPrepareCreate(Map.of("studentId", VariableConfig.STUDENT_ID, "picUrl", "/org-files/p10,/org-files/p1")).blockingFirst();
        open(false);
        waitUntil(() -> count(GRID) == 3);
        tap(R.id.add_class_prepare_bt);
        waitUntil(activity::isFinishing);
        assertEquals("/org-files/p10,/org-files/p1", api().getClassPrepareImg().blockingFirst().getD().getPrepare().getPicUrl());
    }

    @Test
    public void addsACroppedCameraPhoto() throws Exception {
        signIn("13710000002", 0);
        open(false);
        ShadowActivity shadow = shadowOf(activity);
        tapTile(GRID, -1, PICTURE);
        popup(R.id.pop_top_tv).performClick();
        // The first camera attempt is cancelled.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivityForResult()); // no crop of a photo never taken
        // Two more rounds: the crop is cancelled in the first and accepted in the second, so only
        // one photo joins the grid, taking it from 1 to 2 tiles.
        for (int result : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            tapTile(GRID, -1, PICTURE);
            popup(R.id.pop_top_tv).performClick();
            shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
            Intent crop = shadow.getNextStartedActivityForResult().intent;
            Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            // The crop activity never really runs, so the test writes its output file itself;
            // REPLACE_EXISTING covers a path already written in the earlier round.
            Files.copy(PNG.toPath(), new File(cropped.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            shadow.receiveResult(crop, result, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        }
        waitUntil(() -> count(GRID) == 2);
        tap(R.id.add_class_prepare_bt);
        waitUntil(activity::isFinishing);
        assertEquals(1, stored().size()); // and the server serves it:
        // The stored relative URL is appended to the stub server's base URL and must answer 200.
        assertEquals(200, new OkHttpClient().newCall(new Request.Builder().url(server.url() + stored().get(0)).build()).execute().code());
    }

    @Test
    public void addsChosenAlbumPicturesAndSaves() throws Exception {
        signIn("13710000003", 0);
        open(false);
        openAlbum(3);
        // Choosing 2 and then 0 numbers them 1 and 2.
        tapTile(ALBUM, 2, BADGE);
        tapTile(ALBUM, 0, BADGE);
        assertEquals("1", badge(2));
        assertEquals("2", badge(0));
        // Unchoosing 2 moves 0 up to 1, and choosing 1 then makes it 2.
        tapTile(ALBUM, 2, BADGE);
        tapTile(ALBUM, 1, BADGE);
        assertEquals("1", badge(0));
        assertEquals("2", badge(1));
        // Confirms the two chosen pictures, which go back to the prepare grid to be uploaded.
        tap(R.id.add_class_photo_bt);
        // Both uploads done (they answer one by one): then the student saves.
        waitUntil(() -> count(GRID) == 3 && ((ClassPrepareFragment) shown(activity, R.id.class_prepare_frame))
                .getPresenter().getImgPathList().size() == 2);
        tap(R.id.add_class_prepare_bt);
        waitUntil(activity::isFinishing);
        // The save shows the app's success toast before the server is read.
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, stored().size());
    }

    @Test
    public void addsAlbumPicturesBesideThePreparedOnesAndDeletesOneOfThose() throws Exception {
        // One prepared picture plus the add tile make 2.
        signIn("13710000011", 1);
        open(false);
        waitUntil(() -> count(GRID) == 2);
        openAlbum(1);
        tapTile(ALBUM, 0, BADGE);
        tap(R.id.add_class_photo_bt);
        waitUntil(() -> count(GRID) == 3 && ((ClassPrepareFragment) shown(activity, R.id.class_prepare_frame))
                .getPresenter().getImgPathList().size() == 2);
        assertTrue(!activity.isShow()); // uploads done: no loading dialog left
        // Enters delete mode, in which tapping a tile's badge marks it.
        tap(R.id.delete_img);
        tapTile(GRID, 1, BADGE); // the prepared one, after the album's
        tap(R.id.add_class_prepare_bt);
        waitUntil(activity::isFinishing);
        assertEquals(1, stored().size());
        assertTrue(!stored().contains("/org-files/p0"));
    }

    @Test
    public void showsAnAlbumPictureAndGoesBackWithTheSameChoice() throws Exception {
        signIn("13710000004", 0);
        open(false);
        openAlbum(4);
        tapTile(ALBUM, 0, BADGE);
        tapTile(ALBUM, 1, PICTURE);
        assertTrue(shown(activity, R.id.class_prepare_frame) instanceof ClassDetailsFragment);
        ViewPager pager = activity.findViewById(R.id.class_details_pager);
        assertEquals(1, pager.getCurrentItem());
        // Jumps to the last and first of the four pages, idling after each jump.
        for (int page : new int[] {3, 0}) {
            pager.setCurrentItem(page, false);
            idle();
        }
        assertTrue(pager.getChildCount() <= 2); // the page shown and its neighbour, no left-over pages
        tap(R.id.back_img);
        waitUntil(() -> shown(activity, R.id.class_prepare_frame) instanceof ClassPhotoFragment && count(ALBUM) == 4);
        // Going back keeps picture 0's number and leaves picture 1 unchosen, though it was the one
        // viewed.
        assertEquals("1", badge(0));
        assertEquals("", badge(1));
    }

    @Test
    public void deletesMarkedPicturesThenSaves() throws Exception {
        signIn("13710000005", 3);
        open(false);
        waitUntil(() -> count(GRID) == 4);
        TextView button = activity.findViewById(R.id.add_class_prepare_bt);
        // Each tap of delete_img flips the save button's label between two texts, starting on the
        // delete one, so three taps end in delete mode.
        for (String label : new String[] {"删除", "添加到课程", "删除"}) {
            tap(R.id.delete_img);
            assertEquals(label, button.getText().toString());
        }
        // Marks p0 and p2; the button then removes both at once, taking the grid from 4 tiles to 2
        // before the screen closes.
        tapTile(GRID, 0, BADGE);
        tapTile(GRID, 2, BADGE);
        tap(R.id.add_class_prepare_bt);
        assertEquals(2, count(GRID));
        waitUntil(activity::isFinishing);
        assertEquals(Arrays.asList("/org-files/p1"), stored());
    }

    @Test
    public void inALiveClassShowsThePreparedPicturesAndBindsThemToTheRecord() throws Exception {
        String token = signIn("13800000003", 2);
        IO.Options options = new IO.Options();
        // The socket authenticates with the student's token and names itself with a client id.
        options.query = "auth=" + token + "&clientId=stu-1003";
        Socket socket = IO.socket(server.socketUrl(), options).connect();
        // The socket hears it is connected a moment before the stub lets it in: what it sends before then is lost.
        waitUntil(() -> stub("GET", "/stub/seen?studentId=stu-1003", null).getAsJsonObject("d").get("connected").getAsBoolean());
        // Asks to join tea-1's channel; the stub then lists the request for that teacher.
        socket.emit("client_report", "{\"sourceId\":\"stu-1003\",\"targetId\":\"tea-1\",\"msgType\":\"joinChannel\"}");
        waitUntil(() -> stub("GET", "/stub/teacher/requests?teacherId=tea-1", null).getAsJsonArray("d").size() > 0);
        // The stub's accept answers with the live record id in "d", which the live screen reads
        // from VariableConfig.
        JsonObject accepted = stubCall("POST", "/stub/teacher/accept", "{\"teacherId\":\"tea-1\",\"studentId\":\"stu-1003\"}");
        VariableConfig.LIVE_RECORD_ID = accepted.get("d").getAsString();
        socket.disconnect();

        open(true); // the record has no pictures yet: the prepared ones show
        waitUntil(() -> count(GRID) == 3);
        // Marks the first prepared picture, p0, for deletion before saving into the live record.
        tap(R.id.delete_img);
        tapTile(GRID, 0, BADGE);
        tap(R.id.add_class_prepare_bt);
        waitUntil(activity::isFinishing);
        Map<String, Object> query = Map.of("liveId", VariableConfig.LIVE_RECORD_ID, "studentId", "stu-1003");
        assertEquals(Arrays.asList("/org-files/p1"), api().getStuRecordInfo(query).blockingFirst().getD().getPicUrl());
    }

    @Test
    public void takesAtMostTwentyPictures() throws Exception {
        // Twenty prepared pictures plus the add tile make 21.
        signIn("13710000006", 20);
        open(false);
        waitUntil(() -> count(GRID) == 21);
        tapTile(GRID, -1, PICTURE);
        assertEquals("只可以选择20张图片哦！", ShadowToast.getTextOfLatestToast());
        // At the limit, tapping the add tile shows the toast and opens no popup.
        assertNull(popup(R.id.pop_top_tv));

        // Clears the toast so the next check must see a fresh one.
        ShadowToast.reset();
        signIn("13710000008", 19);
        open(false);
        waitUntil(() -> count(GRID) == 20);
        openAlbum(2);
        tapTile(ALBUM, 0, BADGE);
        // With 19 prepared, the first album choice counts as the 20th picture, so its badge reads
        // 20.
        assertEquals("20", badge(0));
        tapTile(ALBUM, 1, BADGE);
        assertEquals("只可以选择20张图片哦！", ShadowToast.getTextOfLatestToast());
        // The second choice is refused and its badge stays empty.
        assertEquals("", badge(1));
    }

    @Test
    public void closesWhenTheTeacherEndsTheClass() throws Exception {
        signIn("13710000007", 0);
        // buses and texts are paired by index: each bus event must produce a toast built from the
        // text of the same index.
        String[] buses = {"leaveChannel", "teacherOffline", "notifyOffline"}, texts = {"离开教室", "异常离线", "离开教室"};
        for (int i = 0; i < 3; i++) {
            open(true);
            // Posting an empty payload on the bus is enough, and idle() lets the activity react
            // before the checks.
            BusRegistry.getInstance().getBus(buses[i]).post("");
            idle();
            assertTrue(activity.isFinishing());
            assertEquals("老师" + texts[i] + "，课程已结束！", ShadowToast.getTextOfLatestToast());
        }
    }
}
