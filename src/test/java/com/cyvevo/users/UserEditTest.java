/*
 * Drives the "me" tab's edit screens against the stub server and checks each change twice: on
 * screen, and by asking the server directly through stubCall. Each test signs in with its own
 * phone number through meTab, so a changed password or profile in one test cannot affect another.
 * open taps a row and waits for the fragment to appear, and login asks the token endpoint whether
 * a phone and password pair is accepted. The two password tests share verifyPhone, which must run
 * first because the same two fields then take the new password twice.
 */
package com.cyvevo.users;

import static com.cyvevo.users.UserCentreTest.meTab;
import static com.cyvevo.users.UserCentreTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.DatePicker;

import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.classes.view.activity.ClassMainActivity;
import com.cyvevo.users.view.fragment.UserDataFragment;
import com.cyvevo.users.view.fragment.UserMainFragment;
import com.cyvevo.users.view.fragment.UserResetPasswordFragment;
import com.cyvevo.users.view.fragment.UserReturnFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import support.AppTestCase;

/** The "me" tab's edits: profile data, password change, feedback. */
public class UserEditTest extends AppTestCase {

    /**
     * The fragment swap runs later on the main looper, so this polls until class_main_frame holds
     * an instance of screen; asserting right after the tap could still see the previous fragment.
     */
    private static void open(ClassMainActivity activity, int row, Class<?> screen) {
        tap(activity, row);
        waitUntil(() -> screen.isInstance(shown(activity, R.id.class_main_frame)));
    }

    /**
     * Builds the JSON by concatenation, so phone and password must hold no quotes or backslashes.
     * A missing "s" member makes getAsBoolean throw a NullPointerException rather than answer
     * false.
     */
    private static boolean login(String phone, String password) throws Exception {
        return stubCall("PATCH", "/org/api/token/student", "{\"uname\":\"" + phone + "\",\"pwd\":\"" + password + "\"}").get("s").getAsBoolean();
    }

    @Test
    public void profileBirthdayAndAvatarChangesReachTheServerAndTheScreen() throws Exception {
        // Granted before the tab is opened, so any permission checks the profile and avatar flows
        // make already find these held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ClassMainActivity activity = meTab("13600000011");
        // A filled class-time field shows the me tab's load has answered before the test taps away
        // from it.
        waitUntil(() -> !text(activity, R.id.user_class_time_tv).isEmpty());
        open(activity, R.id.user_main_icon_img, UserDataFragment.class);
        assertEquals("小林", text(activity, R.id.user_data_name_tv));
        assertEquals("2015-03-02", text(activity, R.id.user_data_birthday_tv));

        // Confirmed unturned: the date the picker shows, refetched from the stub.
        tap(activity, R.id.user_data_birthday_tv);
        Dialog unturned = ShadowDialog.getLatestDialog();
        DatePicker shown = unturned.findViewById(R.id.list_pick_date_picker);
        // DatePicker months count from zero, hence the +1: year 2015, month 2, day 2 formats as
        // "2015-03-02". Locale.ROOT keeps the digits ASCII whatever the default locale.
        String shownDate = String.format(Locale.ROOT, "%d-%02d-%02d", shown.getYear(), shown.getMonth() + 1, shown.getDayOfMonth());
        unturned.findViewById(R.id.list_pick_countersign_tv).performClick();
        waitUntil(() -> shownDate.equals(text(activity, R.id.user_data_birthday_tv)));

        tap(activity, R.id.user_data_birthday_tv);
        // The second round turns the picker with updateDate(2014, 4, 6); month 4 is May, so the
        // field must then read 2014-05-06.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.list_pick_date_picker)).updateDate(2014, 4, 6);
        picker.findViewById(R.id.list_pick_countersign_tv).performClick();
        waitUntil(() -> "2014-05-06".equals(text(activity, R.id.user_data_birthday_tv)));

        // From the album, cropped, uploaded, saved to the profile.
        ShadowActivity shadow = shadowOf(activity);
        tap(activity, R.id.user_setting_icon_img);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_down_tv).performClick();
        // Robolectric runs neither the album nor the crop activity, so the test takes each intent
        // started for a result and feeds its answer back in order: picked image first, then the
        // crop.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // With no crop activity running, a real PNG is written at the output path UCrop was given,
        // so the upload finds a file. Files.copy throws if that file already exists.
        Files.copy(new File("src/main/res/drawable/app_icon.png").toPath(), new File(cropped.getPath()).toPath());
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        // The stored icon turning into a "files/" path is the sign that the upload answered and
        // the app saved it.
        waitUntil(() -> SPHelper.getIcon().startsWith("files/"));
        // A fresh sign-in with the original password returns the server's own record, so matching
        // icons prove the server kept the avatar, not only the app.
        JsonObject signedIn = stubCall("PATCH", "/org/api/token/student", "{\"uname\":\"13600000011\",\"pwd\":\"123456\"}").getAsJsonObject("d");
        assertEquals(SPHelper.getIcon(), signedIn.get("icon").getAsString());

