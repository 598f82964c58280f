/*
 * Wraps one dashboard response: wallet figures, lead counts, recent leads and the agent. The
 * wallet and counts getters return fresh empty objects when their keys are missing, so the screen
 * can read zeros without null checks. getRecentLeads and getAgent instead pass null through.
 */
package com.velmezo.app.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardData {
    @SerializedName("wallet")
    private WalletInfo wallet;

    @SerializedName("counts")
    private LeadCounts counts;

    @SerializedName("recent_leads")
    private List<Lead> recentLeads;

    @SerializedName("agent")
    private Agent agent;

    public WalletInfo getWallet() {
        // A new empty WalletInfo reports zero for every amount and 100.0 as the minimum
        // withdrawal.
        return wallet != null ? wallet : new WalletInfo();
    }

    public LeadCounts getCounts() {
        return counts != null ? counts : new LeadCounts();
    }

    public List<Lead> getRecentLeads() {
        // May be null when the key is absent, so callers must check.
        return recentLeads;
    }

    public Agent getAgent() {
        return agent;
    }

    public static class WalletInfo {
        @SerializedName("available_balance")
        private double availableBalance;

        @SerializedName("total_earned")
        private double totalEarned;

        @SerializedName("total_withdrawn")
        private double totalWithdrawn;

        @SerializedName("pending_withdrawal")
        private double pendingWithdrawal;

        @SerializedName("min_withdrawal_amount")
        private double minWithdrawalAmount;

        public double getAvailableBalance() { return availableBalance; }
        public double getTotalEarned() { return totalEarned; }
        public double getTotalWithdrawn() { return totalWithdrawn; }
        public double getPendingWithdrawal() { return pendingWithdrawal; }
        /**
         * A zero or negative value is replaced by 100.0, so a missing key still gives a positive
         * minimum; for example, 0 gives 100.0 and 250 gives 250.0.
         */
        public double getMinWithdrawalAmount() { return minWithdrawalAmount > 0 ? minWithdrawalAmount : 100.0; }
    }

    /**
     * Primitive ints, so any absent count reads as 0.
     */
    public static class LeadCounts {
        @SerializedName("total")
        private int total;

        @SerializedName("pending")
        private int pending;

        @SerializedName("approved")
        private int approved;

        @SerializedName("rejected")
        private int rejected;

        public int getTotal() { return total; }
        public int getPending() { return pending; }
        public int getApproved() { return approved; }
        public int getRejected() { return rejected; }
    }
}
