/*
 * Screen for a blocked account. It fills in the name, code and mobile from the saved session. It
 * shows the block reason from the intent extra, or hides that part of the screen. It offers two
 * ways out: logout returns to a fresh login task, and close leaves the app.
 */
package com.velmezo.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velmezo.app.R;
import com.velmezo.app.utils.SessionManager;

/**
 * Shown when the account is blocked. The reason, when the caller has one, arrives as the
 * "block_reason" extra.
 */
public class BlockedActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blocked);

        SessionManager sessionManager = new SessionManager(this);
        ((TextView) findViewById(R.id.tvBlockedName)).setText(sessionManager.getAgentName());
        ((TextView) findViewById(R.id.tvBlockedId)).setText(sessionManager.getAgentCode());
        ((TextView) findViewById(R.id.tvBlockedMobile)).setText(sessionManager.getAgentMobile());

        String reason = getIntent().getStringExtra("block_reason");
        if (TextUtils.isEmpty(reason)) {
            // A null or empty extra hides the whole reason container rather than leaving a blank
            // label.
            findViewById(R.id.layoutBlockReasonContainer).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.tvBlockedReason)).setText(reason);
        }

        findViewById(R.id.btnBlockedLogout).setOnClickListener(v -> {
            sessionManager.logout();
            Intent intent = new Intent(this, LoginActivity.class);
            // Clearing the task removes the screens beneath, so Back from the login screen cannot
            // return to this one; logout() has already cleared the stored session.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
        // finishAffinity closes this activity and those below it in the task, without touching the
        // saved session.
        findViewById(R.id.btnBlockedClose).setOnClickListener(v -> finishAffinity());
    }
}
