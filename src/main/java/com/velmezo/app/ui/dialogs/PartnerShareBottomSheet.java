/*
 * Builds and shows a bottom sheet that lets the user share a partner app's download link, either
 * through the system share chooser or through WhatsApp, or open the link directly. show() inflates
 * the layout, fills an editable message from generateDefaultMessage(), and wires each control with
 * a lambda. The lambdas share the default message and a one-element mode flag, and read the
 * message field only at click time, so edits made before tapping are what get sent.
 * openDirectLink() runs only from the direct-open action, after the sheet is dismissed.
 */
package com.velmezo.app.ui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.velmezo.app.R;
import com.velmezo.app.models.PartnerApp;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import java.net.URLEncoder;

/**
 * Holds no state of its own: every call to show() builds a fresh dialog whose listeners capture
 * only that call's locals.
 */
public class PartnerShareBottomSheet {

    /**
     * Returns silently on a null context or app; otherwise inflates, wires every listener and
     * shows the sheet last.
     */
    public static void show(Context context, PartnerApp app) {
        if (context == null || app == null) return;

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        // Inflated with no parent, so the root's layout params are resolved by the dialog once
        // setContentView attaches it.
        View sheetView = LayoutInflater.from(context).inflate(R.layout.layout_bottom_sheet_partner_share, null);
        bottomSheetDialog.setContentView(sheetView);

        // Views
        LinearLayout btnTabWhatsApp = sheetView.findViewById(R.id.btnTabWhatsApp);
        LinearLayout btnTabWaBusiness = sheetView.findViewById(R.id.btnTabWaBusiness);
        ImageView ivIconWhatsApp = sheetView.findViewById(R.id.ivIconWhatsApp);
        TextView tvTextWhatsApp = sheetView.findViewById(R.id.tvTextWhatsApp);
        ImageView ivIconWaBusiness = sheetView.findViewById(R.id.ivIconWaBusiness);
        TextView tvTextWaBusiness = sheetView.findViewById(R.id.tvTextWaBusiness);

        EditText etTargetPhoneNumber = sheetView.findViewById(R.id.etTargetPhoneNumber);
        TextView tvResetShareMessage = sheetView.findViewById(R.id.tvResetShareMessage);
        EditText etEditableShareMessage = sheetView.findViewById(R.id.etEditableShareMessage);
        View btnGenericShare = sheetView.findViewById(R.id.btnGenericShare);
        MaterialButton btnSendViaWhatsApp = sheetView.findViewById(R.id.btnSendViaWhatsApp);
        TextView tvDirectOpenApp = sheetView.findViewById(R.id.tvDirectOpenApp);

        // Initial mode is WhatsApp (false means standard WhatsApp, true means Business)
        final boolean[] isBusinessMode = {false};

        // Generate default message based on provided app details
        String defaultMessage = generateDefaultMessage(app);
        // The default is built once per sheet and reused by the reset action and by both send
        // paths whenever the field is blank.
        etEditableShareMessage.setText(defaultMessage);

        // 1. WhatsApp / WA Business Toggle
        btnTabWhatsApp.setOnClickListener(v -> {
            // A one-element array is used because lambdas may capture only effectively final
            // locals; this flag is written by the two tab listeners and read by the WhatsApp send
            // listener.
            isBusinessMode[0] = false;
            // The two tab handlers mirror each other, swapping selected and unselected backgrounds
            // and white versus primary_dark tints, so the tabs always show the current mode.
            btnTabWhatsApp.setBackgroundResource(R.drawable.bg_tab_whatsapp_selected);
            tvTextWhatsApp.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            ivIconWhatsApp.setColorFilter(ContextCompat.getColor(context, android.R.color.white));

            btnTabWaBusiness.setBackgroundResource(R.drawable.bg_tab_whatsapp_unselected);
            tvTextWaBusiness.setTextColor(ContextCompat.getColor(context, R.color.primary_dark));
            ivIconWaBusiness.setColorFilter(ContextCompat.getColor(context, R.color.primary_dark));
        });

        btnTabWaBusiness.setOnClickListener(v -> {
            isBusinessMode[0] = true;
            btnTabWaBusiness.setBackgroundResource(R.drawable.bg_tab_whatsapp_selected);
            tvTextWaBusiness.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            ivIconWaBusiness.setColorFilter(ContextCompat.getColor(context, android.R.color.white));

            btnTabWhatsApp.setBackgroundResource(R.drawable.bg_tab_whatsapp_unselected);
            tvTextWhatsApp.setTextColor(ContextCompat.getColor(context, R.color.primary_dark));
            ivIconWhatsApp.setColorFilter(ContextCompat.getColor(context, R.color.primary_dark));
        });

        // 2. Reset Message Button
        tvResetShareMessage.setOnClickListener(v -> {
            etEditableShareMessage.setText(defaultMessage);
            Toast.makeText(context, "लिंक एवं मैसेज रिसेट कर दिया गया है", Toast.LENGTH_SHORT).show();
        });

        // 3. Generic System Share Button
        btnGenericShare.setOnClickListener(v -> {
            // Trimmed first, so a field holding only spaces or newlines also falls back to the
            // default message.
            String customMsg = etEditableShareMessage.getText().toString().trim();
            if (TextUtils.isEmpty(customMsg)) {
                customMsg = defaultMessage;
            }

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, app.getName() + " App Link");
            shareIntent.putExtra(Intent.EXTRA_TEXT, customMsg);
            // Wrapping in a chooser asks the user every time instead of reusing a remembered
            // default target.
            context.startActivity(Intent.createChooser(shareIntent, "Share " + app.getName() + " via..."));
        });

