/*
 * Drives the password login screen and its title bar through a fresh LoginActivity per test,
 * typing into the phone and password fields and tapping the buttons. Results are read back from
 * SPHelper's saved sign-in, from the fragment shown in login_frame, from toasts and dialogs, and
 * from the next started activity. Each phone number gets a different answer from the test server,
 * so each one leads to a different route. Checks that depend on the server wait with waitUntil,
 * while checks made on the device are asserted at once.
 */
package com.cyvevo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.classes.view.activity.ClassMainActivity;
import com.cyvevo.login.view.activity.LoginActivity;
import com.cyvevo.login.view.dialog.LiveLoginDialog;
import com.cyvevo.login.view.fragment.ForgetPasswordFragment;
import com.cyvevo.login.view.fragment.ImproveDataOneFragment;
import com.cyvevo.login.view.fragment.LoginFragment;
import com.cyvevo.login.view.fragment.RegisterFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.AppTestCase;

/** Password login and the title bar (LoginFragment). */
public class LoginActivityTest extends AppTestCase {

    private LoginActivity activity;

    @Before
    public void open() {
        // Each test starts from a newly created and resumed LoginActivity, so state from one
        // test's screen never carries into the next.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Only fills and taps; it doesn't wait, so each caller waits for its own sign of the server's
     * answer.
     */
    private void logIn(String phone, String password) {
        type(activity, R.id.phone_num_edit, phone);
        type(activity, R.id.password_edit, password);
        tap(activity, R.id.login_bt);
    }

    @Test
    public void passwordLoginSavesTheAnswerAndGoesToTheClassRoute() {
        logIn("13800000001", "123456");
        // The token is saved only after the server answers, so a non-empty token shows that the
        // sign-in finished before the other fields are read.
        waitUntil(() -> !SPHelper.getAccessToken().isEmpty());

        assertEquals("13800000001", SPHelper.getMobile());
        assertEquals("小明", SPHelper.getNickName());
        assertEquals(ClassMainActivity.class.getName(), nextStarted());
    }

    @Test
    public void unfinishedProfileGoesToStepOne() {
        logIn("13800000002", "123456");
        waitUntil(() -> shown(activity, R.id.login_frame) instanceof ImproveDataOneFragment);
    }

    @Test
    public void accountInClassIsNotSignedInWhenTheUserCancels() {
        logIn("13800000003", "123456");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof LiveLoginDialog);
        // Idling lets the dialog lay out, so its width can be compared with the full window width.
        idle();
        assertEquals(activity.getWindow().getDecorView().getWidth(), ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_login_cancel_tv).performClick();

        assertTrue(SPHelper.getAccessToken().isEmpty());
        // Cancelling the dialog must leave the screen where it is, with no activity started and no
        // token saved.
        assertEquals(null, nextStarted());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordGiveTheCodesMessages() {
        // An empty field is caught before any request is sent, so the toast can be asserted
        // without waiting.
        logIn("", "123456");
        assertEquals("电话号不能为空!", ShadowToast.getTextOfLatestToast());
        logIn("13800000001", "");
        assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());

        logIn("13800000001", "000000");
        // A wrong password is refused only by the server, so this waits for the toast instead of
        // reading it at once.
        waitUntil(() -> "登录失败：密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SPHelper.getAccessToken().isEmpty());
    }

    @Test
    public void titleBarSwitchesTabsAndComesBackToLogin() {
        // The right title item opens registration and the left one returns to login. Below that,
        // the forgot-password link and the back arrow make the same round trip.
        tap(activity, R.id.title_right_tv);
        waitUntil(() -> shown(activity, R.id.login_frame) instanceof RegisterFragment);
        tap(activity, R.id.title_left_tv);
        waitUntil(() -> shown(activity, R.id.login_frame) instanceof LoginFragment);

        tap(activity, R.id.forget_password_tv);
        waitUntil(() -> shown(activity, R.id.login_frame) instanceof ForgetPasswordFragment);
        tap(activity, R.id.title_back_img);
        waitUntil(() -> shown(activity, R.id.login_frame) instanceof LoginFragment);
    }
}
