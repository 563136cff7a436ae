package support;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cyvevo.api.utils.SPHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Runs the app under Robolectric against one stub server per test class loader: points the
 * server-address setting at it and starts ARouter anew on this test's application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static StubServer server;

    /** Destinations of routes whose screens are not in the build yet. */
    public static class LoginScreen extends Activity {
    }

    public static class ClassScreen extends Activity {
    }

    @Before
    public void startApp() throws Exception {
        if (server == null) server = new StubServer(0);
        SPHelper.saveServerAddress(server.url());
        // ARouter keeps the first application it was started with in static fields: start it again.
        for (Class<?> router : new Class<?>[] {ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
            Field hasInit = router.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    /** Routes a path to a stand-in screen, for screens that later issues bring into the build. */
    protected static void route(String path, Class<? extends Activity> screen) {
        String group = path.split("/")[1];
        ARouter.getInstance().addRouteGroup(atlas ->
                atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, screen, path, group, -1, Integer.MIN_VALUE)));
    }

    /** The class of the next activity the app started, or null. */
    protected static String nextStarted() {
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Runs the main looper until done holds, while the app's network threads work. */
    protected static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
