/*
 * Holds direct references to the views of the leads tab layout: a search field and its clear
 * control, status chips and their chip group, a list, its swipe container and an empty-state text.
 * Instances come from bind, called directly or through inflate, which checks every view before the
 * private constructor stores them. Unlike the home tab binding, the root here is a LinearLayout,
 * and the swipe container is a child found by ID.
 */
package com.velmezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmezo.app.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class LayoutTabLeadsBinding implements ViewBinding {
  /**
   * Returned by getRoot(); here the swipe container is a separate child view, not this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClearSearchLeads;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipApproved;

  @NonNull
  public final ChipGroup chipGroupStatus;

  @NonNull
  public final Chip chipPending;

  @NonNull
  public final Chip chipRejected;

  @NonNull
  public final EditText etSearchLeads;

  @NonNull
  public final RecyclerView rvLeads;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLeads;

  @NonNull
  public final TextView tvEmptyLeads;

  /**
   * Private, so instances only come from bind after all ten views have been found.
   */
  private LayoutTabLeadsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClearSearchLeads, @NonNull Chip chipAll, @NonNull Chip chipApproved,
      @NonNull ChipGroup chipGroupStatus, @NonNull Chip chipPending, @NonNull Chip chipRejected,
      @NonNull EditText etSearchLeads, @NonNull RecyclerView rvLeads,
      @NonNull SwipeRefreshLayout swipeRefreshLeads, @NonNull TextView tvEmptyLeads) {
    this.rootView = rootView;
    this.btnClearSearchLeads = btnClearSearchLeads;
    this.chipAll = chipAll;
    this.chipApproved = chipApproved;
    this.chipGroupStatus = chipGroupStatus;
    this.chipPending = chipPending;
    this.chipRejected = chipRejected;
    this.etSearchLeads = etSearchLeads;
    this.rvLeads = rvLeads;
    this.swipeRefreshLeads = swipeRefreshLeads;
    this.tvEmptyLeads = tvEmptyLeads;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and attaches by hand, so bind receives the layout
   * root rather than the parent. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutTabLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_leads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of layout_tab_leads, a LinearLayout, or the final cast throws
   * ClassCastException. Unlike the home binding, that cast comes only after all ten lookups.
   */
  @NonNull
  public static LayoutTabLeadsBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnClearSearchLeads;
      ImageView btnClearSearchLeads = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearchLeads == null) {
        break missingId;
      }

      // The four chips and chipGroupStatus are each looked up from rootView; bind does not check
      // that the chips sit inside the group.
      id = R.id.chipAll;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipApproved;
      Chip chipApproved = ViewBindings.findChildViewById(rootView, id);
      if (chipApproved == null) {
        break missingId;
      }

      id = R.id.chipGroupStatus;
      ChipGroup chipGroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupStatus == null) {
        break missingId;
      }

      id = R.id.chipPending;
      Chip chipPending = ViewBindings.findChildViewById(rootView, id);
      if (chipPending == null) {
        break missingId;
      }

      id = R.id.chipRejected;
      Chip chipRejected = ViewBindings.findChildViewById(rootView, id);
      if (chipRejected == null) {
        break missingId;
      }

      id = R.id.etSearchLeads;
      EditText etSearchLeads = ViewBindings.findChildViewById(rootView, id);
      if (etSearchLeads == null) {
        break missingId;
      }

      id = R.id.rvLeads;
      RecyclerView rvLeads = ViewBindings.findChildViewById(rootView, id);
      if (rvLeads == null) {
        break missingId;
      }

      // Looked up as a descendant, unlike the home binding, where the swipe container is the root
      // itself and is taken by a cast.
      id = R.id.swipeRefreshLeads;
      SwipeRefreshLayout swipeRefreshLeads = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLeads == null) {
        break missingId;
      }

      id = R.id.tvEmptyLeads;
      TextView tvEmptyLeads = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyLeads == null) {
        break missingId;
      }

      return new LayoutTabLeadsBinding((LinearLayout) rootView, btnClearSearchLeads, chipAll,
          chipApproved, chipGroupStatus, chipPending, chipRejected, etSearchLeads, rvLeads,
          swipeRefreshLeads, tvEmptyLeads);
    }
    // id holds the ID of the failed lookup. If both chipPending and tvEmptyLeads were absent, only
    // chipPending's name would be reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
