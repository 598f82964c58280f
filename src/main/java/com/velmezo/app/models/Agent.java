/*
 * Holds an agent record read by Gson, with each field filled from the JSON key in its annotation.
 * The string getters supply defaults for absent keys, so callers need no null checks. The warning
 * and block fields stay nullable and are checked through hasWarning and isBlocked.
 */
package com.velmezo.app.models;

import com.google.gson.annotations.SerializedName;

public class Agent {
    @SerializedName("id")
    private int id;

    @SerializedName("agent_code")
    private String agentCode;

    @SerializedName("name")
    private String name;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("status")
    private String status;

    @SerializedName("role")
    private String role;

    /**
     * Boxed so that a missing tl_id stays null instead of reading as 0.
     */
    @SerializedName("tl_id")
    private Integer tlId;

    @SerializedName("warning_message")
    private String warningMessage;

    @SerializedName("warning_created_at")
    private String warningCreatedAt;

    @SerializedName("block_reason")
    private String blockReason;

    public int getId() {
        return id;
    }

    public String getAgentCode() {
        // An absent code falls back to the literal "AGT001".
        return agentCode != null ? agentCode : "AGT001";
    }

    public String getName() {
        return name != null ? name : "";
    }

    public String getMobile() {
        return mobile != null ? mobile : "";
    }

    public String getStatus() {
        return status != null ? status : "ACTIVE";
    }

    public String getRole() {
        return role != null ? role : "AGENT";
    }

    public Integer getTlId() {
        return tlId;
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
     * Reads the raw field rather than getStatus, so a null status is not blocked even though
     * getStatus reports it as "ACTIVE". The match ignores case.
     */
    public boolean isBlocked() {
        return "BLOCKED".equalsIgnoreCase(status);
    }
}
