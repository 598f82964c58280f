/*
 * Wraps the view tree inflated from layout_tab_profile: a ScrollView root plus ten required
 * descendants, six LinearLayouts, one ImageView and three TextViews, each held in a public final
 * field. Callers either use inflate, which builds the tree and hands it to bind, or call bind on a
 * root they already have. Bind is the only caller of the private constructor, and it calls it only
 * after every lookup has succeeded, so each field of a returned instance is non-null. A tree that
 * lacks any of the ten ids makes bind throw rather than return a partial binding.
 */
package com.velmezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmezo.app.R;

public final class LayoutTabProfileBinding implements ViewBinding {
  /**
   * The inflated root itself, reachable only through getRoot; bind fills it by casting the very
   * view it was given, so it is the same object the caller passed in.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout itemMenuChangePass;

  @NonNull
  public final LinearLayout itemMenuHistory;

  @NonNull
  public final LinearLayout itemMenuLogout;

  @NonNull
  public final LinearLayout itemMenuSupport;

  @NonNull
  public final LinearLayout itemMenuWallet;

  @NonNull
  public final LinearLayout itemMenuWithdraw;

  @NonNull
  public final ImageView ivProfileAvatar;

  @NonNull
  public final TextView tvProfileAgentId;

  @NonNull
  public final TextView tvProfileMobile;

  @NonNull
  public final TextView tvProfileName;

  /**
   * Only bind reaches this constructor, and only after all ten lookups returned non-null, so the
   * fields need no checks of their own.
   */
  private LayoutTabProfileBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout itemMenuChangePass, @NonNull LinearLayout itemMenuHistory,
      @NonNull LinearLayout itemMenuLogout, @NonNull LinearLayout itemMenuSupport,
      @NonNull LinearLayout itemMenuWallet, @NonNull LinearLayout itemMenuWithdraw,
      @NonNull ImageView ivProfileAvatar, @NonNull TextView tvProfileAgentId,
      @NonNull TextView tvProfileMobile, @NonNull TextView tvProfileName) {
    this.rootView = rootView;
    this.itemMenuChangePass = itemMenuChangePass;
    this.itemMenuHistory = itemMenuHistory;
    this.itemMenuLogout = itemMenuLogout;
    this.itemMenuSupport = itemMenuSupport;
    this.itemMenuWallet = itemMenuWallet;
    this.itemMenuWithdraw = itemMenuWithdraw;
    this.ivProfileAvatar = ivProfileAvatar;
    this.tvProfileAgentId = tvProfileAgentId;
    this.tvProfileMobile = tvProfileMobile;
    this.tvProfileName = tvProfileName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root comes
    // back unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the parent serves only for layout params; attaching is done
    // separately below so that bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_tab_profile, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The ten views are searched in field order, and id is overwritten before each search, so the
    // first null lookup leaves id naming exactly that view. For example, if itemMenuChangePass and
    // itemMenuHistory are found but itemMenuLogout is not, the break happens with id equal to
    // R.id.itemMenuLogout and the remaining seven views are never searched.
    missingId: {
      id = R.id.itemMenuChangePass;
      LinearLayout itemMenuChangePass = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuChangePass == null) {
        break missingId;
      }

      id = R.id.itemMenuHistory;
      LinearLayout itemMenuHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuHistory == null) {
        break missingId;
      }

      id = R.id.itemMenuLogout;
      LinearLayout itemMenuLogout = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuLogout == null) {
        break missingId;
      }

      id = R.id.itemMenuSupport;
      LinearLayout itemMenuSupport = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuSupport == null) {
        break missingId;
      }

      id = R.id.itemMenuWallet;
      LinearLayout itemMenuWallet = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuWallet == null) {
        break missingId;
      }

      id = R.id.itemMenuWithdraw;
      LinearLayout itemMenuWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuWithdraw == null) {
        break missingId;
      }

      id = R.id.ivProfileAvatar;
      ImageView ivProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = R.id.tvProfileAgentId;
      TextView tvProfileAgentId = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAgentId == null) {
        break missingId;
      }

      id = R.id.tvProfileMobile;
      TextView tvProfileMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMobile == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new LayoutTabProfileBinding((ScrollView) rootView, itemMenuChangePass, itemMenuHistory,
          itemMenuLogout, itemMenuSupport, itemMenuWallet, itemMenuWithdraw, ivProfileAvatar,
          tvProfileAgentId, tvProfileMobile, tvProfileName);
    }
    // Turns the numeric id into its full resource name so the exception message names the missing
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
