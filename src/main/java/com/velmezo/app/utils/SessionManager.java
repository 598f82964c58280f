/*
 * Keeps the logged-in agent's session in one private SharedPreferences file. saveAuth writes the
 * token and agent fields after login, the getters read them back with fixed defaults, and logout
 * wipes everything except the server base URL. All writes go through a single editor made in the
 * constructor and are committed with apply, which stores them in the background. Role and account
 * status are worked out at save time, and isTeamLeader and isBlocked read those stored values
 * back.
 */
package com.velmezo.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.velmezo.app.models.Agent;

public class SessionManager {

    private final SharedPreferences prefs;
    /**
     * One editor is shared by every write method, and each of those methods ends with apply, which
     * commits whatever has been put on it so far.
     */
    private final SharedPreferences.Editor editor;

    public SessionManager(Context ctx) {
        prefs = ctx.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * The logged-in flag and token are set even when agent is null; in that case only these two
     * keys change and any agent fields stored earlier are kept.
     */
    public void saveAuth(String token, Agent agent) {
        editor.putBoolean(Constants.KEY_IS_LOGGED_IN, true);
        editor.putString(Constants.KEY_AUTH_TOKEN, token);
        if (agent != null) {
            editor.putInt(Constants.KEY_AGENT_ID, agent.getId());
            editor.putString(Constants.KEY_AGENT_CODE, agent.getAgentCode());
            editor.putString(Constants.KEY_AGENT_NAME, agent.getName());
            editor.putString(Constants.KEY_AGENT_MOBILE, agent.getMobile());
            String role = agent.getRole();
            // A missing, empty or plain AGENT role is promoted when the trimmed agent code starts
            // with TL, ignoring case. For example, role null with code " tl05 " stores
            // TEAM_LEADER, while an explicit role such as ADMIN is kept as it is.
            if ((role == null || role.isEmpty() || "AGENT".equalsIgnoreCase(role))
                    && agent.getAgentCode() != null
                    && agent.getAgentCode().trim().toUpperCase().startsWith("TL")) {
                role = "TEAM_LEADER";
            }
            editor.putString(Constants.KEY_AGENT_ROLE, role != null ? role : "AGENT");
            // Save Team Leader ID
            editor.putInt(Constants.KEY_TL_ID, agent.getTlId() != null ? agent.getTlId() : 0);
            // Save account status
            editor.putString("agent_status", agent.getStatus() != null ? agent.getStatus() : "ACTIVE");
        }
        editor.apply();
    }

    public boolean isLoggedIn() {
        // Needs both the flag and a non-empty token. Because getToken defaults to an empty string,
        // a missing token counts as logged out.
        return prefs.getBoolean(Constants.KEY_IS_LOGGED_IN, false) && getToken() != null && !getToken().isEmpty();
    }

    /** Returns true if the agent's account is blocked, suspended or inactive. */
    public boolean isBlocked() {
        String status = getAgentStatus();
        return "BLOCKED".equalsIgnoreCase(status)
                || "SUSPENDED".equalsIgnoreCase(status)
                || "INACTIVE".equalsIgnoreCase(status);
    }

    /** Saves the agent status, defaulting to ACTIVE. */
    public void setAgentStatus(String status) {
        editor.putString("agent_status", status != null ? status : "ACTIVE");
        editor.apply();
    }

    public String getAgentStatus() {
        return prefs.getString("agent_status", "ACTIVE");
    }

    public boolean isTeamLeader() {
        String role = getRole();
        String code = getAgentCode();
        // Also true from the code alone, so a TL-prefixed code counts as team leader whatever role
        // is stored.
        return "TEAM_LEADER".equalsIgnoreCase(role) || (code != null && code.trim().toUpperCase().startsWith("TL"));
    }

    public String getRole() { return prefs.getString(Constants.KEY_AGENT_ROLE, "AGENT"); }

    public String getToken() { return prefs.getString(Constants.KEY_AUTH_TOKEN, ""); }
    public String getAgentCode() { return prefs.getString(Constants.KEY_AGENT_CODE, "AGT001"); }
    public String getAgentName() { return prefs.getString(Constants.KEY_AGENT_NAME, "Agent"); }
    public String getAgentMobile() { return prefs.getString(Constants.KEY_AGENT_MOBILE, ""); }

    public void logout() {
        // Removes every key but the base URL, a setting of the install rather than of the login.
        // Getters then fall back to their defaults, such as agent code "AGT001" and status ACTIVE.
        String baseUrl = prefs.getString(Constants.KEY_BASE_URL, null);
        editor.clear();
        editor.putString(Constants.KEY_BASE_URL, baseUrl);
        editor.apply();
    }

    public void clearSession() {
        logout();
    }

    public String getBaseUrl() { return prefs.getString(Constants.KEY_BASE_URL, "https://agentapi.example/api/v1/"); }
    public void setBaseUrl(String url) {
        editor.putString(Constants.KEY_BASE_URL, url);
        editor.apply();
    }
}
