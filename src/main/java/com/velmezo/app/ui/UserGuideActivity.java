/*
 * Shows a guide screen chosen by role. The saved session is read once in onCreate, and that flag
 * picks the header texts, which panels are visible and which action buttons get listeners. Team
 * leaders get an add-agent shortcut and a share button. Other users get a start-adding-lead
 * button. The poster toggle and the WhatsApp share button are wired the same way for both roles.
 * Every view is null-checked, so a layout without one of these ids still opens.
 */
package com.velmezo.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velmezo.app.R;
import com.velmezo.app.utils.SessionManager;
import com.velmezo.app.utils.WhatsAppShareHelper;
import com.google.android.material.button.MaterialButton;

public class UserGuideActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide);

        SessionManager session = new SessionManager(this);
        // Read once, so a role change in the session while this screen is open shows only after
        // the activity is recreated.
        boolean isTL = session.isTeamLeader();

        ImageView btnBack = findViewById(R.id.btnBack);
        if (btnBack != null) {
            btnBack.setOnClickListener(v -> finish());
        }

        // Bind Views
        TextView tvGuideHeaderCategory = findViewById(R.id.tvGuideHeaderCategory);
        TextView tvGuideHeaderTitle = findViewById(R.id.tvGuideHeaderTitle);
        TextView tvGuideHeaderBadge = findViewById(R.id.tvGuideHeaderBadge);
        View cardTlSpecialNotice = findViewById(R.id.cardTlSpecialNotice);
        View layoutTlActionButtons = findViewById(R.id.layoutTlActionButtons);

        MaterialButton btnStartAddingLead = findViewById(R.id.btnStartAddingLead);
        MaterialButton btnTlQuickAddAgent = findViewById(R.id.btnTlQuickAddAgent);
        MaterialButton btnTlShareGuideWithAgents = findViewById(R.id.btnTlShareGuideWithAgents);

        // Set headers based on TL vs Agent roles
        if (isTL) {
            // Both branches set every header text and every panel and button visibility
            // explicitly, so the screen does not depend on the layout's defaults for either role.
            if (tvGuideHeaderCategory != null) {
                tvGuideHeaderCategory.setText("TEAM LEADER GUIDE");
            }
            if (tvGuideHeaderTitle != null) {
                tvGuideHeaderTitle.setText("लीड सबमिशन ट्रेनिंग गाइड");
            }
            if (tvGuideHeaderBadge != null) {
                tvGuideHeaderBadge.setText("TL स्पेशल • टीम ओवरराइड गाइड");
            }
            if (cardTlSpecialNotice != null) {
                cardTlSpecialNotice.setVisibility(View.VISIBLE);
            }
            if (btnStartAddingLead != null) {
                // Hide the standard agent Add Lead button because TL has action buttons
                btnStartAddingLead.setVisibility(View.GONE);
            }
            if (layoutTlActionButtons != null) {
                layoutTlActionButtons.setVisibility(View.VISIBLE);
            }

            // Quick Add Agent listener
            if (btnTlQuickAddAgent != null) {
                btnTlQuickAddAgent.setOnClickListener(v -> {
                    // Returns to the team leader home and passes the open_add_agent flag in the
                    // intent for TlMainActivity to read.
                    Intent intent = new Intent(this, TlMainActivity.class);
                    intent.putExtra("open_add_agent", true);
                    // CLEAR_TOP with SINGLE_TOP reuses a TlMainActivity already in the back stack
                    // and clears the activities above it, instead of stacking a second copy. A
                    // reused instance gets this intent through onNewIntent rather than onCreate.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    // Finishing also removes the guide when no TlMainActivity was in the stack for
                    // CLEAR_TOP to return to.
                    finish();
                });
            }

            // Share guide listener
            if (btnTlShareGuideWithAgents != null) {
                btnTlShareGuideWithAgents.setOnClickListener(v -> {
                    WhatsAppShareHelper.showShareDialog(this, "");
                });
            }
        } else {
            if (tvGuideHeaderCategory != null) {
                tvGuideHeaderCategory.setText("USER GUIDE");
            }
            if (tvGuideHeaderTitle != null) {
                tvGuideHeaderTitle.setText("Add New Lead (लीड कैसे सबमिट करें?)");
            }
            if (tvGuideHeaderBadge != null) {
                tvGuideHeaderBadge.setText("4 आसान स्टेप्स • 100% वेरिफाइड गाइड");
            }
            if (cardTlSpecialNotice != null) {
                cardTlSpecialNotice.setVisibility(View.GONE);
            }
            if (layoutTlActionButtons != null) {
                layoutTlActionButtons.setVisibility(View.GONE);
            }
            if (btnStartAddingLead != null) {
                btnStartAddingLead.setVisibility(View.VISIBLE);
                // Bind the Start adding lead listener for Agents
                btnStartAddingLead.setOnClickListener(v -> {
                    // Opens the add-lead form and finishes the guide, so pressing back from the
                    // form skips the guide.
                    Intent intent = new Intent(this, AddLeadActivity.class);
                    startActivity(intent);
                    finish();
                });
            }
        }

        // Wire up the Visual Infographic Toggle
        View cardInfographicPreview = findViewById(R.id.cardInfographicPreview);
        ImageView ivFullInfographic = findViewById(R.id.ivFullInfographic);
        TextView tvTogglePoster = findViewById(R.id.tvTogglePoster);

        // The toggle is wired only when both the preview card and the full image exist. The label
        // is optional and is updated only if present.
        if (cardInfographicPreview != null && ivFullInfographic != null) {
            cardInfographicPreview.setOnClickListener(v -> {
                // The image's visibility is the only toggle state. GONE and INVISIBLE both count
                // as hidden, so the first tap shows the poster when the layout starts with it
                // hidden.
                if (ivFullInfographic.getVisibility() == View.VISIBLE) {
                    ivFullInfographic.setVisibility(View.GONE);
                    if (tvTogglePoster != null) {
                        tvTogglePoster.setText("पोस्टर देखें (View Poster)");
                    }
                } else {
                    ivFullInfographic.setVisibility(View.VISIBLE);
                    if (tvTogglePoster != null) {
                        tvTogglePoster.setText("पोस्टर छुपाएं (Hide Poster)");
                    }
                }
            });
        }

        // Share on WhatsApp button
        MaterialButton btnGuideShareWhatsapp = findViewById(R.id.btnGuideShareWhatsapp);
        if (btnGuideShareWhatsapp != null) {
            btnGuideShareWhatsapp.setOnClickListener(v -> {
                // Opens the same share dialog as the team leader share button, but this button is
                // available to both roles.
                WhatsAppShareHelper.showShareDialog(this, "");
            });
        }
    }
}
