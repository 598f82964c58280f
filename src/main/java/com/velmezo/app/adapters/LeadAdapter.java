/*
 * Shows a searchable list of leads in a RecyclerView. fullList holds every lead given to the
 * constructor or setData. displayList holds the subset matching the last query, and it is the list
 * the RecyclerView reads. setData reapplies the stored query, so refreshed data keeps the current
 * search. Each bound row shows contact details, a status badge coloured by outcome, a reward
 * amount and optional agent details, and taps go to the listener.
 */
package com.velmezo.app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velmezo.app.R;
import com.velmezo.app.models.Lead;

import java.util.ArrayList;
import java.util.List;

public class LeadAdapter extends RecyclerView.Adapter<LeadAdapter.LeadViewHolder> {

    public interface OnLeadClickListener {
        void onLeadClick(Lead lead);
    }

    private final Context context;
    private final List<Lead> fullList;
    private final List<Lead> displayList;
    private final OnLeadClickListener listener;
    /**
     * The query from the last filter call, trimmed and lower-cased. An empty query shows every
     * lead.
     */
    private String currentQuery = "";

    public LeadAdapter(Context ctx, List<Lead> leads, OnLeadClickListener listener) {
        this.context = ctx;
        this.fullList = new ArrayList<>();
        this.displayList = new ArrayList<>();
        if (leads != null) {
            fullList.addAll(leads);
            displayList.addAll(leads);
        }
        this.listener = listener;
    }

    public void setData(List<Lead> leads) {
        fullList.clear();
        if (leads != null) fullList.addAll(leads);
        // Reapplies the current query to the new data. filter also triggers the rebind, so no
        // separate notify is needed here.
        filter(currentQuery);
    }

    public void filter(String query) {
        // A null or whitespace-only query becomes empty and matches all leads. For example, "  RaJ
        // " becomes "raj".
        currentQuery = query != null ? query.trim().toLowerCase() : "";
        displayList.clear();
        if (TextUtils.isEmpty(currentQuery)) {
            displayList.addAll(fullList);
        } else {
            for (Lead l : fullList) {
                // Name and lead code are lower-cased before matching; mobile and Aadhaar are
                // matched as stored. A null field becomes an empty string, so it never matches a
                // non-empty query.
                String name = l.getUserName() != null ? l.getUserName().toLowerCase() : "";
                String mobile = l.getMobileNumber() != null ? l.getMobileNumber() : "";
                String code = l.getLeadCode() != null ? l.getLeadCode().toLowerCase() : "";
                String aadhaar = l.getAadhaarNumber() != null ? l.getAadhaarNumber() : "";

                // A substring hit in any one of the four fields keeps the lead. For example, query
                // "98" keeps a lead whose mobile contains "98" even if its name doesn't.
                if (name.contains(currentQuery) || mobile.contains(currentQuery) ||
                    code.contains(currentQuery) || aadhaar.contains(currentQuery)) {
                    displayList.add(l);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Checks the filtered list, not the full one, so a search with no hits also counts as empty.
     */
    public boolean isEmpty() {
        return displayList.isEmpty();
    }

    @NonNull
    @Override
    public LeadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_lead, parent, false);
        return new LeadViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LeadViewHolder holder, int position) {
        Lead lead = displayList.get(position);

        // Header: Name and Date
        holder.tvUserName.setText(lead.getUserName());
        holder.tvDate.setText(lead.getCreatedAt());

        // Body details
        holder.tvMobile.setText("Mobile : " + lead.getMobileNumber());
        // The row shows the masked Aadhaar, while filter searches the unmasked Aadhaar number.
        holder.tvAadhaar.setText("Aadhaar No : " + lead.getMaskedAadhaar());

        // Status text
        String status = lead.getStatus();
        holder.tvStatus.setText(status);

        // Handle outcome values that include rewards (even if status isn't set to APPROVED yet)
        double totalOutcome = lead.getKycRewardPaid() + lead.getAppRewardPaid();

        // Status styling and reward display
        if ("APPROVED".equalsIgnoreCase(status) || totalOutcome > 0) {
            // Approved status
            holder.tvStatus.setBackgroundResource(R.drawable.bg_status_approved);
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.status_approved));
            holder.tvReward.setVisibility(View.VISIBLE);
            // Paid rewards take precedence over the expected total. A KYC reward of 50 and an app
            // reward of 30 show as "+ ₹ 80"; an APPROVED lead with nothing paid shows its total
            // reward amount instead.
            double finalReward = (totalOutcome > 0) ? totalOutcome : lead.getTotalRewardAmount();
            // The int cast drops the fraction, so 80.9 shows as 80.
            holder.tvReward.setText("+ ₹ " + (int) finalReward);
            holder.tvReward.setTextColor(ContextCompat.getColor(context, R.color.status_approved));
        } else if ("REJECTED".equalsIgnoreCase(status)) {
            // Rejected status
            holder.tvStatus.setBackgroundResource(R.drawable.bg_status_rejected);
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.status_rejected));
            // Each branch sets the reward view's visibility, so a reused row can't carry over a
            // reward from an earlier lead.
            holder.tvReward.setVisibility(View.GONE);
        } else {
            // Pending status
            holder.tvStatus.setBackgroundResource(R.drawable.bg_status_pending);
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.status_pending));
            // Show expected reward as secondary text
            holder.tvReward.setVisibility(View.VISIBLE);
            // Pending rows show the expected total without the plus sign and in the secondary text
            // colour, unlike paid rewards.
            holder.tvReward.setText("₹ " + (int) lead.getTotalRewardAmount());
            holder.tvReward.setTextColor(ContextCompat.getColor(context, R.color.text_secondary));
        }

        // Show agent details if available
        if (!TextUtils.isEmpty(lead.getAgentName())) {
            holder.tvAgentSub.setVisibility(View.VISIBLE);
            // The agent code is appended in parentheses only when present, for example "Agent: X
            // (A12)".
            holder.tvAgentSub.setText("Agent: " + lead.getAgentName() +
                    (!TextUtils.isEmpty(lead.getAgentCode()) ? " (" + lead.getAgentCode() + ")" : ""));
        } else {
            // Hidden whenever the agent name is empty, even if an agent code exists.
            holder.tvAgentSub.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            // With a null listener, taps are ignored.
            if (listener != null) listener.onLeadClick(lead);
        });
    }

    @Override
    public int getItemCount() {
        return displayList.size();
    }

    public static class LeadViewHolder extends RecyclerView.ViewHolder {
        TextView tvUserName, tvDate, tvAgentSub, tvStatus, tvMobile, tvAadhaar, tvReward;

        public LeadViewHolder(@NonNull View itemView) {
            super(itemView);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvMobile = itemView.findViewById(R.id.tvMobile);
            tvAadhaar = itemView.findViewById(R.id.tvAadhaar);
            tvReward = itemView.findViewById(R.id.tvReward);
            tvAgentSub = itemView.findViewById(R.id.tvAgentSub);
        }
    }
}
