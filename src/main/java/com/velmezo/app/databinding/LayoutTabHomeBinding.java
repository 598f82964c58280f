/*
 * Holds direct references to the views of the home tab layout, so callers can reach them without
 * their own ID lookups. Each instance comes from bind, either called directly on an already
 * inflated view or through one of the inflate overloads. Bind checks every expected view before
 * the private constructor stores them in final fields. The layout root is a SwipeRefreshLayout,
 * which is returned by getRoot() and is also exposed as the swipeRefreshHome field.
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

/**
 * Keeps no state beyond view references set once at construction, and since every field is final
 * they are never reassigned after bind returns.
 */
public final class LayoutTabHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same object as swipeRefreshHome, because bind passes the cast
   * root for both arguments.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialCardView btnActionAddLead;

  @NonNull
  public final MaterialCardView btnActionLeadHistory;

  @NonNull
  public final MaterialCardView btnActionMyWallet;

  @NonNull
  public final MaterialCardView btnActionProfile;

  @NonNull
  public final MaterialCardView btnActionSupport;

  @NonNull
  public final MaterialCardView btnActionWithdraw;

  @NonNull
  public final MaterialButton btnViewWallet;

  @NonNull
  public final MaterialCardView cardAgentWarningBanner;

  @NonNull
  public final MaterialCardView cardApproved;

  @NonNull
  public final MaterialCardView cardPartnerContainer;

  @NonNull
  public final MaterialCardView cardPending;

  @NonNull
  public final MaterialCardView cardRejected;

  @NonNull
  public final MaterialCardView cardSingleBanner;

  @NonNull
  public final ImageView ivHeaderAvatar;

  @NonNull
  public final ImageView ivMenuDrawer;

  @NonNull
  public final ImageView ivSingleBanner;

  @NonNull
  public final LinearLayout layoutBannerDots;

  @NonNull
  public final LinearLayout layoutBannerSlider;

  @NonNull
  public final FrameLayout layoutBottomBannerContainer;

  @NonNull
  public final RecyclerView rvPartnerApps;

  /**
   * Not found by a child lookup: this field is the layout root, so it refers to the same view as
   * rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshHome;

  @NonNull
  public final TextView tvAgentWarningMessage;

  @NonNull
  public final TextView tvCountApproved;

  @NonNull
  public final TextView tvCountPending;

  @NonNull
  public final TextView tvCountRejected;

  @NonNull
  public final TextView tvEarningsLabel;

  @NonNull
  public final TextView tvHeaderAgentId;

  @NonNull
  public final TextView tvHeaderName;

  @NonNull
  public final TextView tvLifetimeEarnedSub;

  @NonNull
  public final TextView tvTotalEarnings;

  @NonNull
  public final TextView tvWarningDate;

  @NonNull
  public final ViewPager2 vpBannerSlider;

  /**
   * Private, so the only way to build an instance is through bind, which passes each argument only
   * after its lookup returned non-null.
   */
  private LayoutTabHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialCardView btnActionAddLead, @NonNull MaterialCardView btnActionLeadHistory,
      @NonNull MaterialCardView btnActionMyWallet, @NonNull MaterialCardView btnActionProfile,
      @NonNull MaterialCardView btnActionSupport, @NonNull MaterialCardView btnActionWithdraw,
      @NonNull MaterialButton btnViewWallet, @NonNull MaterialCardView cardAgentWarningBanner,
      @NonNull MaterialCardView cardApproved, @NonNull MaterialCardView cardPartnerContainer,
      @NonNull MaterialCardView cardPending, @NonNull MaterialCardView cardRejected,
      @NonNull MaterialCardView cardSingleBanner, @NonNull ImageView ivHeaderAvatar,
      @NonNull ImageView ivMenuDrawer, @NonNull ImageView ivSingleBanner,
      @NonNull LinearLayout layoutBannerDots, @NonNull LinearLayout layoutBannerSlider,
      @NonNull FrameLayout layoutBottomBannerContainer, @NonNull RecyclerView rvPartnerApps,
      @NonNull SwipeRefreshLayout swipeRefreshHome, @NonNull TextView tvAgentWarningMessage,
      @NonNull TextView tvCountApproved, @NonNull TextView tvCountPending,
      @NonNull TextView tvCountRejected, @NonNull TextView tvEarningsLabel,
      @NonNull TextView tvHeaderAgentId, @NonNull TextView tvHeaderName,
      @NonNull TextView tvLifetimeEarnedSub, @NonNull TextView tvTotalEarnings,
      @NonNull TextView tvWarningDate, @NonNull ViewPager2 vpBannerSlider) {
    this.rootView = rootView;
    this.btnActionAddLead = btnActionAddLead;
    this.btnActionLeadHistory = btnActionLeadHistory;
    this.btnActionMyWallet = btnActionMyWallet;
    this.btnActionProfile = btnActionProfile;
    this.btnActionSupport = btnActionSupport;
    this.btnActionWithdraw = btnActionWithdraw;
    this.btnViewWallet = btnViewWallet;
    this.cardAgentWarningBanner = cardAgentWarningBanner;
    this.cardApproved = cardApproved;
    this.cardPartnerContainer = cardPartnerContainer;
    this.cardPending = cardPending;
    this.cardRejected = cardRejected;
    this.cardSingleBanner = cardSingleBanner;
    this.ivHeaderAvatar = ivHeaderAvatar;
    this.ivMenuDrawer = ivMenuDrawer;
    this.ivSingleBanner = ivSingleBanner;
    this.layoutBannerDots = layoutBannerDots;
    this.layoutBannerSlider = layoutBannerSlider;
    this.layoutBottomBannerContainer = layoutBottomBannerContainer;
    this.rvPartnerApps = rvPartnerApps;
    this.swipeRefreshHome = swipeRefreshHome;
    this.tvAgentWarningMessage = tvAgentWarningMessage;
    this.tvCountApproved = tvCountApproved;
    this.tvCountPending = tvCountPending;
    this.tvCountRejected = tvCountRejected;
    this.tvEarningsLabel = tvEarningsLabel;
    this.tvHeaderAgentId = tvHeaderAgentId;
    this.tvHeaderName = tvHeaderName;
    this.tvLifetimeEarnedSub = tvLifetimeEarnedSub;
    this.tvTotalEarnings = tvTotalEarnings;
    this.tvWarningDate = tvWarningDate;
    this.vpBannerSlider = vpBannerSlider;
  }

  /**
   * Declared with the narrower SwipeRefreshLayout return type, so callers get the refresh methods
   * without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container.
   */
  @NonNull
  public static LayoutTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false so the parent only supplies layout params, then adds
   * the root itself when asked. With true, LayoutInflater would return the parent instead of the
   * layout root, and bind would then be working on the wrong view.
   */
  @NonNull
  public static LayoutTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_home, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view under rootView and either returns a complete binding or throws,
   * never a partial one. rootView must be the root of layout_tab_home, a SwipeRefreshLayout, or
   * the root casts below throw ClassCastException.
   */
  @NonNull
  public static LayoutTabHomeBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the return; id still holds the last ID
    // tried, which is the missing one once control leaves the block.
    missingId: {
      // Lookups run in field order, alphabetical by ID name. If cardPending and tvHeaderName were
      // both absent, id would hold R.id.cardPending at the break, and only that name would appear
      // in the exception.
      id = R.id.btnActionAddLead;
      MaterialCardView btnActionAddLead = ViewBindings.findChildViewById(rootView, id);
      if (btnActionAddLead == null) {
        break missingId;
      }

      id = R.id.btnActionLeadHistory;
      MaterialCardView btnActionLeadHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnActionLeadHistory == null) {
        break missingId;
      }

      id = R.id.btnActionMyWallet;
      MaterialCardView btnActionMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnActionMyWallet == null) {
        break missingId;
      }

      id = R.id.btnActionProfile;
      MaterialCardView btnActionProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnActionProfile == null) {
        break missingId;
      }

      id = R.id.btnActionSupport;
      MaterialCardView btnActionSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSupport == null) {
        break missingId;
      }

      id = R.id.btnActionWithdraw;
      MaterialCardView btnActionWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnActionWithdraw == null) {
        break missingId;
      }

      id = R.id.btnViewWallet;
      // Each lookup is typed by its assignment, so a view with this ID but of another class fails
      // with ClassCastException rather than being reported as missing.
      MaterialButton btnViewWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnViewWallet == null) {
        break missingId;
      }

      id = R.id.cardAgentWarningBanner;
      MaterialCardView cardAgentWarningBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardAgentWarningBanner == null) {
        break missingId;
      }

      id = R.id.cardApproved;
      MaterialCardView cardApproved = ViewBindings.findChildViewById(rootView, id);
      if (cardApproved == null) {
        break missingId;
      }

      id = R.id.cardPartnerContainer;
      MaterialCardView cardPartnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardPartnerContainer == null) {
        break missingId;
      }

      id = R.id.cardPending;
      MaterialCardView cardPending = ViewBindings.findChildViewById(rootView, id);
      if (cardPending == null) {
        break missingId;
      }

      id = R.id.cardRejected;
      MaterialCardView cardRejected = ViewBindings.findChildViewById(rootView, id);
      if (cardRejected == null) {
        break missingId;
      }

      id = R.id.cardSingleBanner;
      MaterialCardView cardSingleBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardSingleBanner == null) {
        break missingId;
      }

      id = R.id.ivHeaderAvatar;
      ImageView ivHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.ivMenuDrawer;
      ImageView ivMenuDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuDrawer == null) {
        break missingId;
      }

      id = R.id.ivSingleBanner;
      ImageView ivSingleBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleBanner == null) {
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

      id = R.id.rvPartnerApps;
      RecyclerView rvPartnerApps = ViewBindings.findChildViewById(rootView, id);
      if (rvPartnerApps == null) {
        break missingId;
      }

      // The child lookup does not match the root view, so the swipe container is taken from
      // rootView itself; this cast throws ClassCastException, not the missing-view error, if the
      // root is another type.
      SwipeRefreshLayout swipeRefreshHome = (SwipeRefreshLayout) rootView;

      id = R.id.tvAgentWarningMessage;
      TextView tvAgentWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentWarningMessage == null) {
        break missingId;
      }

      id = R.id.tvCountApproved;
      TextView tvCountApproved = ViewBindings.findChildViewById(rootView, id);
      if (tvCountApproved == null) {
        break missingId;
      }

      id = R.id.tvCountPending;
      TextView tvCountPending = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPending == null) {
        break missingId;
      }

      id = R.id.tvCountRejected;
      TextView tvCountRejected = ViewBindings.findChildViewById(rootView, id);
      if (tvCountRejected == null) {
        break missingId;
      }

      id = R.id.tvEarningsLabel;
      TextView tvEarningsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningsLabel == null) {
        break missingId;
      }

      id = R.id.tvHeaderAgentId;
      TextView tvHeaderAgentId = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderAgentId == null) {
        break missingId;
      }

      id = R.id.tvHeaderName;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tvLifetimeEarnedSub;
      TextView tvLifetimeEarnedSub = ViewBindings.findChildViewById(rootView, id);
      if (tvLifetimeEarnedSub == null) {
        break missingId;
      }

      id = R.id.tvTotalEarnings;
      TextView tvTotalEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEarnings == null) {
        break missingId;
      }

      id = R.id.tvWarningDate;
      TextView tvWarningDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningDate == null) {
        break missingId;
      }

      id = R.id.vpBannerSlider;
      ViewPager2 vpBannerSlider = ViewBindings.findChildViewById(rootView, id);
      if (vpBannerSlider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field,
      // giving getRoot() and swipeRefreshHome the same object.
      return new LayoutTabHomeBinding((SwipeRefreshLayout) rootView, btnActionAddLead,
          btnActionLeadHistory, btnActionMyWallet, btnActionProfile, btnActionSupport,
          btnActionWithdraw, btnViewWallet, cardAgentWarningBanner, cardApproved,
          cardPartnerContainer, cardPending, cardRejected, cardSingleBanner, ivHeaderAvatar,
          ivMenuDrawer, ivSingleBanner, layoutBannerDots, layoutBannerSlider,
          layoutBottomBannerContainer, rvPartnerApps, swipeRefreshHome, tvAgentWarningMessage,
          tvCountApproved, tvCountPending, tvCountRejected, tvEarningsLabel, tvHeaderAgentId,
          tvHeaderName, tvLifetimeEarnedSub, tvTotalEarnings, tvWarningDate, vpBannerSlider);
    }
    // Converts the numeric ID to its full resource name in package:type/entry form, so the message
    // names the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException at bind time, so a layout that lacks a view fails here
    // instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
