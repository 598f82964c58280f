/*
 * Holds one partner app record: name, icon key or logo URL, status, reward, store link, package
 * name and optional referral link. Gson fills the fields from the annotated keys, and the
 * constructors and setters let code build or change entries directly. Getters return raw values,
 * so any text field may be null.
 */
package com.velmezo.app.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model representing a partner application.
 */
public class PartnerApp implements Serializable {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("icon_key")
    private String iconKey;

    @SerializedName("logo_url")
    private String logoUrl;

    @SerializedName("status")
    private String status;

    /**
     * A whole number, unlike the double rewards in Lead, so a fractional value in the JSON is
     * rejected by Gson.
     */
    @SerializedName("reward_amount")
    private int rewardAmount;

    @SerializedName("play_store_url")
    private String playStoreUrl;

    @SerializedName("package_name")
    private String packageName;

    @SerializedName("referral_link")
    private String referralLink;

    /**
     * No-arg form that leaves every field at its default until Gson or the setters fill it.
     */
    public PartnerApp() {
    }

    /**
     * Shorter form for entries with no logo or referral link; it delegates to the full constructor
     * and leaves both null.
     */
    public PartnerApp(int id, String name, String iconKey, String status, int rewardAmount, String playStoreUrl, String packageName) {
        this(id, name, iconKey, null, status, rewardAmount, playStoreUrl, packageName, null);
    }

    /**
     * Stores each argument as given, with no null checks or defaults.
     */
    public PartnerApp(int id, String name, String iconKey, String logoUrl, String status, int rewardAmount, String playStoreUrl, String packageName, String referralLink) {
        this.id = id;
        this.name = name;
        this.iconKey = iconKey;
        this.logoUrl = logoUrl;
        this.status = status;
        this.rewardAmount = rewardAmount;
        this.playStoreUrl = playStoreUrl;
        this.packageName = packageName;
        this.referralLink = referralLink;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconKey() {
        return iconKey;
    }

    public void setIconKey(String iconKey) {
        this.iconKey = iconKey;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }

    public void setPlayStoreUrl(String playStoreUrl) {
        this.playStoreUrl = playStoreUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getReferralLink() {
        return referralLink;
    }

    public void setReferralLink(String referralLink) {
        this.referralLink = referralLink;
    }

    /**
     * Blank or whitespace-only links count as absent, so callers can treat "" and null alike.
     */
    public boolean hasReferralLink() {
        return referralLink != null && !referralLink.trim().isEmpty();
    }
}
