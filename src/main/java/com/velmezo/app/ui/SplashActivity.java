package com.velmezo.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.velmezo.app.R;
import com.velmezo.app.api.ApiClient;
import com.velmezo.app.api.ApiService;
import com.velmezo.app.utils.AppUpdateHelper;
import com.velmezo.app.utils.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    private SessionManager sessionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        sessionManager = new SessionManager(this);
        checkConfigAndNavigate();
    }

    /**
     * Maintenance mode takes priority over updates. When the update helper shows a dialog,
     * navigation waits for it: closing a non-forced one with back goes on, a forced one holds.
     * An HTTP error or an empty body skips both checks and proceeds.
     */
    private void checkConfigAndNavigate() {
        ApiClient.getService(this).getAppConfig().enqueue(new Callback<ApiService.ConfigData>() {
            @Override
            public void onResponse(Call<ApiService.ConfigData> call, Response<ApiService.ConfigData> response) {
                // A splash left with back, or replaced on rotation, opens nothing.
                if (isFinishing() || isDestroyed()) return;
                if (response.isSuccessful() && response.body() != null) {
                    ApiService.ConfigData config = response.body();
                    // 1. Check Maintenance
                    if (config.maintenance_mode) {
                        Intent intent = new Intent(SplashActivity.this, MaintenanceActivity.class);
                        startActivity(intent);
                        finish();
                        return;
                    }
                    // 2. Check Update
                    if (config.app_update != null) {
                        if (AppUpdateHelper.checkAndShowUpdate(SplashActivity.this, config.app_update,
                                dialog -> navigateNext())) {
                            return; // Dialog shown, navigation waits for it
                        }
                    }
                }
                // Proceed normally if all checks pass
                new Handler(Looper.getMainLooper()).postDelayed(() -> navigateNext(), 800);
            }

            @Override
            public void onFailure(Call<ApiService.ConfigData> call, Throwable t) {
                // Proceed normally on failure
                new Handler(Looper.getMainLooper()).postDelayed(() -> navigateNext(), 1000);
            }
        });
    }

    private void navigateNext() {
        // The delayed post can fire after the activity has already been finished, for example by a
        // back press, or destroyed by a rotation, so no second screen is started.
        if (isFinishing() || isDestroyed()) return;

        if (sessionManager.isLoggedIn()) {
            // A blocked session goes to BlockedActivity before the role split, and without the
            // fade transition used below.
            if (sessionManager.isBlocked()) {
                startActivity(new Intent(this, BlockedActivity.class));
                finish();
                return;
            }
            if (sessionManager.isTeamLeader()) {
                startActivity(new Intent(this, TlMainActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }

        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
