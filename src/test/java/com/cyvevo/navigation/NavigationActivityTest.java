/*
 * Exercises NavigationActivity, the splash screen, in two parts: its permission request, and the
 * automatic sign-in with the phone and password saved in SPHelper. start() saves the credentials
 * and grants the four permissions before building the splash, so it goes straight to sign-in. The
 * routing tests then check which activity starts next, along with the saved profile, toasts or the
 * dialog. The permission tests build the splash with nothing granted and feed
 * onRequestPermissionsResult by hand, because Robolectric shows no system prompt.
 */
package com.cyvevo.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;

import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.classes.view.activity.ClassMainActivity;
import com.cyvevo.classstudent.R;
import com.cyvevo.login.view.activity.LoginActivity;
import com.cyvevo.login.view.dialog.LiveLoginDialog;
import com.cyvevo.navigation.view.activity.NavigationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;
import support.AppTestCase;

public class NavigationActivityTest extends AppTestCase {

    /**
     * These are the four permissions the splash asks for; granting them up front lets start() skip
     * the request.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.INTERNET, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * Saving the username and password before the activity is built matters, because the splash
     * reads them while it starts up to sign in on its own.
     */
    private NavigationActivity start(String phone, String password) {
        SPHelper.saveUserName(phone);
        SPHelper.savePassword(password);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return Robolectric.buildActivity(NavigationActivity.class).setup().get();
    }

    @Test
    public void freshInstallAsksForPermissionsThenGoesToTheLoginRoute() {
        ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class).setup();
        NavigationActivity splash = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // With nothing granted, all four permissions are asked for in one request.
        assertEquals(4, request.requestedPermissions.length);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array holds zeros, and zero is PackageManager.PERMISSION_GRANTED, so this
        // reports every permission as granted.
        int[] granted = new int[4];
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        // The splash finishes once it has routed; waiting for that makes sure the login intent has
        // been started before it is read.
        waitUntil(splash::isFinishing);

        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void refusedPermissionsOpenTheSettingsDialog() {
        NavigationActivity splash = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Only the second entry, CAMERA, is denied. That single refusal is enough to open the
        // settings dialog activity instead of moving on.
        int[] results = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);

        assertEquals(AppSettingsDialogHolderActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void storedPasswordSignsInAndGoesToTheClassRoute() {
        start("13800000001", "123456");
        waitUntil(() -> !SPHelper.getAccessToken().isEmpty());

        assertEquals("小明", SPHelper.getNickName());
        assertEquals("stu-1001", SPHelper.getUserId());
        assertEquals(ClassMainActivity.class.getName(), nextStarted());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unfinishedProfileGoesToTheLoginRoute() {
        start("13800000002", "123456");
        // The sign-in succeeds and saves a token, but this account's profile is unfinished, so it
        // is sent to the login route instead of the class route.
        waitUntil(() -> !SPHelper.getAccessToken().isEmpty());

        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void accountInClassAsksFirst() {
        start("13800000003", "123456");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof LiveLoginDialog);
        // The dialog asks before signing in, so no token is saved while it is open.
        assertTrue(SPHelper.getAccessToken().isEmpty());

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_login_affirm_tv).performClick();

        // After the user confirms, the profile saved is this account's own, and the class route
        // starts.
        assertEquals("小红", SPHelper.getNickName());
        assertEquals(ClassMainActivity.class.getName(), nextStarted());
    }

    @Test
    public void wrongPasswordAndUnknownPhoneAreRefused() {
        start("13800000001", "654321");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录失败：密码错误", ShadowToast.getTextOfLatestToast());

        // Clearing the toasts is needed because the first refusal's toast would otherwise satisfy
        // the next non-null wait at once.
        ShadowToast.reset();
        // A second splash is built with other credentials; start() overwrites the saved phone and
        // password first.
        start("13900000000", "123456");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录失败：该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertTrue(SPHelper.getAccessToken().isEmpty());
    }
}
