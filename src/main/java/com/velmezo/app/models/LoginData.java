/*
 * Login response holding the token with its expiry string and the signed-in agent. Each is null
 * when the server omits it, since no defaults are applied here.
 */
package com.velmezo.app.models;

import com.google.gson.annotations.SerializedName;

public class LoginData {
    @SerializedName("token")
    private String token;

    @SerializedName("expires_at")
    private String expiresAt;

    @SerializedName("agent")
    private Agent agent;

    public String getToken() {
        return token;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public Agent getAgent() {
        return agent;
    }
}
