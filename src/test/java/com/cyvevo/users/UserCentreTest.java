/*
 * Tests the "me" tab of ClassMainActivity: the summary, its sub-pages, the version check and
 * download, logout, and going back. meTab registers a new student on the stub server, signs in
 * through the token endpoint and saves the session as the app would. It keeps the activity
 * controller in a static field so a test can recreate the screen. Some tests then drive services
 * by hand with Robolectric.buildService, because started services don't run on their own. The
 * server and version state are set through stubCall before the screens that read them.
 */
package com.cyvevo.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvevo.api.net.socket.AppSocket;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.classes.service.ClassSocketService;
import com.cyvevo.classes.view.activity.ClassMainActivity;
import com.cyvevo.login.view.activity.LoginActivity;
import com.cyvevo.users.dialog.AgreementDialog;
import com.cyvevo.users.dialog.UpAppDialog2;
import com.cyvevo.users.service.UserDownLoadAPKService;
import com.cyvevo.users.view.fragment.UserMainFragment;
import com.cyvevo.users.view.fragment.UserPrivacyFragment;
import com.cyvevo.users.view.fragment.UserVersionsFragment;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.AppTestCase;

/** The "me" tab of the main screen: summary, pages, version check, logout, back. */
public class UserCentreTest extends AppTestCase {

    static Application app() {
        // Returns the Robolectric test application, whose shadow records started services and
        // activities.
        return RuntimeEnvironment.getApplication();
    }

    /** The controller of the activity meTab last opened. */
    static ActivityController<ClassMainActivity> controller;

    /** A new student (小林, born 2015-03-02, 135 minutes of class) signed in, on the "me" tab once the class list loaded. */
    static ClassMainActivity meTab(String phone) throws Exception {
        // The student gets a fixed nickname, birthday and 135 class minutes, which the summary
        // tests read back.
        String userId = stubCall("POST", "/stub/students", "{\"phone\":\"" + phone + "\",\"password\":\"123456\",\"nickname\":\"小林\","
                + "\"birthday\":\"2015-03-02\",\"classMinutes\":135}").get("d").getAsString();
        // Signing in uses the token endpoint directly, and its authorization value is saved as the
        // access token.
        JsonObject d = stubCall("PATCH", "/org/api/token/student", "{\"uname\":\"" + phone + "\",\"pwd\":\"123456\"}").getAsJsonObject("d");
        SPHelper.saveUserName(phone);
        SPHelper.savePassword("123456");
        SPHelper.saveNickName("小林");
        SPHelper.saveUserId(userId);
        SPHelper.saveAccessToken(d.get("authorization").getAsString());
        controller = Robolectric.buildActivity(ClassMainActivity.class).setup();
        ClassMainActivity activity = controller.get();
        // The main screen requests a service once it has loaded; waiting for that request lets the
        // tab switch happen afterwards.
        waitUntil(() -> shadowOf(app()).peekNextStartedService() != null);
        tap(activity, R.id.my_user_bt);
        waitUntil(() -> shown(activity, R.id.class_main_frame) instanceof UserMainFragment);
        return activity;
    }

    static String text(ClassMainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void summaryShowsTheStudentAndTheSixRows() throws Exception {
        ClassMainActivity activity = meTab("13600000001");
        // 135 minutes shows as 2 hours 15 minutes: 135 / 60 = 2 and 135 % 60 = 15.
        waitUntil(() -> "2时15分".equals(text(activity, R.id.user_class_time_tv)));
        assertEquals("小林", text(activity, R.id.user_main_name_tv));
        assertEquals("2015-03-02", text(activity, R.id.user_main_birthday_tv));
        LinearLayout rows = activity.findViewById(R.id.user_setting_item);
        StringBuilder labels = new StringBuilder();
        // Each row's label is appended in layout order, so the assertion checks both the six
        // labels and their order.
        for (int i = 0; i < rows.getChildCount(); i++) labels.append(((TextView) rows.getChildAt(i).findViewById(R.id.user_setting_content_item)).getText());
        assertEquals("修改密码反馈意见隐私条款用户协议版本检测退出登录", labels.toString());
    }

    @Test
    public void privacyAndAgreementRowsShowTheServersPagesAndTheCardItsDialog() throws Exception {
        ClassMainActivity activity = meTab("13600000002");
        int[] rows = {R.id.privacy_setting, R.id.user_agreement_setting};
        String[][] pages = {{"隐私条款", "privacy.html"}, {"用户协议", "agreement.html"}};
        // Both rows open the same privacy fragment with different titles and pages, each loaded
        // from the test server. The back arrow returns to the summary before the next row is
        // opened.
        for (int i = 0; i < rows.length; i++) {
            tap(activity, rows[i]);
            waitUntil(() -> shown(activity, R.id.class_main_frame) instanceof UserPrivacyFragment);
            assertEquals(pages[i][0], text(activity, R.id.title_bar_tv));
            assertEquals(server.url() + pages[i][1], shadowOf((WebView) activity.findViewById(R.id.user_privacy_web_view)).getLastLoadedUrl());
            tap(activity, R.id.user_title_back);
            waitUntil(() -> shown(activity, R.id.class_main_frame) instanceof UserMainFragment);
        }
        // The card opens the agreement dialog, and its next button must close it.
        tapAfterPause(activity, R.id.user_card_linear);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog && dialog.isShowing());
        dialog.findViewById(R.id.user_reset_next_bt).performClick();
        assertFalse(dialog.isShowing());

        // Turned on the page: the screen is made again, on the me tab.
        tap(activity, R.id.privacy_setting);
        waitUntil(() -> shown(activity, R.id.class_main_frame) instanceof UserPrivacyFragment);
        // Recreating the activity while the privacy page is shown brings back the summary, not the
        // sub-page.
        controller.recreate();
        assertTrue(shown(controller.get(), R.id.class_main_frame) instanceof UserMainFragment);
    }

