/*
 * Drives the team leader's main screen end to end against a local backend: the dashboard's wallet
 * and team numbers, card shortcuts into other tabs, the Leads tab's status chips, agent spinner
 * and search, and the Wallet tab's profile, actions and logout. It also checks that an expired or
 * blocked login sends the screen to the login or blocked screen. The screen's answers arrive
 * asynchronously, so each check first waits with TestSupport.idleUntil. Where several answers can
 * still be in flight, settle and showsAfterClick let earlier answers land before the next filter,
 * so a late answer cannot overwrite a newer result.
 */
package com.velmezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velmezo.app.R;
import com.velmezo.app.TestSupport;
import com.velmezo.app.models.Lead;
import com.velmezo.app.utils.SessionManager;
import com.velmezo.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The team leader's Dashboard, Leads and Wallet tabs. */
@RunWith(RobolectricTestRunner.class)
public class TlMainActivityTest {

    /**
     * A fresh backend is started before and shut down after each test, so expired tokens or a
     * blocked account in one test do not carry into the next.
     */
    private BackendStandIn backend;
    /**
     * Built on the application context, so it reads the same stored login the activity sets or
     * clears and the tests can assert on it.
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

    @Test
    public void dashboardShowsTeamStateAndCardsSwitchTabs() {
        // Opening the screen loads its data asynchronously, so the test waits for the balance
        // before asserting on the rest of the dashboard.
        TlMainActivity tl = TestSupport.open(TestSupport.loginAs("9123456780", "leader123"));
        TestSupport.idleUntil(() -> text(tl, R.id.tvTlBalance).equals("₹ 329.00"));

        // These values are consistent with the balance: 529.00 earned minus 200.00 withdrawn gives
        // the ₹ 329.00 awaited above.
        assertEquals("₹ 529.00", text(tl, R.id.tvTlLifetimeEarned));
        assertEquals("₹ 200.00", text(tl, R.id.tvTlTotalWithdrawn));
        assertEquals("Team Override: ₹5 on KYC Approval + ₹2 on App Approval per lead",
                text(tl, R.id.tvTlCommissionPolicy));
        assertEquals("4", text(tl, R.id.tvTlTotalAgents));
        assertEquals("3", text(tl, R.id.tvTlActiveAgents));
        // The 13 leads split into 5 approved here, and the Leads tab test below finds the other 8
        // as 4 pending and 4 rejected.
        assertEquals("13", text(tl, R.id.tvTlTotalLeads));
        assertEquals("5", text(tl, R.id.tvTlApprovedLeads));
        // The recent list shows 5 of the 13 leads, and because it is not empty the empty-state
        // text stays hidden.
        assertEquals(5, count(tl, R.id.rvTlRecentLeads));
        assertEquals(View.GONE, tl.findViewById(R.id.tvTlEmptyRecentLeads).getVisibility());

        // The existence of a tab's list view is the proof that a card switched tabs; tabHome is
        // clicked between shortcuts to get the cards back.
        tl.findViewById(R.id.cardTlTotalAgents).performClick();
        assertNotNull(tl.findViewById(R.id.rvTlAgents));
        tl.findViewById(R.id.tabTlHome).performClick();
        tl.findViewById(R.id.cardTlTotalLeads).performClick();
        assertNotNull(tl.findViewById(R.id.rvTlLeads));
        tl.findViewById(R.id.tabTlHome).performClick();
        tl.findViewById(R.id.tvTlViewAllLeads).performClick();
        assertNotNull(tl.findViewById(R.id.rvTlLeads));
        // After leaving Home the dashboard's balance view is gone from the hierarchy, not just
        // hidden.
        assertNull(tl.findViewById(R.id.tvTlBalance));

        // A screen left before its config answer arrives loads no banner on it.
        Robolectric.buildActivity(TlMainActivity.class, tl.getIntent()).create().destroy();
        // Letting the pending answer arrive after the destroy makes any failure from it land
        // inside this test.
        settle();
    }

    @Test
    public void expiredSessionGoesToLoginWithSessionCleared() {
        // The intent is built while the tokens are still valid; expiring them before opening makes
        // the screen's first request come back as an expired session.
        Intent tlIntent = TestSupport.loginAs("9123456780", "leader123");
        backend.expireTokens();
        TlMainActivity tl = TestSupport.open(tlIntent);
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(tl).getComponent().getClassName());
        assertTrue(tl.isFinishing());
        assertFalse(session.isLoggedIn());
        // The cleared token reads back as an empty string, not null.
        assertEquals("", session.getToken());
    }

    @Test
    public void blockedAccountGoesToBlockedScreen() {
        Intent tlIntent = TestSupport.loginAs("9123456780", "leader123");
        // Blocking after login but before opening makes the screen's first load meet the blocked
        // account, and the session then records the block.
        backend.blockAccount("9123456780", "Team misuse");
        TlMainActivity tl = TestSupport.open(tlIntent);
        assertEquals(BlockedActivity.class.getName(), TestSupport.nextStarted(tl).getComponent().getClassName());
        assertTrue(tl.isFinishing());
        assertTrue(session.isBlocked());
    }

    @Test
    public void leadsTabFiltersByStatusAgentAndSearchAndOpensDetail() {
        TlMainActivity tl = TestSupport.open(TestSupport.loginAs("9123456780", "leader123"));
        tl.findViewById(R.id.tabTlLeads).performClick();
        // Waits for all 13 leads before filtering, so the first load cannot overwrite a filtered
        // list.
        TestSupport.idleUntil(() -> count(tl, R.id.rvTlLeads) == 13);

        // Approved 5 + pending 4 + rejected 4 = 13, which the All chip restores.
        showsAfterClick(tl, R.id.chipTlApproved, 5);
        showsAfterClick(tl, R.id.chipTlPending, 4);
        showsAfterClick(tl, R.id.chipTlRejected, 4);
        showsAfterClick(tl, R.id.chipTlAll, 13);

        Spinner agents = tl.findViewById(R.id.spinnerTlAgentFilter);
        // Waits for five entries, matching the four agents on the dashboard plus position 0, which
        // brings back all 13 leads below, and for the listener to be attached.
        TestSupport.idleUntil(() -> agents.getAdapter() != null && agents.getAdapter().getCount() == 5
                && agents.getOnItemSelectedListener() != null);
        settle(); // the spinner's first selection reloads all leads; let that answer land first
        assertEquals(13, count(tl, R.id.rvTlLeads));
        agents.setSelection(2); // Anil Verma (AGT1003): 3 leads
        TestSupport.idleUntil(() -> count(tl, R.id.rvTlLeads) == 3);
        // Agent and status filters combine: of Anil Verma's 3 leads only 1 is rejected.
        showsAfterClick(tl, R.id.chipTlRejected, 1);
        agents.setSelection(3); // Priya Singh: no rejected lead
        // An empty result shows the empty text and hides the list itself.
        TestSupport.idleUntil(() -> tl.findViewById(R.id.tvTlEmptyLeads).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tl.findViewById(R.id.rvTlLeads).getVisibility());

        // Position 0 reloads every agent's leads; settling lets that answer land before the All
        // chip is checked.
        agents.setSelection(0);
        settle();
        showsAfterClick(tl, R.id.chipTlAll, 13);
        ((EditText) tl.findViewById(R.id.etTlSearchLead)).setText("vikas");
        // The count is read right after setText with no wait, so the search filters the already
        // loaded list at once; "vikas" matches one of the 13.
        assertEquals(1, count(tl, R.id.rvTlLeads));

        RecyclerView leads = tl.findViewById(R.id.rvTlLeads);
        TestSupport.idleUntil(() -> leads.findViewHolderForAdapterPosition(0) != null);
        leads.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail intent carries the Lead object and a team-leader flag; LD00006 is the lead
        // the search left.
        Intent detail = shadowOf(tl).getNextStartedActivity();
        assertEquals(LeadDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("is_tl_view", false));
        assertEquals("LD00006", ((Lead) detail.getSerializableExtra("lead")).getLeadCode());
        LeadDetailActivity detailScreen = TestSupport.open(detail);
        // Opened in team-leader view, the detail screen hides the KYC resubmit button.
        assertEquals(View.GONE, detailScreen.findViewById(R.id.btnResubmitKyc).getVisibility());
    }

    @Test
    public void walletTabShowsProfileBalancesAndActions() {
        TlMainActivity tl = TestSupport.open(TestSupport.loginAs("9123456780", "leader123"));
        tl.findViewById(R.id.tabTlWallet).performClick();
        TestSupport.idleUntil(() -> text(tl, R.id.tvTlWalletBalance).equals("₹ 329.00") && count(tl, R.id.rvTlTransactions) == 4);

        assertEquals("Suresh Yadav", text(tl, R.id.tvTlProfileName));
        assertEquals("+91 9123456780", text(tl, R.id.tvTlProfileMobile));
        assertEquals("TL1001", text(tl, R.id.tvTlProfileCode));
        assertEquals("₹ 529.00", text(tl, R.id.tvTlWalletLifetime));
        assertEquals("₹ 200.00", text(tl, R.id.tvTlWalletWithdrawn));

        tl.findViewById(R.id.btnTlRequestWithdrawal).performClick();
        assertEquals(WithdrawActivity.class.getName(), shadowOf(tl).getNextStartedActivity().getComponent().getClassName());
        tl.findViewById(R.id.btnTlChangePassword).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(tl).getNextStartedActivity().getComponent().getClassName());

        tl.findViewById(R.id.btnTlLogout).performClick();
        assertTrue(session.isLoggedIn()); // only asks first
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog runs its button listener from the looper
        // Only the confirmed dialog clears the session and starts login.
        assertEquals(LoginActivity.class.getName(), shadowOf(tl).getNextStartedActivity().getComponent().getClassName());
        assertFalse(session.isLoggedIn());
    }

    /** Clicks once every earlier answer has landed (a late one would overwrite), then waits. */
    private static void showsAfterClick(TlMainActivity tl, int id, int expectedLeads) {
        settle();
        tl.findViewById(id).performClick();
        TestSupport.idleUntil(() -> count(tl, R.id.rvTlLeads) == expectedLeads);
        // Settling again after the count matches lets any late answer land, so the final assertion
        // would catch an overwrite.
        settle();
        assertEquals(expectedLeads, count(tl, R.id.rvTlLeads));
    }

    /** Runs the main looper for a while of real time, so answers already asked for arrive. */
    private static void settle() {
        // 500 ms of wall-clock time rather than looper time, so answers from the backend have real
        // time to come back.
        long end = System.currentTimeMillis() + 500;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > end);
    }

    private static String text(TlMainActivity tl, int id) {
        return ((TextView) tl.findViewById(id)).getText().toString();
    }

    private static int count(TlMainActivity tl, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) tl.findViewById(id)).getAdapter();
        // Returns -1 while no adapter is set, so waits on a count keep polling instead of
        // throwing.
        return adapter == null ? -1 : adapter.getItemCount();
    }
}
