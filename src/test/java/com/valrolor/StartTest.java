/*
 * Robolectric tests of app launch from SplashActivity: each starts the splash screen under a given
 * device, network, link or store-version state and checks which screen the launch ends on and,
 * where one shows, its texts, toast or dialog. Store-version cases set a system property and clear
 * it in finally, so later tests launch without it.
 */
package com.valrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.valrolor.activities.Main;
import com.valrolor.activities.MainActivity;
import com.valrolor.activities.SinglePost;
import com.valrolor.activities.SplashActivity;
import com.valrolor.fragments.Dashboard;
import com.valrolor.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTest {

    @Test
    public void unknownDeviceGoesToTheChooser() {
        Activity screen = follow(start(SplashActivity.class));
        assertEquals(Main.class, screen.getClass());
        assertTrue(shows(screen, "Sign up") && shows(screen, "Login") && shows(screen, "Skip"));
    }

    @Test
    public void offlineLaunchSaysSoAndStays() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device appear offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = start(SplashActivity.class);
        // Getting the splash itself back means the launch opened no further screen.
        assertEquals(splash, follow(splash));
        assertEquals(splash.getString(R.string.alert_internet), toast());
    }

    @Test
    public void knownDeviceOpensTheFeedWithPageOnePreloaded() {
        Store.User me = login("Carla");
        store.addPost(me.id, "My first call: long ETH", null);
        Activity screen = follow(start(SplashActivity.class));
        assertEquals(MainActivity.class, screen.getClass());
        // The static Dashboard list already holds at least four items when the feed appears, so
        // the first page was loaded before it opened.
        assertTrue(Dashboard.itemArrayList.size() >= 4);
        waitFor(() -> shows(screen, "My first call: long ETH"));
    }

    @Test
    public void sharedPostLinkOpensThatPost() {
        login("Dev");
        Store.Post post = store.addPost(store.byEmail("asha@example.com").id, "Linked post text", null);
        // The deep link travels in the link query parameter and names the post as postId=ID.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://share.app-links.example/?link=http://api.app-backend.example/postId=" + post.id + "&apn=com.valrolor"));
        Activity screen = follow(Robolectric.buildActivity(SplashActivity.class, link).setup().get());
        assertEquals(SinglePost.class, screen.getClass());
        waitFor(() -> shows(screen, "Linked post text"));
    }

    @Test
    public void newerStoreVersionShowsTheUpdateDialogAndNoLogin() {
        login("Eve");
        // Names a newer store version for the update check.
        System.setProperty("appupdater.latestVersion", "1.2.0");
        try {
            SplashActivity splash = start(SplashActivity.class);
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("Update 1.2.0 is available"));
            // With the update dialog up, the launch goes no further than the splash.
            assertEquals(splash, follow(splash));
        } finally {
            System.clearProperty("appupdater.latestVersion");
        }
    }

    @Test
    public void failedLaunchAnswersSaySoOrStillOpenTheFeed() {
        login("Fay");
        // A 500 from the login-status call ends the launch with a toast.
        servers.api.failing.put("home/checkLoginStatus", 500);
        SplashActivity splash = start(SplashActivity.class);
        assertEquals(splash, follow(splash));
        assertEquals("Something went wrong", toast());

        servers.api.failing.clear();
        // Status 0 on the posts call still lets the feed open.
        servers.api.failing.put("home/getPostsWithRepost", 0);
        assertEquals(MainActivity.class, follow(start(SplashActivity.class)).getClass());
    }

    @Test
    public void storeWithoutAVersionStillLogsIn() {
        login("Gus");
        // A store version that is not a number still lets the login go through.
        System.setProperty("appupdater.latestVersion", "Varies with device");
        try {
            assertEquals(MainActivity.class, follow(start(SplashActivity.class)).getClass());
        } finally {
            System.clearProperty("appupdater.latestVersion");
        }
    }
}
