/*
 * Tests sign-in, sign-up with code verification, password reset and the skip path. Each test types
 * into and taps the real screens, then uses follow to walk the activities they start. It checks
 * the outcome in the server store, the saved preferences or the toasts. The tests rely on users
 * that the store already holds (ben, asha). They also rely on resetApp clearing the forced
 * failures and the device link before each test.
 */
package com.valrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.PopupMenu;

import com.valrolor.activities.ForgotpasswordActivity;
import com.valrolor.activities.LoginActivity;
import com.valrolor.activities.Main;
import com.valrolor.activities.MainActivity;
import com.valrolor.activities.OTPVerifyActivity;
import com.valrolor.activities.RegisterActivity;
import com.valrolor.activities.SplashActivity;
import com.valrolor.app.PreferencesManager;
import com.valrolor.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

public class AccountTest extends AppTest {

    /**
     * Returns the login screen itself, not the next one, so a caller can either follow it or check
     * a toast left on it.
     */
    private static Activity logIn(String email, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.editTextuserid, email);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        return login;
    }

    /** Fills the sign-up form and sends it; returns the screen that opens. */
    private static Activity signUp(String email, String name, String password, String confirm) {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.et_email, email);
        type(register, R.id.et_name, name);
        // A fixed phone number, which the referral test later finds on the stored user.
        type(register, R.id.et_mobile, "5550101");
        type(register, R.id.et_password, password);
        type(register, R.id.et_cnf_password, confirm);
        click(register, R.id.btn_signup);
        // follow returns the register screen itself when no screen starts, such as after a form
        // check fails.
        return follow(register);
    }

    @Test
    public void loginOpensTheFeedAndKeepsTheProfile() {
        Activity screen = follow(logIn("ben@example.com", "ben12345"));
        assertEquals(MainActivity.class, screen.getClass());
        // The id saved in preferences must be the store's id for that email.
        assertEquals(store.byEmail("ben@example.com").id, PreferencesManager.getInstance(screen).getUserid());
        assertEquals("Day trader", PreferencesManager.getInstance(screen).getDesignation());
    }

    @Test
    public void loginChecksItsInputAndTheServerAnswer() {
        Activity login = logIn("not-an-email", "ben12345");
        assertEquals("Enter Valid Email Id!", toast());
        type(login, R.id.editTextuserid, "ben@example.com");
        type(login, R.id.et_password, "wrong-password");
        click(login, R.id.btn_login);
        // The server answers asynchronously, so the toast is polled; no next screen may have been
        // started.
        waitFor(() -> "Invalid email or password!".equals(toast()));
        assertEquals(null, shadowOf(login).getNextStartedActivity());

        // Requests to home/getLogin now answer 500, so follow finds no new screen and returns the
        // login screen.
        servers.api.failing.put("home/getLogin", 500);
        type(login, R.id.et_password, "ben12345");
        click(login, R.id.btn_login);
        assertEquals(login, follow(login));

        servers.api.failing.clear();
        // Only the feed request fails this time, and the login still reaches the feed screen.
        servers.api.failing.put("home/getPostsWithRepost", 500);
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class, follow(login).getClass());
    }

    @Test
    public void countryPickerListsTheServersCountries() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.countrycode);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup fills once the server's country list arrives, so the test waits for all 5
        // items.
        waitFor(() -> popup.getMenu().size() == 5);
        assertEquals("India(+91)", popup.getMenu().getItem(0).getTitle().toString());
    }

    @Test
    public void signUpFromAReferralLinkVerifiesTheCodeAndPaysTheInviter() {
        Store.User inviter = store.byEmail("asha@example.com");
        // The inviter's id rides inside the nested link parameter; the splash screen takes the
        // link and opens Main.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://referral.example/?link=http://api.service.example/userId=" + inviter.id + "&apn=com.valrolor"));
        assertEquals(Main.class, follow(Robolectric.buildActivity(SplashActivity.class, link).setup().get()).getClass());

        Activity otp = signUp("fay@example.com", "Fay", "fay12345", "fay12345");
        assertEquals(OTPVerifyActivity.class, otp.getClass());
        assertTrue(shows(otp, "we sent to fay@example.com"));
        // The code is read from the store instead of from a mail, then split one digit per box.
        String code = store.signupCodes.get("fay@example.com");
        type(otp, R.id.et_otp1, code.substring(0, 1));
        type(otp, R.id.et_otp2, code.substring(1, 2));
        type(otp, R.id.et_otp3, code.substring(2, 3));
        type(otp, R.id.et_otp4, code.substring(3, 4));
        click(otp, R.id.btn_verify);
        assertEquals(MainActivity.class, follow(otp).getClass());

        Store.User fay = store.byEmail("fay@example.com");
        assertNotNull(fay);
        assertEquals("5550101", fay.phone);
        // The test's device id is now linked to the new user.
        assertEquals(fay.id, store.devices.get(DEVICE));
        // coins is compared with a zero delta, so the inviter's balance must be exactly 1500.
        assertEquals(1500, inviter.coins, 0);
    }

    @Test
    public void signUpChecksTheFormAndTheCode() {
        // With a mismatched confirmation no screen starts, so the register screen stays.
        assertEquals(RegisterActivity.class, signUp("gus@example.com", "Gus", "gus12345", "gus54321").getClass());
        assertEquals("Password Not Matched!", toast());

        Activity otp = signUp("gus@example.com", "Gus", "gus12345", "gus12345");
        // Picks a code that cannot be the real one: a real "1111" gives "2222", and anything else
        // gives "1111". Each box then gets that first digit, so "2222" or "1111" is entered.
        String wrong = store.signupCodes.get("gus@example.com").equals("1111") ? "2222" : "1111";
        for (int id : new int[]{R.id.et_otp1, R.id.et_otp2, R.id.et_otp3, R.id.et_otp4}) type(otp, id, "" + wrong.charAt(0));
        click(otp, R.id.btn_verify);
        waitFor(() -> "Invalid verification code!".equals(toast()));
        // A failed verification creates no account.
        assertEquals(null, store.byEmail("gus@example.com"));
    }

    @Test
    public void resendLinkAppearsAfterThirtySeconds() {
        Activity otp = signUp("hal@example.com", "Hal", "hal12345", "hal12345");
        assertTrue(!otp.findViewById(R.id.resend).isShown());
        // Moves the main looper's clock 30 seconds forward, so the delayed task that shows the
        // resend link runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        // Clears earlier toasts, because the sign-up may already have shown this same text; the
        // wait must only see the one from the resend.
        org.robolectric.shadows.ShadowToast.reset();
        click(otp, R.id.resend);
        waitFor(() -> "A verification code has been sent to hal@example.com".equals(toast()));
    }

    @Test
    public void forgottenPasswordIsResetWithTheMailedCode() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btn_forgotpassword);
        Activity forgot = follow(login);
        assertEquals(ForgotpasswordActivity.class, forgot.getClass());
        type(forgot, R.id.et_email, "ben@example.com");
        click(forgot, R.id.btn_send_code);
        // The reset code exists only once the server has handled the send request.
        waitFor(() -> store.resetCodes.containsKey("ben@example.com"));
        type(forgot, R.id.et_otp, store.resetCodes.get("ben@example.com"));
        type(forgot, R.id.et_new_password, "newpass99");
        click(forgot, R.id.btn_submit);
        assertEquals(LoginActivity.class, follow(forgot).getClass());
        // The new password now logs in.
        assertEquals(MainActivity.class, follow(logIn("ben@example.com", "newpass99")).getClass());
    }

    @Test
    public void skipOpensTheFeedWithoutAnAccount() {
        Main main = start(Main.class);
        click(main, R.id.btn_skipnow);
        Activity screen = follow(main);
        assertEquals(MainActivity.class, screen.getClass());
        // The feed text comes from the server even with no account.
        waitFor(() -> shows(screen, "Ethereum gas fees dropped today"));
    }
}
