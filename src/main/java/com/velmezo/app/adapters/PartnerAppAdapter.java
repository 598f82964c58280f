/*
 * Shows partner apps in a RecyclerView that scrolls as an endless carousel and offers ways to open
 * a partner's link. Each row shows the app's name, its reward in rupees, a status badge and an
 * icon. The icon comes from a remote logo URL, with a bundled drawable picked from the app's icon
 * key as placeholder and fallback. Tapping a row goes to the supplied listener, or opens a share
 * bottom sheet when no listener was given. The public helpers form a fallback chain: referral
 * link, then store package, then store web URL, then a toast.
 */
package com.velmezo.app.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velmezo.app.R;
import com.velmezo.app.models.PartnerApp;
import com.velmezo.app.ui.dialogs.PartnerShareBottomSheet;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

public class PartnerAppAdapter extends RecyclerView.Adapter<PartnerAppAdapter.ViewHolder> {

    private final Context context;
    /**
     * The adapter keeps this reference and never copies it, so callers must notify the adapter
     * after they change the list.
     */
    private final List<PartnerApp> appList;
    private final OnPartnerAppClickListener listener;

    public interface OnPartnerAppClickListener {
        void onAppClick(PartnerApp app);
    }

    public PartnerAppAdapter(Context context, List<PartnerApp> appList, @Nullable OnPartnerAppClickListener listener) {
        this.context = context;
        this.appList = appList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_partner_app, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Guards the modulo below, which would throw on an empty list.
        if (appList.isEmpty()) return;
        
        // Maps the virtual carousel position onto a real item. For example, with 3 apps, position
        // 7 gives 7 % 3 = 1, which is the second app.
        int realPosition = position % appList.size();
        PartnerApp app = appList.get(realPosition);

        holder.tvAppName.setText(app.getName());
        holder.tvAppReward.setText("₹" + app.getRewardAmount());
        // The status is upper-cased, so "active" and "Active" both match. A null status, or any
        // value other than HOLD or ACTIVE, falls through to the Coming Soon badge.
        String statusStr = app.getStatus() != null ? app.getStatus().toUpperCase() : "COMING_SOON";

        if ("HOLD".equals(statusStr)) {
            holder.tvAppStatusBadge.setText("Hold");
            holder.tvAppStatusBadge.setBackgroundResource(R.drawable.bg_pill_hold);
        } else if ("ACTIVE".equals(statusStr)) {
            holder.tvAppStatusBadge.setText("Active");
            holder.tvAppStatusBadge.setBackgroundResource(R.drawable.bg_pill_active);
        } else {
            holder.tvAppStatusBadge.setText("Coming Soon");
            holder.tvAppStatusBadge.setBackgroundResource(R.drawable.bg_pill_coming_soon);
        }

        // This resolved drawable serves as the Glide placeholder, as the Glide error image and as
        // the direct image when there is no logo URL.
        int localDrawableId = getIconResId(app.getIconKey());
        String logoUrl = app.getLogoUrl();

        // A URL made only of whitespace counts as missing, so such rows go straight to the local
        // drawable.
        if (logoUrl != null && !logoUrl.trim().isEmpty()) {
            Glide.with(context)
                    .load(logoUrl.trim())
                    .placeholder(localDrawableId)
                    .error(localDrawableId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .into(holder.ivAppIcon);
        } else {
            holder.ivAppIcon.setImageResource(localDrawableId);
        }

        // The lambda captures the app bound at this moment, so a recycled holder's new bind
        // replaces the listener along with the item.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAppClick(app);
            } else {
                PartnerShareBottomSheet.show(context, app);
            }
        });
    }

    // Endless carousel: positions wrap around the real list in onBindViewHolder.
    @Override
    public int getItemCount() {
        return appList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Gives the number of distinct apps, whereas getItemCount reports the inflated carousel count.
     */
    public int getRealItemCount() {
        return appList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvAppStatusBadge;
        public final ImageView ivAppIcon;
        public final TextView tvAppName;
        public final TextView tvAppReward;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAppStatusBadge = itemView.findViewById(R.id.tvAppStatusBadge);
            ivAppIcon = itemView.findViewById(R.id.ivAppIcon);
            tvAppName = itemView.findViewById(R.id.tvAppName);
            tvAppReward = itemView.findViewById(R.id.tvAppReward);
        }
    }

    /**
     * Trims and lower-cases the key before the switch, so " VPN " becomes "vpn" and maps to
     * ic_partner_vpn. Several alias keys share one drawable. A null key or an unrecognised key
     * returns app_logo.
     */
    public int getIconResId(String iconKey) {
        if (iconKey == null) return R.drawable.app_logo;
        String key = iconKey.toLowerCase().trim();
        switch (key) {
            case "moveplay":
            case "ott":
                return R.drawable.ic_partner_ott;
            case "ssjt":
            case "shyam":
            case "trust":
            case "shri shyam":
                return R.drawable.ic_partner_ssjt;
            case "myjio":
            case "jio":
                return R.drawable.ic_partner_myjio;
            case "neovpn":
            case "vpn":
            case "neo vpn":
                return R.drawable.ic_partner_vpn;
            case "gpay":
            case "google pay":
            case "googlepay":
                return R.drawable.ic_partner_gpay;
            case "flipkart":
                return R.drawable.ic_partner_flipkart;
            case "amazon":
                return R.drawable.ic_partner_amazon;
            case "paytm":
                return R.drawable.ic_partner_paytm;
            case "phonepe":
                return R.drawable.ic_partner_phonepe;
            case "hotstar":
                return R.drawable.ic_partner_hotstar;
            case "primevideo":
            case "prime":
                return R.drawable.ic_partner_primevideo;
            case "netflix":
                return R.drawable.ic_partner_netflix;
            case "sonyliv":
                return R.drawable.ic_partner_sonyliv;
            case "jiocinema":
                return R.drawable.ic_partner_jiocinema;
            case "zee5":
                return R.drawable.ic_partner_zee5;
            default:
                return R.drawable.app_logo;
        }
    }

    /**
     * Tries the referral link first. If building or starting that intent throws for any reason,
     * such as no activity handling the URI, it falls back to openPlayStore.
     */
    public void handleAppClick(PartnerApp app) {
        if (app == null) return;

        if (app.hasReferralLink()) {
            try {
                String refLink = app.getReferralLink().trim();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(refLink));
                // NEW_TASK lets the intent start even when the stored context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            } catch (Exception ignored) {
            }
        }

        openPlayStore(app);
    }

    public void openPlayStore(PartnerApp app) {
        if (app == null) return;

        String packageName = app.getPackageName();
        if (packageName != null && !packageName.trim().isEmpty()) {
            try {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName.trim()));
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(marketIntent);
                return;
            } catch (Exception ignored) {
            }
        }

        String storeUrl = app.getPlayStoreUrl();
        if (storeUrl != null && !storeUrl.trim().isEmpty()) {
            try {
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl.trim()));
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(webIntent);
                return;
            } catch (Exception ignored) {
            }
        }

        Toast.makeText(context, "Cannot open Play Store link", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a dialog whose message follows the same status normalisation as the row badge.
     */
    public void showAppDetailsDialog(PartnerApp app) {
        if (app == null) return;

        String statusStr = app.getStatus() != null ? app.getStatus().toUpperCase() : "COMING_SOON";
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(app.getName() + " (Reward: ₹" + app.getRewardAmount() + ")");

        if ("HOLD".equals(statusStr)) {
            builder.setMessage("This partner application task is currently on Hold by the administrator. Please check back later.");
        } else if ("ACTIVE".equals(statusStr)) {
            builder.setMessage("Download and install " + app.getName() + " to earn ₹" + app.getRewardAmount() + " upon successful task completion!");
        } else {
            builder.setMessage("This partner application task is Coming Soon! It will be available for submission as soon as enabled by the administrator.");
        }

        // A referral link takes priority over the store URL. When neither exists, the dialog has
        // no positive button and only Close remains.
        if (app.hasReferralLink()) {
            builder.setPositiveButton("Open Referral Link", (d, w) -> handleAppClick(app));
        } else if (app.getPlayStoreUrl() != null && !app.getPlayStoreUrl().isEmpty()) {
            builder.setPositiveButton("View in Play Store", (d, w) -> openPlayStore(app));
        }

        builder.setNegativeButton("Close", null);
        builder.show();
    }
}
