package com.valrolor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.valrolor.app.PreferencesManager;
import com.valrolor.server.ServerMain;
import com.valrolor.server.Store;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the server replacements, started for each test class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ServerMain servers;
    protected static Store store;
    protected static final String DEVICE = "device-test-1";

    @BeforeClass
    public static void startServers() throws Exception {
        servers = new ServerMain(0, 0);
        servers.pointAppHere();
        store = servers.api.store;
    }

    @AfterClass
    public static void stopServers() {
        servers.stop();
    }

    @Before
    public void resetApp() throws Exception {
        PreferencesManager.sInstance = null;
        setStatic("com.valrolor.fragments.Dashboard", "itemArrayList", null);
        setStatic("com.valrolor.fragments.Dashboard", "pageNo", 1);
        setStatic("com.valrolor.activities.SplashActivity", "postId", "");
        setStatic("com.valrolor.activities.SplashActivity", "referralId", "");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    protected static void setStatic(String className, String field, Object value) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Runs the main looper, 50 ms of its clock at a time, until the condition holds, letting the servers answer in between. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            sleep(20);
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        return controller.get();
    }

    /**
     * Follows the screens that the activity opens, as Android would start them, until one stays;
     * returns the screen that shows then.
     */
    protected static Activity follow(Activity activity) {
        Activity current = activity;
        for (int quiet = 0; quiet < 40; quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                sleep(20);
                continue;
            }
            try {
                current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            quiet = 0;
        }
        return current;
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the device in as the user, as the splash screen would find it. */
    protected static Store.User login(String name) {
        Store.User u = store.addUser(name, name.toLowerCase() + "@example.com", "secret1");
        PreferencesManager prefs = PreferencesManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserid(u.id);
        prefs.setFullname(u.name);
        prefs.setEmail(u.email);
        prefs.setCiN(u.cin);
        prefs.setVerificationRequested(u.verification);
        store.devices.put(DEVICE, u.id);
        return u;
    }

    /** Clicks the view with that id, as a tap would, and lets the main looper run. */
    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        assertTrue("not shown", view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text the view tree shows. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    protected static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }
}
