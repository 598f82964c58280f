/*
 * Keeps the app behind a maintenance screen until the server config says maintenance is over.
 * Close and back both call finishAffinity, which ends this activity and the ones below it in the
 * task, so the user cannot return to earlier screens. Retry fetches the app config again. Only a
 * successful response with maintenance_mode false leaves this screen, by restarting the splash
 * flow in a fresh task; every other outcome keeps the screen and shows a toast.
 */
package com.velmezo.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.velmezo.app.R;
import com.velmezo.app.api.ApiClient;
import com.velmezo.app.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenanceActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);

        // Handle buttons
        findViewById(R.id.btnMaintClose).setOnClickListener(v -> finishAffinity());
        // Each tap enqueues a new config request, so repeated taps run requests in parallel and
        // each one shows its own toasts.
        findViewById(R.id.btnMaintRetry).setOnClickListener(v -> checkMaintenance());

        // Enable back press to close app
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishAffinity();
            }
        });
    }

    private void checkMaintenance() {
        Toast.makeText(this, "Checking system status...", Toast.LENGTH_SHORT).show();
        ApiClient.getService(this).getAppConfig().enqueue(new Callback<ApiService.ConfigData>() {
            @Override
            public void onResponse(Call<ApiService.ConfigData> call, Response<ApiService.ConfigData> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ApiService.ConfigData config = response.body();
                    if (!config.maintenance_mode) {
                        Toast.makeText(MaintenanceActivity.this, "Maintenance completed! Opening app...", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(MaintenanceActivity.this, SplashActivity.class);
                        // NEW_TASK with CLEAR_TASK drops the current task and makes the splash the
                        // root of a new one, so the splash repeats its config checks from scratch.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                        return;
                    }
                }
                // Reached for an HTTP error, an empty body or maintenance_mode still true; all
                // three show the same message.
                Toast.makeText(MaintenanceActivity.this, "System is still under maintenance. Please check back shortly.", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<ApiService.ConfigData> call, Throwable t) {
                Toast.makeText(MaintenanceActivity.this, "Unable to reach server. Please check your internet.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
