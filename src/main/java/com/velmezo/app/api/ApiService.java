/*
 * Declares the backend endpoints as Retrofit calls, with paths resolved against the base URL
 * chosen in ApiClient. Most responses are wrapped in ApiResponse<T>; banners and config are parsed
 * into their own nested classes, which carry a success flag. The nested classes are Gson targets
 * whose snake_case field names must match the JSON keys, since no name annotations are used.
 * Missing keys leave Java defaults (false, 0, null).
 */
package com.velmezo.app.api;

import com.velmezo.app.models.ApiResponse;
import com.velmezo.app.models.AppBanner;
import com.velmezo.app.models.DashboardData;
import com.velmezo.app.models.Lead;
import com.velmezo.app.models.LoginData;
import com.velmezo.app.models.PartnerApp;
import com.velmezo.app.models.TlAgent;
import com.velmezo.app.models.TlDashboardData;
import com.velmezo.app.models.Transaction;
import com.velmezo.app.models.WalletData;
import com.velmezo.app.models.Withdrawal;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit ApiService interface for Agent Mitra backend.
 */
public interface ApiService {

    // -----------------------------------------------------------
    // AUTH
    // -----------------------------------------------------------

    // Login
    @POST("auth/login.php")
    Call<ApiResponse<LoginData>> login(@Body Map<String, String> body);

    // Logout
    @POST("auth/logout.php")
    Call<ApiResponse<Void>> logout();

    // Change password
    @POST("auth/change-password.php")
    Call<ApiResponse<Void>> changePassword(@Body Map<String, String> body);

    // -----------------------------------------------------------
    // DASHBOARD
    // -----------------------------------------------------------

    @GET("agents/dashboard.php")
    Call<ApiResponse<DashboardData>> getDashboard();

    // -----------------------------------------------------------
    // BANNERS
    // -----------------------------------------------------------

    @GET("banners/index.php")
    Call<BannersResponse> getBanners();

    /**
     * Classes nested in an interface are implicitly public and static, so Gson can create them
     * without an outer instance.
     */
    class BannersResponse {
        public boolean success;
        public List<AppBanner> banners;
    }

    // -----------------------------------------------------------
    // CONFIG
    // -----------------------------------------------------------
    @GET("config/index.php")
    Call<ConfigData> getAppConfig();

    /**
     * Unlike most endpoints this one is not wrapped in ApiResponse, so success sits beside the
     * settings themselves.
     */
    class ConfigData {
        public boolean success;
        public boolean maintenance_mode;
        public String app_name;
        public String support_mobile;
        public boolean show_support_mobile;
        public String support_email;
        public boolean show_support_email;
        public AppUpdateInfo app_update;
        /**
         * Values are parsed as doubles, keyed by whatever names the server sends.
         */
        public Map<String, Double> rewards;
        public List<AppBanner> bottom_banners;
        public float min_withdrawal_amount;
    }

    /**
     * Filled from the app_update object inside ConfigData.
     */
    class AppUpdateInfo {
        public String status;
        public String version_name;
        public int version_code;
        public boolean is_force;
        public String download_url;
        public String title;
        public String message;
    }

    // -----------------------------------------------------------
    // LEADS
    // -----------------------------------------------------------

    @Multipart
    @POST("leads/index.php")
    Call<ApiResponse<Lead>> submitLead(
            @Part("user_name") RequestBody userName,
            @Part("mobile_number") RequestBody mobileNumber,
            @Part("aadhaar_number") RequestBody aadhaarNumber,
            @Part("user_consent") RequestBody userConsent,
            @Part MultipartBody.Part selfie,
            @Part MultipartBody.Part aadhaarFront,
            @Part MultipartBody.Part downloadProof,
            @Part MultipartBody.Part ratingProof
    );

