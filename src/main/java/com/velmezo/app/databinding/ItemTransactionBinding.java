/*
 * Binds item_transaction, a card holding one icon image and five text views, into final typed
 * fields so callers can use each view without searching the tree again. The inflate overloads only
 * build the tree and optionally attach it. All lookup and checking happens in bind, which returns
 * a binding whose six child fields are all non-null or else throws.
 */
package com.velmezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmezo.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivTxIcon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalanceAfter;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTxBadge;

  @NonNull
  public final TextView tvTxDate;

  private ItemTransactionBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivTxIcon,
      @NonNull TextView tvAmount, @NonNull TextView tvBalanceAfter,
      @NonNull TextView tvDescription, @NonNull TextView tvTxBadge, @NonNull TextView tvTxDate) {
    this.rootView = rootView;
    this.ivTxIcon = ivTxIcon;
    this.tvAmount = tvAmount;
    this.tvBalanceAfter = tvBalanceAfter;
    this.tvDescription = tvDescription;
    this.tvTxBadge = tvTxBadge;
    this.tvTxDate = tvTxDate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches on the next line. The parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first null, and id keeps that view's id. For example, if tvDescription
    // is missing, tvTxBadge and tvTxDate are never searched, and the message names tvDescription.
    missingId: {
      id = R.id.ivTxIcon;
      ImageView ivTxIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTxIcon == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBalanceAfter;
      TextView tvBalanceAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAfter == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTxBadge;
      TextView tvTxBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvTxBadge == null) {
        break missingId;
      }

      id = R.id.tvTxDate;
      TextView tvTxDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTxDate == null) {
        break missingId;
      }

      // The root is cast only after all six children resolve. A root that is not a
      // MaterialCardView throws ClassCastException here.
      return new ItemTransactionBinding((MaterialCardView) rootView, ivTxIcon, tvAmount,
          tvBalanceAfter, tvDescription, tvTxBadge, tvTxDate);
    }
    // The id is turned into its package:type/entry name so the exception shows which layout entry
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
