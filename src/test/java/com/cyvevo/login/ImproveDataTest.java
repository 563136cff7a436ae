/*
 * Robolectric tests of the two profile steps a new student fills in after signing up. signedInOn
 * creates the student on the stub, signs in, stores the credentials and token, starts
 * LoginActivity and swaps the step under test into its first fragment container. Step one is
 * checked through its validation toasts and date picker, then by reading the profile back with a
 * fresh sign-in. Step two drives an album pick, a cancelled camera and a camera photo that is
 * cropped and uploaded, checking the crop intents, the upload toast, the stored icon path and the
 * changed avatar.
 */
package com.cyvevo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.graphics.drawable.Drawable;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvevo.api.frgbridge.FragmentBridgeImpl;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.classes.view.activity.ClassMainActivity;
import com.cyvevo.login.view.activity.LoginActivity;
import com.cyvevo.login.view.fragment.ImproveDataOneFragment;
import com.cyvevo.login.view.fragment.ImproveDataTwoFragment;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import support.AppTestCase;

/** Profile steps 1 (nickname and birthday) and 2 (avatar). */
public class ImproveDataTest extends AppTestCase {

    /** A new student signed in with phone and password, on the given profile step. */
    private LoginActivity signedInOn(String phone, androidx.fragment.app.Fragment step) throws Exception {
        // Creates the student first, so each test needs a phone number of its own.
        stubCall("POST", "/stub/students", "{\"phone\":\"" + phone + "\",\"password\":\"123456\"}");
        JsonObject answer = stubCall("PATCH", "/org/api/token/student", "{\"uname\":\"" + phone + "\",\"pwd\":\"123456\"}");
        SPHelper.saveUserName(phone);
        SPHelper.savePassword("123456");
        SPHelper.saveAccessToken(answer.getAsJsonObject("d").get("authorization").getAsString());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Puts the step under test in the activity's initial fragment container in place of its
        // own first screen.
        new FragmentBridgeImpl(activity).init(step, activity.initFragmentId()).replace();
        idle();
        return activity;
    }

    private static JsonObject profile(String phone) throws Exception {
        // Signing in again returns the current profile in "d", including nickname, unFinished and
        // icon.
        return stubCall("PATCH", "/org/api/token/student", "{\"uname\":\"" + phone + "\",\"pwd\":\"123456\"}").getAsJsonObject("d");
    }

    @Test
    public void stepOneSavesNicknameAndBirthdayThenOpensStepTwo() throws Exception {
        LoginActivity activity = signedInOn("13700000001", new ImproveDataOneFragment());
        tap(activity, R.id.next_bt);
        // The nickname is checked before the birthday, so an empty form shows the name toast
        // first.
        assertEquals(activity.getString(R.string.name_not_null_content), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.user_name_tv, "小刚");
        tap(activity, R.id.next_bt);
        assertEquals(activity.getString(R.string.birthday_not_null_content), ShadowToast.getTextOfLatestToast());

        tap(activity, R.id.user_birthday_tv);
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.list_pick_date_picker)).updateDate(2015, 2, 2);
        // updateDate above takes a zero-based month, so 2 is March and, once confirmed, the field
        // reads 2015-3-2.
        picker.findViewById(R.id.list_pick_countersign_tv).performClick();
        assertEquals("2015-3-2", ((TextView) activity.findViewById(R.id.user_birthday_tv)).getText().toString());

        tap(activity, R.id.next_bt);
        waitUntil(() -> shown(activity, R.id.login_frame) instanceof ImproveDataTwoFragment);
        JsonObject saved = profile("13700000001");
        assertEquals("小刚", saved.get("nickname").getAsString());
        // Saving step one turns unFinished to false on the profile.
        assertFalse(saved.get("unFinished").getAsBoolean());
    }

    @Test
    public void stepTwoCropsAndUploadsThePhotoThenFinishes() throws Exception {
        // Granted before the activity starts, for the camera and album paths below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity activity = signedInOn("13700000002", new ImproveDataTwoFragment());
        ShadowActivity shadow = shadowOf(activity);

        // From the album: the picked picture goes to the crop.
        tap(activity, R.id.user_icon_img);
        popup().getContentView().findViewById(R.id.pop_down_tv).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The picked URI must reach the crop intent unchanged as its input.
        assertEquals(picked, shadow.getNextStartedActivityForResult().intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));

        // The camera cancelled: nothing to crop.
        tap(activity, R.id.user_icon_img);
        popup().getContentView().findViewById(R.id.pop_top_tv).performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // A cancelled camera starts no crop.
        assertNull(shadow.getNextStartedActivityForResult());

        // From the camera: the photo is cropped, uploaded and saved to the profile.
        tap(activity, R.id.user_icon_img);
        popup().getContentView().findViewById(R.id.pop_top_tv).performClick();
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        // The camera choice starts a standard image-capture intent.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop never really runs, so the test writes its output file itself; Files.copy throws
        // if the file already exists.
        Files.copy(new File("src/main/res/drawable/app_icon.png").toPath(), new File(cropped.getPath()).toPath());
        ImageView avatar = activity.findViewById(R.id.user_icon_img);
        // Kept so the final check can see the avatar's drawable replaced.
        Drawable before = avatar.getDrawable();
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        String uploaded = activity.getString(R.string.up_icon_content);
        // Waits first for the upload's toast, then for the profile's icon to hold a stored
        // "files/" path.
        waitUntil(() -> uploaded.equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> {
            try {
                return profile("13700000002").get("icon").getAsString().startsWith("files/");
            } catch (Exception e) {
                // profile() throws checked exceptions, which the lambda cannot; an AssertionError
                // fails the test instead.
                throw new AssertionError(e);
            }
        });
        waitUntil(() -> avatar.getDrawable() != before);
        tap(activity, R.id.login_bt);
        assertEquals(ClassMainActivity.class.getName(), nextStarted());
    }

    private static PopupWindow popup() {
        // The application's latest popup window, or null when none has opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
