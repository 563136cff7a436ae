package com.cyvevo.classes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.api.utils.UtilFastClick;
import com.cyvevo.classes.config.VariableConfig;
import com.cyvevo.classes.view.activity.ClassMainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import support.AppTestCase;

/** The main screen of a signed-in student; each test a new process. */
abstract class ClassTestCase extends AppTestCase {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A stub-only call (the teacher's side, a parent's, the network's). */
    static JsonObject post(String call, String json) {
        return stub("POST", "/stub/" + call, json);
    }

    /** Grants what the manifest asks for, as the user would when asked. */
    static void grantAll() throws Exception {
        shadowOf(app()).grantPermissions(app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** Signs the student in as the login does and follows its route to the main screen, once the class list has loaded. */
    static ClassMainActivity open(String phone) {
        JsonObject d = stub("PATCH", "/org/api/token/student", "{\"uname\":\"" + phone + "\",\"pwd\":\"123456\"}").getAsJsonObject("d");
        SPHelper.saveUserId(d.get("userId").getAsString());
        SPHelper.saveUId(d.get("uid").getAsInt());
        SPHelper.saveAccessToken(d.get("authorization").getAsString());
        ARouter.getInstance().build("/class/iqb/activity/main").navigation();
        ClassMainActivity activity = Robolectric.buildActivity(ClassMainActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        waitUntil(() -> !((SwipeRefreshLayout) activity.findViewById(R.id.class_main_refresh)).isRefreshing());
        return activity;
    }

    static RecyclerView list(ClassMainActivity activity) {
        return activity.findViewById(R.id.class_main_list);
    }

    static View row(ClassMainActivity activity, int position, int view) {
        idle();
        return list(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(view);
    }

    /** The last service the app started (Robolectric starts none by itself). */
    static Intent startedService() {
        Intent last = null;
        for (Intent intent; (intent = shadowOf(app()).getNextStartedService()) != null; ) last = intent;
        return last;
    }

    /** Taps count from now on (UtilFastClick: a join waits 10 s after the last tap). */
    static void freshTaps() throws Exception {
        Field last = UtilFastClick.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** A new process on a phone: its own buses, settings and taps. */
    @Before
    public void newProcess() throws Exception {
        newBuses();
        VariableConfig.IS_UP_DATA = true;
        VariableConfig.TEA_AGORA_UID = "";
        freshTaps();
    }
}
