/*
 * Holds typed references to the views of the navigation drawer menu layout: ten items the user can
 * press and three text views for agent details. Both inflate overloads inflate the layout resource
 * and pass its root to bind. bind looks up every required child by id, in field order, and builds
 * an instance only when all thirteen are found; otherwise it throws a NullPointerException naming
 * the first id that was missing. The fields are final and public, so callers attach listeners and
 * set text on them directly for as long as the binding lives.
 */
package com.velmezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmezo.app.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutDrawerMenuBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view handed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drawerItemAddLead;

  @NonNull
  public final LinearLayout drawerItemChangePass;

  @NonNull
  public final MaterialCardView drawerItemDownloadApp;

  @NonNull
  public final LinearLayout drawerItemHome;

  @NonNull
  public final LinearLayout drawerItemLeads;

  @NonNull
  public final LinearLayout drawerItemLogout;

  @NonNull
  public final LinearLayout drawerItemSupport;

  @NonNull
  public final LinearLayout drawerItemUserGuide;

  @NonNull
  public final LinearLayout drawerItemWallet;

  @NonNull
  public final LinearLayout drawerItemWithdraw;

  @NonNull
  public final TextView tvDrawerAgentCode;

  @NonNull
  public final TextView tvDrawerAgentMobile;

  @NonNull
  public final TextView tvDrawerAgentName;

  /**
   * Private, so instances come only from bind, after each of the thirteen lookups has returned a
   * non-null view.
   */
  private LayoutDrawerMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerItemAddLead, @NonNull LinearLayout drawerItemChangePass,
      @NonNull MaterialCardView drawerItemDownloadApp, @NonNull LinearLayout drawerItemHome,
      @NonNull LinearLayout drawerItemLeads, @NonNull LinearLayout drawerItemLogout,
      @NonNull LinearLayout drawerItemSupport, @NonNull LinearLayout drawerItemUserGuide,
      @NonNull LinearLayout drawerItemWallet, @NonNull LinearLayout drawerItemWithdraw,
      @NonNull TextView tvDrawerAgentCode, @NonNull TextView tvDrawerAgentMobile,
      @NonNull TextView tvDrawerAgentName) {
    this.rootView = rootView;
    this.drawerItemAddLead = drawerItemAddLead;
    this.drawerItemChangePass = drawerItemChangePass;
    this.drawerItemDownloadApp = drawerItemDownloadApp;
    this.drawerItemHome = drawerItemHome;
    this.drawerItemLeads = drawerItemLeads;
    this.drawerItemLogout = drawerItemLogout;
    this.drawerItemSupport = drawerItemSupport;
    this.drawerItemUserGuide = drawerItemUserGuide;
    this.drawerItemWallet = drawerItemWallet;
    this.drawerItemWithdraw = drawerItemWithdraw;
    this.tvDrawerAgentCode = tvDrawerAgentCode;
    this.tvDrawerAgentMobile = tvDrawerAgentMobile;
    this.tvDrawerAgentName = tvDrawerAgentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the drawer tree is returned detached and the caller
    // decides where to add getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, and attaching is done by hand afterwards, so root is
    // the inflated drawer itself; with true the inflater would return the parent, and the lookups
    // in bind would run against that view instead.
    View root = inflater.inflate(R.layout.layout_drawer_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerMenuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.drawerItemAddLead;
      LinearLayout drawerItemAddLead = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemAddLead == null) {
        break missingId;
      }

      id = R.id.drawerItemChangePass;
      LinearLayout drawerItemChangePass = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemChangePass == null) {
        break missingId;
      }

      id = R.id.drawerItemDownloadApp;
      // The lookup's return type is taken from this variable's type, so if the view with this id
      // exists but is not a MaterialCardView, the assignment throws ClassCastException instead of
      // taking the missing-view path.
      MaterialCardView drawerItemDownloadApp = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemDownloadApp == null) {
        break missingId;
      }

      id = R.id.drawerItemHome;
      LinearLayout drawerItemHome = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemHome == null) {
        break missingId;
      }

      id = R.id.drawerItemLeads;
      LinearLayout drawerItemLeads = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemLeads == null) {
        break missingId;
      }

      id = R.id.drawerItemLogout;
      LinearLayout drawerItemLogout = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemLogout == null) {
        break missingId;
      }

      id = R.id.drawerItemSupport;
      LinearLayout drawerItemSupport = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemSupport == null) {
        break missingId;
      }

      id = R.id.drawerItemUserGuide;
      LinearLayout drawerItemUserGuide = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemUserGuide == null) {
        break missingId;
      }

      id = R.id.drawerItemWallet;
      LinearLayout drawerItemWallet = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemWallet == null) {
        break missingId;
      }

      id = R.id.drawerItemWithdraw;
      LinearLayout drawerItemWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemWithdraw == null) {
        break missingId;
      }

      id = R.id.tvDrawerAgentCode;
      TextView tvDrawerAgentCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerAgentCode == null) {
        break missingId;
      }

      id = R.id.tvDrawerAgentMobile;
      TextView tvDrawerAgentMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerAgentMobile == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the earliest is
      // reported; a layout lacking both drawerItemHome and tvDrawerAgentName reports
      // drawerItemHome.
      id = R.id.tvDrawerAgentName;
      TextView tvDrawerAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerAgentName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a LinearLayout,
      // even though every child was found.
      return new LayoutDrawerMenuBinding((LinearLayout) rootView, drawerItemAddLead,
          drawerItemChangePass, drawerItemDownloadApp, drawerItemHome, drawerItemLeads,
          drawerItemLogout, drawerItemSupport, drawerItemUserGuide, drawerItemWallet,
          drawerItemWithdraw, tvDrawerAgentCode, tvDrawerAgentMobile, tvDrawerAgentName);
    }
    // Reached only through a break, so id is the first id whose lookup gave null; getResourceName
    // turns it into a name such as com.velmezo.app:id/drawerItemWallet so the message identifies
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
