/*
 * Feeds transaction rows to a RecyclerView from the adapter's own list, narrowed by a status
 * filter and a text query. setData, setStatusFilter and filter each store their input and then
 * call applyFilters. applyFilters rebuilds the visible list from the full list and notifies the
 * view, so both filters always combine and still apply after a data refresh. onBindViewHolder
 * reads only the visible list. It takes the amount sign and colours from the transaction type, and
 * the badge colours from the status category.
 */
package com.velmezo.app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velmezo.app.R;
import com.velmezo.app.models.Transaction;

import java.util.ArrayList;
import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TxViewHolder> {

    private final Context context;
    /**
     * Holds the elements copied from the caller's list, so later changes to that list do not reach
     * the adapter until setData is called again.
     */
    private final List<Transaction> fullList = new ArrayList<>();
    /**
     * Subset of fullList shown on screen, in the same order; RecyclerView positions index into
     * this list.
     */
    private final List<Transaction> displayList = new ArrayList<>();
    /**
     * Stored trimmed and lower-cased; an empty value means no text filtering.
     */
    private String currentQuery = "";
    /**
     * Stored trimmed and upper-cased; ALL turns off the status check.
     */
    private String currentStatusFilter = "ALL";

    public TransactionAdapter(Context context, List<Transaction> initialList) {
        this.context = context;
        if (initialList != null) {
            fullList.addAll(initialList);
            // Both lists start equal, which is what applyFilters would produce with the default
            // ALL filter and empty query.
            displayList.addAll(initialList);
        }
    }

    public void setData(List<Transaction> newList) {
        fullList.clear();
        if (newList != null) {
            fullList.addAll(newList);
        }
        // Re-applies the current status and query to the new data, so an active search stays in
        // force across a refresh.
        applyFilters();
    }

    public void setStatusFilter(String statusFilter) {
        // Null resets to ALL; for example " pending " is stored as PENDING.
        this.currentStatusFilter = (statusFilter != null) ? statusFilter.trim().toUpperCase() : "ALL";
        applyFilters();
    }

    public void filter(String query) {
        this.currentQuery = (query != null) ? query.trim().toLowerCase() : "";
        applyFilters();
    }

    private void applyFilters() {
        displayList.clear();
        for (Transaction tx : fullList) {
            // 1. Check status sub-filter
            boolean statusMatch = true;
            String txStatusCat = tx.getStatusCategory();
            
            if (!"ALL".equalsIgnoreCase(currentStatusFilter)) {
                if ("APPROVED".equalsIgnoreCase(currentStatusFilter)) {
                    // Credit transactions count as approved whatever their status category.
                    statusMatch = "APPROVED".equalsIgnoreCase(txStatusCat) || "CREDIT".equalsIgnoreCase(tx.getType());
                } else if ("PENDING".equalsIgnoreCase(currentStatusFilter)) {
                    statusMatch = "PENDING".equalsIgnoreCase(txStatusCat);
                } else if ("REJECTED".equalsIgnoreCase(currentStatusFilter)) {
                    // Besides REJECTED, any category containing REVERS or REFUND matches, such as
                    // REVERSED or REFUNDED; contains is case-sensitive, unlike the equality
                    // checks.
                    statusMatch = "REJECTED".equalsIgnoreCase(txStatusCat) || txStatusCat.contains("REVERS") || txStatusCat.contains("REFUND");
                } else {
                    // Unknown filter values match nothing
                    statusMatch = false;
                }
            }
            
            if (!statusMatch) continue;

            // 2. Check search query keyword
            if (!TextUtils.isEmpty(currentQuery)) {
                String desc = tx.getDescription() != null ? tx.getDescription().toLowerCase() : "";
                String badge = tx.getBadgeText() != null ? tx.getBadgeText().toLowerCase() : "";
                // The amount is truncated to a whole number before matching, so 1500.75 becomes
                // "1500": the query "150" matches, but ".75" does not.
                String amt = String.valueOf((int) tx.getAmount());
                String createdAt = tx.getCreatedAt() != null ? tx.getCreatedAt().toLowerCase() : "";
                
                // A transaction is kept when the query appears in any one of the four fields.
                if (desc.contains(currentQuery) || badge.contains(currentQuery) || amt.contains(currentQuery) || createdAt.contains(currentQuery)) {
                    displayList.add(tx);
                }
            } else {
                displayList.add(tx);
            }
        }
        // Refreshes every row, since filtering can add, drop or reorder any entries.
        notifyDataSetChanged();
    }

    /**
     * Reports on the filtered list, so it is true when the filters hide every transaction even if
     * fullList has entries.
     */
    public boolean isEmpty() {
        return displayList.isEmpty();
    }

    @Override
    public TxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_transaction, parent, false);
        return new TxViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TxViewHolder holder, int position) {
        Transaction tx = displayList.get(position);

        // Badge/Type label
        String badge = tx.getBadgeText();
        holder.tvTxBadge.setText(badge);
        holder.tvDescription.setText(tx.getDescription());
        holder.tvTxDate.setText(tx.getCreatedAt());
        // The pattern %,.0f adds digit grouping and rounds to no decimals, e.g. 12345.6 shows as
        // 12,346.
        holder.tvBalanceAfter.setText("Bal: ₹ " + String.format("%,.0f", tx.getBalanceAfter()));

        // Color coding based on category
        String statusCat = tx.getStatusCategory();
        // Only the type decides the amount's sign and colour; the status category only styles the
        // badge.
        boolean isCredit = "CREDIT".equalsIgnoreCase(tx.getType());

        // Amount color & icon background
        if (isCredit) {
            holder.tvAmount.setText("+ ₹ " + String.format("%,.0f", tx.getAmount()));
            holder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.status_approved));
            holder.ivTxIcon.setImageResource(R.drawable.ic_wallet);
            holder.ivTxIcon.setBackgroundResource(R.drawable.bg_status_approved);
            holder.ivTxIcon.setColorFilter(ContextCompat.getColor(context, R.color.status_approved));
        } else {
            holder.tvAmount.setText("- ₹ " + String.format("%,.0f", tx.getAmount()));
            holder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.status_rejected));
            holder.ivTxIcon.setImageResource(R.drawable.ic_wallet);
            holder.ivTxIcon.setBackgroundResource(R.drawable.bg_status_rejected);
            holder.ivTxIcon.setColorFilter(ContextCompat.getColor(context, R.color.status_rejected));
        }

        // Status badge color (highlight approved/rejected/pending)
        if ("APPROVED".equalsIgnoreCase(statusCat)) {
            holder.tvTxBadge.setBackgroundResource(R.drawable.bg_status_approved);
            holder.tvTxBadge.setTextColor(ContextCompat.getColor(context, R.color.status_approved));
        } else if ("PENDING".equalsIgnoreCase(statusCat)) {
            holder.tvTxBadge.setBackgroundResource(R.drawable.bg_status_pending);
            holder.tvTxBadge.setTextColor(ContextCompat.getColor(context, R.color.status_pending));
        } else if (badge != null && badge.contains("Refund")) {
            holder.tvTxBadge.setBackgroundResource(R.drawable.bg_status_approved);
            holder.tvTxBadge.setTextColor(ContextCompat.getColor(context, R.color.status_approved));
        } else {
            holder.tvTxBadge.setBackgroundResource(R.drawable.bg_status_rejected);
            holder.tvTxBadge.setTextColor(ContextCompat.getColor(context, R.color.status_rejected));
        }
    }

    @Override
    public int getItemCount() {
        return displayList.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding only has to set values.
     */
    public static class TxViewHolder extends RecyclerView.ViewHolder {
        TextView tvTxBadge, tvDescription, tvTxDate, tvAmount, tvBalanceAfter;
        ImageView ivTxIcon;

        public TxViewHolder(View itemView) {
            super(itemView);
            ivTxIcon        = itemView.findViewById(R.id.ivTxIcon);
            tvTxBadge       = itemView.findViewById(R.id.tvTxBadge);
            tvDescription   = itemView.findViewById(R.id.tvDescription);
            tvTxDate        = itemView.findViewById(R.id.tvTxDate);
            tvAmount        = itemView.findViewById(R.id.tvAmount);
            tvBalanceAfter  = itemView.findViewById(R.id.tvBalanceAfter);
        }
    }
}