    @Test
    public void versionRowSaysNewestOrOffersTheUpdateWhichIsDownloadedAndInstalled() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The stub's latest version is set before the screen opens, so the check below compares
        // against v1.0.17.
        stubCall("POST", "/stub/version", "{\"version\":\"v1.0.17\"}");
        ClassMainActivity activity = meTab("13600000003");
        tap(activity, R.id.versions_setting);
        waitUntil(() -> shown(activity, R.id.class_main_frame) instanceof UserVersionsFragment);
        assertEquals("版本1.0.17", text(activity, R.id.versions));
        tap(activity, R.id.user_versions_update);
        waitUntil(() -> "当前已是最高版本！".equals(ShadowToast.getTextOfLatestToast()));

        // A server that answers with an error status.
        HttpServer broken = failingServer(500);
        tap(activity, R.id.user_versions_update);
        waitUntil(() -> "检测版本失败，请检查网络！".equals(ShadowToast.getTextOfLatestToast()));
        broken.stop(0);
        // Saving the stub server's address again makes the later version checks reach it.
        SPHelper.saveServerAddress(server.url());

        // 1.1.0 is newer than 1.0.17, though "110" is less than "1017".
        stubCall("POST", "/stub/version", "{\"version\":\"v1.1.0\"}");
        // Clearing earlier starts makes the next started service the download service the update
        // starts.
        shadowOf(app()).clearStartedServices();
        tap(activity, R.id.user_versions_update);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpAppDialog2);
        idle();
        assertEquals(activity.getWindow().getDecorView().getWidth(), ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_login_affirm_tv).performClick();
        assertEquals("开始下载...", ShadowToast.getTextOfLatestToast());
        Intent start = shadowOf(app()).getNextStartedService();
        assertEquals(UserDownLoadAPKService.class.getName(), start.getComponent().getClassName());
        // The download service is started by hand with its own intent, because Robolectric doesn't
        // run it on its own.
        Robolectric.buildService(UserDownLoadAPKService.class, start).create().startCommand(0, 1);
        Intent[] install = new Intent[1];
        // Started activities are drained until one with ACTION_VIEW appears. It is kept in a
        // one-element array because the lambda can't assign a local variable.
        waitUntil(() -> {
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install[0] = next;
            return install[0] != null;
        });
        // The install intent is typed as an Android package archive.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
    }

    @Test
    public void logoutClearsTheSignInClosesTheSocketAndGoesToLogin() throws Exception {
        ClassMainActivity activity = meTab("13600000004");
        Intent socket = shadowOf(app()).getNextStartedService();
        assertEquals(ClassSocketService.class.getName(), socket.getComponent().getClassName());
        // The socket service is run by hand, and the stub's seen endpoint reports whether this
        // student's socket is open.
        Robolectric.buildService(ClassSocketService.class, socket).create().startCommand(0, 1);
        String seen = "/stub/seen?studentId=" + SPHelper.getUserId();
        waitUntil(() -> connected(seen) && AppSocket.getInstance().isConnected());

        tap(activity, R.id.out_login_setting);
        idle();
        assertEquals(activity.getWindow().getDecorView().getWidth(), ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_login_affirm_tv).performClick();
        // Logout empties the token but keeps the server address, starts login, finishes the main
        // screen and closes the socket, which the stub then reports as disconnected.
        assertTrue(SPHelper.getAccessToken().isEmpty());
        assertEquals(server.url(), SPHelper.getServerAddress());
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
        waitUntil(() -> !connected(seen));
    }

    /**
     * Checked exceptions from stubCall are rethrown as AssertionError so that waitUntil's lambda
     * can call this.
     */
    private static boolean connected(String seen) {
        try {
            return stubCall("GET", seen, null).getAsJsonObject("d").get("connected").getAsBoolean();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void backFromEachSubScreenShowsTheSummary() throws Exception {
        ClassMainActivity activity = meTab("13600000005");
        waitUntil(() -> !text(activity, R.id.user_class_time_tv).isEmpty());
        // Each of these five rows leaves the summary for a sub-screen, and the back arrow must
        // bring the summary back.
        for (int row : new int[] {R.id.user_main_icon_img, R.id.password_setting, R.id.reset_mes_setting,
                R.id.privacy_setting, R.id.versions_setting}) {
            tap(activity, row);
            waitUntil(() -> !(shown(activity, R.id.class_main_frame) instanceof UserMainFragment));
            tap(activity, R.id.user_title_back);
            waitUntil(() -> shown(activity, R.id.class_main_frame) instanceof UserMainFragment);
        }
    }
}