        // 4. Send via WhatsApp with typed number and message
        btnSendViaWhatsApp.setOnClickListener(v -> {
            String typedNumber = etTargetPhoneNumber.getText().toString().trim();
            String customMsg = etEditableShareMessage.getText().toString().trim();
            if (TextUtils.isEmpty(customMsg)) {
                customMsg = defaultMessage;
            }

            // Read at click time, so the last tab tapped decides the target; standard WhatsApp is
            // used until the Business tab is tapped.
            String targetPackage = isBusinessMode[0] ? "com.whatsapp.w4b" : "com.whatsapp";

            if (!TextUtils.isEmpty(typedNumber)) {
                // Strip spaces, hyphens, plus, etc.; exactly 10 digits are required
                String cleanNumber = typedNumber.replaceAll("[^0-9]", "");
                // Every non-digit is stripped before counting, so "98765 43210" passes as 10
                // digits, while "+91 98765-43210" becomes "919876543210" (12 digits) and is
                // rejected with a toast, leaving the sheet open.
                if (cleanNumber.length() != 10) {
                    Toast.makeText(context, "कृपया 10 अंकों का सही मोबाइल नंबर दर्ज करें", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The outer try also covers URLEncoder.encode, which declares a checked exception
                // for the charset name, and any failure of the last unpinned start.
                try {
                    // WhatsApp direct deep link with 91 prefix for Indian numbers
                    String whatsappUrl = "https://api.whatsapp.com/send?phone=91" + cleanNumber + "&text=" + URLEncoder.encode(customMsg, "UTF-8");
                    
                    Intent waIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(whatsappUrl));
                    waIntent.setPackage(targetPackage);
                    waIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // Starting an intent pinned to an app that is not installed throws, which
                    // drives the fallbacks; in standard mode the first fallback retries the same
                    // package.
                    try {
                        context.startActivity(waIntent);
                        bottomSheetDialog.dismiss();
                    } catch (Exception e) {
                        // Fallback to regular WhatsApp if Business is missing
                        waIntent.setPackage("com.whatsapp");
                        try {
                            context.startActivity(waIntent);
                            bottomSheetDialog.dismiss();
                        } catch (Exception e2) {
                            // Ultimate fallback
                            waIntent.setPackage(null);
                            // With no package the system resolves the https URL to any handler,
                            // such as a browser; if this also throws, the outer catch shows a
                            // toast and the sheet stays open.
                            context.startActivity(waIntent);
                            bottomSheetDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "Cannot open WhatsApp: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                // No phone number typed - share the message through WhatsApp directly
                try {
                    // Without a number the text is handed to WhatsApp's own send screen, and the
                    // user picks the recipient there.
                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                    waIntent.setType("text/plain");
                    waIntent.putExtra(Intent.EXTRA_TEXT, customMsg);
                    waIntent.setPackage(targetPackage);
                    waIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    try {
                        context.startActivity(waIntent);
                        bottomSheetDialog.dismiss();
                    } catch (Exception e) {
                        // Fallback to standard WhatsApp
                        waIntent.setPackage("com.whatsapp");
                        try {
                            context.startActivity(waIntent);
                            bottomSheetDialog.dismiss();
                        } catch (Exception e2) {
                            // Ultimate fallback to general share
                            waIntent.setPackage(null);
                            // Once both WhatsApp packages have failed, the unpinned send goes
                            // through a chooser so any app that accepts plain text can take it.
                            context.startActivity(Intent.createChooser(waIntent, "Share via"));
                            bottomSheetDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "Could not open WhatsApp: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 5. Open the app's link directly (referral link or Play Store)
        tvDirectOpenApp.setOnClickListener(v -> {
            // Dismissed before launching, so the sheet is gone even if every link fails and only
            // the toast is shown.
            bottomSheetDialog.dismiss();
            openDirectLink(context, app);
        });

        bottomSheetDialog.show();
    }

    /**
     * Picks one link in order of preference: the referral link, then the Play Store URL, then a
     * store URL built from the package name, and, with none of these, a plain request with no
     * link; the greeting and closing lines are always added.
     */
    private static String generateDefaultMessage(PartnerApp app) {
        String appName = app.getName();
        String trackingLink = app.getReferralLink();
        String playStoreUrl = app.getPlayStoreUrl();

        StringBuilder msg = new StringBuilder();
        msg.append("नमस्ते! 🙏\n\n");

        if (!TextUtils.isEmpty(trackingLink)) {
            msg.append("कृपया नीचे दिए गए लिंक से '").append(appName).append("' ऐप डाउनलोड एवं इंस्टॉल करें:\n");
            msg.append(trackingLink.trim());
            // Append play store link if distinct
            if (!TextUtils.isEmpty(playStoreUrl) && !playStoreUrl.equals(trackingLink)) {
                // Added only when a Play Store URL exists and is not equal to the referral link,
                // so the same link is never listed twice.
                msg.append("\n\n(Play Store लिंक: ").append(playStoreUrl.trim()).append(")");
            }
        } else if (!TextUtils.isEmpty(playStoreUrl)) {
            msg.append("कृपया नीचे दिए गए लिंक से '").append(appName).append("' ऐप डाउनलोड एवं इंस्टॉल करें:\n");
            msg.append(playStoreUrl.trim());
        } else {
            String pkg = app.getPackageName();
            if (!TextUtils.isEmpty(pkg)) {
                msg.append("कृपया नीचे दिए गए लिंक से '").append(appName).append("' ऐप डाउनलोड एवं इंस्टॉल करें:\n");
                msg.append("https://play.google.com/store/apps/details?id=").append(pkg.trim());
            } else {
                msg.append("कृपया '").append(appName).append("' ऐप डाउनलोड एवं इंस्टॉल करें।");
            }
        }

        msg.append("\n\nधन्यवाद!");
        return msg.toString();
    }

    /**
     * Tries the referral link, then the Play Store URL, then a market URI from the package name,
     * returning on the first start that does not throw; a failure or missing value at any step
     * just moves on to the next.
     */
    private static void openDirectLink(Context context, PartnerApp app) {
        // Try referral link first
        if (app.hasReferralLink()) {
            try {
                // Whether this step runs is decided by hasReferralLink(); the link is trimmed so
                // surrounding whitespace does not end up in the parsed URI.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getReferralLink().trim()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            } catch (Exception e) {
                // Ignore and try play_store_url
            }
        }

        // Fallback to play_store_url
        String playUrl = app.getPlayStoreUrl();
        if (!TextUtils.isEmpty(playUrl)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(playUrl.trim()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            } catch (Exception e) {
                // Ignore and try package name deep link
            }
        }

        // Absolute fallback to Play Store Market link using package name
        String pkg = app.getPackageName();
        if (!TextUtils.isEmpty(pkg)) {
            try {
                // The market scheme is handled by an installed store app rather than a browser, so
                // with no store app this step throws and falls through to the toast.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg.trim()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            } catch (Exception e) {
                // Ignore
            }
        }

        // Reached only when no step started an activity, either because every value was empty or
        // because every start threw.
        Toast.makeText(context, "No link available for this app", Toast.LENGTH_SHORT).show();
    }
}