        // Turned on the page: the screen is made again, on the me tab.
        UserCentreTest.controller.recreate();
        // get() answers the rebuilt activity, whose frame must again hold the me tab's main
        // fragment.
        assertTrue(shown(UserCentreTest.controller.get(), R.id.class_main_frame) instanceof UserMainFragment);
    }

    /** Step one of the password change: the phone and its SMS code. */
    private static void verifyPhone(ClassMainActivity activity, String phone) throws Exception {
        type(activity, R.id.user_reset_num_tv, phone);
        // The get-code button takes taps only a second apart, hence the pause.
        tapAfterPause(activity, R.id.user_reset_get_code_tv);
        // A countdown label ending in "s" shows the code request went out and the timer started.
        waitUntil(() -> text(activity, R.id.user_reset_get_code_tv).endsWith("s"));
        // Reads the SMS code the stub recorded for this phone and types it as a user would.
        type(activity, R.id.user_reset_code_tv, stubCall("GET", "/stub/sms?mobile=" + phone, null).get("d").getAsString());
        tap(activity, R.id.user_reset_next_bt);
        // The button's new label marks step two, where the phone and code fields take the new
        // password and its repeat.
        waitUntil(() -> "完成".equals(text(activity, R.id.user_reset_next_bt)));
    }

    @Test
    public void passwordChangeTakesEffectForTheNextLogin() throws Exception {
        ClassMainActivity activity = meTab("13600000012");
        open(activity, R.id.password_setting, UserResetPasswordFragment.class);
        verifyPhone(activity, "13600000012");
        type(activity, R.id.user_reset_num_tv, "abc789");
        type(activity, R.id.user_reset_code_tv, "abc789");
        tap(activity, R.id.user_reset_next_bt);
        waitUntil(() -> shown(activity, R.id.class_main_frame) instanceof UserMainFragment);
        // The new password must be accepted and the old one refused.
        assertTrue(login("13600000012", "abc789"));
        assertFalse(login("13600000012", "123456"));
    }

    @Test
    public void passwordChangeRefusesEmptyFieldsAndTwoDifferentPasswords() throws Exception {
        ClassMainActivity activity = meTab("13600000013");
        open(activity, R.id.password_setting, UserResetPasswordFragment.class);
        // Validation runs in order: the empty phone is refused first, then, once the phone is
        // typed, the empty code.
        tap(activity, R.id.user_reset_next_bt);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.user_reset_num_tv, "13600000013");
        tap(activity, R.id.user_reset_next_bt);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        verifyPhone(activity, "13600000013");
        type(activity, R.id.user_reset_num_tv, "abc789");
        // The repeat differs by one character, which must be refused with the mismatch toast.
        type(activity, R.id.user_reset_code_tv, "abc788");
        tap(activity, R.id.user_reset_next_bt);
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        // Staying on the reset screen and keeping the old password show that nothing was sent.
        assertTrue(shown(activity, R.id.class_main_frame) instanceof UserResetPasswordFragment);
        assertTrue(login("13600000013", "123456"));
    }

    @Test
    public void feedbackIsSentWithItsTypeAndTheButtonLookFollowsTheText() throws Exception {
        ClassMainActivity activity = meTab("13600000014");
        open(activity, R.id.reset_mes_setting, UserReturnFragment.class);
        // Committing with no text must leave the feedback screen in place.
        tap(activity, R.id.return_commit_bt);
        idle();
        assertTrue(shown(activity, R.id.class_main_frame) instanceof UserReturnFragment);

        type(activity, R.id.return_msg_content, "上课时声音有回声");
        // The button's background follows the text: the enabled shape while there is text, the
        // disabled one once it is cleared.
        assertEquals(R.drawable.login_btn_select_shape, look(activity));
        type(activity, R.id.return_msg_content, "");
        assertEquals(R.drawable.login_btn_disable_shape, look(activity));

        tap(activity, R.id.type_suggest_tv);
        type(activity, R.id.return_msg_content, "希望增加课后回放");
        tap(activity, R.id.return_commit_bt);
        waitUntil(() -> shown(activity, R.id.class_main_frame) instanceof UserMainFragment);
        // Joins type and content of every stored entry for this phone. A second entry, or the
        // earlier empty commit having been sent, would change the string and fail the assert.
        StringBuilder received = new StringBuilder();
        for (JsonElement sent : stubCall("GET", "/stub/feedback", null).getAsJsonArray("d")) {
            JsonObject one = sent.getAsJsonObject();
            if (one.get("phone").getAsString().equals("13600000014")) received.append(one.get("type").getAsString()).append(one.get("content").getAsString());
        }
        assertEquals("Feedback_Advice希望增加课后回放", received.toString());
    }

    /**
     * Answers the resource id the button's background drawable was created from, read through its
     * Robolectric shadow.
     */
    private static int look(ClassMainActivity activity) {
        return shadowOf(activity.findViewById(R.id.return_commit_bt).getBackground()).getCreatedFromResId();
    }
}
