/*
 * Read-only Gson model of one ledger entry as the server sends it: type, amount, balance after the
 * entry, description, status category, badge text and creation time.
 */
package com.velmezo.app.models;

import com.google.gson.annotations.SerializedName;

public class Transaction {
    @SerializedName("type")
    private String type;

    @SerializedName("amount")
    private double amount;

    @SerializedName("balance_after")
    private double balanceAfter;

    @SerializedName("description")
    private String description;

    @SerializedName("status_category")
    private String statusCategory;

    @SerializedName("badge_text")
    private String badgeText;

    @SerializedName("created_at")
    private String createdAt;

    public String getType() { return type; }
    public double getAmount() { return amount; }
    public double getBalanceAfter() { return balanceAfter; }
    public String getDescription() { return description; }
    /**
     * Returns an empty string instead of null when status_category is absent, so callers can
     * compare or switch on it without a null check.
     */
    public String getStatusCategory() { return statusCategory != null ? statusCategory : ""; }
    public String getBadgeText() { return badgeText; }
    public String getCreatedAt() { return createdAt; }
}
