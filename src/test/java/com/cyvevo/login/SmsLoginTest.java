/*
 * Covers SMS code sign-in on the register screen and on the forgot-password screen, and the
 * privacy link that both screens show. The helpers switch login_frame to the wanted fragment and
 * wait for it. sentCode waits for the app's "code sent" toast and then asks the stub server for
 * the code it sent to that phone, so a test can type the real code. Some checks are made on the
 * device and need no wait, while others, such as code verification and token saving, depend on the
 * server and are waited for.
 */
package com.cyvevo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.classes.view.activity.ClassMainActivity;
import com.cyvevo.login.view.activity.LoginActivity;
import com.cyvevo.login.view.fragment.ForgetPasswordFragment;
import com.cyvevo.login.view.fragment.ImproveDataOneFragment;
import com.cyvevo.login.view.fragment.RegisterFragment;
import com.cyvevo.users.view.activity.UserWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import support.AppTestCase;

/** SMS register/login (RegisterFragment), the SMS login of "forgot password", the privacy terms. */
public class SmsLoginTest extends AppTestCase {

    private LoginActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void openRegister() {
        tap(activity, R.id.title_right_tv);
        waitUntil(() -> shown(activity, R.id.login_frame) instanceof RegisterFragment);
    }

    private void openForgetPassword() {
        tap(activity, R.id.forget_password_tv);
        waitUntil(() -> shown(activity, R.id.login_frame) instanceof ForgetPasswordFragment);
    }

    private String sentCode(String phone) throws Exception {
        // The toast text comes from the app's own string resources, so the check doesn't depend on
        // the wording.
        String sent = activity.getString(R.string.code_sent_content);
        // The toast must appear before the stub is asked, because the code exists on the server
        // only after the app's send request has been handled.
        waitUntil(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
        // The stub returns the last code sent to that phone in its "d" field, which the caller
        // types into the code box.
        return stubCall("GET", "/stub/sms?mobile=" + phone, null).get("d").getAsString();
    }

    @Test
    public void codeRegistersAnUnknownPhoneAndOpensProfileStepOne() throws Exception {
        openRegister();
        type(activity, R.id.register_phone_num_edit, "13912340001");
        tapAfterPause(activity, R.id.get_verification_code_tv);
        type(activity, R.id.verification_code_edit, sentCode("13912340001"));
        TextView button = activity.findViewById(R.id.get_verification_code_tv);
        // Once a code is sent, the button shows a countdown ending in "s" and can't be clicked, so
        // a second code can't be asked for during it.
        assertTrue(button.getText().toString().endsWith("s"));
        assertFalse(button.isClickable());

        tap(activity, R.id.register_bt);
        waitUntil(() -> shown(activity, R.id.login_frame) instanceof ImproveDataOneFragment);
        assertEquals("13912340001", SPHelper.getMobile());
        // A register sign-in saves a signature as well as the token and mobile; all three are
        // checked.
        assertFalse(SPHelper.getSignature().isEmpty());
        assertFalse(SPHelper.getAccessToken().isEmpty());
    }

    @Test
    public void emptyFieldsAndAWrongCodeGiveTheCodesMessages() {
        openRegister();
        // The phone is checked before the code, so the first tap with both fields empty reports
        // the phone. Only after a phone is typed does the code message appear.
        tap(activity, R.id.register_bt);
        assertEquals(activity.getString(R.string.num_not_null_content), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.register_phone_num_edit, "13912340002");
        tap(activity, R.id.register_bt);
        assertEquals(activity.getString(R.string.code_not_null_content), ShadowToast.getTextOfLatestToast());

        // "000000" passes the device checks but is refused by the server, so the refusal toast is
        // waited for and no token may be saved.
        type(activity, R.id.verification_code_edit, "000000");
        tap(activity, R.id.register_bt);
        String refused = activity.getString(R.string.code_verify_failure);
        waitUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SPHelper.getAccessToken().isEmpty());
    }

    @Test
    public void forgotPasswordSignsInByCode() throws Exception {
        openForgetPassword();
        // Without a phone number, asking for a code only toasts the empty-number message and sends
        // nothing.
        tapAfterPause(activity, R.id.get_verification_code_tv);
        assertEquals(activity.getString(R.string.num_not_null_content), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.input_phone_num_edit, "13800000001");
        tapAfterPause(activity, R.id.get_verification_code_tv);
        type(activity, R.id.input_verification_code_edit, sentCode("13800000001"));
        tap(activity, R.id.login_content_tv);
        // Code sign-in on this screen saves the same profile and follows the same route to the
        // class screen as a password sign-in.
        waitUntil(() -> !SPHelper.getAccessToken().isEmpty());

        assertEquals("小明", SPHelper.getNickName());
        assertEquals(ClassMainActivity.class.getName(), nextStarted());
    }

    @Test
    public void privacyTermsOpenTheServersPageFromBothScreens() {
        openRegister();
        tap(activity, R.id.register_private);
        // Read from the application's shadow, the started intent is taken from a queue, so each
        // read returns the next launch; this one belongs to the register screen.
        Intent fromRegister = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The left title item returns to the login fragment, where the forgot-password link can be
        // reached.
        tap(activity, R.id.title_left_tv);
        openForgetPassword();
        tap(activity, R.id.private_tv);
        Intent fromForget = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Both links must open the same activity with the same URL extra.
        assertEquals(fromRegister.getComponent(), fromForget.getComponent());
        assertEquals(fromRegister.getStringExtra("URL"), fromForget.getStringExtra("URL"));

        // Building the page from the register screen's intent shows how that intent is handled:
        // the title is set and the web view loads privacy.html from the test server.
        UserWebActivity page = Robolectric.buildActivity(UserWebActivity.class, fromRegister).setup().get();
        assertEquals("隐私条款", ((TextView) page.findViewById(R.id.title_bar_tv)).getText().toString());
        assertEquals(server.url() + "privacy.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.user_privacy_web_view)).getLastLoadedUrl());
    }
}
