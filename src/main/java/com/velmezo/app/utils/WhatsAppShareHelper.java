/*
 * Builds a bottom sheet where the user edits a phone number and a message, picks WhatsApp or
 * WhatsApp Business, and then either opens a chat in the chosen app or hands the text to the
 * system share chooser. showShareDialog inflates the layout, pre-fills the fields and wires click
 * listeners. These listeners share a one-element boolean array holding the current app choice and
 * a Runnable that restyles the toggles to match it. The send path keeps the last ten digits of the
 * number, prefixes 91 and rechecks that the chosen package is installed. It then lets
 * sendViaWhatsApp open the send link inside that package.
 */
package com.velmezo.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velmezo.app.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import java.net.URLEncoder;

/**
 * WhatsAppShareHelper
 * ─────────────────────────────────────────
 * Bottom sheet that lets agents type a 10-digit phone number and choose between
 * WhatsApp or WhatsApp Business for sharing an app invitation message.
 */
public class WhatsAppShareHelper {

    public static final String DEFAULT_APP_MESSAGE = 
            "नमस्ते! 🙏\n\n" +
            "कृपया नीचे दिए गए लिंक से 'उदाहरण संस्था' ऐप डाउनलोड एवं इंस्टॉल करें:\n" +
            "https://play.google.com/store/apps/details?id=com.example.app\n\n" +
            "धन्यवाद!";

