/*
 * Covers the withdrawal screen for both roles: an agent and a team leader open it from their
 * wallet tab, submit an amount and UPI ID, confirm the success dialog and see the wallet balance
 * drop once their screen resumes. It also checks that bad input is refused on the fields before
 * any dialog appears, and that a refusal from the server shows the server's message and keeps the
 * screen open. Every test waits in openWithdrawLoaded for the balance and minimum to load, because
 * submit's checks use those values.
 */
package com.velmezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmezo.app.R;
import com.velmezo.app.TestSupport;
import com.velmezo.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test starts its own backend, so balances start at the seeded values: 140 for the agent and
 * 329 for the team leader.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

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
    public void agentWithdrawsFromWalletTabAndWalletShowsPendingDebit() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, TestSupport.loginAs("9876543210", "agent123")).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tabWallet).performClick();
        TextView walletBalance = main.findViewById(R.id.tvWalletAvailableBalance);
        TestSupport.idleUntil(() -> walletBalance.getText().toString().equals("₹ 140.00"));

        main.findViewById(R.id.btnWithdrawFromWallet).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), next.getComponent().getClassName());
        // Pausing the wallet screen here and resuming it below matches the order of leaving for
        // the withdrawal screen and coming back.
        controller.pause();
        WithdrawActivity withdraw = openWithdrawLoaded(next, "₹ 140.00");

        submit(withdraw, "100", "ravi@upi");
        Dialog success = successDialog();
        // A whole amount shows without decimals as ₹ 100, while 129.50 keeps its decimals in the
        // team-leader test.
        assertEquals("₹ 100", text(success.findViewById(R.id.tvSuccessWithdrawAmount)));
        success.findViewById(R.id.btnWithdrawOk).performClick();
        assertTrue(withdraw.isFinishing());

        controller.resume();
        // 140 - 100 = 40 once the wallet screen is resumed.
        TestSupport.idleUntil(() -> walletBalance.getText().toString().equals("₹ 40.00"));
        RecyclerView transactions = main.findViewById(R.id.rvTransactions);
        // The new pending debit is the first row, shown as - ₹ 100 with a Withdrawal Pending
        // badge.
        TestSupport.idleUntil(() -> transactions.findViewHolderForAdapterPosition(0) != null
                && "Withdrawal Pending".equals(text(transactions.findViewHolderForAdapterPosition(0)
                        .itemView.findViewById(R.id.tvTxBadge))));
        assertEquals("- ₹ 100", text(transactions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAmount)));
    }

    @Test
    public void teamLeaderRequestsWithdrawalFromWalletTab() {
        ActivityController<TlMainActivity> controller =
                Robolectric.buildActivity(TlMainActivity.class, TestSupport.loginAs("9123456780", "leader123")).setup();
        TlMainActivity tl = controller.get();
        tl.findViewById(R.id.tabTlWallet).performClick();
        TextView walletBalance = tl.findViewById(R.id.tvTlWalletBalance);
        TestSupport.idleUntil(() -> walletBalance.getText().toString().equals("₹ 329.00"));

        tl.findViewById(R.id.btnTlRequestWithdrawal).performClick();
        controller.pause();
        WithdrawActivity withdraw = openWithdrawLoaded(shadowOf(tl).getNextStartedActivity(), "₹ 329.00");
        submit(withdraw, "129.50", "suresh@upi");
        Dialog success = successDialog();
        assertEquals("₹ 129.50", text(success.findViewById(R.id.tvSuccessWithdrawAmount)));
        success.findViewById(R.id.btnWithdrawOk).performClick();

        controller.resume();
        // 329.00 - 129.50 = 199.50, so decimal amounts are accepted and debited exactly.
        TestSupport.idleUntil(() -> walletBalance.getText().toString().equals("₹ 199.50"));
    }

    @Test
    public void badAmountsAndUpiIdAreRefusedOnTheField() {
        TestSupport.loginAs("9876543210", "agent123");
        WithdrawActivity withdraw = openWithdrawLoaded(
                new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class), "₹ 140.00");
        EditText amount = withdraw.findViewById(R.id.etWithdrawAmount);
        EditText upi = withdraw.findViewById(R.id.etUpiId);
        // The minimum comes from the loaded config and shows in the note.
        assertTrue(text(withdraw.findViewById(R.id.tvMinWithdrawNote)).contains("Minimum withdrawal amount: ₹100"));

        // The checks run in order: empty, not a number, under the ₹100 minimum, more than the 140
        // balance, then the UPI format.
        submit(withdraw, "", "ravi@upi");
        assertEquals("Please enter withdrawal amount", String.valueOf(amount.getError()));
        submit(withdraw, "1.2.3", "ravi@upi");
        assertEquals("Please enter a valid numeric amount", String.valueOf(amount.getError()));
        submit(withdraw, "99", "ravi@upi");
        assertEquals("Minimum withdrawal amount is ₹100", String.valueOf(amount.getError()));
        submit(withdraw, "141", "ravi@upi");
        assertEquals("Insufficient wallet balance", String.valueOf(amount.getError()));
        // Clearing the amount error first lets the UPI check prove that 120 passes every amount
        // rule and only "ravi.upi" fails.
        amount.setError(null);
        submit(withdraw, "120", "ravi.upi");
        assertEquals("Please enter a valid UPI ID (e.g. name@upi)", String.valueOf(upi.getError()));
        assertNull(amount.getError());
        // No dialog of any kind appeared, so none of these submits got as far as sending a
        // request.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusalFromServerShowsItsMessage() {
        TestSupport.loginAs("9876543210", "agent123");
        WithdrawActivity withdraw = openWithdrawLoaded(
                new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class), "₹ 140.00");
        // Raised after the screen has loaded the 100 minimum, so 120 passes the local checks and
        // only the server refuses it.
        backend.config().addProperty("min_withdrawal_amount", 130); // raised by the admin meanwhile

        submit(withdraw, "120", "ravi@upi");
        TestSupport.idleUntil(() -> "Minimum withdrawal amount is ₹130".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the progress dialog, dismissed
        // The screen stays open so the amount can be changed.
        assertFalse(withdraw.isFinishing());
    }

    private static WithdrawActivity openWithdrawLoaded(Intent intent, String balance) {
        WithdrawActivity withdraw = TestSupport.open(intent);
        TextView available = withdraw.findViewById(R.id.tvAvailableToWithdraw);
        TextView note = withdraw.findViewById(R.id.tvMinWithdrawNote);
        // Balance and minimum arrive asynchronously; waiting for both makes submit validate
        // against them rather than against empty values.
        TestSupport.idleUntil(() -> available.getText().toString().equals(balance)
                && note.getText().toString().contains("₹100"));
        return withdraw;
    }

    private static Dialog successDialog() {
        // Waits for a dialog that has the OK button, skipping the progress dialog shown while the
        // request runs.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnWithdrawOk) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void submit(WithdrawActivity withdraw, String amount, String upi) {
        ((EditText) withdraw.findViewById(R.id.etWithdrawAmount)).setText(amount);
        ((EditText) withdraw.findViewById(R.id.etUpiId)).setText(upi);
        // Both fields are set before the click, so each call checks one full submission.
        withdraw.findViewById(R.id.btnSubmitWithdrawal).performClick();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
