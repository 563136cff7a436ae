package support;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.cyvevo.api.net.rx.RestApi;
import com.cyvevo.api.net.socket.AppSocket;
import com.cyvevo.api.utils.SPHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.livedata.registry.BusRegistry;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import server.StubServer;

/**
 * Runs the app under Robolectric against one stub server per test class loader: points the
 * server-address setting at it and starts ARouter anew on this test's application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static StubServer server;

    @Before
    public void startApp() throws Exception {
        if (server == null) server = new StubServer(0);
        SPHelper.saveServerAddress(server.url());
        SPHelper.saveSocketAddress(server.socketUrl());
        // ARouter keeps the first application it was started with in static fields: start it again.
        for (Class<?> router : new Class<?>[] {ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
            Field hasInit = router.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        ARouter.init(RuntimeEnvironment.getApplication());
        newBuses();
    }

    /** The buses of a new process: the screens of earlier tests, never destroyed, stop hearing them. */
    protected static void newBuses() throws ReflectiveOperationException {
        Field buses = BusRegistry.class.getDeclaredField("instance");
        buses.setAccessible(true);
        buses.set(null, null);
    }

    /** The class of the next activity the app started, or null. */
    protected static String nextStarted() {
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The fragment shown in a container of the activity. */
    protected static Fragment shown(FragmentActivity activity, int container) {
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    /** Types into a field. */
    protected static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    /** Taps a view after the main looper has run what is due, as between a user's taps. */
    protected static void tap(Activity activity, int view) {
        idle();
        activity.findViewById(view).performClick();
    }

    /** Taps a view whose taps count only a second apart (UtilFastClick), as a user would. */
    protected static void tapAfterPause(Activity activity, int view) throws InterruptedException {
        Thread.sleep(1100);
        tap(activity, view);
    }

    /**
     * Runs what is due on the main looper after each test, as ButterKnife takes taps again only
     * then. Libraries' static state outlives a test: Glide refuses ApiApplication's
     * ViewTarget.setTagId once a picture was shown (on a device the application starts once per
     * process), and FileProvider keeps the folders of the first test that used it.
     */
    @After
    public void forgetLibraryState() throws Exception {
        awaitAnswers();
        Glide.tearDown();
        Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Closes the class socket; the stub's version and classes as at its start, no one in a live class. */
    @After
    public void leaveTheStubAsFound() throws IOException {
        idle();
        if (AppSocket.getInstance() != null) AppSocket.getInstance().close();
        stubCall("POST", "/stub/version", "{\"version\":\"v1.0.18\"}");
        for (String key : new String[] {"class-100001", "class-100002"}) {
            stubCall("POST", "/stub/teacher/open", "{\"streamKey\":\"" + key + "\",\"status\":\"false\"}");
        }
        stubCall("POST", "/stub/teacher/open", "{\"streamKey\":\"class-100001\",\"status\":\"true\"}");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the app's calls in flight have answered and their answers have
     * run: an answer that came after the test would run in the next one, on a screen of this one
     * (a list's load of its next page, started by its layout).
     */
    protected static void awaitAnswers() throws ReflectiveOperationException, InterruptedException {
        Field instance = RestApi.class.getDeclaredField("instance");
        Field retrofit = RestApi.class.getDeclaredField("retrofit");
        instance.setAccessible(true);
        retrofit.setAccessible(true);
        long end = System.currentTimeMillis() + 15000;
        int running;
        do {
            idle();
            Thread.sleep(50);
            Object api = instance.get(null);
            running = api == null ? 0
                    : ((OkHttpClient) ((Retrofit) retrofit.get(api)).callFactory()).dispatcher().runningCallsCount();
        } while ((running > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < end);
    }

    /** Calls the stub server with an optional JSON body and answers its JSON answer. */
    protected static JsonObject stubCall(String method, String path, String json) throws IOException {
        RequestBody body = json == null ? null : RequestBody.create(MediaType.parse("application/json"), json);
        Request request = new Request.Builder().url(server.url() + path.substring(1)).method(method, body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** stubCall, for lambdas. */
    protected static JsonObject stub(String method, String path, String json) {
        try {
            return stubCall(method, path, json);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Points the app at a server of its own that answers every call with this error status; stop it when done. */
    protected static HttpServer failingServer(int status) throws IOException {
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> exchange.sendResponseHeaders(status, -1));
        failing.start();
        SPHelper.saveServerAddress("http://127.0.0.1:" + failing.getAddress().getPort() + "/");
        return failing;
    }

    /** Runs the main looper, its clock going with real time, until done holds, while the app's network threads work. */
    protected static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