    /**
     * Checks if a package is installed on the current device
     */
    public static boolean isPackageInstalled(@Nullable Context context, @Nullable String packageName) {
        // A null context or an empty name returns false at once. Any lookup failure, such as the
        // package being absent, is caught and also yields false, so callers never see an
        // exception.
        if (context == null || TextUtils.isEmpty(packageName)) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Shows the bottom sheet dialog for WhatsApp sharing
     */
    public static void showShareDialog(@Nullable Context context, @Nullable String defaultMobile) {
        // Delegates with the default invitation text as the starting message.
        showShareDialog(context, defaultMobile, DEFAULT_APP_MESSAGE);
    }

    /**
     * Shows the bottom sheet dialog for WhatsApp sharing with a custom message
     */
    public static void showShareDialog(@Nullable Context context, @Nullable String defaultMobile, @Nullable String defaultMessage) {
        // Without a context no dialog can be built, so the call does nothing.
        if (context == null) return;

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View sheetView = LayoutInflater.from(context).inflate(R.layout.layout_bottom_sheet_whatsapp_share, null);
        bottomSheetDialog.setContentView(sheetView);

        // Find views
        final LinearLayout btnToggleWA = sheetView.findViewById(R.id.btnToggleWA);
        final LinearLayout btnToggleWABusiness = sheetView.findViewById(R.id.btnToggleWABusiness);
        final TextView tvToggleWA = sheetView.findViewById(R.id.tvToggleWA);
        final TextView tvToggleWABusiness = sheetView.findViewById(R.id.tvToggleWABusiness);
        final EditText etWaPhone = sheetView.findViewById(R.id.etWaPhone);
        final EditText etWaMessage = sheetView.findViewById(R.id.etWaMessage);
        final TextView btnResetWaMessage = sheetView.findViewById(R.id.btnResetWaMessage);
        final FrameLayout btnSystemShare = sheetView.findViewById(R.id.btnSystemShare);
        final MaterialButton btnOpenWhatsApp = sheetView.findViewById(R.id.btnOpenWhatsApp);

        // Setup package checkers
        final boolean waInstalled = isPackageInstalled(context, "com.whatsapp");
        // Business is preselected only when plain WhatsApp is missing and Business is present; if
        // both or neither are installed, plain WhatsApp starts selected. The choice sits in a
        // one-element array so the lambdas below can change it.
        final boolean waBusinessInstalled = isPackageInstalled(context, "com.whatsapp.w4b");

        // Indicate which package is selected: true = WhatsApp Business, false = WhatsApp
        final boolean[] selectedWABusiness = {!waInstalled && waBusinessInstalled};

        // Populate phone if given
        if (!TextUtils.isEmpty(defaultMobile)) {
            // Only digits are kept, and if more than ten remain, only the last ten. For example,
            // "+91 98765-43210" becomes "919876543210" and then "9876543210". Shorter numbers are
            // shown as they are and are rejected only on send.
            String digits = defaultMobile.replaceAll("[^0-9]", "");
            if (digits.length() > 10) {
                digits = digits.substring(digits.length() - 10);
            }
            etWaPhone.setText(digits);
        }

        // Pre-fill input message
        etWaMessage.setText(!TextUtils.isEmpty(defaultMessage) ? defaultMessage : DEFAULT_APP_MESSAGE);

        // ── Refresh toggle selector colors ──
        Runnable refreshToggles = () -> {
            // Marks the chosen toggle active and the other inactive and relabels the send button.
            // It must be rerun after every change to the selection so the sheet shows the current
            // choice.
            if (selectedWABusiness[0]) {
                // WhatsApp Business is selected
                btnToggleWABusiness.setBackgroundResource(R.drawable.bg_wa_toggle_active);
                btnToggleWA.setBackgroundResource(R.drawable.bg_wa_toggle_inactive);

                // Colors update
                tvToggleWABusiness.setTextColor(ContextCompat.getColor(context, R.color.white));
                tvToggleWA.setTextColor(0xFF064E3B);

                btnOpenWhatsApp.setText("WA Business पर भेजें");
            } else {
                // Standard WhatsApp is selected
                btnToggleWA.setBackgroundResource(R.drawable.bg_wa_toggle_active);
                btnToggleWABusiness.setBackgroundResource(R.drawable.bg_wa_toggle_inactive);

                // Colors update
                tvToggleWA.setTextColor(ContextCompat.getColor(context, R.color.white));
                tvToggleWABusiness.setTextColor(0xFF064E3B);

                btnOpenWhatsApp.setText("WhatsApp पर भेजें");
            }
        };

        // Apply initial toggle styling
        refreshToggles.run();

        // Picking an app that is not installed only shows a warning. The selection still changes,
        // and the send button later refuses it.
        btnToggleWA.setOnClickListener(v -> {
            if (!isPackageInstalled(context, "com.whatsapp")) {
                Toast.makeText(context, "आपके फोन में सामान्य WhatsApp इंस्टॉल नहीं है!", Toast.LENGTH_SHORT).show();
            }
            selectedWABusiness[0] = false;
            refreshToggles.run();
        });

        btnToggleWABusiness.setOnClickListener(v -> {
            if (!isPackageInstalled(context, "com.whatsapp.w4b")) {
                Toast.makeText(context, "आपके फोन में WhatsApp Business इंस्टॉल नहीं है!", Toast.LENGTH_SHORT).show();
            }
            selectedWABusiness[0] = true;
            refreshToggles.run();
        });

        // Click Reset
        btnResetWaMessage.setOnClickListener(v -> {
            // Reset restores the built-in default text, not the custom message passed to
            // showShareDialog.
            etWaMessage.setText(DEFAULT_APP_MESSAGE);
        });

        // System share chooser
        btnSystemShare.setOnClickListener(v -> {
            // This path ignores the phone field and the selected app; a blank message falls back
            // to the default text.
            String msg = etWaMessage.getText().toString().trim();
            if (TextUtils.isEmpty(msg)) msg = DEFAULT_APP_MESSAGE;

            Intent systemIntent = new Intent(Intent.ACTION_SEND);
            systemIntent.setType("text/plain");
            systemIntent.putExtra(Intent.EXTRA_TEXT, msg);
            // The chooser lets the user pick any app that accepts plain text. The sheet stays open
            // afterward because dismiss is not called here.
            context.startActivity(Intent.createChooser(systemIntent, "Share App Link via"));
        });

        // Open WhatsApp
        btnOpenWhatsApp.setOnClickListener(v -> {
            String targetMobile = etWaPhone.getText().toString().trim();
            String finalMessage = etWaMessage.getText().toString().trim();

            // Clean phone
            targetMobile = targetMobile.replaceAll("[^0-9]", "");
            if (TextUtils.isEmpty(finalMessage)) {
                finalMessage = DEFAULT_APP_MESSAGE;
            }

            // The check runs after non-digits are removed, so "98765 43210" passes as ten digits.
            // Fewer than ten digits stop here with the sheet still open.
            if (targetMobile.length() < 10) {
                Toast.makeText(context, "कृपया 10 अंकों का वैध मोबाइल नंबर दर्ज करें", Toast.LENGTH_SHORT).show();
                return;
            }

            // Get last 10 digits if exceeding 10
            if (targetMobile.length() > 10) {
                // Keeping the last ten digits drops a typed leading 0 or 91, so the prefix added
                // below is not doubled. For example, "09876543210" becomes "9876543210" and then
                // "919876543210".
                targetMobile = targetMobile.substring(targetMobile.length() - 10);
            }

            String pkg = selectedWABusiness[0] ? "com.whatsapp.w4b" : "com.whatsapp";
            String appName = selectedWABusiness[0] ? "WhatsApp Business" : "WhatsApp";

            // The install is rechecked at send time, which catches a missing app chosen through
            // the toggles. The sheet stays open so the other app can be picked.
            if (!isPackageInstalled(context, pkg)) {
                Toast.makeText(context, appName + " आपके फोन में इंस्टॉल नहीं है! कृपया दूसरा विकल्प चुनें।", Toast.LENGTH_LONG).show();
                return;
            }

            // Prefix with India country code 91
            String completeMobile = "91" + targetMobile;

            // Perform redirect
            sendViaWhatsApp(context, completeMobile, finalMessage, pkg);
            // The sheet closes right after the send attempt even if opening the app failed, since
            // sendViaWhatsApp shows its own errors as a toast.
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.show();
    }

    /**
     * Helper method to trigger the intent
     */
    private static void sendViaWhatsApp(@NonNull Context context, @NonNull String fullMobile, @NonNull String message, @NonNull String packageName) {
        try {
            // The message is form-encoded as UTF-8 so the Hindi text and emoji survive in the
            // query string, with spaces turned into plus signs. The phone goes in unencoded
            // because it holds only digits.
            String urlString = "https://api.whatsapp.com/send?phone=" + fullMobile + "&text=" + URLEncoder.encode(message, "UTF-8");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(urlString));
            // Fixing the package sends the link straight to the chosen app instead of a browser or
            // picker. If that app cannot handle it, startActivity throws and the catch reports the
            // error in a toast.
            intent.setPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "WhatsApp खोलने में त्रुटि: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
