/*
 * Tests the login screen, reached the way the app reaches it with no session: through the splash
 * screen. Logins with the right password store the session and route by role, to the agent or the
 * team-leader screen. Invalid fields are refused without a request. A wrong password shows the
 * server's message and leaves the user on the screen. A blocked account goes to the blocked
 * screen, and the forgot-password link opens a dialog. A SessionManager over the application
 * context reads back what each login stored.
 */
package com.velmezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.velmezo.app.R;
import com.velmezo.app.TestSupport;
import com.velmezo.app.utils.SessionManager;
import com.velmezo.backend.BackendStandIn;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private BackendStandIn backend;
    private SessionManager session;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
        // Reads the same stored session the app writes, so the tests can check what login saved.
        session = new SessionManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /** Opens Login the way the app does with no session: from Splash. */
    private static LoginActivity openLogin() {
        // A launcher intent, as the home screen would send. With no session, splash starts Login
        // next.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        return TestSupport.open(TestSupport.nextStarted(splash));
    }

    private static void submit(LoginActivity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.etMobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    /** Gives a request that might have been sent time to come back. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of 50 ms of looper idling and 50 ms of sleep, about two seconds in all.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    @Test
    public void rightPasswordSavesSessionAndRoutesByRole() {
        LoginActivity login = openLogin();
        submit(login, "9876543210", "agent123");
        assertEquals(MainActivity.class.getName(),
                TestSupport.nextStarted(login).getComponent().getClassName());
        assertTrue(session.isLoggedIn());
        // These values come from the login answer, and their presence in the session shows it was
        // saved.
        assertEquals("AGT1002", session.getAgentCode());
        assertEquals("Ravi Sharma", session.getAgentName());
        assertFalse(session.isTeamLeader());

        // A team leader's login leads to TlMainActivity and overwrites the stored session with the
        // team-leader flag.
        assertEquals(TlMainActivity.class.getName(),
                TestSupport.loginAs("9123456780", "leader123").getComponent().getClassName());
        assertTrue(session.isTeamLeader());
    }

    @Test
    public void invalidFieldsAreRefusedWithoutSending() throws Exception {
        LoginActivity login = openLogin();
        EditText mobile = login.findViewById(R.id.etMobile);
        EditText password = login.findViewById(R.id.etPassword);

        // Nine digits, one short of the ten required.
        submit(login, "987654321", "agent123");
        assertEquals("Please enter a valid 10-digit mobile number", String.valueOf(mobile.getError()));

        // A password of only spaces counts as empty.
        submit(login, "9876543210", "   ");
        assertEquals("Please enter your password", String.valueOf(password.getError()));

        settle(); // had either been sent, the stand-in's refusal would show as a toast
        assertNull(ShadowToast.getTextOfLatestToast());
        // Nothing is started and no toast appears, so neither submit reached the server.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity login = openLogin();
        submit(login, "9876543210", "wrong-pass");
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // The login button is enabled again after the failure, so the user can retry.
        assertTrue(login.findViewById(R.id.btnLogin).isEnabled());
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void blockedAccountGoesToBlockedScreen() {
        // A blocked account is flagged as blocked in the session but not logged in.
        Intent next = TestSupport.loginAs("9876500004", "mohan123");
        assertEquals(BlockedActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(session.isBlocked());
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void forgotPasswordPointsToAdministrator() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tvForgotPassword).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The assertion carries the whole message, so a failure shows the text that was found.
        assertTrue(message, message.contains("contact your admin to reset your password"));
    }
}
