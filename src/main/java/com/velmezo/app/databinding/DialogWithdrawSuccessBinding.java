/*
 * Binds the dialog_withdraw_success layout, a `CardView` with a button, a header image and three
 * text views. `inflate` creates the tree and passes its root to `bind`, which may also be called
 * on an existing tree. `bind` checks the five IDs in a fixed order, then casts the root and builds
 * an immutable holder. If any ID is absent, no holder is made, and a `NullPointerException`
 * reports the first one missing.
 */
package com.velmezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmezo.app.R;
import com.google.android.material.button.MaterialButton;

public final class DialogWithdrawSuccessBinding implements ViewBinding {
  /**
   * Top-level `CardView`, returned unchanged by `getRoot`; it is the same object `bind` was given.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnWithdrawOk;

  @NonNull
  public final ImageView ivWithdrawHeader;

  @NonNull
  public final TextView tvSuccessAvailableBalance;

  @NonNull
  public final TextView tvSuccessConfirmMessage;

  @NonNull
  public final TextView tvSuccessWithdrawAmount;

  /**
   * Private; arguments follow the field order, and `bind` is the only caller.
   */
  private DialogWithdrawSuccessBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnWithdrawOk, @NonNull ImageView ivWithdrawHeader,
      @NonNull TextView tvSuccessAvailableBalance, @NonNull TextView tvSuccessConfirmMessage,
      @NonNull TextView tvSuccessWithdrawAmount) {
    this.rootView = rootView;
    this.btnWithdrawOk = btnWithdrawOk;
    this.ivWithdrawHeader = ivWithdrawHeader;
    this.tvSuccessAvailableBalance = tvSuccessAvailableBalance;
    this.tvSuccessConfirmMessage = tvSuccessConfirmMessage;
    this.tvSuccessWithdrawAmount = tvSuccessWithdrawAmount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no `LayoutParams` until the
    // caller adds it to a container or dialog window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the card rather than the parent, while the parent
    // still sets the `LayoutParams` type.
    View root = inflater.inflate(R.layout.dialog_withdraw_success, parent, false);
    if (attachToParent) {
      // When `attachToParent` is true, `parent` must be non-null for `addView`.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawSuccessBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one ends the block with its ID.
    int id;
    missingId: {
      // The button is checked first, so with both the button and the header image absent, only
      // `btnWithdrawOk` is reported.
      id = R.id.btnWithdrawOk;
      MaterialButton btnWithdrawOk = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawOk == null) {
        break missingId;
      }

      id = R.id.ivWithdrawHeader;
      ImageView ivWithdrawHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawHeader == null) {
        break missingId;
      }

      id = R.id.tvSuccessAvailableBalance;
      // The three text views share the `TextView` type, so a mislabelled ID among them still binds
      // without error; only a non-`TextView` under the ID throws `ClassCastException` here.
      TextView tvSuccessAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tvSuccessConfirmMessage;
      TextView tvSuccessConfirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessConfirmMessage == null) {
        break missingId;
      }

      id = R.id.tvSuccessWithdrawAmount;
      TextView tvSuccessWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessWithdrawAmount == null) {
        break missingId;
      }

      // The root cast runs only after all five children are found; a root that is not a `CardView`
      // fails here with `ClassCastException`.
      return new DialogWithdrawSuccessBinding((CardView) rootView, btnWithdrawOk, ivWithdrawHeader,
          tvSuccessAvailableBalance, tvSuccessConfirmMessage, tvSuccessWithdrawAmount);
    }
    // For example, a layout lacking tvSuccessWithdrawAmount yields "Missing required view with ID:
    // com.velmezo.app:id/tvSuccessWithdrawAmount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
