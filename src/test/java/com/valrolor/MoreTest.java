/*
 * Covers settings, verification, blocked users, notifications, the wallet, daily tasks, referral
 * and the content pages. Each screen is started alone or reached from MainActivity, and its effect
 * is checked both in the views and in the Store record it changes. Several tests go in two steps:
 * an input that must be refused with a toast only, then a valid one whose result is awaited.
 */
package com.valrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.valrolor.activities.AboutUs;
import com.valrolor.activities.ActivityRefer;
import com.valrolor.activities.BlockedUsers;
import com.valrolor.activities.LoginActivity;
import com.valrolor.activities.MainActivity;
import com.valrolor.activities.Notifications;
import com.valrolor.activities.RequestVerification;
import com.valrolor.activities.Wallet;
import com.valrolor.app.PreferencesManager;
import com.valrolor.fragments.Settings;
import com.valrolor.profile_container.MyProfile;
import com.valrolor.server.Store;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Every test here runs with Robolectric's native graphics rather than its legacy drawing shadows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreTest extends AppTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsSwitchesNightModeChangesThePasswordAndClosesTheAccount() {
        Store.User me = login("Dina");
        Settings settings = start(Settings.class);
        // Turning the switch on must save MODE_NIGHT_YES in the preferences. The screen reached
        // afterwards must show the switch checked.
        click(settings, R.id.switch_night_mode);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, PreferencesManager.getInstance(settings).getUiMode());
        Activity again = follow(settings);
        assertTrue(((Switch) again.findViewById(R.id.switch_night_mode)).isChecked());

        click(again, R.id.tv_change_pswd);
        Dialog dialog = dialogWith(R.id.et_old_password);
        ((TextView) dialog.findViewById(R.id.et_old_password)).setText("secret1");
        ((TextView) dialog.findViewById(R.id.et_new_password)).setText("better22");
        ((TextView) dialog.findViewById(R.id.et_cnfnew_password)).setText("better23");
        // The confirmation differs from the new password, so only the mismatch toast appears. The
        // fields are then corrected and the form is sent again.
        click(dialog.findViewById(R.id.btn_submit));
        assertEquals("New Password Not Matched!", toast());
        ((TextView) dialog.findViewById(R.id.et_cnfnew_password)).setText("better22");
        click(dialog.findViewById(R.id.btn_submit));
        waitFor(() -> "better22".equals(me.password) && "Password Changed Successfully.".equals(toast()));

        click(again, R.id.tv_close_acnt);
        yes();
        // Closing the account needs the yes confirmation. It marks the user closed and starts the
        // login screen.
        waitFor(() -> me.closed && shadowOf(again).peekNextStartedActivity() != null);
        Intent out = shadowOf(again).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), out.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK drops the earlier screens, so back cannot return into the
        // closed account. The stored user id is emptied as well.
        assertTrue((out.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", PreferencesManager.getInstance(again).getUserid());
    }

    @Test
    public void verificationIsRequestedWithAnIdPicture() throws Exception {
        Store.User me = login("Eli");
        Settings settings = start(Settings.class);
        click(settings, R.id.tv_req_verification);
        yes();
        RequestVerification form = (RequestVerification) follow(settings);
        // The form shows the user's cin in its name field.
        assertEquals(me.cin, text(form, R.id.tv_user_name));
        type(form, R.id.tv_bio, "Options trader since 2015");
        click(form, R.id.tv_category);
        choose("Trader");
        click(form, R.id.btn_submit);
        // Sending without an ID picture is refused with a toast.
        assertEquals("Upload ID!", toast());

        click(form, R.id.cv_upload_pic);
        pickImage(form);
        // The preview must show the picked picture; its top-left pixel is compared with
        // Color.BLUE.
        Bitmap preview = ((BitmapDrawable) ((ImageView) form.findViewById(R.id.imageView2)).getDrawable()).getBitmap();
        assertEquals(Color.BLUE, preview.getPixel(0, 0));
        // The picked picture must not be written to the public Pictures folder, and after sending
        // no copy may remain in the cache folder.
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo.png").exists());
        click(form, R.id.btn_submit);
        // The request is marked submitted both in the preferences and on the user, with the chosen
        // category in the stored request.
        waitFor(() -> "submitted".equals(PreferencesManager.getInstance(form).getVerificationRequested()));
        assertFalse(new File(form.getCacheDir(), "photo.png").exists());
        assertEquals("submitted", me.verification);
        assertEquals("Trader", store.verificationRequests.get(0).get("category").getAsString());
    }

    @Test
    public void blockedUsersAreListedAndUnblocked() {
        Store.User me = login("Fin");
        Store.User ben = store.byEmail("ben@example.com");
        // A block is stored as the string "blocker>blocked" made of the two user ids.
        store.blocks.add(me.id + ">" + ben.id);
        Settings settings = start(Settings.class);
        // The tv_phone entry is what opens the blocked-users list here.
        click(settings, R.id.tv_phone);
        Activity blocked = follow(settings);
        assertEquals(BlockedUsers.class, blocked.getClass());
        assertEquals("Ben Okafor", ((TextView) row(blocked, R.id.rv_blocked_users, 0, R.id.tv_user_name)).getText().toString());
        click(row(blocked, R.id.rv_blocked_users, 0, R.id.tv_unblock));
        waitFor(() -> !store.blocked(me.id, ben.id) && "No blocked users".equals(toast()));
        // Once the last block is removed, the list is left with no adapter and a toast reports
        // that none remain.
        assertEquals(null, ((RecyclerView) blocked.findViewById(R.id.rv_blocked_users)).getAdapter());
    }

    @Test
    public void followNotificationOpensTheFollowersProfile() {
        Store.User me = login("Gil");
        Store.User asha = store.byEmail("asha@example.com");
        store.notify(me.id, asha.id, "started following you", "follow", "");
        Notifications notifications = start(Notifications.class);
        // The row text is the follower's name followed by the notification message.
        assertEquals("Asha Verma started following you", ((TextView) row(notifications, R.id.rv_notifications, 0, R.id.tv_not_msg)).getText().toString());
        click(row(notifications, R.id.rv_notifications, 0, 0));
        Activity profile = follow(notifications);
        assertEquals(MyProfile.class, profile.getClass());
        waitFor(() -> shows(profile, "Asha Verma"));
    }

    @Test
    public void walletShowsCoinsAndHistoryAndRedeemsFromTenThousand() {
        Store.User me = login("Hana");
        // 9000 coins are below the 10,000 minimum, so the redeem click only raises a toast.
        store.addCoins(me.id, 9000, "Referral bonus", "A friend joined");
        Wallet wallet = start(Wallet.class);
        waitFor(() -> "9000".equals(text(wallet, R.id.tv_coins_count)));
        assertEquals("Referral bonus", ((TextView) row(wallet, R.id.rv_transactions, 0, R.id.tv_transfer_to)).getText().toString());
        click(wallet, R.id.lv_coins);
        assertEquals("Minimum 10,000 Coins required to redeem.", toast());

        store.addCoins(me.id, 16000, "Daily Checkin", "Open the app today");
        // Adding 16000 brings the balance to 25000, and a fresh Wallet screen is started so that
        // it loads it.
        Wallet again = start(Wallet.class);
        waitFor(() -> "25000".equals(text(again, R.id.tv_coins_count)));
        click(again, R.id.lv_coins);
        click(dialogWith(R.id.btn_gamein).findViewById(R.id.btn_redeem));
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.tv_gameIn) != null));
        Dialog redeem = dialogWith(R.id.tv_gameIn);
        // The offer matches 10,000 coins per token: 25000 / 10000 = 2.5 tokens.
        assertEquals("2.5 GameIN Token", ((TextView) redeem.findViewById(R.id.tv_gameIn)).getText().toString());
        click(redeem.findViewById(R.id.btn_redeem));
        // Redeeming spends the whole balance, so tokens read 2.5 and coins read 0.
        waitFor(() -> "2.5".equals(text(again, R.id.tv_game_token_count)) && "0".equals(text(again, R.id.tv_coins_count)));
        assertEquals(2.5, me.gamein, 0);

        servers.api.failing.put("home/getWallet", 500);
        servers.api.failing.put("home/transactionHistory", 500);
        // With both wallet endpoints failing, the screen must stay open rather than finish.
        Wallet failed = start(Wallet.class);
        settle();
        assertFalse(failed.isFinishing());
    }

    @Test
    public void dailyTaskIsClaimedOncePerDay() {
        Store.User me = login("Ivo");
        MainActivity main = start(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_daily_tasks);
        Dialog sheet = dialogWith(R.id.rv_daily_task);
        RecyclerView list = sheet.findViewById(R.id.rv_daily_task);
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_daily_task);
        // Each task row reads "task = reward".
        assertEquals("Open the app today = 10", first.getText().toString());
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_claim));
        // Claiming adds the 10-coin reward to the user.
        waitFor(() -> me.coins == 10 && "10 coins added to your wallet".equals(toast()));
        // After the claim the claim button disappears from the row, so the task cannot be claimed
        // again the same day.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && !list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_claim).isShown());
    }

    @Test
    public void referralLinkIsSharedAndCopied() {
        Store.User me = login("Jan");
        ActivityRefer refer = start(ActivityRefer.class);
        // The referral id shown is the user's cin.
        assertEquals(me.cin, text(refer, R.id.tv_refer_id));
        click(refer, R.id.tv_copy_send);
        waitFor(() -> shadowOf(refer).peekNextStartedActivity() != null);
        String shared = shadowOf(refer).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        // The shared text carries a link with the user's id, and the same text must also be on the
        // clipboard.
        assertTrue(shared.contains("link=http://api.service.example/userId=" + me.id));
        ClipboardManager clipboard = (ClipboardManager) refer.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shared, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aboutFaqAndContentPagesShow() {
        login("Kit");
        MainActivity main = start(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_faq);
        waitFor(() -> main.findViewById(R.id.rv_data) != null && shows(main, "1: What are coins (VC)?"));
        shadowOf(main).clickMenuItem(R.id.menu_terms);
        // Each menu item replaces the page shown inside MainActivity. The FAQ and terms texts come
        // from their requests, and About opens its own activity.
        waitFor(() -> main.findViewById(R.id.tv_content) != null && text(main, R.id.tv_content).startsWith("By using the app"));
        shadowOf(main).clickMenuItem(R.id.menu_about);
        Activity about = follow(main);
        assertEquals(AboutUs.class, about.getClass());
        assertFalse(text(about, R.id.tv_title).isEmpty());
        assertTrue(shows(about, about.getString(R.string.about_text)));
    }

    @Test
    public void leavingFaqOrTermsBeforeTheirAnswerIsSafe() {
        login("Lux");
        MainActivity main = start(MainActivity.class);
        // FAQ, terms and FAQ again are opened 500 ms apart. executePendingTransactions applies
        // each switch at once, so a page can be left before its answer arrives. The last page
        // opened, FAQ, must still load.
        for (int page : new int[]{R.id.menu_faq, R.id.menu_terms, R.id.menu_faq}) {
            shadowOf(main).clickMenuItem(page);
            main.getSupportFragmentManager().executePendingTransactions();
            sleep(500);
        }
        waitFor(() -> main.findViewById(R.id.rv_data) != null && shows(main, "1: What are coins (VC)?"));
    }
}
