/*
 * Walks the app from its launcher by polling: each pass runs the main looper, then reports and
 * handles whatever happened since the last pass. Activities are kept as a stack of controllers,
 * and each newly started one is built on top of the previous one. All reports go through one
 * shared set, so each activity, dialog, toast, request and router warning is handled once. The
 * loop ends after 6 s without any event, then stops the server.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.navigation.view.activity.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.StubServer;

/**
 * Starts the program as a user would: the stub server, then the launcher activity under
 * Robolectric. It grants the permissions the app asks for, opens each screen the app starts (the
 * one below is paused and stopped, as Android does) and each service it starts, and prints each screen and dialog it reaches
 * with its visible texts, saving a picture of it in target/screens. Run by the README's start
 * command, not by the tests. -Dstart.phone and -Dstart.password store a sign-in first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    /**
     * Pictures go to target/screens; mkdirs in run creates it.
     */
    private final File screens = new File("target/screens");
    /**
     * Holds objects of several kinds plus string keys for finished screens and toasts. Anything
     * already reported is skipped on later passes.
     */
    private final Set<Object> shown = new HashSet<>();
    /**
     * Numbers the pictures in the order they are taken.
     */
    private int count;

    @Test
    public void run() throws Exception {
        // Port 0 lets the system pick a free port; the chosen address is printed and saved for the
        // app.
        StubServer server = new StubServer(0);
        System.out.println("stub server at " + server.url());
        SPHelper.saveServerAddress(server.url());
        SPHelper.saveSocketAddress(server.socketUrl());
        // Sign-in details are stored only when start.phone is set; without start.password an empty
        // password is saved.
        if (System.getProperty("start.phone") != null) {
            SPHelper.saveUserName(System.getProperty("start.phone"));
            SPHelper.savePassword(System.getProperty("start.password", ""));
        }
        screens.mkdirs();
        // Makes ARouter log, so its warnings reach ShadowLog and are printed below.
        ARouter.openLog();
        Application app = RuntimeEnvironment.getApplication();

        List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        stack.add(Robolectric.buildActivity(NavigationActivity.class).setup());
        long quietSince = System.currentTimeMillis();
        // quietSince is reset on each event, so the run ends 6 s after the last one. For example,
        // a toast at 5.9 s keeps it going until at least 11.9 s.
        while (System.currentTimeMillis() - quietSince < 6000) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            Activity top = stack.get(stack.size() - 1).get();
            // The single | makes all three calls run on every pass; with || a granted permission
            // would skip showing dialogs for that pass.
            boolean event = grantPermissions(top) | show(top) | showDialogsAndToasts();
            // Drains every service started since the last pass, not just one.
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
                event = true;
                System.out.println("-- service started: " + service.getComponent().getShortClassName());
                startService(service);
            }
            // Only one started activity is taken per pass; any further ones wait for later passes.
            Intent next = shadowOf(app).getNextStartedActivity();
            // Permission prompts arrive as started activities of this action. They are dropped
            // here because grantPermissions answers them from the activity's last request.
            if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                next = null;
            }
            for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("ARouter::")) {
                // Only warnings and above are printed, and the set keeps each log item from
                // printing again, since the log is read in full on each pass.
                if (log.type >= android.util.Log.WARN && shown.add(log)) {
                    event = true;
                    System.out.println("-- router: " + log.msg);
                }
            }
            if (next != null) {
                event = true;
                Class<? extends Activity> screen = screenOf(next);
                // screenOf answers null when the intent names no component or a class that is not
                // in the build.
                if (screen == null) {
                    System.out.println("-- no screen in the build for " + next);
                } else {
                    // The current top is paused and stopped before the new screen is set up,
                    // matching Android's order.
                    stack.get(stack.size() - 1).pause().stop();
                    stack.add(Robolectric.buildActivity(screen, next).setup());
                }
            }
            // The key includes the activity's own string form, so each finishing activity is
            // reported once.
            if (top.isFinishing() && shown.add("finished " + top)) {
                event = true;
                System.out.println("-- " + top.getClass().getSimpleName() + " closed");
            }
            if (event) quietSince = System.currentTimeMillis();
        }
        System.out.println("-- nothing more happened for 6 s; the run ends");
        server.stop();
    }

    private boolean grantPermissions(Activity top) {
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        // The same request stays the last one on later passes; the set keeps it from being granted
        // twice.
        if (request == null || !shown.add(request)) return false;
        System.out.println("-- permissions asked and granted: " + String.join(", ", request.requestedPermissions));
        // The grant is recorded on the application first, so permission checks made inside the
        // callback already pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Every requested permission is answered as granted, in the request's order.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    private boolean show(Activity top) throws IOException {
        // Each activity is printed once, on the first pass it is on top; texts it loads later are
        // not printed again.
        if (top.isFinishing() || !shown.add(top)) return false;
        print("screen " + top.getClass().getSimpleName(), top.getWindow().getDecorView());
        return true;
    }

    private boolean showDialogsAndToasts() throws IOException {
        boolean event = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Shown dialogs can include dismissed ones; isShowing keeps only the ones still on
            // screen.
            if (dialog.isShowing() && shown.add(dialog)) {
                event = true;
                print("dialog " + dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
            }
        }
        String toast = ShadowToast.getTextOfLatestToast();
        // The key is the toast count, so a new toast with the same text still prints. Only the
        // latest text is read, so two toasts within one pass print once, with the later text.
        if (toast != null && shown.add("toast " + ShadowToast.shownToastCount())) {
            event = true;
            System.out.println("-- toast: " + toast);
        }
        return event;
    }

    /** Creates the service and hands it the start, as Android does. */
    @SuppressWarnings("unchecked")
    private static void startService(Intent intent) throws ClassNotFoundException {
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and start id 1, as for a first start.
        Robolectric.buildService(type, intent).create().startCommand(0, 1);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screenOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException | NullPointerException e) {
            return null;
        }
    }

    private void print(String title, View root) throws IOException {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        // The number comes before any size check, so a zero-size view still uses a number. For
        // example, "screen NavigationActivity" as the third report becomes
        // 03-screen-NavigationActivity.png.
        File png = new File(screens, String.format("%02d-%s.png", ++count, title.replace(' ', '-')));
        // A view not laid out yet has zero size, and Bitmap.createBitmap rejects a zero width or
        // height. No picture is written, but its path is still printed.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // Real pixels come from the NATIVE graphics mode set on the class.
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.out.println("== " + title + " " + texts + " (" + png + ")");
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field reports its hint instead, so input fields still show what they ask
            // for.
            CharSequence value = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (value != null && value.length() > 0) texts.add(value.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
