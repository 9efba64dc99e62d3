/*
 * Base for the Robolectric tests: one ServerMain is started per test class, and the app is pointed
 * at it. Before each test it clears state that outlives a test: the preferences singleton, forced
 * failures, the device link and static fields of app classes. It also fixes the device's
 * ANDROID_ID. The helpers drive the UI the way a user would: start, type and click on screens,
 * follow the screens they open, and pick or crop an image. They also answer menus and alerts and
 * read texts and toasts. Because the main looper is paused and server answers come from other
 * threads, the helpers advance its clock in steps and sleep in real time in between. waitFor and
 * settle are built this way.
 */
package com.valrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.valrolor.app.PreferencesManager;
import com.valrolor.server.ServerMain;
import com.valrolor.server.Store;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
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
    /**
     * Static because the class-level start and stop methods are static; all tests in a class share
     * these servers.
     */
    protected static ServerMain servers;
    /**
     * The api server's own store, so seeding it or reading it sees what the app's requests change.
     */
    protected static Store store;
    /**
     * The device id every test reports; login and the referral test key store.devices by it.
     */
    protected static final String DEVICE = "device-test-1";

    @BeforeClass
    public static void startServers() throws Exception {
        servers = new ServerMain(0, 0);
        // Called before any test builds an activity, so the app is already pointed at these
        // servers.
        servers.pointAppHere();
        store = servers.api.store;
    }

    @AfterClass
    public static void stopServers() {
        servers.stop();
    }

    @Before
    public void resetApp() throws Exception {
        // Drops the cached singleton, so the next getInstance builds a new one instead of reusing
        // the last test's.
        PreferencesManager.sInstance = null;
        servers.api.failing.clear();
        // Removes the device-to-user link that an earlier login left.
        store.devices.remove(DEVICE);
        // App statics live as long as the test process, so the feed list, page number and splash
        // ids are put back to their starting values.
        setStatic("com.valrolor.fragments.Dashboard", "itemArrayList", null);
        setStatic("com.valrolor.fragments.Dashboard", "pageNo", 1);
        setStatic("com.valrolor.activities.SplashActivity", "postId", "");
        setStatic("com.valrolor.activities.SplashActivity", "referralId", "");
        // Makes the app read DEVICE as its Android id, matching the key used in store.devices.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    protected static void setStatic(String className, String field, Object value) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        // Reaches private fields; the null target in set works because the fields are static. A
        // missing class or field throws.
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Runs the main looper, 50 ms of its clock at a time, until the condition holds, letting the servers answer in between. */
    protected static void waitFor(BooleanSupplier condition) {
        // A 10-second wall-clock limit. Each round moves the looper clock 50 ms, checks the
        // condition, then sleeps 20 ms of real time for the server threads.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            // Fails the test once the limit passes with the condition still false.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            sleep(20);
        }
    }

    /** Runs the main looper for a second, letting an answer that changes nothing to wait for come in. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1000;
        // The condition turns true only after a real second, well inside waitFor's 10-second
        // limit, so this never times out.
        waitFor(() -> System.currentTimeMillis() > end);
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
        // quiet counts rounds in a row with no new screen. It returns after 40 of them, that is 4
        // s of looper clock and about 800 ms of real sleep since the last screen opened.
        for (int quiet = 0; quiet < 40; quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(current).getNextStartedActivity();
            // Intents without a component, such as views of a link or picks of content, are not
            // followed.
            if (next == null || next.getComponent() == null) {
                sleep(20);
                continue;
            }
            try {
                // Builds the named activity with the started intent, so its extras arrive; the
                // earlier screen is left as it is.
                current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // A new screen starts the quiet count again, so a chain like splash, then Main, then
            // the feed is followed to its end.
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
        // Links the device to the user in the store, as the preferences above link it on the app's
        // side.
        store.devices.put(DEVICE, u.id);
        return u;
    }

    /** Clicks the view with that id, as a tap would, and lets the main looper run. */
    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        // A hidden view fails the test, since a user could not tap it.
        assertTrue("not shown", view.isShown());
        view.performClick();
        // Runs the main-looper tasks due now without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The view with that id (0: the row itself) in the row at that position of a list, once the list shows it. */
    protected static View row(Activity activity, int listId, int position, int viewId) {
        // Waits until the list exists and has laid out a holder at that position. A position off
        // screen never appears, which is why callers scroll first.
        waitFor(() -> activity.findViewById(listId) != null
                && ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position) != null);
        View item = ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
        // With 0 the whole row view is returned.
        return viewId == 0 ? item : item.findViewById(viewId);
    }

    /**
     * Binds one row to each item in turn, down the list and back up, as a scrolled list reuses a
     * row; each time it shows the texts that a new row bound to that item shows.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static void reusedRowsShowTheirOwnTexts(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // One holder of item 0's view type is reused; items of other types are skipped.
        RecyclerView.ViewHolder reused = adapter.createViewHolder(list, adapter.getItemViewType(0));
        int n = adapter.getItemCount();
        for (int step = 0; step < 2 * n; step++) {
            // Goes down and back up: with n = 3, i runs 0, 1, 2, 2, 1, 0.
            int i = step < n ? step : 2 * n - 1 - step;
            if (adapter.getItemViewType(i) != reused.getItemViewType()) continue;
            RecyclerView.ViewHolder fresh = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(fresh, i);
            adapter.bindViewHolder(reused, i);
            // A field the adapter forgets to reset would keep the last item's text and differ from
            // the fresh row.
            assertEquals("row " + i, texts(fresh.itemView), texts(reused.itemView));
        }
    }

    /** Picks a picture through the pick dialog's Gallery, as a user would. */
    protected static void pickImage(AppCompatActivity host) throws Exception {
        // The dialog fragment is found by its tag once it has been shown.
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("PickImageDialog") != null);
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("PickImageDialog");
        click(withText(dialog.getDialog().getWindow().getDecorView(), "Gallery"));
        // Tapping Gallery starts a content pick for a result; the test answers it itself below.
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File file = new File(host.getCacheDir(), "photo.png");
        // A 300 by 200 blue PNG in the cache dir stands as the picked picture; its file Uri is the
        // result's data.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult delivers the result to the host as the matching activity result, then the
        // looper runs its handling.
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Crops the picked picture in the crop screen that the host opened. */
    protected static void crop(Activity host) {
        ShadowActivity.IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop screen is built from the host's own intent; its result code and intent are
        // handed back to the host.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        click(withText(cropper.getWindow().getDecorView(), "Crop"));
        shadowOf(host).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item with that title in the popup menu that shows. */
    protected static void choose(String title) {
        // The newest popup window; its menu items sit in a ListView somewhere inside its content.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = listIn(popup.getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(((MenuItem) list.getAdapter().getItem(i)).getTitle()))) {
                // Clicks with the row's own view, its position, and the position again as the id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // No title matched, so the test fails.
        throw new AssertionError("no menu item " + title);
    }

    /**
     * Depth-first search; returns the first ListView found, or null.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static View withText(View view, String text) {
        // Needs the whole text to match; returns the first match depth-first, or null.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the positive button of the alert that shows. */
    protected static void yes() {
        Dialog alert = ShadowDialog.getLatestDialog();
        // The platform and AppCompat alert types are unrelated classes, so each needs its own
        // cast; any other dialog type throws here.
        if (alert instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) alert).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) alert).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The newest shown dialog that holds the view with that id (the loading dialog may be newer). */
    protected static Dialog dialogWith(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog and skips any that are no longer showing.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) return shown.get(i);
        }
        throw new AssertionError("no dialog shows that view");
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text the view tree shows. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not visible hides its whole subtree. Empty texts are skipped, and the
        // order is depth-first.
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
        // Matches substrings, so "3 Members" is found inside a longer text.
        return texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }
}
