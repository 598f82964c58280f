/*
 * Holds typed references to the thirteen views of layout_tab_tl_wallet: profile texts, wallet
 * figures, a transaction list, two LinearLayout buttons and one MaterialButton. Both inflate
 * overloads end in bind, and a caller can also pass an already inflated root to bind. bind looks
 * up each child by ID in a fixed order and constructs the binding only when all of them exist.
 * Otherwise it throws with the first missing ID. The SwipeRefreshLayout root is not searched for;
 * it is cast and stored as both rootView and swipeRefreshTlWallet.
 */
package com.velmezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmezo.app.R;
import com.google.android.material.button.MaterialButton;

/** ViewBinding for layout/layout_tab_tl_wallet.xml. */
public final class LayoutTabTlWalletBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is the same instance as swipeRefreshTlWallet.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Typed as LinearLayout, so a caller gets click handling through the View API and not through a
   * button class.
   */
  @NonNull
  public final LinearLayout btnTlChangePassword;

  @NonNull
  public final LinearLayout btnTlLogout;

  @NonNull
  public final MaterialButton btnTlRequestWithdrawal;

  @NonNull
  public final RecyclerView rvTlTransactions;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshTlWallet;

  @NonNull
  public final TextView tvTlEmptyTransactions;

  @NonNull
  public final TextView tvTlProfileCode;

  @NonNull
  public final TextView tvTlProfileMobile;

  @NonNull
  public final TextView tvTlProfileName;

  @NonNull
  public final TextView tvTlProfileStatus;

  @NonNull
  public final TextView tvTlWalletBalance;

  @NonNull
  public final TextView tvTlWalletLifetime;

  @NonNull
  public final TextView tvTlWalletWithdrawn;

  /**
   * Private: bind is the only way to create an instance, and it passes only views it has confirmed
   * are present.
   */
  private LayoutTabTlWalletBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout btnTlChangePassword, @NonNull LinearLayout btnTlLogout,
      @NonNull MaterialButton btnTlRequestWithdrawal, @NonNull RecyclerView rvTlTransactions,
      @NonNull SwipeRefreshLayout swipeRefreshTlWallet,
      @NonNull TextView tvTlEmptyTransactions, @NonNull TextView tvTlProfileCode,
      @NonNull TextView tvTlProfileMobile, @NonNull TextView tvTlProfileName,
      @NonNull TextView tvTlProfileStatus, @NonNull TextView tvTlWalletBalance,
      @NonNull TextView tvTlWalletLifetime, @NonNull TextView tvTlWalletWithdrawn) {
    this.rootView = rootView;
    this.btnTlChangePassword = btnTlChangePassword;
    this.btnTlLogout = btnTlLogout;
    this.btnTlRequestWithdrawal = btnTlRequestWithdrawal;
    this.rvTlTransactions = rvTlTransactions;
    this.swipeRefreshTlWallet = swipeRefreshTlWallet;
    this.tvTlEmptyTransactions = tvTlEmptyTransactions;
    this.tvTlProfileCode = tvTlProfileCode;
    this.tvTlProfileMobile = tvTlProfileMobile;
    this.tvTlProfileName = tvTlProfileName;
    this.tvTlProfileStatus = tvTlProfileStatus;
    this.tvTlWalletBalance = tvTlWalletBalance;
    this.tvTlWalletLifetime = tvTlWalletLifetime;
    this.tvTlWalletWithdrawn = tvTlWalletWithdrawn;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabTlWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attach set to false, then added to parent separately, so bind always
   * receives the layout root. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static LayoutTabTlWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_tl_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabTlWalletBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this block in declaration order, and id is assigned before each search. A
    // break therefore leaves id naming exactly the view that failed, and the throw after the block
    // reports it.
    missingId: {
      id = R.id.btnTlChangePassword;
      LinearLayout btnTlChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnTlChangePassword == null) {
        break missingId;
      }

      id = R.id.btnTlLogout;
      LinearLayout btnTlLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnTlLogout == null) {
        break missingId;
      }

      id = R.id.btnTlRequestWithdrawal;
      // The variable's type fixes the generic return type of findChildViewById. If the view with
      // this ID is not a MaterialButton, an implicit cast throws ClassCastException instead of
      // taking the missing-view break.
      MaterialButton btnTlRequestWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnTlRequestWithdrawal == null) {
        break missingId;
      }

      id = R.id.rvTlTransactions;
      RecyclerView rvTlTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTlTransactions == null) {
        break missingId;
      }

      // The swipe layout is the root itself, so no lookup can fail here. A root of any other type
      // throws ClassCastException at this cast, before the profile and wallet texts are searched.
      SwipeRefreshLayout swipeRefreshTlWallet = (SwipeRefreshLayout) rootView;

      id = R.id.tvTlEmptyTransactions;
      TextView tvTlEmptyTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvTlEmptyTransactions == null) {
        break missingId;
      }

      id = R.id.tvTlProfileCode;
      TextView tvTlProfileCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTlProfileCode == null) {
        break missingId;
      }

      id = R.id.tvTlProfileMobile;
      TextView tvTlProfileMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvTlProfileMobile == null) {
        break missingId;
      }

      id = R.id.tvTlProfileName;
      TextView tvTlProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvTlProfileName == null) {
        break missingId;
      }

      id = R.id.tvTlProfileStatus;
      TextView tvTlProfileStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTlProfileStatus == null) {
        break missingId;
      }

      id = R.id.tvTlWalletBalance;
      TextView tvTlWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTlWalletBalance == null) {
        break missingId;
      }

      id = R.id.tvTlWalletLifetime;
      TextView tvTlWalletLifetime = ViewBindings.findChildViewById(rootView, id);
      if (tvTlWalletLifetime == null) {
        break missingId;
      }

      id = R.id.tvTlWalletWithdrawn;
      TextView tvTlWalletWithdrawn = ViewBindings.findChildViewById(rootView, id);
      if (tvTlWalletWithdrawn == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. Both casts refer to the same object, so
      // rootView and swipeRefreshTlWallet end up identical.
      return new LayoutTabTlWalletBinding((SwipeRefreshLayout) rootView, btnTlChangePassword,
          btnTlLogout, btnTlRequestWithdrawal, rvTlTransactions, swipeRefreshTlWallet,
          tvTlEmptyTransactions, tvTlProfileCode, tvTlProfileMobile, tvTlProfileName,
          tvTlProfileStatus, tvTlWalletBalance, tvTlWalletLifetime, tvTlWalletWithdrawn);
    }
    // Only a break reaches this point. For example, a layout lacking the balance text yields
    // "Missing required view with ID: com.velmezo.app:id/tvTlWalletBalance", the full
    // package:type/entry form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
