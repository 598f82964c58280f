/*
 * Holds typed references to the ten views of layout_tab_tl_leads so callers can reach them without
 * repeated lookups. Both inflate overloads end in bind, and a caller that already has an inflated
 * root can call bind directly. bind searches for each child by ID in a fixed order. It builds the
 * binding only when every view is found, and otherwise throws naming the first ID that is absent.
 * The root must itself be a SwipeRefreshLayout, and that same object also serves as the
 * swipeRefreshTlLeads field.
 */
package com.velmezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmezo.app.R;

/** ViewBinding for layout/layout_tab_tl_leads.xml. */
public final class LayoutTabTlLeadsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as swipeRefreshTlLeads, because bind casts the root
   * instead of searching below it.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView chipTlAll;

  @NonNull
  public final TextView chipTlApproved;

  @NonNull
  public final TextView chipTlPending;

  @NonNull
  public final TextView chipTlRejected;

  @NonNull
  public final EditText etTlSearchLead;

  @NonNull
  public final RecyclerView rvTlLeads;

  @NonNull
  public final Spinner spinnerTlAgentFilter;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshTlLeads;

  @NonNull
  public final TextView tvTlEmptyLeads;

  @NonNull
  public final TextView tvTlLeadsSubtitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutTabTlLeadsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView chipTlAll, @NonNull TextView chipTlApproved,
      @NonNull TextView chipTlPending, @NonNull TextView chipTlRejected,
      @NonNull EditText etTlSearchLead, @NonNull RecyclerView rvTlLeads,
      @NonNull Spinner spinnerTlAgentFilter, @NonNull SwipeRefreshLayout swipeRefreshTlLeads,
      @NonNull TextView tvTlEmptyLeads, @NonNull TextView tvTlLeadsSubtitle) {
    this.rootView = rootView;
    this.chipTlAll = chipTlAll;
    this.chipTlApproved = chipTlApproved;
    this.chipTlPending = chipTlPending;
    this.chipTlRejected = chipTlRejected;
    this.etTlSearchLead = etTlSearchLead;
    this.rvTlLeads = rvTlLeads;
    this.spinnerTlAgentFilter = spinnerTlAgentFilter;
    this.swipeRefreshTlLeads = swipeRefreshTlLeads;
    this.tvTlEmptyLeads = tvTlEmptyLeads;
    this.tvTlLeadsSubtitle = tvTlLeadsSubtitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabTlLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabTlLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach set to false and the root is added by hand afterwards, so
    // the view handed to bind is the layout root rather than the parent. A non-null parent still
    // supplies layout parameters, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tab_tl_leads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabTlLeadsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id holding the view
    // that was not found, for the error built after the block.
    missingId: {
      id = R.id.chipTlAll;
      TextView chipTlAll = ViewBindings.findChildViewById(rootView, id);
      if (chipTlAll == null) {
        break missingId;
      }

      id = R.id.chipTlApproved;
      TextView chipTlApproved = ViewBindings.findChildViewById(rootView, id);
      if (chipTlApproved == null) {
        break missingId;
      }

      id = R.id.chipTlPending;
      TextView chipTlPending = ViewBindings.findChildViewById(rootView, id);
      if (chipTlPending == null) {
        break missingId;
      }

      id = R.id.chipTlRejected;
      TextView chipTlRejected = ViewBindings.findChildViewById(rootView, id);
      if (chipTlRejected == null) {
        break missingId;
      }

      id = R.id.etTlSearchLead;
      EditText etTlSearchLead = ViewBindings.findChildViewById(rootView, id);
      if (etTlSearchLead == null) {
        break missingId;
      }

      id = R.id.rvTlLeads;
      RecyclerView rvTlLeads = ViewBindings.findChildViewById(rootView, id);
      if (rvTlLeads == null) {
        break missingId;
      }

      id = R.id.spinnerTlAgentFilter;
      Spinner spinnerTlAgentFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTlAgentFilter == null) {
        break missingId;
      }

      // Cast rather than looked up because the swipe layout is the root. A root of another type
      // throws ClassCastException here, before the two remaining lookups run.
      SwipeRefreshLayout swipeRefreshTlLeads = (SwipeRefreshLayout) rootView;

      id = R.id.tvTlEmptyLeads;
      TextView tvTlEmptyLeads = ViewBindings.findChildViewById(rootView, id);
      if (tvTlEmptyLeads == null) {
        break missingId;
      }

      id = R.id.tvTlLeadsSubtitle;
      TextView tvTlLeadsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTlLeadsSubtitle == null) {
        break missingId;
      }

      return new LayoutTabTlLeadsBinding((SwipeRefreshLayout) rootView, chipTlAll, chipTlApproved,
          chipTlPending, chipTlRejected, etTlSearchLead, rvTlLeads, spinnerTlAgentFilter,
          swipeRefreshTlLeads, tvTlEmptyLeads, tvTlLeadsSubtitle);
    }
    // Reached only through a break. getResourceName yields a full name such as
    // com.velmezo.app:id/rvTlLeads, so a missing list produces "Missing required view with ID:
    // com.velmezo.app:id/rvTlLeads".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
