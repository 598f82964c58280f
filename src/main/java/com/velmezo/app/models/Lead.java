/*
 * Describes one lead with its KYC and app stages, reward amounts and owning agent, as Gson reads
 * it. The documents list goes through LeadDocumentsAdapter, so either response shape maps to the
 * same list. Text getters return empty strings or status defaults for missing keys, and the
 * eligible-reward getters substitute fallbacks for values that are not above zero. The
 * rejection-reason getters and getDocuments may return null.
 */
package com.velmezo.app.models;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.velmezo.app.utils.Constants;

import java.io.Serializable;
import java.util.List;

public class Lead implements Serializable {
    @SerializedName("id")
    private int id;

    @SerializedName("lead_code")
    private String leadCode;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("mobile_number")
    private String mobileNumber;

    /**
     * Kept alongside masked_aadhaar; both values are exposed through separate getters.
     */
    @SerializedName("aadhaar_number")
    private String aadhaarNumber;

    @SerializedName("masked_aadhaar")
    private String maskedAadhaar;

    @SerializedName("status")
    private String status;

    @SerializedName("kyc_status")
    private String kycStatus;

    /**
     * A missing key stays 0.0, and the getter returns it unchanged, unlike the eligible-reward
     * getters.
     */
    @SerializedName("kyc_reward_paid")
    private double kycRewardPaid;

    @SerializedName("kyc_rejection_reason")
    private String kycRejectionReason;

    @SerializedName("app_status")
    private String appStatus;

    @SerializedName("app_reward_paid")
    private double appRewardPaid;

    @SerializedName("app_rejection_reason")
    private String appRejectionReason;

    /**
     * The field names drop the "eligible" part of the keys; values of 0 or below are replaced in
     * their getters.
     */
    @SerializedName("eligible_reward_download")
    private double rewardDownload;

    @SerializedName("eligible_reward_selfie_aadhaar")
    private double rewardSelfieAadhaar;

    @SerializedName("eligible_reward_aadhaar_front")
    private double rewardAadhaarFront;

    @SerializedName("total_reward_amount")
    private double totalRewardAmount;

    @SerializedName("rejection_reason")
    private String rejectionReason;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("agent_name")
    private String agentName;

    @SerializedName("agent_code")
    private String agentCode;

    @SerializedName("agent_mobile")
    private String agentMobile;

    /**
     * The adapter turns either an array or an object keyed by document type into this list.
     */
    @SerializedName("documents")
    @JsonAdapter(LeadDocumentsAdapter.class)
    private List<LeadDocument> documents;

    public int getId() {
        return id;
    }

    public String getLeadCode() {
        return leadCode != null ? leadCode : "";
    }

    public String getUserName() {
        return userName != null ? userName : "";
    }

    public String getMobileNumber() {
        return mobileNumber != null ? mobileNumber : "";
    }

    public String getAadhaarNumber() {
        return aadhaarNumber != null ? aadhaarNumber : "";
    }

    public String getMaskedAadhaar() {
        // A placeholder mask is returned when the server sends none.
        return maskedAadhaar != null ? maskedAadhaar : "XXXX-XXXX-XXXX";
    }

    public String getStatus() {
        return status != null ? status : "PENDING";
    }

    public String getKycStatus() {
        return kycStatus != null ? kycStatus : "PENDING";
    }

    public double getKycRewardPaid() {
        return kycRewardPaid;
    }

    public String getKycRejectionReason() {
        return kycRejectionReason;
    }

    public String getAppStatus() {
        // Without app_status, the app stage reads as "NOT_SUBMITTED", while the KYC stage and
        // overall status read as "PENDING".
        return appStatus != null ? appStatus : "NOT_SUBMITTED";
    }

    public double getAppRewardPaid() {
        return appRewardPaid;
    }

    public String getAppRejectionReason() {
        return appRejectionReason;
    }

    public double getRewardDownload() {
        // A missing, zero or negative reward falls back to 10.0; for example, 0 gives 10.0 and 15
        // gives 15.0.
        return rewardDownload > 0 ? rewardDownload : 10.0;
    }

    public double getRewardSelfieAadhaar() {
        return rewardSelfieAadhaar > 0 ? rewardSelfieAadhaar : 10.0;
    }

    public double getRewardAadhaarFront() {
        // Same rule as above, but the fallback comes from Constants rather than a literal.
        return rewardAadhaarFront > 0 ? rewardAadhaarFront : Constants.REWARD_AADHAAR_FRONT;
    }

    public double getTotalRewardAmount() {
        // Does not add up the per-step rewards; it returns either the server's total or the
        // per-lead constant.
        return totalRewardAmount > 0 ? totalRewardAmount : Constants.TOTAL_REWARD_PER_LEAD;
    }

    public String getRejectionReason() {
        return rejectionReason;
    }

    public String getCreatedAt() {
        return createdAt != null ? createdAt : "";
    }

    public String getAgentName() {
        return agentName != null ? agentName : "";
    }

    public String getAgentCode() {
        return agentCode != null ? agentCode : "";
    }

    public String getAgentMobile() {
        return agentMobile != null ? agentMobile : "";
    }

    public List<LeadDocument> getDocuments() {
        // Null when the documents key is absent; otherwise it is the list the adapter built.
        return documents;
    }
}
