/*
 * Drives the student's main screen end to end against the stub server. Each test signs a student
 * in through ClassTestCase.open, which waits for the class list to load, and then checks the
 * result through views, started intents, dialogs and toasts. The stub's teacher-side calls stand
 * in for events the app cannot cause itself. These include opening a class and changing the
 * version offered. Robolectric shadows supply the clock, traffic counters, storage state and
 * package installs.
 */
package com.cyvevo.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.classes.clicklisten.ClassMainFragmentClick;
import com.cyvevo.classes.service.ClassDownLoadAPKService;
import com.cyvevo.classes.view.activity.ClassCustomActivity;
import com.cyvevo.classes.view.activity.ClassMainActivity;
import com.cyvevo.classes.view.activity.ClassPrepareActivity;
import com.cyvevo.classes.view.fragment.ClassMainFragment;
import com.cyvevo.classes.view.wight.UpAppDialog;
import com.cyvevo.users.view.activity.UserWebActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTrafficStats;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

/** The main screen: tabs, class list, banner, class name, network test, update, calendar and prepare. */
public class ClassMainTest extends ClassTestCase {

    /**
     * Counts only update dialogs among all dialogs shown in this process, so other dialogs do not
     * disturb the count.
     */
    private static long updateDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UpAppDialog).count();
    }

    @Test
    public void routeOpensOnMyClassesWhichListsThemAndReloadsOnPull() {
        ClassMainActivity activity = open("13800000001");
        assertTrue(((RadioButton) activity.findViewById(R.id.my_class_bt)).isChecked());
        assertTrue(shown(activity, R.id.class_main_frame) instanceof ClassMainFragment);
        assertEquals(2, list(activity).getAdapter().getItemCount());
        // The open class's join carries its details in the tag. The second class is not open yet,
        // so its tag is empty.
        assertEquals("class-100001,token,stu-1001,tea-1,1693526400000,20001", row(activity, 0, R.id.list_item_class_join).getTag());
        assertEquals("", row(activity, 1, R.id.list_item_class_join).getTag());
        // The row's icon loads asynchronously, so the test waits for its drawable instead of
        // checking it at once.
        waitUntil(() -> ((ImageView) row(activity, 0, R.id.list_item_icon)).getDrawable() != null);

        // The teacher opens the second class; only a pull-to-refresh makes the list pick this up,
        // and its join tag then fills in.
        post("teacher/open", "{\"streamKey\":\"class-100002\",\"status\":\"true\"}");
        ClassMainFragmentClick.getInstance().onRefresh();
        waitUntil(() -> !"".equals(row(activity, 1, R.id.list_item_class_join).getTag()));
    }

    @Test
    public void emptyListAndFailedLoad() {
        // A student whose class list is empty sees the empty view.
        assertEquals(View.VISIBLE, open("13800000002").findViewById(R.id.class_main_empty).getVisibility());

        ClassMainActivity activity = open("13800000001");
        // With an expired token the reload fails. The list must keep its two earlier rows and
        // still stop the refresh indicator.
        SPHelper.saveAccessToken("expired");
        SwipeRefreshLayout refresh = activity.findViewById(R.id.class_main_refresh);
        // The indicator is set by hand, so waiting for it to stop shows that the failed reload
        // ended the refresh.
        refresh.setRefreshing(true);
        ClassMainFragmentClick.getInstance().onRefresh();
        waitUntil(() -> !refresh.isRefreshing());
        assertEquals(2, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void bannerTurnsAndATouchOpensTheWebPage() {
        ViewPager banner = open("13800000001").findViewById(R.id.class_main_banner);
        // The banner advances by itself; reaching the second page shows the automatic turning
        // works.
        waitUntil(() -> banner.getCurrentItem() == 1);
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Intent web = shadowOf(app()).getNextStartedActivity();
        assertEquals(UserWebActivity.class.getName(), web.getComponent().getClassName());
        // The banner's page opens the web screen at the server address.
        assertEquals(SPHelper.getServerAddress(), web.getStringExtra("URL"));
    }

    @Test
    public void longPressOnATitleShowsTheWholeName() {
        View title = row(open("13800000001"), 0, R.id.list_item_title);
        title.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Two seconds of looper time pass the long-press timeout, so the popup with the full class
        // name appears before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertEquals("王老师的小班课", ((TextView) popup.getContentView().findViewById(R.id.class_class_name_tv)).getText().toString());
        // Lifting the finger at the same two seconds closes the popup.
        title.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 5, 5, 0));
        assertFalse(popup.isShowing());
    }

    @Test
    public void networkTestSaysGoodOrBad() {
        ClassMainActivity activity = open("13800000001");
        // Robolectric's clock and traffic counters stand still: here the phone receives 1 KB a millisecond.
        AtomicBoolean traffic = new AtomicBoolean(true);
        // The feeding thread stops on the flag cleared at the end, or after 1 << 21 steps. That is
        // 2,097,152 KB of traffic and as many simulated milliseconds. kb << 10 turns the count
        // into bytes.
        new Thread(() -> {
            for (int kb = 0; traffic.get() && kb < 1 << 21; kb++, LockSupport.parkNanos(50_000)) {
                ShadowTrafficStats.setTotalRxBytes(kb << 10);
                ShadowSystemClock.advanceBy(Duration.ofMillis(1));
            }
        }).start();
        // Removed storage must give the bad verdict and mounted storage the good one. The same
        // traffic feeds both runs.
        for (boolean mounted : new boolean[] {false, true}) {
            ShadowEnvironment.setExternalStorageState(mounted ? Environment.MEDIA_MOUNTED : Environment.MEDIA_REMOVED);
            tap(activity, R.id.text_net_icon);
            // Each tap shows a new detection dialog, so the latest dialog is the one for this run.
            TextView state = ShadowDialog.getLatestDialog().findViewById(R.id.net_detection_state_tv);
            String said = activity.getString(mounted ? R.string.net_state_good : R.string.net_state_bad);
            // Only the traffic moves the clock here (waitUntil's would count as time without traffic).
            for (long end = System.currentTimeMillis() + 15000; !said.contentEquals(state.getText()) && System.currentTimeMillis() < end; ) {
                idle();
                LockSupport.parkNanos(20_000_000);
            }
            assertEquals(said, state.getText().toString());
        }
        // Stops the feeding thread so it does not run on into later tests.
        traffic.set(false);
    }

    @Test
    public void confirmedUpdateDownloadsAndInstalls() throws Exception {
        grantAll();
        open("13800000001");
        // The update check starts on open. Its dialog appears only after the check answers, so the
        // test waits for it.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpAppDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_login_affirm_tv).performClick();

        // Install permission is refused, so the app must also send the user to the unknown-sources
        // setting.
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(false);
        Intent start = startedService();
        // Robolectric starts no service itself, so the download service is built from the intent
        // the app started and run by hand.
        Robolectric.buildService(ClassDownLoadAPKService.class, start).create().get().onStartCommand(start, 0, 1);
        // The first notification shows the download at 0%.
        assertEquals("0%", shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().get(0).extras.getString("android.text"));
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // The install intent is started first and the settings screen second, so the install
        // intent is taken before the next one is checked.
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app()).getNextStartedActivity().getAction());
        assertEquals("com.cyvevo.classstudent.fileprovider", install.getData().getAuthority());
        // The downloaded file under the cache's download folder is 64 << 10 = 65,536 bytes, the
        // size the stub serves.
        assertEquals(64 << 10, new File(new File(app().getExternalCacheDir(), "download"), install.getData().getLastPathSegment()).length());
    }

    @Test
    public void onlyANewerVersionIsOfferedAndADeclineIsKept() throws Exception {
        grantAll();
        // Three opens, each offered a different version string, give exactly one update dialog. So
        // the offer depends on comparing versions, not on a version being present.
        for (String version : new String[] {"v1.0.9", "1.0.17", "v1.1.0"}) {
            post("version", "{\"version\":\"" + version + "\"}");
            open("13800000001");
        }
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpAppDialog);
        assertEquals(1, updateDialogs());

        // Declining, then starting a new process and opening again, must not show the dialog
        // again. The decline outlives the process reset.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_login_cancel_tv).performClick();
        newProcess();
        open("13800000001");
        // Half a second and an idle give the update check time to answer before the dialog count
        // is read.
        Thread.sleep(500);
        idle();
        assertEquals(1, updateDialogs());
    }

    @Test
    public void anUpdateCheckAnsweredWithAnErrorStatusOffersNothing() throws Exception {
        grantAll();
        // A server that answers every request with 503 stands in for the update check. It is
        // stopped after the check has had time to run.
        HttpServer down = failingServer(503);
        open("13800000001");
        Thread.sleep(500);
        idle();
        down.stop(0);
        assertEquals(0, updateDialogs());
    }

    @Test
    public void calendarAndPrepareOpenTheirScreens() {
        ClassMainActivity activity = open("13800000001");
        // The calendar icon opens the custom schedule screen.
        tap(activity, R.id.calendar_icon);
        assertEquals(ClassCustomActivity.class.getName(), nextStarted());
        // A row's prepare button opens the preparation screen.
        row(activity, 0, R.id.list_item_class_prepare).performClick();
        assertEquals(ClassPrepareActivity.class.getName(), nextStarted());
    }
}
