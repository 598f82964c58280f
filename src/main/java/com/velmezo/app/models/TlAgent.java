/*
 * Holds one agent as listed for a team leader, including lead totals, warning and block details.
 * The public fields allow direct access. The getters default missing text to empty strings and the
 * status to "ACTIVE", while the warning and block getters stay nullable.
 */
package com.velmezo.app.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TlAgent implements Serializable {
    @SerializedName("id")
    public int id;

    @SerializedName("agent_code")
    public String agentCode;

    @SerializedName("name")
    public String name;

    /**
     * Filled from the plain_password key and returned by getPlainPassword as an empty string when
     * absent.
     */
    @SerializedName("plain_password")
    public String plainPassword;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("status")
    public String status;

    @SerializedName("block_reason")
    public String blockReason;

    @SerializedName("warning_message")
    public String warningMessage;

    @SerializedName("warning_created_at")
    public String warningCreatedAt;

    @SerializedName("created_at")
    public String createdAt;

    /**
     * Primitive ints, so absent totals read as 0.
     */
    @SerializedName("total_leads")
    public int totalLeads;

    @SerializedName("approved_leads")
    public int approvedLeads;

    public int getId() {
        return id;
    }

    public String getAgentCode() {
        return agentCode != null ? agentCode : "";
    }

    public String getName() {
        return name != null ? name : "";
    }

    public String getMobile() {
        return mobile != null ? mobile : "";
    }

    /**
     * Defaults to "ACTIVE", and isBlocked reads the raw field, so a missing status is reported as
     * active and not blocked.
     */
    public String getStatus() {
        return status != null ? status : "ACTIVE";
    }

    public String getCreatedAt() {
        return createdAt != null ? createdAt : "";
    }

    public int getTotalLeads() {
        return totalLeads;
    }

    public int getApprovedLeads() {
        return approvedLeads;
    }

    public String getPlainPassword() {
        return plainPassword != null ? plainPassword : "";
    }

    public String getWarningMessage() {
        return warningMessage;
    }

    public String getWarningCreatedAt() {
        return warningCreatedAt;
    }

    public String getBlockReason() {
        return blockReason;
    }

    /**
     * A message made only of whitespace counts as no warning.
     */
    public boolean hasWarning() {
        return warningMessage != null && !warningMessage.trim().isEmpty();
    }

    /**
     * Case-insensitive comparison; a null status is not blocked.
     */
    public boolean isBlocked() {
        return "BLOCKED".equalsIgnoreCase(status);
    }
}
