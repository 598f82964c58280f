/*
 * Checks the team leader's Agents tab in TlMainActivity and the create-agent dialog. The tab test
 * covers the list and count line, password reveal and copy, search by name, mobile or code, the
 * warning and block dialogs, and the jump to one agent's leads. Agents are created through several
 * buttons and through the user guide's quick add. Each test logs a leader in through TestSupport
 * against a fresh backend; the two leader accounts used have four agents and none. Lists load
 * asynchronously, so helpers wait on view holders and on the refresh spinner, and each dialog is
 * taken as ShadowDialog's latest.
 */
package com.velmezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velmezo.app.R;
import com.velmezo.app.TestSupport;
import com.velmezo.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The team leader's Agents tab and the create-agent dialog. */
@RunWith(RobolectricTestRunner.class)
public class TlAgentsTest {

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void agentsTabListsSearchesRevealsAndOpensAgentLeads() {
        TlMainActivity tl = openAgentsTab("9123456780", "leader123", 4);
        assertEquals("4 Agents Registered", text(tl.findViewById(R.id.tvTlAgentsCountSub)));
        View ravi = row(tl, 0);
        assertEquals("Ravi Sharma", text(ravi.findViewById(R.id.tvAgentName)));
        // The lead line shows the agent's total leads with the approved count in brackets.
        assertEquals("8 Leads (4 Approved)", text(ravi.findViewById(R.id.tvAgentLeads)));

        // Passwords start masked as eight bullets.
        assertEquals("••••••••", text(ravi.findViewById(R.id.tvAgentPassword)));
        ravi.findViewById(R.id.btnTogglePassword).performClick();
        // The row is fetched again after each toggle because the holder may be rebound, and the
        // test waits for the bind to finish.
        TestSupport.idleUntil(() -> text(row(tl, 0).findViewById(R.id.tvAgentPassword)).equals("agent123"));
        row(tl, 0).findViewById(R.id.btnTogglePassword).performClick();
        TestSupport.idleUntil(() -> text(row(tl, 0).findViewById(R.id.tvAgentPassword)).equals("••••••••"));
        // Copy works while the password is masked: the clipboard gets the real one.
        row(tl, 0).findViewById(R.id.btnCopyPassword).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("agent123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Search matches a name typed in upper case, then a mobile number, then a code typed in
        // lower case, so matching ignores case.
        search(tl, "PRIYA", 1);
        row(tl, 0).findViewById(R.id.btnViewAgentWarning).performClick();
        // The warning and the block reason appear in the dialog's standard message view.
        assertTrue(dialogMessage().contains("group photos"));
        search(tl, "9876500004", 1);
        row(tl, 0).findViewById(R.id.btnViewAgentBlockReason).performClick();
        assertTrue(dialogMessage().startsWith("Repeated fake Aadhaar uploads"));

        search(tl, "agt1003", 1);
        // Tapping a row switches to the leads list filtered to that agent.
        row(tl, 0).performClick();
        Spinner agentFilter = tl.findViewById(R.id.spinnerTlAgentFilter);
        SwipeRefreshLayout refresh = tl.findViewById(R.id.swipeRefreshTlLeads);
        long settled = System.currentTimeMillis() + 1000; // let every reload land
        // Needs both a full second of real time and a stopped refresh, since more than one reload
        // follows the tap.
        TestSupport.idleUntil(() -> System.currentTimeMillis() > settled && !refresh.isRefreshing());
        // The filter entry shows the name followed by the agent code in brackets.
        assertEquals("Anil Verma (AGT1003)", agentFilter.getSelectedItem());
        assertEquals(3, leadCount(tl));
    }

    @Test
    public void emptyTeamShowsEmptyStateAndFirstAgentIsCreated() {
        // This leader has no agents, so the empty state replaces the list.
        TlMainActivity tl = openAgentsTab("9123456781", "leader456", 0);
        assertEquals(View.VISIBLE, tl.findViewById(R.id.layoutTlEmptyAgents).getVisibility());
        assertEquals(View.GONE, tl.findViewById(R.id.rvTlAgents).getVisibility());

        fillCreateDialog(tl.findViewById(R.id.btnTlAddFirstAgent), "Kiran Rao", "9555500001", "kiran123");
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && dialogMessage().startsWith("Agent Kiran Rao ("));
        assertTrue(dialogMessage().contains("Login Mobile: 9555500001\nPassword: kiran123"));
        // The regex keeps the word characters in the first brackets; a message starting "Agent X
        // (AB12)" gives AB12, and (?s) lets .* run across the message's newlines.
        String code = dialogMessage().replaceAll("(?s)^Agent Kiran Rao \\((\\w+)\\).*", "$1");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the positive button's listener, which closes the success dialog before the
        // list reload is awaited.
        shadowOf(Looper.getMainLooper()).idle();

        TestSupport.idleUntil(() -> agentCount(tl) == 1);
        assertEquals(View.GONE, tl.findViewById(R.id.layoutTlEmptyAgents).getVisibility());
        // The new row shows the code from the success message with '#' in front.
        assertEquals("#" + code, text(row(tl, 0).findViewById(R.id.tvAgentCode)));
        // The new agent can log in right away and lands on the agent main screen.
        assertEquals(MainActivity.class.getName(),
                TestSupport.loginAs("9555500001", "kiran123").getComponent().getClassName());
    }

