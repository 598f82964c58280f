/*
 * Binds the item_partner_app card to final typed references to its icon image and three text
 * views. Either inflate overload builds the tree and then calls bind, which finds each child once
 * by id. If a child is missing, bind throws a NullPointerException naming that id. The root card
 * is exposed twice: through getRoot and through cardPartnerApp.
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

public final class ItemPartnerAppBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments. Any change made
   * through either reference affects the one card.
   */
  @NonNull
  public final MaterialCardView cardPartnerApp;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppReward;

  @NonNull
  public final TextView tvAppStatusBadge;

  private ItemPartnerAppBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardPartnerApp, @NonNull ImageView ivAppIcon,
      @NonNull TextView tvAppName, @NonNull TextView tvAppReward,
      @NonNull TextView tvAppStatusBadge) {
    this.rootView = rootView;
    this.cardPartnerApp = cardPartnerApp;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
    this.tvAppReward = tvAppReward;
    this.tvAppStatusBadge = tvAppStatusBadge;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_partner_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is never looked up by id; it is cast directly. A root that is not a
      // MaterialCardView therefore throws ClassCastException before any child is searched.
      MaterialCardView cardPartnerApp = (MaterialCardView) rootView;

      // Lookups run in field order and stop at the first null, with id left pointing at that view.
      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAppReward;
      TextView tvAppReward = ViewBindings.findChildViewById(rootView, id);
      if (tvAppReward == null) {
        break missingId;
      }

      id = R.id.tvAppStatusBadge;
      TextView tvAppStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvAppStatusBadge == null) {
        break missingId;
      }

      return new ItemPartnerAppBinding((MaterialCardView) rootView, cardPartnerApp, ivAppIcon,
          tvAppName, tvAppReward, tvAppStatusBadge);
    }
    // id still holds the last id tried, which is the one that came back null. For example, if
    // tvAppName is missing, the message names tvAppName, and tvAppReward and tvAppStatusBadge are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
