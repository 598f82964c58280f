package com.velmezo.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.velmezo.app.BuildConfig;
import com.velmezo.app.R;
import com.velmezo.app.api.ApiService;

/**
 * Decides from server update info whether to show the update popup, and keeps at most one popup at
 * a time.
 */
public class AppUpdateHelper {

    /**
     * One static reference is shared by the whole app. It is set while a popup is tracked and
     * cleared on dismiss.
     */
    private static Dialog activeDialog = null;

    /**
     * Get installed version code reliably
     */
    public static int getInstalledVersionCode(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The long version code is narrowed to int, which drops its upper 32 bits.
                return (int) pInfo.getLongVersionCode();
            } else {
                //noinspection deprecation
                return pInfo.versionCode;
            }
        } catch (Exception e) {
            // Returned when package info cannot be read. The version comparison then uses this
            // value.
            return BuildConfig.VERSION_CODE; // Fallback version code
        }
    }

    /**
     * Get installed version name
     */
    public static String getInstalledVersionName(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Used only for the badge text, never for comparison.
            return pInfo.versionName != null ? pInfo.versionName : "v1.9";
        } catch (Exception e) {
            return "v1.9";
        }
    }

    /**
     * Checks app status and version to decide if update popup needs to be shown
     * @param activity The parent activity
     * @param updateInfo Update data from the API
     * @return true if update popup should be displayed/is being shown, false if no action needed
     */
    public static boolean checkAndShowUpdate(Activity activity, ApiService.AppUpdateInfo updateInfo) {
        return checkAndShowUpdate(activity, updateInfo, null);
    }

    /** As above; onCancel runs when the user closes a non-forced popup with back. */
    public static boolean checkAndShowUpdate(Activity activity, ApiService.AppUpdateInfo updateInfo,
                                             DialogInterface.OnCancelListener onCancel) {
        // A finishing or destroyed activity cannot host a dialog, so nothing is shown.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return false;
        if (updateInfo == null) return false;

        // 1. Check if app is set to HIDDEN
        String apiStatus = updateInfo.status != null ? updateInfo.status.trim() : "LIVE";
        // A null status is treated as "LIVE". Only "HIDE", trimmed and case-insensitive,
        // suppresses the popup. Any other status goes on to the version check.
        if ("HIDE".equalsIgnoreCase(apiStatus)) {
            dismissActiveDialog();
            return false;
        }

        // 2. Compare API latest version code with Installed version code
        int installedVersion = getInstalledVersionCode(activity);
        int latestVersion = updateInfo.version_code;

        // An installed code equal to or higher than the server's counts as up to date.
        if (installedVersion >= latestVersion) {
            // Installed version is the latest or newer, so nothing is to be updated. Dismiss if open.
            dismissActiveDialog();
            return false;
        }

        // 3. Installed version is older than latest version -> Show popup dialog
        showUpdateDialog(activity, updateInfo, onCancel);
        // Also returned when an already-showing popup was kept instead of replaced.
        return true;
    }

    private static void showUpdateDialog(final Activity activity, final ApiService.AppUpdateInfo info,
                                         DialogInterface.OnCancelListener onCancel) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

        // If an active dialog is already showing, do not stack new instances! One left on a
        // destroyed screen (e.g. after a rotation) still reports showing, and is replaced.
        if (activeDialog != null && activeDialog.isShowing() && !activeDialog.getOwnerActivity().isDestroyed()) {
            // The existing popup keeps its content and is not refreshed from the new info.
            return;
        }

        try {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_app_update, null);
            dialog.setContentView(view);
            
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // Title
            TextView tvTitle = view.findViewById(R.id.tvUpdateTitle);
            // A blank title or message leaves the layout's own text in place.
            if (!TextUtils.isEmpty(info.title)) {
                tvTitle.setText(info.title);
            }

            // Badges
            TextView tvCurrentVersionBadge = view.findViewById(R.id.tvCurrentVersionBadge);
            TextView tvNewVersionBadge = view.findViewById(R.id.tvNewVersionBadge);

            String installedName = getInstalledVersionName(activity);
            int installedCode = getInstalledVersionCode(activity);
            tvCurrentVersionBadge.setText("Installed: " + installedName + " (" + installedCode + ")");

            // With no version name, one is built from the code, e.g. version_code 12 gives "v12".
            String newVName = !TextUtils.isEmpty(info.version_name) ? info.version_name : ("v" + info.version_code);
            tvNewVersionBadge.setText("Latest: " + newVName + " (" + info.version_code + ")");

            // Message
            TextView tvMessage = view.findViewById(R.id.tvUpdateMessage);
            if (!TextUtils.isEmpty(info.message)) {
                tvMessage.setText(info.message);
            }

            // Force Update Warning Note
            TextView tvForceNotice = view.findViewById(R.id.tvForceNotice);
            boolean isForce = info.is_force;
            if (tvForceNotice != null) {
                tvForceNotice.setVisibility(isForce ? View.VISIBLE : View.GONE);
            }

            // Set Cancelable properties based on force status
            if (isForce) {
                // A forced update blocks both the back button and outside taps.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            } else {
                dialog.setCancelable(true);
                // A non-forced popup closes with back but not with an outside tap.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnCancelListener(onCancel);
            }

            // Update Now Button
            view.findViewById(R.id.btnUpdateNow).setOnClickListener(v -> {
                // This does not dismiss the popup, so a forced popup stays in place when the user
                // returns.
                String url = info.download_url;
                if (TextUtils.isEmpty(url)) {
                    url = "https://portal.example/VelmeZo.apk";
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity, "Browser open error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });

            // Close application button
            view.findViewById(R.id.btnCloseApp).setOnClickListener(v -> {
                dialog.dismiss();
                activeDialog = null;
                // Finishes every activity in the task and then ends the process.
                activity.finishAffinity(); // Exits out of all activities
                System.exit(0);
            });

            // Handle standard dismiss to reset activeDialog tracker
            dialog.setOnDismissListener(dialogInterface -> {
                // Identity check, so an older dialog's dismissal cannot clear the tracker for a
                // newer one.
                if (activeDialog == dialog) {
                    activeDialog = null;
                }
            });

            // Assigned before show() so the stacking guard sees this dialog.
            dialog.setOwnerActivity(activity);
            activeDialog = dialog;
            dialog.show();

        } catch (Exception e) {
            // Any failure while building the popup is swallowed, and no popup appears.
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the update popup if one is currently showing
     */
    public static void dismissActiveDialog() {
        // A reference to a dialog that is no longer showing is left as is. The guard in
        // showUpdateDialog checks isShowing anyway.
        if (activeDialog != null && activeDialog.isShowing()) {
            try {
                activeDialog.dismiss();
            } catch (Exception ignored) {}
            activeDialog = null;
        }
    }
}
