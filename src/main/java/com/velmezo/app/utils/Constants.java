/*
 * Holds fixed values shared across the app: API base URLs, the preference file name and its keys,
 * per-step reward amounts, and the trust app's package and store link. Holds no logic.
 */
package com.velmezo.app.utils;

/**
 * App-wide constants and configuration.
 */
public class Constants {

    // ── Base URLs ─────────────────────────────────────────────────────
    public static final String DEFAULT_BASE_URL = "https://portal.example/api/v1/";
    public static final String LOCAL_BASE_URL = "http://10.0.2.2/newsweb/api/v1/";

    // ── SharedPreferences keys ────────────────────────────────────────
    public static final String PREF_NAME         = "agent_mitra_prefs";
    /**
     * Each key names an entry stored in the preference file named by PREF_NAME.
     */
    public static final String KEY_BASE_URL      = "api_base_url";
    public static final String KEY_AUTH_TOKEN    = "auth_token";
    public static final String KEY_AGENT_ID      = "agent_id";
    public static final String KEY_AGENT_NAME    = "agent_name";
    public static final String KEY_AGENT_CODE    = "agent_code";
    public static final String KEY_AGENT_ROLE    = "agent_role";
    public static final String KEY_AGENT_MOBILE  = "agent_mobile";
    public static final String KEY_TL_ID         = "tl_id";
    public static final String KEY_IS_LOGGED_IN = "is_logged_in";
    // ── Reward amounts (₹) ────────────────────────────────────────────
    public static final double REWARD_APP_DOWNLOAD  = 5.0;
    public static final double REWARD_AADHAAR_FRONT = 10.0;
    public static final double REWARD_SELFIE_AADHAAR = 15.0;
    /**
     * Fixed by hand, not computed: 5 + 10 + 15 = 30, so changing any single reward means changing
     * this too.
     */
    public static final double TOTAL_REWARD_PER_LEAD  = 30.0; // sum of above
    // ── Trust App ─────────────────────────────────────────────────────
    public static final String TRUST_APP_PACKAGE       = "org.shri.shyam.jansewa.trust";
    /**
     * The same package as TRUST_APP_PACKAGE, placed in a Play Store details URL.
     */
    public static final String TRUST_APP_PLAYSTORE_URL = "https://play.google.com/store/apps/details?id=org.shri.shyam.jansewa.trust";
}
