/*
 * Lists agents with a live text search. Each row shows the agent's details, a password that can be
 * shown or hidden, and optional warning or block notices. A full list holds every agent and a
 * display list holds the current filter result. Every binding reads from the display list, and
 * setData and filter rebuild it from the full list. Reveal state is kept per agent id outside the
 * holders, so it persists across recycling and refiltering. Tapping a row forwards the agent to an
 * optional listener.
 */
package com.velmezo.app.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velmezo.app.R;
import com.velmezo.app.models.TlAgent;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TlAgentAdapter extends RecyclerView.Adapter<TlAgentAdapter.AgentViewHolder> {

    private final Context context;
    /**
     * Holds the unfiltered source. It is only replaced through setData.
     */
    private final List<TlAgent> fullList = new ArrayList<>();
    /**
     * Holds the agents currently shown. getItemCount and onBindViewHolder index into this list.
     */
    private final List<TlAgent> displayList = new ArrayList<>();
    /**
     * Holds the ids of agents whose password is shown in plain text. setData never clears it, so
     * an agent who reappears keeps the reveal state.
     */
    private final Set<Integer> revealedAgentIds = new HashSet<>();
    private final OnAgentClickListener listener;
    /**
     * Stored already trimmed and lower-cased, so setData can reapply it unchanged.
     */
    private String currentQuery = "";

    public interface OnAgentClickListener {
        void onAgentClick(TlAgent agent);
    }

    public TlAgentAdapter(Context context, List<TlAgent> initialList, OnAgentClickListener listener) {
        this.context = context;
        // Copies the elements into the adapter's own lists, so later changes to the caller's list
        // do not show. A null list starts both lists empty.
        if (initialList != null) {
            this.fullList.addAll(initialList);
            this.displayList.addAll(initialList);
        }
        this.listener = listener;
    }

    /**
     * Reruns the last query after replacing the data, so an active search survives a refresh.
     */
    public void setData(List<TlAgent> newList) {
        fullList.clear();
        if (newList != null) {
            fullList.addAll(newList);
        }
        filter(currentQuery);
    }

    /**
     * Matches the query as a substring of the lower-cased name, the raw mobile or the lower-cased
     * agent code. For example, the query " AB " becomes "ab" and matches the code "TL-AB12". A
     * null or blank query shows every agent.
     */
    public void filter(String query) {
        currentQuery = query != null ? query.trim().toLowerCase() : "";
        displayList.clear();

        if (TextUtils.isEmpty(currentQuery)) {
            displayList.addAll(fullList);
        } else {
            for (TlAgent agent : fullList) {
                String nameLower = agent.getName() != null ? agent.getName().toLowerCase() : "";
                String mobile = agent.getMobile() != null ? agent.getMobile() : "";
                String codeLower = agent.getAgentCode() != null ? agent.getAgentCode().toLowerCase() : "";

                // The mobile is compared without lower-casing, so only digit or exact-case queries
                // match it.
                if (nameLower.contains(currentQuery) || mobile.contains(currentQuery) || codeLower.contains(currentQuery)) {
                    displayList.add(agent);
                }
            }
        }
        // Any subset of rows may change here, so the whole list is rebound.
        notifyDataSetChanged();
    }

    /**
     * Reflects the filtered list, so it is true when a search has no match even if agents exist.
     */
    public boolean isEmpty() {
        return displayList.isEmpty();
    }

    @NonNull
    @Override
    public AgentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tl_agent, parent, false);
        return new AgentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AgentViewHolder holder, int position) {
        TlAgent agent = displayList.get(position);

        holder.tvAgentName.setText(agent.getName());
        holder.tvAgentCode.setText("#" + agent.getAgentCode());
        holder.tvAgentMobile.setText("Mobile: " + agent.getMobile());

        String joinedDate = agent.getCreatedAt();
        // Keeps only the first ten characters of a longer timestamp. A shorter value is shown as
        // is, and a null value prints as "Joined: null".
        if (joinedDate != null && joinedDate.length() >= 10) {
            joinedDate = joinedDate.substring(0, 10);
        }
        holder.tvAgentJoined.setText("Joined: " + joinedDate);

        String status = agent.getStatus();
        holder.tvAgentStatus.setText(status);
        // equalsIgnoreCase accepts a null status, which gets the rejected styling.
        if ("ACTIVE".equalsIgnoreCase(status)) {
            holder.tvAgentStatus.setBackgroundResource(R.drawable.bg_status_approved);
            holder.tvAgentStatus.setTextColor(ContextCompat.getColor(context, R.color.status_approved));
        } else {
            holder.tvAgentStatus.setBackgroundResource(R.drawable.bg_status_rejected);
            holder.tvAgentStatus.setTextColor(ContextCompat.getColor(context, R.color.status_rejected));
        }

        holder.tvAgentLeads.setText(agent.getTotalLeads() + " Leads (" + agent.getApprovedLeads() + " Approved)");

        String pwd = agent.getPlainPassword();
        // A null or empty password hides both buttons. This matters because a recycled holder
        // might otherwise keep buttons from a previous row.
        if (TextUtils.isEmpty(pwd)) {
            holder.tvAgentPassword.setText("Not available");
            holder.btnTogglePassword.setVisibility(View.GONE);
            holder.btnCopyPassword.setVisibility(View.GONE);
        } else {
            holder.btnTogglePassword.setVisibility(View.VISIBLE);
            holder.btnCopyPassword.setVisibility(View.VISIBLE);

            boolean isRevealed = revealedAgentIds.contains(agent.getId());
            if (isRevealed) {
                holder.tvAgentPassword.setText(pwd);
                holder.btnTogglePassword.setImageResource(R.drawable.ic_visibility_off);
            } else {
                holder.tvAgentPassword.setText("••••••••");
                holder.btnTogglePassword.setImageResource(R.drawable.ic_visibility);
            }

            // Flips this agent's id in the reveal set and rebinds only this row. The NO_POSITION
            // check ignores clicks while the holder has no current adapter position.
            holder.btnTogglePassword.setOnClickListener(v -> {
                int adapterPos = holder.getAdapterPosition();
                if (adapterPos != RecyclerView.NO_POSITION) {
                    if (revealedAgentIds.contains(agent.getId())) {
                        revealedAgentIds.remove(agent.getId());
                    } else {
                        revealedAgentIds.add(agent.getId());
                    }
                    notifyItemChanged(adapterPos);
                }
            });

            // Copies the plain password under the clipboard label "Agent Password". The toast
            // appears only when the clipboard service was obtained.
            holder.btnCopyPassword.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Agent Password", pwd);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "Password copied for " + agent.getName() + "!", Toast.LENGTH_SHORT).show();
                }
            });
        }

        // The click listener is set only when the box is visible. The dialog appends a date line
        // when a warning date is present, followed by a fixed note.
        if (agent.hasWarning()) {
            holder.layoutAgentWarningBox.setVisibility(View.VISIBLE);
            holder.btnViewAgentWarning.setOnClickListener(v -> {
                String msg = agent.getWarningMessage();
                String date = agent.getWarningCreatedAt();

                new MaterialAlertDialogBuilder(context)
                        .setTitle("⚠️ एडमिन चेतावनी (Admin Warning Notice)")
                        .setMessage(msg +
                                (date != null && !date.isEmpty() ? ("\n\nदिनांक: " + date) : "") +
                                "\n\nनोट: एजेंट द्वारा बार-बार गलत सेल्फी/आधार डालने पर आईडी स्थायी रूप से ब्लॉक हो जाएगी।")
                        .setPositiveButton("ठीक है (OK)", null)
                        .show();
            });
        } else {
            holder.layoutAgentWarningBox.setVisibility(View.GONE);
        }

        // When the block reason is null or empty, the dialog shows a fixed default reason instead.
        if (agent.isBlocked()) {
            holder.layoutAgentBlockedBox.setVisibility(View.VISIBLE);
            holder.btnViewAgentBlockReason.setOnClickListener(v -> {
                String reason = agent.getBlockReason();
                new MaterialAlertDialogBuilder(context)
                        .setTitle("🚫 ब्लॉक करने का कारण (Block Reason)")
                        .setMessage(reason != null && !reason.isEmpty() ? reason
                                : "कंपनी नियमों के उल्लंघन या बार-बार गलत सेल्फी/दस्तावेज अपलोड करने के कारण यह एजेंट ब्लॉक किया गया है।")
                        .setPositiveButton("ठीक है (OK)", null)
                        .show();
            });
        } else {
            holder.layoutAgentBlockedBox.setVisibility(View.GONE);
        }

        // Row taps do nothing when no listener was supplied.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAgentClick(agent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return displayList.size();
    }

    /**
     * Caches the row's views once per inflated layout, so binding avoids repeated findViewById
     * lookups.
     */
    public static class AgentViewHolder extends RecyclerView.ViewHolder {
        TextView tvAgentName, tvAgentCode, tvAgentStatus, tvAgentMobile, tvAgentJoined, tvAgentLeads, tvAgentPassword;
        ImageView btnTogglePassword, btnCopyPassword;
        View layoutAgentWarningBox, layoutAgentBlockedBox;
        TextView btnViewAgentWarning, btnViewAgentBlockReason;

        public AgentViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAgentName = itemView.findViewById(R.id.tvAgentName);
            tvAgentCode = itemView.findViewById(R.id.tvAgentCode);
            tvAgentStatus = itemView.findViewById(R.id.tvAgentStatus);
            tvAgentMobile = itemView.findViewById(R.id.tvAgentMobile);
            tvAgentJoined = itemView.findViewById(R.id.tvAgentJoined);
            tvAgentLeads = itemView.findViewById(R.id.tvAgentLeads);
            tvAgentPassword = itemView.findViewById(R.id.tvAgentPassword);
            btnTogglePassword = itemView.findViewById(R.id.btnTogglePassword);
            btnCopyPassword = itemView.findViewById(R.id.btnCopyPassword);
            layoutAgentWarningBox = itemView.findViewById(R.id.layoutAgentWarningBox);
            layoutAgentBlockedBox = itemView.findViewById(R.id.layoutAgentBlockedBox);
            btnViewAgentWarning = itemView.findViewById(R.id.btnViewAgentWarning);
            btnViewAgentBlockReason = itemView.findViewById(R.id.btnViewAgentBlockReason);
        }
    }
}