    /**
     * Each MultipartBody.Part carries its own form-field name, set by the caller; Retrofit skips a
     * null part, so only the documents being sent need values.
     */
    @Multipart
    @POST("leads/update-docs.php")
    Call<ApiResponse<Lead>> updateLeadDocuments(
            @Part("lead_id") RequestBody leadId,
            @Part("type") RequestBody type,
            @Part MultipartBody.Part selfie,
            @Part MultipartBody.Part aadhaarFront,
            @Part MultipartBody.Part downloadProof,
            @Part MultipartBody.Part ratingProof
    );

    /**
     * Retrofit omits a null query value, so passing a null status drops that filter; page and
     * limit are ints and so are always sent.
     */
    @GET("leads/index.php")
    Call<ApiResponse<LeadsResponse>> getLeads(
            @Query("status") String status,
            @Query("page") int page,
            @Query("limit") int limit
    );

    @GET("leads/detail.php")
    Call<ApiResponse<Lead>> getLeadDetail(@Query("id") int leadId);

    /**
     * In a Map<String, Object> Gson turns JSON numbers into Double, so numeric fields need
     * converting before use as ints.
     */
    @GET("leads/check-aadhaar.php")
    Call<ApiResponse<java.util.Map<String, Object>>> checkAadhaar(@Query("aadhaar") String aadhaar);

    @GET("leads/check-mobile.php")
    Call<ApiResponse<java.util.Map<String, Object>>> checkMobile(@Query("mobile") String mobile);

    /**
     * Shared by getLeads and getTlLeads; total_pages tells callers when paging can stop.
     */
    class LeadsResponse {
        public List<Lead> leads;
        public int total_records;
        public int total_pages;
    }

    // -----------------------------------------------------------
    // WALLET
    // -----------------------------------------------------------

    @GET("wallet/index.php")
    Call<ApiResponse<WalletData>> getWallet();

    /**
     * Paged with page and limit like getLeads, with totals returned in TransactionsResponse.
     */
    @GET("wallet/transactions.php")
    Call<ApiResponse<TransactionsResponse>> getTransactions(
            @Query("page") int page,
            @Query("limit") int limit
    );

    @GET("wallet/withdrawals.php")
    Call<ApiResponse<WithdrawalsResponse>> getWithdrawals(
            @Query("page") int page,
            @Query("limit") int limit
    );

    /**
     * Same path as getWithdrawals; the HTTP method selects between listing and requesting. Gson
     * serialises the map into a JSON object body.
     */
    @POST("wallet/withdrawals.php")
    Call<ApiResponse<Withdrawal>> requestWithdrawal(@Body Map<String, Object> body);

    class TransactionsResponse {
        public List<Transaction> transactions;
        public int total_records;
        public int total_pages;
    }

    /**
     * Carries no paging totals, unlike TransactionsResponse.
     */
    class WithdrawalsResponse {
        public List<Withdrawal> withdrawals;
    }

    // -----------------------------------------------------------
    // TL (Team Leader)
    // -----------------------------------------------------------

    @GET("tl/dashboard.php")
    Call<ApiResponse<TlDashboardData>> getTlDashboard();

    @GET("tl/agents.php")
    Call<ApiResponse<TlAgentsResponse>> getTlAgents();

    /**
     * POST on the same path as getTlAgents; it creates an agent and returns it.
     */
    @POST("tl/agents.php")
    Call<ApiResponse<TlAgent>> createTlAgent(@Body Map<String, String> body);

    /**
     * agent_id is an int, so it is always sent; unlike status, it cannot be left out by passing
     * null.
     */
    @GET("tl/leads.php")
    Call<ApiResponse<LeadsResponse>> getTlLeads(
            @Query("status") String status,
            @Query("agent_id") int agentId,
            @Query("page") int page,
            @Query("limit") int limit
    );

    /**
     * total_agents is read from the response rather than counted from the list.
     */
    class TlAgentsResponse {
        public List<TlAgent> agents;
        public int total_agents;
    }

    // -----------------------------------------------------------
    // PARTNER APPS
    // -----------------------------------------------------------

    @GET("partner_apps/index.php")
    Call<ApiResponse<List<PartnerApp>>> getPartnerApps();
}
