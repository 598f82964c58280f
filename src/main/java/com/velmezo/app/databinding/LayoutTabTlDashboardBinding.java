/*
 * Wraps the view tree inflated from layout_tab_tl_dashboard: a SwipeRefreshLayout root and
 * twenty-five required descendants. These are twelve TextViews, three MaterialCardViews, two
 * MaterialButtons, two FrameLayouts, two ImageViews, two LinearLayouts, a RecyclerView and a
 * ViewPager2, each held in a public final field. inflate builds the tree and passes it to bind.
 * bind looks up every descendant in field order, throws NullPointerException naming the first
 * absent id, and otherwise passes all of them to the private constructor. The root is kept both as
 * the private rootView and as the public swipeRefreshTlHome, two references to one object.
 */
package com.velmezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velmezo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class LayoutTabTlDashboardBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot; bind casts the given view into it, so it is the
   * same object the caller supplied.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton btnQuickAddAgent;

  /**
   * Declared as a FrameLayout, not a MaterialButton; the element carrying this id must therefore
   * be a FrameLayout or a subclass of it, or the typed assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout btnTlUserGuide;

  @NonNull
  public final MaterialButton btnTlWithdraw;

  @NonNull
  public final MaterialCardView cardSingleBanner;

  @NonNull
  public final MaterialCardView cardTlTotalAgents;

  @NonNull
  public final MaterialCardView cardTlTotalLeads;

  @NonNull
  public final ImageView ivSingleBanner;

  @NonNull
  public final ImageView ivTlLogout;

  @NonNull
  public final LinearLayout layoutBannerDots;

  @NonNull
  public final LinearLayout layoutBannerSlider;

  @NonNull
  public final FrameLayout layoutBottomBannerContainer;

  @NonNull
  public final RecyclerView rvTlRecentLeads;

  /**
   * Same object as rootView, filled by a cast in bind rather than by a lookup, so it never
   * triggers the missing-view exception.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshTlHome;

  @NonNull
  public final TextView tvTlActiveAgents;

  @NonNull
  public final TextView tvTlApprovedLeads;

  @NonNull
  public final TextView tvTlBalance;

  @NonNull
  public final TextView tvTlCommissionPolicy;

  @NonNull
  public final TextView tvTlEmptyRecentLeads;

  @NonNull
  public final TextView tvTlHeaderId;

  @NonNull
  public final TextView tvTlHeaderName;

  @NonNull
  public final TextView tvTlLifetimeEarned;

  @NonNull
  public final TextView tvTlTotalAgents;

  @NonNull
  public final TextView tvTlTotalLeads;

  @NonNull
  public final TextView tvTlTotalWithdrawn;

  @NonNull
  public final TextView tvTlViewAllLeads;

  /**
   * Filled by the last lookup in bind, so any other absent view is reported before this one is
   * even searched.
   */
  @NonNull
  public final ViewPager2 vpBannerSlider;

  /**
   * Twelve parameters share the type TextView and several others share a type too, so a swapped
   * pair of arguments would still compile yet bind the wrong views; the argument order in bind
   * must match this parameter list exactly.
   */
  private LayoutTabTlDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton btnQuickAddAgent, @NonNull FrameLayout btnTlUserGuide,
      @NonNull MaterialButton btnTlWithdraw, @NonNull MaterialCardView cardSingleBanner,
      @NonNull MaterialCardView cardTlTotalAgents, @NonNull MaterialCardView cardTlTotalLeads,
      @NonNull ImageView ivSingleBanner, @NonNull ImageView ivTlLogout,
      @NonNull LinearLayout layoutBannerDots, @NonNull LinearLayout layoutBannerSlider,
      @NonNull FrameLayout layoutBottomBannerContainer, @NonNull RecyclerView rvTlRecentLeads,
      @NonNull SwipeRefreshLayout swipeRefreshTlHome, @NonNull TextView tvTlActiveAgents,
      @NonNull TextView tvTlApprovedLeads, @NonNull TextView tvTlBalance,
      @NonNull TextView tvTlCommissionPolicy, @NonNull TextView tvTlEmptyRecentLeads,
      @NonNull TextView tvTlHeaderId, @NonNull TextView tvTlHeaderName,
      @NonNull TextView tvTlLifetimeEarned, @NonNull TextView tvTlTotalAgents,
      @NonNull TextView tvTlTotalLeads, @NonNull TextView tvTlTotalWithdrawn,
      @NonNull TextView tvTlViewAllLeads, @NonNull ViewPager2 vpBannerSlider) {
    this.rootView = rootView;
    this.btnQuickAddAgent = btnQuickAddAgent;
    this.btnTlUserGuide = btnTlUserGuide;
    this.btnTlWithdraw = btnTlWithdraw;
    this.cardSingleBanner = cardSingleBanner;
    this.cardTlTotalAgents = cardTlTotalAgents;
    this.cardTlTotalLeads = cardTlTotalLeads;
    this.ivSingleBanner = ivSingleBanner;
    this.ivTlLogout = ivTlLogout;
    this.layoutBannerDots = layoutBannerDots;
    this.layoutBannerSlider = layoutBannerSlider;
    this.layoutBottomBannerContainer = layoutBottomBannerContainer;
    this.rvTlRecentLeads = rvTlRecentLeads;
    this.swipeRefreshTlHome = swipeRefreshTlHome;
    this.tvTlActiveAgents = tvTlActiveAgents;
    this.tvTlApprovedLeads = tvTlApprovedLeads;
    this.tvTlBalance = tvTlBalance;
    this.tvTlCommissionPolicy = tvTlCommissionPolicy;
    this.tvTlEmptyRecentLeads = tvTlEmptyRecentLeads;
    this.tvTlHeaderId = tvTlHeaderId;
    this.tvTlHeaderName = tvTlHeaderName;
    this.tvTlLifetimeEarned = tvTlLifetimeEarned;
    this.tvTlTotalAgents = tvTlTotalAgents;
    this.tvTlTotalLeads = tvTlTotalLeads;
    this.tvTlTotalWithdrawn = tvTlTotalWithdrawn;
    this.tvTlViewAllLeads = tvTlViewAllLeads;
    this.vpBannerSlider = vpBannerSlider;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the same object as swipeRefreshTlHome.
    return rootView;
  }

  @NonNull
  public static LayoutTabTlDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root is returned with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabTlDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own root and not
    // the parent, which bind needs for its cast and its child searches.
    View root = inflater.inflate(R.layout.layout_tab_tl_dashboard, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, as addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabTlDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The id is set before each search so that a break leaves it naming the failed view; for
      // example, with the first three views present and cardSingleBanner absent, id equals
      // R.id.cardSingleBanner and the last twenty-one lookups are skipped.
      id = R.id.btnQuickAddAgent;
      // findChildViewById returns a generic result, so the cast to the declared type happens at
      // this assignment; a layout element of a different class throws ClassCastException here
      // rather than returning null.
      MaterialButton btnQuickAddAgent = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickAddAgent == null) {
        break missingId;
      }

      id = R.id.btnTlUserGuide;
      FrameLayout btnTlUserGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnTlUserGuide == null) {
        break missingId;
      }

      id = R.id.btnTlWithdraw;
      MaterialButton btnTlWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnTlWithdraw == null) {
        break missingId;
      }

      id = R.id.cardSingleBanner;
      MaterialCardView cardSingleBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardSingleBanner == null) {
        break missingId;
      }

      id = R.id.cardTlTotalAgents;
      MaterialCardView cardTlTotalAgents = ViewBindings.findChildViewById(rootView, id);
      if (cardTlTotalAgents == null) {
        break missingId;
      }

      id = R.id.cardTlTotalLeads;
      MaterialCardView cardTlTotalLeads = ViewBindings.findChildViewById(rootView, id);
      if (cardTlTotalLeads == null) {
        break missingId;
      }

      id = R.id.ivSingleBanner;
      ImageView ivSingleBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleBanner == null) {
        break missingId;
      }

      id = R.id.ivTlLogout;
      ImageView ivTlLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivTlLogout == null) {
        break missingId;
      }

      id = R.id.layoutBannerDots;
      LinearLayout layoutBannerDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerDots == null) {
        break missingId;
      }

      id = R.id.layoutBannerSlider;
      LinearLayout layoutBannerSlider = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerSlider == null) {
        break missingId;
      }

      id = R.id.layoutBottomBannerContainer;
      FrameLayout layoutBottomBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBannerContainer == null) {
        break missingId;
      }

      id = R.id.rvTlRecentLeads;
      RecyclerView rvTlRecentLeads = ViewBindings.findChildViewById(rootView, id);
      if (rvTlRecentLeads == null) {
        break missingId;
      }

      // The root is not searched by findChildViewById, which looks only beneath it, so it is cast
      // instead; id keeps R.id.rvTlRecentLeads meanwhile, which is harmless because nothing here
      // can break out.
      SwipeRefreshLayout swipeRefreshTlHome = (SwipeRefreshLayout) rootView;

      // From here on, twelve TextView lookups run in field order; only their ids tell them apart,
      // so renaming an id in the layout means updating both the field and this lookup.
      id = R.id.tvTlActiveAgents;
      TextView tvTlActiveAgents = ViewBindings.findChildViewById(rootView, id);
      if (tvTlActiveAgents == null) {
        break missingId;
      }

      id = R.id.tvTlApprovedLeads;
      TextView tvTlApprovedLeads = ViewBindings.findChildViewById(rootView, id);
      if (tvTlApprovedLeads == null) {
        break missingId;
      }

      id = R.id.tvTlBalance;
      TextView tvTlBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTlBalance == null) {
        break missingId;
      }

      id = R.id.tvTlCommissionPolicy;
      TextView tvTlCommissionPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvTlCommissionPolicy == null) {
        break missingId;
      }

      id = R.id.tvTlEmptyRecentLeads;
      TextView tvTlEmptyRecentLeads = ViewBindings.findChildViewById(rootView, id);
      if (tvTlEmptyRecentLeads == null) {
        break missingId;
      }

      id = R.id.tvTlHeaderId;
      TextView tvTlHeaderId = ViewBindings.findChildViewById(rootView, id);
      if (tvTlHeaderId == null) {
        break missingId;
      }

      id = R.id.tvTlHeaderName;
      TextView tvTlHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvTlHeaderName == null) {
        break missingId;
      }

      id = R.id.tvTlLifetimeEarned;
      TextView tvTlLifetimeEarned = ViewBindings.findChildViewById(rootView, id);
      if (tvTlLifetimeEarned == null) {
        break missingId;
      }

      id = R.id.tvTlTotalAgents;
      TextView tvTlTotalAgents = ViewBindings.findChildViewById(rootView, id);
      if (tvTlTotalAgents == null) {
        break missingId;
      }

      id = R.id.tvTlTotalLeads;
      TextView tvTlTotalLeads = ViewBindings.findChildViewById(rootView, id);
      if (tvTlTotalLeads == null) {
        break missingId;
      }

      id = R.id.tvTlTotalWithdrawn;
      TextView tvTlTotalWithdrawn = ViewBindings.findChildViewById(rootView, id);
      if (tvTlTotalWithdrawn == null) {
        break missingId;
      }

      id = R.id.tvTlViewAllLeads;
      TextView tvTlViewAllLeads = ViewBindings.findChildViewById(rootView, id);
      if (tvTlViewAllLeads == null) {
        break missingId;
      }

      id = R.id.vpBannerSlider;
      ViewPager2 vpBannerSlider = ViewBindings.findChildViewById(rootView, id);
      if (vpBannerSlider == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the cast of rootView throws
      // ClassCastException if the root is not a SwipeRefreshLayout, and the same cast view is
      // passed a second time as swipeRefreshTlHome.
      return new LayoutTabTlDashboardBinding((SwipeRefreshLayout) rootView, btnQuickAddAgent,
          btnTlUserGuide, btnTlWithdraw, cardSingleBanner, cardTlTotalAgents, cardTlTotalLeads,
          ivSingleBanner, ivTlLogout, layoutBannerDots, layoutBannerSlider,
          layoutBottomBannerContainer, rvTlRecentLeads, swipeRefreshTlHome, tvTlActiveAgents,
          tvTlApprovedLeads, tvTlBalance, tvTlCommissionPolicy, tvTlEmptyRecentLeads, tvTlHeaderId,
          tvTlHeaderName, tvTlLifetimeEarned, tvTlTotalAgents, tvTlTotalLeads, tvTlTotalWithdrawn,
          tvTlViewAllLeads, vpBannerSlider);
    }
    // Resolves the id left by the break into its full resource name, so the message names the
    // first missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
