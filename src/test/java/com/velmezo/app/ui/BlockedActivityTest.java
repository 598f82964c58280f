/*
 * Robolectric tests for the blocked screen against a local backend. One test logs in, opens the
 * screen directly with a reason extra, and checks the session fields and the reason. It then
 * checks that logout leads to login with the session cleared. The other logs in as an account the
 * app routes straight to this screen without a reason, and checks that the reason is hidden and
 * close finishes the screen.
 */
package com.velmezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velmezo.app.R;
import com.velmezo.app.TestSupport;
import com.velmezo.app.utils.SessionManager;
import com.velmezo.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlockedActivityTest {

    private BackendStandIn backend;
    /**
     * Reads and writes the same stored session the app uses, so the test can set state before a
     * screen and check it after.
     */
    private SessionManager session;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
        session = new SessionManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        backend.shutdown();
    }

    private static String text(BlockedActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAgentAndReasonAndLogoutClearsSession() {
        TestSupport.loginAs("9876543210", "agent123");
        // Marking the session blocked first lets the logout step prove that logout clears the
        // blocked flag as well as the login.
        session.setAgentStatus("BLOCKED"); // as MainActivity records a 403 before opening this screen
        BlockedActivity blocked = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(),
                BlockedActivity.class).putExtra("block_reason", "Repeated fake Aadhaar uploads"));

        // Expected values are the agent record that the login saved into the session.
        assertEquals("Ravi Sharma", text(blocked, R.id.tvBlockedName));
        assertEquals("AGT1002", text(blocked, R.id.tvBlockedId));
        assertEquals("9876543210", text(blocked, R.id.tvBlockedMobile));
        assertEquals(View.VISIBLE, blocked.findViewById(R.id.layoutBlockReasonContainer).getVisibility());
        assertEquals("Repeated fake Aadhaar uploads", text(blocked, R.id.tvBlockedReason));

        blocked.findViewById(R.id.btnBlockedLogout).performClick();
        assertEquals(LoginActivity.class.getName(),
                TestSupport.nextStarted(blocked).getComponent().getClassName());
        // Both checks read the shared session after logout, showing it holds neither a login nor a
        // block.
        assertFalse(session.isLoggedIn());
        assertFalse(session.isBlocked());
    }

    @Test
    public void blockedLoginWithoutReasonHidesReasonAndCloseExits() {
        // This account's login is routed to BlockedActivity directly, and no reason extra comes
        // with it.
        BlockedActivity blocked = TestSupport.open(TestSupport.loginAs("9876500004", "mohan123"));
        assertEquals(View.GONE, blocked.findViewById(R.id.layoutBlockReasonContainer).getVisibility());

        blocked.findViewById(R.id.btnBlockedClose).performClick();
        assertTrue(blocked.isFinishing());
    }
}
