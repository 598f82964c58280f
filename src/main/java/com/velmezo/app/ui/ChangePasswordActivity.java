/*
 * Changes the password. It reads three fields and validates them locally, then posts the current
 * and new password and reports the outcome in a toast. The checks run in order and stop at the
 * first failure, which is shown as an error on that field's layout. The update button is disabled
 * while a request is in flight and re-enabled in both callbacks. The screen closes only on a
 * confirmed success.
 */
package com.velmezo.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velmezo.app.R;
import com.velmezo.app.api.ApiClient;
import com.velmezo.app.models.ApiResponse;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Changes the account password. The new one follows the same 6-character rule as agent creation.
 */
public class ChangePasswordActivity extends AppCompatActivity {

    private TextInputLayout tilCurrentPassword, tilNewPassword, tilConfirmPassword;
    private TextInputEditText etCurrentPassword, etNewPassword, etConfirmPassword;
    private View btnUpdatePassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        tilCurrentPassword = findViewById(R.id.tilCurrentPassword);
        tilNewPassword = findViewById(R.id.tilNewPassword);
        tilConfirmPassword = findViewById(R.id.tilConfirmPassword);
        etCurrentPassword = findViewById(R.id.etCurrentPassword);
        etNewPassword = findViewById(R.id.etNewPassword);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);

        btnUpdatePassword = findViewById(R.id.btnUpdatePassword);

        findViewById(R.id.ivChangePassBack).setOnClickListener(v -> finish());
        btnUpdatePassword.setOnClickListener(v -> submit());
    }

    private void submit() {
        // Values are trimmed at both ends, so surrounding spaces never reach the server and an
        // all-space entry counts as empty.
        String current = String.valueOf(etCurrentPassword.getText()).trim();
        String newPass = String.valueOf(etNewPassword.getText()).trim();
        String confirm = String.valueOf(etConfirmPassword.getText()).trim();

        // Clearing all three errors first keeps a message from an earlier attempt from staying on
        // a field that now passes.
        tilCurrentPassword.setError(null);
        tilNewPassword.setError(null);
        tilConfirmPassword.setError(null);
        if (current.isEmpty()) {
            tilCurrentPassword.setError("Please enter your current password");
            return;
        }
        // Length is counted after trimming. "ab cde" has 6 characters and passes; " abcde " trims
        // to 5 and fails.
        if (newPass.length() < 6) {
            tilNewPassword.setError("Password must be at least 6 characters");
            return;
        }
        if (!newPass.equals(confirm)) {
            tilConfirmPassword.setError("Passwords do not match");
            return;
        }

        Map<String, String> body = new HashMap<>();
        body.put("current_password", current);
        body.put("new_password", newPass);
        // Disabled before enqueueing so a second tap cannot send a duplicate request.
        btnUpdatePassword.setEnabled(false);
        ApiClient.getService(this).changePassword(body).enqueue(new Callback<ApiResponse<Void>>() {
            @Override
            public void onResponse(Call<ApiResponse<Void>> call, Response<ApiResponse<Void>> response) {
                btnUpdatePassword.setEnabled(true);
                // Success needs three things: an HTTP 2xx, a parsed body, and that body's success
                // flag. If any is missing the change is treated as failed.
                boolean ok = response.isSuccessful() && response.body() != null && response.body().isSuccess();
                String message = ok ? "Password changed successfully" : "Password change failed.";
                // A message in the body, when present, replaces the default text on both success
                // and failure. Otherwise the error body's JSON "message" field is tried, and if it
                // cannot be read or parsed the default stays.
                if (response.body() != null && response.body().getMessage() != null) {
                    message = response.body().getMessage();
                } else if (response.errorBody() != null) {
                    try {
                        message = new JSONObject(response.errorBody().string()).optString("message", message);
                    } catch (Exception e) {
                        // keep the default message
                    }
                }
                Toast.makeText(ChangePasswordActivity.this, message, Toast.LENGTH_LONG).show();
                // Only success closes the screen, so after a failure the typed values stay for a
                // retry.
                if (ok) finish();
            }

            @Override
            public void onFailure(Call<ApiResponse<Void>> call, Throwable t) {
                // Reached with no response at all, so a fixed connectivity message is shown
                // instead of a server message.
                btnUpdatePassword.setEnabled(true);
                Toast.makeText(ChangePasswordActivity.this, "Unable to reach server. Please check internet connection.", Toast.LENGTH_LONG).show();
            }
        });
    }
}
