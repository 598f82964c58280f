/*
 * Tests the agent's main screen with the seeded agent logged in, against a backend whose state
 * some tests change midway. They cover the home dashboard, the leads and wallet tabs, and the
 * navigation from the profile menu, home actions and drawer. They also check the config-built
 * support dialog, logout, and the reactions to expired tokens, a blocked account, maintenance and
 * a lost network. Tabs are fragments in fragmentContainer, whose first child is the tab on screen.
 * The list helpers read only rows that are laid out, which is why the class runs on a tall phone
 * size.
 */
package com.velmezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.velmezo.app.R;
import com.velmezo.app.TestSupport;
import com.velmezo.app.adapters.TransactionAdapter;
import com.velmezo.app.models.Lead;
import com.velmezo.app.models.Transaction;
import com.velmezo.app.utils.SessionManager;
import com.velmezo.backend.BackendStandIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The agent's main screen against the backend stand-in, logged in as the seeded
 * agent, on a common phone size so that the lists show more than one row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainActivityTest {

    /**
     * The seeded agent's credentials, used by most tests here.
     */
    private static final String AGENT = "9876543210", PASSWORD = "agent123";

    private BackendStandIn backend;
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

    // ------------------------------------------------------------------ home tab

    @Test
    public void homeShowsLedgerBalanceAndLeadCountsAndStatusCardsOpenFilteredLeads() {
        MainActivity main = TestSupport.open(TestSupport.loginAs(AGENT, PASSWORD));
        // Home is the tab shown first after login.
        View home = shownTab(main);

        // Waits for the dashboard to load. The balance of 140 sits beside 360 earned in total.
        TestSupport.idleUntil(() -> text(home, R.id.tvTotalEarnings).equals("₹ 140.00"));
        assertEquals("Total Earned: ₹360", text(home, R.id.tvLifetimeEarnedSub));
        // Pending, approved and rejected counts of 2, 4 and 2 add up to the 8 leads the leads tab
        // lists.
        assertEquals("(2)", text(home, R.id.tvCountPending));
        assertEquals("(4)", text(home, R.id.tvCountApproved));
        assertEquals("(2)", text(home, R.id.tvCountRejected));
        assertEquals(View.GONE, home.findViewById(R.id.cardAgentWarningBanner).getVisibility());
        assertEquals("Ravi Sharma", text(home, R.id.tvHeaderName));

        // Each row holds a status card, the chip that card must check on the leads tab, and the
        // number of leads expected.
        int[][] cards = {{R.id.cardPending, R.id.chipPending, 2}, {R.id.cardApproved, R.id.chipApproved, 4},
                {R.id.cardRejected, R.id.chipRejected, 2}};
        String[] statuses = {"PENDING", "APPROVED", "REJECTED"};
        for (int i = 0; i < cards.length; i++) {
            // Tapping a status card switches to the leads tab with that status's chip checked.
            home.findViewById(cards[i][0]).performClick();
            View leads = shownTab(main);
            assertTrue(((Chip) leads.findViewById(cards[i][1])).isChecked());
            RecyclerView rv = leads.findViewById(R.id.rvLeads);
            int count = cards[i][2];
            String status = statuses[i];
            // The non-empty check is needed because allMatch is true on an empty list, so rows
            // must be laid out before their statuses count.
            TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == count && !shownLeadStatuses(rv).isEmpty()
                    && shownLeadStatuses(rv).stream().allMatch(status::equals));
        }
    }

    @Test
    public void warnedAgentSeesBannerAndDialogOnlyOnce() {
        // This seeded agent carries a warning, which shows as a banner and as a dialog.
        MainActivity main = TestSupport.open(TestSupport.loginAs("9876500003", "priya123"));
        View home = shownTab(main);

        TestSupport.idleUntil(() -> home.findViewById(R.id.cardAgentWarningBanner).getVisibility() == View.VISIBLE);
        assertTrue(text(home, R.id.tvAgentWarningMessage).startsWith("Two of your recent selfies"));
        assertEquals("2025-06-02", text(home, R.id.tvWarningDate));
        // The dialog appears on the first dashboard load.
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertTrue(message(warning).startsWith("Two of your recent selfies"));

        // Back to Home reloads the dashboard: the banner stays, no second dialog.
        main.findViewById(R.id.tabLeads).performClick();
        main.findViewById(R.id.tabHome).performClick();
        SwipeRefreshLayout refresh = home.findViewById(R.id.swipeRefreshHome);
        // Switching back to Home reloads the dashboard. Waiting for the refresh to end means the
        // reload has answered before counting dialogs.
        TestSupport.idleUntil(() -> !refresh.isRefreshing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(View.VISIBLE, home.findViewById(R.id.cardAgentWarningBanner).getVisibility());
    }

    @Test
    public void expiredSessionShowsDialogWhoseButtonLogsOut() {
        Intent next = TestSupport.loginAs(AGENT, PASSWORD);
        // The tokens expire after login but before the main screen opens, so its first requests
        // are refused.
        backend.expireTokens();
        MainActivity main = TestSupport.open(next);

        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Session Expired", title(dialog));
        // The session stays until the dialog's button is pressed.
        assertTrue(session.isLoggedIn());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
        assertFalse(session.isLoggedIn());
        assertTrue(main.isFinishing());
    }

    @Test
    public void accountBlockedOnServerOpensBlockedScreenWithReason() {
        Intent next = TestSupport.loginAs(AGENT, PASSWORD);
        // The block is applied after login, so the main screen's first load is the one that finds
        // it.
        backend.blockAccount(AGENT, "Selfies reused across leads");
        MainActivity main = TestSupport.open(next);

        Intent blocked = TestSupport.nextStarted(main);
        assertEquals(BlockedActivity.class.getName(), blocked.getComponent().getClassName());
        assertEquals("Selfies reused across leads", blocked.getStringExtra("block_reason"));
        assertTrue(session.isBlocked());
        // Opening the blocked screen from that intent checks that it builds with the reason.
        TestSupport.open(blocked);
    }

    // ------------------------------------------------------------------ leads tab

    @Test
    public void leadsTabFiltersByChipAndSearchAndOpensLeadDetail() {
        MainActivity main = TestSupport.open(TestSupport.loginAs(AGENT, PASSWORD));
        main.findViewById(R.id.tabLeads).performClick();
        View leads = shownTab(main);
        RecyclerView rv = leads.findViewById(R.id.rvLeads);
        TextView empty = leads.findViewById(R.id.tvEmptyLeads);
        // The agent has 8 leads in all before any filter.
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 8);

        leads.findViewById(R.id.chipRejected).performClick();
        // The rejected chip narrows the list to the 2 rejected leads.
        TestSupport.idleUntil(() -> shownLeadNames(rv).size() == 2);
        assertEquals(List.of("REJECTED", "REJECTED"), shownLeadStatuses(rv));

        EditText search = leads.findViewById(R.id.etSearchLeads);
        View clear = leads.findViewById(R.id.btnClearSearchLeads);
        // Each query is a name, a mobile, a lead code and a twelve-digit number, and each narrows
        // the rejected list to the one lead named.
        String[][] queries = {{"pooja", "Pooja Mishra"}, {"9000000006", "Vikas Yadav"},
                {"LD00007", "Pooja Mishra"}, {"234567890106", "Vikas Yadav"}};
        for (String[] q : queries) {
            search.setText(q[0]);
            TestSupport.idleUntil(() -> shownLeadNames(rv).equals(List.of(q[1])));
            assertEquals(View.VISIBLE, clear.getVisibility());
        }
        search.setText("Kamla"); // approved, so not among the rejected leads
        // The empty view is checked at once, without a wait, so the filter is applied as the text
        // changes.
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Clearing empties the box, hides the empty view and brings back both rejected rows.
        clear.performClick();
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, empty.getVisibility());
        TestSupport.idleUntil(() -> shownLeadNames(rv).size() == 2);

        rv.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(LeadDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The intent carries the lead of the first row shown, still rejected.
        Lead lead = (Lead) detail.getSerializableExtra("lead");
        assertEquals(shownLeadNames(rv).get(0), lead.getUserName());
        assertEquals("REJECTED", lead.getStatus());
    }

    // ------------------------------------------------------------------ wallet tab

    @Test
    public void walletTabShowsBalanceAndFiltersTransactions() {
        MainActivity main = TestSupport.open(TestSupport.loginAs(AGENT, PASSWORD));
        main.findViewById(R.id.tabWallet).performClick();
        View wallet = shownTab(main);
        RecyclerView rv = wallet.findViewById(R.id.rvTransactions);
        TextView empty = wallet.findViewById(R.id.tvEmptyTx);
        // The agent has 11 transactions in all.
        TestSupport.idleUntil(() -> shownDescriptions(rv).size() == 11);
        assertEquals("₹ 140.00", text(wallet, R.id.tvWalletAvailableBalance));

        // Approved = approved rows and every credit; rejected also takes reversals and refunds.
        wallet.findViewById(R.id.chipTxApproved).performClick();
        TestSupport.idleUntil(() -> shownDescriptions(rv).size() == 8);
        assertEquals("Approved ▼", text(wallet, R.id.tvTxFilter));
        wallet.findViewById(R.id.chipTxPending).performClick();
        // Only the one withdrawal request is pending.
        TestSupport.idleUntil(() -> shownDescriptions(rv).equals(List.of("Withdrawal request to UPI ravi@upi")));

        wallet.findViewById(R.id.tvTxFilter).performClick();
        // The filter label opens a popup menu. Choosing its fourth item checks the rejected chip
        // and relabels the filter, so popup and chips stay in step.
        chooseFromPopup(3); // "Rejected (अस्वीकृत / रिफंड)"
        assertTrue(((Chip) wallet.findViewById(R.id.chipTxRejected)).isChecked());
        assertEquals("Rejected ▼", text(wallet, R.id.tvTxFilter));
        TestSupport.idleUntil(() -> shownDescriptions(rv).size() == 2);
        // The 2 rejected rows are a rejected withdrawal and a reward reversal.
        assertTrue(shownDescriptions(rv).get(0).startsWith("Withdrawal to UPI ravi@oldbank rejected"));
        assertTrue(shownDescriptions(rv).get(1).startsWith("Reward reversed"));

        EditText search = wallet.findViewById(R.id.etSearchTx);
        search.setText("reversed");
        TestSupport.idleUntil(() -> shownDescriptions(rv).size() == 1);
        search.setText("bonus"); // a credit, so not among the rejected rows
        assertEquals(View.VISIBLE, empty.getVisibility());
        ((ChipGroup) wallet.findViewById(R.id.chipGroupTxStatus)).check(R.id.chipTxAll);
        assertEquals(View.GONE, empty.getVisibility());
        TestSupport.idleUntil(() -> shownDescriptions(rv).equals(List.of("May campaign bonus")));

        wallet.findViewById(R.id.btnWithdrawFromWallet).performClick();
        assertEquals(WithdrawActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A row that is neither approved nor pending and has no badge text still shows.
        search.setText("");
        ((TransactionAdapter) rv.getAdapter()).setData(List.of(new Gson().fromJson(
                "{\"type\":\"DEBIT\",\"amount\":50,\"description\":\"Unlabelled\",\"status_category\":\"FAILED\"}",
                Transaction.class)));
        TestSupport.idleUntil(() -> shownDescriptions(rv).equals(List.of("Unlabelled")));
    }

    // ------------------------------------------------------------------ profile and drawer

    @Test
    public void profileMenuQuickActionsAndDrawerOpenWhatTheyName() {
        MainActivity main = TestSupport.open(TestSupport.loginAs(AGENT, PASSWORD));
        View home = shownTab(main);
        main.findViewById(R.id.tabProfile).performClick();
        View profile = shownTab(main);
        assertEquals("Ravi Sharma", text(profile, R.id.tvProfileName));
        assertEquals("AGT1002", text(profile, R.id.tvProfileAgentId));
        assertEquals("+91 9876543210", text(profile, R.id.tvProfileMobile));
        // The drawer header shows the same name, code and mobile as the profile.
        assertEquals("Ravi Sharma", text(main.findViewById(R.id.drawerLayout), R.id.tvDrawerAgentName));
        assertEquals("Agent ID: AGT1002", text(main.findViewById(R.id.drawerLayout), R.id.tvDrawerAgentCode));
        assertEquals("+91 9876543210", text(main.findViewById(R.id.drawerLayout), R.id.tvDrawerAgentMobile));

        // opensTab asserts that the tapped item shows a tab containing the given view. starts
        // asserts which screen was started.
        opensTab(main, profile, R.id.itemMenuWallet, R.id.rvTransactions);
        opensTab(main, profile, R.id.itemMenuHistory, R.id.rvLeads);
        starts(main, profile, R.id.itemMenuWithdraw, WithdrawActivity.class);
        starts(main, profile, R.id.itemMenuChangePass, ChangePasswordActivity.class);

        opensTab(main, home, R.id.btnViewWallet, R.id.rvTransactions);
        opensTab(main, home, R.id.btnActionLeadHistory, R.id.rvLeads);
        opensTab(main, home, R.id.btnActionMyWallet, R.id.rvTransactions);
        opensTab(main, home, R.id.btnActionProfile, R.id.tvProfileName);
        starts(main, home, R.id.btnActionAddLead, AddLeadActivity.class);
        starts(main, home, R.id.btnActionWithdraw, WithdrawActivity.class);

        View drawer = main.findViewById(R.id.drawerLayout);
        opensTab(main, drawer, R.id.drawerItemHome, R.id.tvTotalEarnings);
        opensTab(main, drawer, R.id.drawerItemLeads, R.id.rvLeads);
        opensTab(main, drawer, R.id.drawerItemWallet, R.id.rvTransactions);
        starts(main, drawer, R.id.drawerItemUserGuide, UserGuideActivity.class);
        starts(main, drawer, R.id.drawerItemAddLead, AddLeadActivity.class);
        starts(main, drawer, R.id.drawerItemWithdraw, WithdrawActivity.class);
        starts(main, drawer, R.id.drawerItemChangePass, ChangePasswordActivity.class);

        drawer.findViewById(R.id.drawerItemDownloadApp).performClick();
        // The download item starts a view intent for a store link, aimed at the store app's
        // package.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=org.shri.shyam.jansewa.trust", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void supportDialogIsBuiltFromTheConfig() {
        // One login intent is reused to open three main screens, and each one reads the config
        // again.
        Intent agentScreen = TestSupport.loginAs(AGENT, PASSWORD);

        MainActivity main = TestSupport.open(agentScreen);
        // With phone and email both enabled, the positive button dials and the neutral one offers
        // email.
        AlertDialog both = supportDialogShowing(main, "Phone: +91 9988776655");
        assertTrue(message(both).contains("Email: support@velmezo.example"));
        both.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent dial = TestSupport.nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+919988776655", dial.getDataString());
        assertEquals("Email Support", both.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());

        // The property is changed on the backend's config, so only screens opened afterwards see
        // it.
        backend.config().addProperty("show_support_mobile", false);
        main = TestSupport.open(agentScreen);
        AlertDialog emailOnly = supportDialogShowing(main, "Email: support@velmezo.example");
        // With email only, the phone line and the neutral button go, and the positive button opens
        // a mailto intent.
        assertFalse(message(emailOnly).contains("Phone"));
        assertEquals(View.GONE, emailOnly.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        emailOnly.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent mail = TestSupport.nextStarted(main);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@velmezo.example", mail.getDataString());

        backend.config().addProperty("show_support_email", false);
        main = TestSupport.open(agentScreen);
        // With both switched off, the dialog says support is offline.
        supportDialogShowing(main, "support is currently offline");
    }

    @Test
    public void logoutAsksThenClearsSessionAndOpensLogin() {
        MainActivity main = TestSupport.open(TestSupport.loginAs(AGENT, PASSWORD));
        main.findViewById(R.id.tabProfile).performClick();
        shownTab(main).findViewById(R.id.itemMenuLogout).performClick();

        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Logout", title(ask));
        assertTrue(session.isLoggedIn());
        // The logout item only asks. Nothing is started and the session stays until the user
        // confirms.
        assertNull(shadowOf(main).getNextStartedActivity());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
        assertFalse(session.isLoggedIn());
        // The backend setting outlives the logout, so the next login reaches the server.
        assertEquals(MainActivity.class.getName(), TestSupport.loginAs(AGENT, PASSWORD).getComponent().getClassName());
    }

    // ------------------------------------------------------------------ everywhere: resume and no network

    @Test
    public void maintenanceSwitchedOnMeanwhileIsSeenOnResume() {
        // The controller is kept so the screen can later be paused and resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                TestSupport.loginAs(AGENT, PASSWORD)).setup();
        MainActivity main = controller.get();
        TestSupport.idleUntil(() -> text(shownTab(main), R.id.tvTotalEarnings).equals("₹ 140.00"));

        backend.config().addProperty("maintenance_mode", true);
        // Maintenance is switched on after the first load. The pause and resume make the screen
        // check again, which sends it to the maintenance screen and finishes it.
        controller.pause().resume();

        assertEquals(MaintenanceActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void noNetworkAnswerIsHandledLikeAServerFailure() {
        Intent agentScreen = TestSupport.loginAs(AGENT, PASSWORD);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the default network inactive, the home load fails.
        shadowOf(cm).setDefaultNetworkActive(false);

        MainActivity main = TestSupport.open(agentScreen);
        View home = shownTab(main);
        SwipeRefreshLayout refresh = home.findViewById(R.id.swipeRefreshHome);
        TestSupport.idleUntil(() -> !refresh.isRefreshing());
        // A failed load leaves the balance at zero, with no dialog, navigation or finish, as a
        // server failure would.
        assertEquals("₹ 0.00", text(home, R.id.tvTotalEarnings));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());

        shadowOf(cm).setDefaultNetworkActive(true);
        // With the network back, tapping the Home tab reloads the dashboard.
        main.findViewById(R.id.tabHome).performClick();
        TestSupport.idleUntil(() -> text(home, R.id.tvTotalEarnings).equals("₹ 140.00"));
    }

    // ------------------------------------------------------------------ helpers

    private static View shownTab(MainActivity main) {
        return ((ViewGroup) main.findViewById(R.id.fragmentContainer)).getChildAt(0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads the given text from each attached child, which means only rows laid out on screen, not
     * every adapter item.
     */
    private static List<String> childTexts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(text(rv.getChildAt(i), id));
        }
        return out;
    }

    private static List<String> shownLeadNames(RecyclerView rv) {
        return childTexts(rv, R.id.tvUserName);
    }

    private static List<String> shownLeadStatuses(RecyclerView rv) {
        return childTexts(rv, R.id.tvStatus);
    }

    private static List<String> shownDescriptions(RecyclerView rv) {
        return childTexts(rv, R.id.tvDescription);
    }

    private static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void opensTab(MainActivity main, View root, int clickId, int viewInTab) {
        root.findViewById(clickId).performClick();
        assertNotNull(shownTab(main).findViewById(viewInTab));
    }

    private static void starts(MainActivity main, View root, int clickId, Class<?> screen) {
        root.findViewById(clickId).performClick();
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the item at the position in the popup menu that is showing. */
    private static void chooseFromPopup(int position) {
        // The popup is the latest popup window the application shadow recorded. Its list is found
        // by searching its content view.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findListView(popup.getContentView());
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
    }

    /**
     * A depth-first search that returns the first ListView found, or null if there is none.
     */
    private static ListView findListView(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findListView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Opens the drawer's support item until the dialog shows the expected text: the config is
     * read in the background, and until it arrives the dialog shows the built-in defaults.
     */
    private static AlertDialog supportDialogShowing(MainActivity main, String expected) {
        // The one-slot array lets the lambda keep the last dialog. Each try dismisses it and opens
        // a new one, so the message is rebuilt from whatever config has arrived by then.
        AlertDialog[] shown = new AlertDialog[1];
        TestSupport.idleUntil(() -> {
            if (shown[0] != null) shown[0].dismiss();
            main.findViewById(R.id.drawerItemSupport).performClick();
            shown[0] = (AlertDialog) ShadowDialog.getLatestDialog();
            return message(shown[0]).contains(expected);
        });
        return shown[0];
    }
}
