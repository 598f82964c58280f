/*
 * Tests the change-password screen end to end against a backend that is started for each test and
 * shut down after it. Each test logs in as the same agent, reaches the screen through the profile
 * tab's menu, fills the three fields and taps update. One test proves a change took effect: the
 * old password is then refused and the new one leads to the main screen. The other checks that
 * locally refused input sends nothing, and that a server refusal shows its message while the
 * screen stays open.
 */
package com.velmezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.velmezo.app.R;
import com.velmezo.app.TestSupport;
import com.velmezo.backend.BackendStandIn;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    private static final String MOBILE = "9876543210";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        // A fresh backend per test means a password changed in one test does not carry over into
        // the next.
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /** Logs in as the agent and opens Change password from the profile tab's menu. */
    private static ChangePasswordActivity openFromProfile() {
        MainActivity main = TestSupport.open(TestSupport.loginAs(MOBILE, "agent123"));
        main.findViewById(R.id.tabProfile).performClick();
        main.findViewById(R.id.itemMenuChangePass).performClick();
        // Clicking the menu item only records the start intent in Robolectric, so the screen is
        // built here from that intent.
        return TestSupport.open(shadowOf(main).getNextStartedActivity());
    }

    private static void submit(ChangePasswordActivity a, String current, String next, String confirm) {
        ((EditText) a.findViewById(R.id.etCurrentPassword)).setText(current);
        ((EditText) a.findViewById(R.id.etNewPassword)).setText(next);
        ((EditText) a.findViewById(R.id.etConfirmPassword)).setText(confirm);
        a.findViewById(R.id.btnUpdatePassword).performClick();
    }

    /**
     * Returns null when no error is set, which String.valueOf turns into the text "null" in the
     * assertions.
     */
    private static CharSequence error(ChangePasswordActivity a, int tilId) {
        return ((TextInputLayout) a.findViewById(tilId)).getError();
    }

    @Test
    public void rightCurrentPasswordChangesItForTheNextLogin() {
        ChangePasswordActivity change = openFromProfile();
        submit(change, "agent123", "newpass9", "newpass9");
        // The screen finishes itself only after the server accepts the change, so this wait stands
        // for success.
        TestSupport.idleUntil(change::isFinishing);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());

        // A login screen built directly rather than through splash, used only to try the old
        // password.
        LoginActivity old = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) old.findViewById(R.id.etMobile)).setText(MOBILE);
        ((EditText) old.findViewById(R.id.etPassword)).setText("agent123");
        old.findViewById(R.id.btnLogin).performClick();
        // The old password must now be refused with the server's own message.
        TestSupport.idleUntil(() -> "Invalid mobile number or password".equals(ShadowToast.getTextOfLatestToast()));

        // loginAs gives the intent the login would start, and a main-screen target shows the new
        // password works.
        assertEquals(MainActivity.class.getName(),
                TestSupport.loginAs(MOBILE, "newpass9").getComponent().getClassName());
    }

    @Test
    public void refusesBadInputLocallyAndShowsServerRefusal() throws Exception {
        ChangePasswordActivity change = openFromProfile();
        // A baseline count, so the later checks see only toasts raised after this point.
        int toasts = ShadowToast.shownToastCount();

        submit(change, "agent123", "newpass9", "newpass8");
        assertEquals("Passwords do not match", String.valueOf(error(change, R.id.tilConfirmPassword)));
        submit(change, "agent123", "abc", "abc");
        assertEquals("Password must be at least 6 characters", String.valueOf(error(change, R.id.tilNewPassword)));
        // About a second of idling plus real sleep, long enough for the answer to any request sent
        // to arrive and raise a toast.
        for (int i = 0; i < 20; i++) { // nothing was sent: no answer arrives
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // An unchanged count means neither invalid submit reached the server.
        assertEquals(toasts, ShadowToast.shownToastCount());

        submit(change, "not-my-password", "newpass9", "newpass9");
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Current password is incorrect", ShadowToast.getTextOfLatestToast());
        // After a refusal the screen must stay open with the button enabled again, so the user can
        // retry.
        assertFalse(change.isFinishing());
        assertTrue(change.findViewById(R.id.btnUpdatePassword).isEnabled());
    }
}