    @Test
    public void createAgentRefusesBadFieldsFromEachEntryPoint() {
        TlMainActivity tl = TestSupport.open(TestSupport.loginAs("9123456780", "leader123"));
        // Cleared so the latest toast can only come from this test's attempts.
        ShadowToast.reset();
        // A name of only spaces is refused, so the name is trimmed before it is checked.
        fillCreateDialog(tl.findViewById(R.id.btnQuickAddAgent), "  ", "9555500001", "kiran123");
        assertEquals("Please enter agent name", ShadowToast.getTextOfLatestToast());
        // Nine digits fail the mobile check.
        fillCreateDialog(tl.findViewById(R.id.btnQuickAddAgent), "Kiran Rao", "955550000", "kiran123");
        assertEquals("Please enter a valid 10-digit mobile number", ShadowToast.getTextOfLatestToast());

        tl.findViewById(R.id.tabTlAgents).performClick();
        TestSupport.idleUntil(() -> agentCount(tl) == 4);
        // A five-character password is refused from the Agents tab's header button.
        fillCreateDialog(tl.findViewById(R.id.btnTlAddAgentHeader), "Kiran Rao", "9555500001", "kiran");
        assertEquals("Password must be at least 6 characters", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts created an agent, so the count is still 4.
        assertEquals(4, agentCount(tl));
    }

    @Test
    public void userGuideQuickAddOpensDialogAndDuplicateMobileShowsServerMessage() {
        TlMainActivity tl = TestSupport.open(TestSupport.loginAs("9123456780", "leader123"));
        tl.findViewById(R.id.btnTlUserGuide).performClick();
        UserGuideActivity guide = TestSupport.open(shadowOf(tl).getNextStartedActivity());
        guide.findViewById(R.id.btnTlQuickAddAgent).performClick();
        Intent back = shadowOf(guide).getNextStartedActivity();
        // The guide's quick add sends the user back with open_add_agent set to true.
        assertTrue(back.getBooleanExtra("open_add_agent", false));

        // Cleared so that the latest dialog is the one opened by that extra.
        ShadowDialog.reset();
        // Opening the leader screen with the extra shows the create dialog without a tap.
        TestSupport.open(back);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etNewAgentName)).setText("Ravi Again");
        ((EditText) dialog.findViewById(R.id.etNewAgentMobile)).setText("9876543210");
        ((EditText) dialog.findViewById(R.id.etNewAgentPassword)).setText("ravi1234");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The mobile already belongs to an account, so the server's refusal message is shown as a
        // toast.
        TestSupport.idleUntil(() -> "An account with mobile 9876543210 already exists".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static TlMainActivity openAgentsTab(String mobile, String password, int agents) {
        TlMainActivity tl = TestSupport.open(TestSupport.loginAs(mobile, password));
        tl.findViewById(R.id.tabTlAgents).performClick();
        SwipeRefreshLayout refresh = tl.findViewById(R.id.swipeRefreshTlAgents);
        // Waits for the load to finish so the count line holds the server's answer.
        TestSupport.idleUntil(() -> !refresh.isRefreshing());
        assertEquals(agents + " Agents Registered", text(tl.findViewById(R.id.tvTlAgentsCountSub)));
        return tl;
    }

    /** Opens the create-agent dialog with the given button, fills it and presses Create Agent. */
    private static void fillCreateDialog(View button, String name, String mobile, String password) {
        button.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etNewAgentName)).setText(name);
        ((EditText) dialog.findViewById(R.id.etNewAgentMobile)).setText(mobile);
        ((EditText) dialog.findViewById(R.id.etNewAgentPassword)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog runs its button listener from the looper
    }

    private static void search(TlMainActivity tl, String query, int expected) {
        ((EditText) tl.findViewById(R.id.etTlSearchAgent)).setText(query);
        // Asserted right after setText, so the list filters as soon as the text changes.
        assertEquals(expected, agentCount(tl));
    }

    private static View row(TlMainActivity tl, int position) {
        RecyclerView list = tl.findViewById(R.id.rvTlAgents);
        // A holder exists only after layout, so the helper waits for it before returning the row.
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int agentCount(TlMainActivity tl) {
        // Counts adapter items, which is the filtered total, not only the rows attached on screen.
        return ((RecyclerView) tl.findViewById(R.id.rvTlAgents)).getAdapter().getItemCount();
    }

    private static int leadCount(TlMainActivity tl) {
        return ((RecyclerView) tl.findViewById(R.id.rvTlLeads)).getAdapter().getItemCount();
    }

    private static String dialogMessage() {
        // android.R.id.message is the message view of a standard alert dialog, so the latest
        // dialog must be one.
        return text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
