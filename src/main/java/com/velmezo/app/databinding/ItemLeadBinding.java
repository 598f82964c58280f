/*
 * Wraps the item_lead card in an object with final typed references to its one image view and
 * seven text views, so callers reach each one without searching the tree again. Both inflate
 * overloads build the tree and pass it to bind, which looks up every child by id once. bind
 * returns a binding with all eight references set, or throws a NullPointerException naming the
 * first id it could not find. getRoot returns the card that holds all of them.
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

public final class ItemLeadBinding implements ViewBinding {
  /**
   * The card at the top of the tree. bind casts the root it is given to this type, so a root of
   * any other class throws ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAadhaar;

  @NonNull
  public final TextView tvAgentSub;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserName;

  private ItemLeadBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvAadhaar, @NonNull TextView tvAgentSub, @NonNull TextView tvDate,
      @NonNull TextView tvMobile, @NonNull TextView tvReward, @NonNull TextView tvStatus,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAadhaar = tvAadhaar;
    this.tvAgentSub = tvAgentSub;
    this.tvDate = tvDate;
    this.tvMobile = tvMobile;
    this.tvReward = tvReward;
    this.tvStatus = tvStatus;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached. The parent, when given, only supplies layout params, so parent
    // must be non-null whenever attachToParent is true because addView is then called on it.
    View root = inflater.inflate(R.layout.item_lead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the first
    // absent view and the later lookups never run. For example, if the avatar and the next two
    // views are found but tvDate is not, id equals R.id.tvDate at the throw.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAadhaar;
      TextView tvAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (tvAadhaar == null) {
        break missingId;
      }

      id = R.id.tvAgentSub;
      TextView tvAgentSub = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentSub == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemLeadBinding((MaterialCardView) rootView, ivAvatar, tvAadhaar, tvAgentSub,
          tvDate, tvMobile, tvReward, tvStatus, tvUserName);
    }
    // getResourceName turns the int into its package:type/entry name, so the message ends in the
    // readable id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
