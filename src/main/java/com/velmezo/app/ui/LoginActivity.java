/*
 * Collects a mobile number and password, checks them locally, and posts them with the device
 * manufacturer and model to the login endpoint through ApiClient. On a successful reply it stores
 * the token and agent in SessionManager, then opens the blocked, team leader or main screen based
 * on that stored state. On an error reply it extracts a message and detects a blocked account from
 * the status code, the body message or the raw error JSON. setLoading brackets the request, so the
 * button is disabled while a call is in flight.
 */
package com.velmezo.app.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.velmezo.app.R;
import com.velmezo.app.api.ApiClient;
import com.velmezo.app.models.ApiResponse;
import com.velmezo.app.models.LoginData;
import com.velmezo.app.utils.NetworkUtils;
import com.velmezo.app.utils.SessionManager;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    private EditText etMobile;
    private EditText etPassword;
    private MaterialButton btnLogin;
    private ProgressBar progressBar;
    private SessionManager sessionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        sessionManager = new SessionManager(this);

        etMobile = findViewById(R.id.etMobile);
        etPassword = findViewById(R.id.etPassword);
        btnLogin = findViewById(R.id.btnLogin);
        progressBar = findViewById(R.id.progressBar);

        btnLogin.setOnClickListener(v -> performLogin());

        // The forgot-password link only shows an informational dialog; no request is sent.
        findViewById(R.id.tvForgotPassword).setOnClickListener(v -> {
            new AlertDialog.Builder(this)
                    .setTitle("Password Assistance")
                    .setMessage("Agent & Team Leader accounts and passwords are managed by the Administrator. " +
                            "Please contact your admin to reset your password.")
                    .setPositiveButton("OK", null)
                    .show();
        });
    }

    private void performLogin() {
        String mobile = etMobile.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        // Only the trimmed length is checked here, so any 10 characters pass this step; the first
        // failing field gets the error and focus, and later checks are skipped.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 10) {
            etMobile.setError("Please enter a valid 10-digit mobile number");
            etMobile.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(password)) {
            etPassword.setError("Please enter your password");
            etPassword.requestFocus();
            return;
        }

        // Checked before showing the spinner, so an offline attempt leaves the form enabled and
        // sends nothing.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "No internet connection. Please check your data or Wi-Fi.", Toast.LENGTH_LONG).show();
            return;
        }

        setLoading(true);

        Map<String, String> loginPayload = new HashMap<>();
        loginPayload.put("mobile", mobile);
        loginPayload.put("password", password);
        // Manufacturer and model are sent with the credentials as one space-separated string.
        loginPayload.put("device_info", Build.MANUFACTURER + " " + Build.MODEL);

        // Retrofit delivers these callbacks on the Android main thread, so views can be updated
        // and activities started directly here.
        ApiClient.getService(this).login(loginPayload).enqueue(new Callback<ApiResponse<LoginData>>() {
            @Override
            public void onResponse(Call<ApiResponse<LoginData>> call, Response<ApiResponse<LoginData>> response) {
                // Loading is cleared first on every outcome, so the button is re-enabled even when
                // an error toast follows.
                setLoading(false);
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    LoginData data = response.body().getData();
                    // The blocked check below reads the status just saved from the agent data, so
                    // it must come after saveAuth.
                    sessionManager.saveAuth(data.getToken(), data.getAgent());
                    
                    // Check if blocked on login
                    if (sessionManager.isBlocked()) {
                        startActivity(new Intent(LoginActivity.this, BlockedActivity.class));
                        finish();
                    } else {
                        Toast.makeText(LoginActivity.this, "Login successful!", Toast.LENGTH_SHORT).show();
                        if (sessionManager.isTeamLeader()) {
                            startActivity(new Intent(LoginActivity.this, TlMainActivity.class));
                        } else {
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        }
                        // Finishing removes the login screen from the back stack, so Back from the
                        // next screen does not return here.
                        finish();
                    }
                } else {
                    // HTTP 403 alone marks the account blocked; the message checks below can set
                    // the flag but never clear it.
                    boolean isBlocked = (response.code() == 403);
                    String errorMessage = "Login failed. Please verify your mobile number and password.";
                    
                    if (response.body() != null && response.body().getMessage() != null) {
                        // A parsed body with a message replaces the default text, and its wording
                        // can also mark the account blocked.
                        errorMessage = response.body().getMessage();
                        if (errorMessage.toLowerCase().contains("account has been blocked") ||
                            errorMessage.toLowerCase().contains("account has been suspended")) {
                            isBlocked = true;
                        }
                    } else if (response.errorBody() != null) {
                        try {
                            // OkHttp response bodies can be read only once, so the raw text is
                            // kept in errorString and used for both the substring checks and JSON
                            // parsing.
                            String errorString = response.errorBody().string();
                            if (errorString.contains("\"is_blocked\":true") || 
                                errorString.toLowerCase().contains("account has been blocked") ||
                                errorString.toLowerCase().contains("account has been suspended") ||
                                response.code() == 403) {
                                isBlocked = true;
                            }
                            // A body that is not JSON throws here and is swallowed, keeping
                            // whatever the substring checks and status code already decided and
                            // the default message.
                            JSONObject jsonObject = new JSONObject(errorString);
                            if (jsonObject.has("message")) {
                                errorMessage = jsonObject.getString("message");
                            }
                            if (jsonObject.optBoolean("is_blocked", false)) {
                                isBlocked = true;
                            }
                        } catch(Exception e) {
                            // ignore
                        }
                    }

                    if (isBlocked) {
                        // The blocked status is stored even though no auth token was saved on this
                        // path, so the next screen reads it from SessionManager.
                        sessionManager.setAgentStatus("BLOCKED");
                        startActivity(new Intent(LoginActivity.this, BlockedActivity.class));
                        finish();
                    } else {
                        Toast.makeText(LoginActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<LoginData>> call, Throwable t) {
                setLoading(false);
                Toast.makeText(LoginActivity.this, "Connection error: Unable to reach server. Please check internet.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Shows the progress bar and disables the login button together, so a second tap cannot start
     * a duplicate request.
     */
    private void setLoading(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        btnLogin.setEnabled(!isLoading);
    }
}
