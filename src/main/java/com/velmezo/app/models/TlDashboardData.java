/*
 * Holds a team leader's dashboard response, which can report agent and lead numbers twice: in
 * team_metrics and in the separate agents and counts objects. Each count getter prefers the
 * team_metrics value when it is above zero, falls back to the separate object, and returns 0 when
 * both are missing. getRecentLeadsList picks the team list over the leader's own list in the same
 * way. Because all fields are public, code may also read raw values and skip these fallbacks.
 */
package com.velmezo.app.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TlDashboardData {
    @SerializedName("team_leader")
    public Agent teamLeader;

    /**
     * Agent totals, used only when team_metrics is missing or reports zero.
     */
    @SerializedName("agents")
    public AgentCounts agents;

    @SerializedName("wallet")
    public WalletSummary wallet;

    /**
     * Uses this class's own LeadCounts, not DashboardData.LeadCounts, although the keys match.
     */
    @SerializedName("counts")
    public LeadCounts counts;

    @SerializedName("recent_leads")
    public List<Lead> recentLeads;

    @SerializedName("recent_team_leads")
    public List<Lead> recentTeamLeads;

    @SerializedName("team_metrics")
    public TeamMetrics teamMetrics;

    @SerializedName("commissions_config")
    public CommissionsConfig commissionsConfig;

    /**
     * A zero in team_metrics cannot be told apart from a missing key, so it falls through; for
     * example, totalAgents 0 with agents.total 5 returns 5. The other count getters follow the
     * same rule.
     */
    public int getTotalAgents() {
        if (teamMetrics != null && teamMetrics.totalAgents > 0) return teamMetrics.totalAgents;
        if (agents != null) return agents.total;
        return 0;
    }

    public int getActiveAgents() {
        if (teamMetrics != null && teamMetrics.activeAgents > 0) return teamMetrics.activeAgents;
        if (agents != null) return agents.active;
        return 0;
    }

    public int getBlockedAgents() {
        if (teamMetrics != null && teamMetrics.blockedAgents > 0) return teamMetrics.blockedAgents;
        if (agents != null) return agents.blocked;
        return 0;
    }

    /**
     * Lead totals fall back to counts rather than to agents.
     */
    public int getTotalLeads() {
        if (teamMetrics != null && teamMetrics.totalLeads > 0) return teamMetrics.totalLeads;
        if (counts != null) return counts.total;
        return 0;
    }

    public int getApprovedLeads() {
        if (teamMetrics != null && teamMetrics.approvedLeads > 0) return teamMetrics.approvedLeads;
        if (counts != null) return counts.approved;
        return 0;
    }

    public int getPendingLeads() {
        if (teamMetrics != null && teamMetrics.pendingLeads > 0) return teamMetrics.pendingLeads;
        if (counts != null) return counts.pending;
        return 0;
    }

    public int getRejectedLeads() {
        if (teamMetrics != null && teamMetrics.rejectedLeads > 0) return teamMetrics.rejectedLeads;
        if (counts != null) return counts.rejected;
        return 0;
    }

    /**
     * An empty team list is treated like a missing one; for example, recent_team_leads [] with
     * three recent_leads returns those three. The stored list itself is returned, so changes to it
     * affect this object.
     */
    public List<Lead> getRecentLeadsList() {
        if (recentTeamLeads != null && !recentTeamLeads.isEmpty()) {
            return recentTeamLeads;
        }
        if (recentLeads != null && !recentLeads.isEmpty()) {
            return recentLeads;
        }
        // A new empty list is returned when neither list has entries, so callers never get null.
        return new ArrayList<>();
    }

    public static class AgentCounts {
        @SerializedName("total")
        public int total;

        @SerializedName("active")
        public int active;

        @SerializedName("blocked")
        public int blocked;
    }

    /**
     * Primitive ints, so a key missing inside team_metrics reads as 0 and the getters then fall
     * back.
     */
    public static class TeamMetrics {
        @SerializedName("total_agents")
        public int totalAgents;

        @SerializedName("active_agents")
        public int activeAgents;

        @SerializedName("blocked_agents")
        public int blockedAgents;

        @SerializedName("total_leads")
        public int totalLeads;

        @SerializedName("pending_leads")
        public int pendingLeads;

        @SerializedName("approved_leads")
        public int approvedLeads;

        @SerializedName("rejected_leads")
        public int rejectedLeads;
    }

    /**
     * Commission amounts per KYC and per app; no getter in this class reads them.
     */
    public static class CommissionsConfig {
        @SerializedName("kyc_commission")
        public double kycCommission;

        @SerializedName("app_commission")
        public double appCommission;
    }

    /**
     * Carries both balance and available_balance keys, which getEffectiveBalance reconciles.
     */
    public static class WalletSummary {
        @SerializedName("balance")
        public double balance;

        @SerializedName("available_balance")
        public double availableBalance;

        @SerializedName("total_earned")
        public double totalEarned;

        @SerializedName("total_withdrawn")
        public double totalWithdrawn;

        @SerializedName("pending_withdrawal")
        public double pendingWithdrawal;

        @SerializedName("currency")
        public String currency;

        /**
         * Prefers available_balance when positive, else balance; for example, 0 and 250.0 returns
         * 250.0, while 120.0 and 250.0 returns 120.0.
         */
        public double getEffectiveBalance() {
            if (availableBalance > 0) {
                return availableBalance;
            }
            return balance;
        }
    }

    /**
     * Same keys as DashboardData.LeadCounts, but with public fields and no getters.
     */
    public static class LeadCounts {
        @SerializedName("total")
        public int total;

        @SerializedName("pending")
        public int pending;

        @SerializedName("approved")
        public int approved;

        @SerializedName("rejected")
        public int rejected;
    }
}
