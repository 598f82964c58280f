/*
 * Holds typed references to the fourteen views of layout_tab_wallet under a LinearLayout root: a
 * search field with a clear icon, a group of four status chips, a transaction list, a balance text
 * and a withdrawal button. inflate always funnels into bind, which can also be called on an
 * existing root. bind searches for every view, including the SwipeRefreshLayout, as a descendant
 * of the root in a fixed order. It returns a binding only when all of them are found and throws
 * naming the first missing ID otherwise. The LinearLayout type of the root is checked only at
 * construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmezo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/** ViewBinding for layout/layout_tab_wallet.xml. */
public final class LayoutTabWalletBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike in the tab bindings built on a swipe root, this root is distinct
   * from swipeRefreshWallet.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClearSearchTx;

  @NonNull
  public final MaterialButton btnWithdrawFromWallet;

  /**
   * The chip group and each of its four chips are bound separately, so callers can act on the
   * group and on single chips without their own lookups.
   */
  @NonNull
  public final ChipGroup chipGroupTxStatus;

  @NonNull
  public final Chip chipTxAll;

  @NonNull
  public final Chip chipTxApproved;

  @NonNull
  public final Chip chipTxPending;

  @NonNull
  public final Chip chipTxRejected;

  @NonNull
  public final EditText etSearchTx;

  @NonNull
  public final NestedScrollView nestedScrollWallet;

  @NonNull
  public final RecyclerView rvTransactions;

  /**
   * Found as a descendant of the root, not taken from the root, so its absence stops bind like any
   * other missing view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshWallet;

  @NonNull
  public final TextView tvEmptyTx;

  @NonNull
  public final TextView tvTxFilter;

  @NonNull
  public final TextView tvWalletAvailableBalance;

  /**
   * Private: bind is the only creator, and it supplies non-null views for every parameter.
   */
  private LayoutTabWalletBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClearSearchTx, @NonNull MaterialButton btnWithdrawFromWallet,
      @NonNull ChipGroup chipGroupTxStatus, @NonNull Chip chipTxAll, @NonNull Chip chipTxApproved,
      @NonNull Chip chipTxPending, @NonNull Chip chipTxRejected, @NonNull EditText etSearchTx,
      @NonNull NestedScrollView nestedScrollWallet, @NonNull RecyclerView rvTransactions,
      @NonNull SwipeRefreshLayout swipeRefreshWallet, @NonNull TextView tvEmptyTx,
      @NonNull TextView tvTxFilter, @NonNull TextView tvWalletAvailableBalance) {
    this.rootView = rootView;
    this.btnClearSearchTx = btnClearSearchTx;
    this.btnWithdrawFromWallet = btnWithdrawFromWallet;
    this.chipGroupTxStatus = chipGroupTxStatus;
    this.chipTxAll = chipTxAll;
    this.chipTxApproved = chipTxApproved;
    this.chipTxPending = chipTxPending;
    this.chipTxRejected = chipTxRejected;
    this.etSearchTx = etSearchTx;
    this.nestedScrollWallet = nestedScrollWallet;
    this.rvTransactions = rvTransactions;
    this.swipeRefreshWallet = swipeRefreshWallet;
    this.tvEmptyTx = tvEmptyTx;
    this.tvTxFilter = tvTxFilter;
    this.tvWalletAvailableBalance = tvWalletAvailableBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and is added to parent afterwards only when asked, so
   * bind always gets the layout root. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static LayoutTabWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabWalletBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so when a lookup returns null and breaks out, id still holds
    // that view's ID for the error message after the block.
    missingId: {
      id = R.id.btnClearSearchTx;
      ImageView btnClearSearchTx = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearchTx == null) {
        break missingId;
      }

      id = R.id.btnWithdrawFromWallet;
      MaterialButton btnWithdrawFromWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawFromWallet == null) {
        break missingId;
      }

      id = R.id.chipGroupTxStatus;
      ChipGroup chipGroupTxStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTxStatus == null) {
        break missingId;
      }

      id = R.id.chipTxAll;
      Chip chipTxAll = ViewBindings.findChildViewById(rootView, id);
      if (chipTxAll == null) {
        break missingId;
      }

      id = R.id.chipTxApproved;
      Chip chipTxApproved = ViewBindings.findChildViewById(rootView, id);
      if (chipTxApproved == null) {
        break missingId;
      }

      id = R.id.chipTxPending;
      Chip chipTxPending = ViewBindings.findChildViewById(rootView, id);
      if (chipTxPending == null) {
        break missingId;
      }

      id = R.id.chipTxRejected;
      Chip chipTxRejected = ViewBindings.findChildViewById(rootView, id);
      if (chipTxRejected == null) {
        break missingId;
      }

      id = R.id.etSearchTx;
      EditText etSearchTx = ViewBindings.findChildViewById(rootView, id);
      if (etSearchTx == null) {
        break missingId;
      }

      id = R.id.nestedScrollWallet;
      // If the view found under this ID is not a NestedScrollView, the implicit cast throws
      // ClassCastException rather than taking the missing-view break. The same holds for every
      // typed lookup here.
      NestedScrollView nestedScrollWallet = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollWallet == null) {
        break missingId;
      }

      id = R.id.rvTransactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      // Searched like any child view because the root here is a LinearLayout, not the swipe
      // layout.
      id = R.id.swipeRefreshWallet;
      SwipeRefreshLayout swipeRefreshWallet = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshWallet == null) {
        break missingId;
      }

      id = R.id.tvEmptyTx;
      TextView tvEmptyTx = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTx == null) {
        break missingId;
      }

      id = R.id.tvTxFilter;
      TextView tvTxFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTxFilter == null) {
        break missingId;
      }

      id = R.id.tvWalletAvailableBalance;
      TextView tvWalletAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAvailableBalance == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all fourteen lookups succeed. A root of
      // another type therefore fails with ClassCastException only once every view has been found.
      return new LayoutTabWalletBinding((LinearLayout) rootView, btnClearSearchTx,
          btnWithdrawFromWallet, chipGroupTxStatus, chipTxAll, chipTxApproved, chipTxPending,
          chipTxRejected, etSearchTx, nestedScrollWallet, rvTransactions, swipeRefreshWallet,
          tvEmptyTx, tvTxFilter, tvWalletAvailableBalance);
    }
    // Reached only by a break. For example, a layout without the search field produces "Missing
    // required view with ID: com.velmezo.app:id/etSearchTx", using the package:type/entry name
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
