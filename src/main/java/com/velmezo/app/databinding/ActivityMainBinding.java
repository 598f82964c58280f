/*
 * Gives typed access to the views of the activity_main layout, whose root is a DrawerLayout. It
 * exposes a coordinator layout, a frame container, a bottom bar, and four tabs that each consist
 * of a LinearLayout, an ImageView and a TextView. The inflate methods build the tree and pass its
 * root to bind, which finds fifteen descendant views by ID and takes the drawer from the root
 * itself by casting. An object is built only when every lookup succeeds; a missing view makes bind
 * throw NullPointerException with the ID's resource name.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmezo.app.R;

/**
 * Sixteen public view fields are set once by the private constructor, which only bind calls after
 * its checks pass.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final LinearLayout customBottomNav;

  /**
   * Holds the same object as rootView, since bind takes it from the root rather than from a
   * lookup, so getRoot and this field can be used interchangeably.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivTabHome;

  @NonNull
  public final ImageView ivTabLeads;

  @NonNull
  public final ImageView ivTabProfile;

  @NonNull
  public final ImageView ivTabWallet;

  @NonNull
  public final LinearLayout tabHome;

  @NonNull
  public final LinearLayout tabLeads;

  @NonNull
  public final LinearLayout tabProfile;

  @NonNull
  public final LinearLayout tabWallet;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabLeads;

  @NonNull
  public final TextView tvTabProfile;

  @NonNull
  public final TextView tvTabWallet;

  /**
   * Stores the views without checks, relying on bind to have found each one; rootView and
   * drawerLayout arrive as the same object.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout coordinatorRoot, @NonNull LinearLayout customBottomNav,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView ivTabHome, @NonNull ImageView ivTabLeads, @NonNull ImageView ivTabProfile,
      @NonNull ImageView ivTabWallet, @NonNull LinearLayout tabHome, @NonNull LinearLayout tabLeads,
      @NonNull LinearLayout tabProfile, @NonNull LinearLayout tabWallet, @NonNull TextView tvTabHome,
      @NonNull TextView tvTabLeads, @NonNull TextView tvTabProfile,
      @NonNull TextView tvTabWallet) {
    this.rootView = rootView;
    this.coordinatorRoot = coordinatorRoot;
    this.customBottomNav = customBottomNav;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.ivTabHome = ivTabHome;
    this.ivTabLeads = ivTabLeads;
    this.ivTabProfile = ivTabProfile;
    this.ivTabWallet = ivTabWallet;
    this.tabHome = tabHome;
    this.tabLeads = tabLeads;
    this.tabProfile = tabProfile;
    this.tabWallet = tabWallet;
    this.tvTabHome = tvTabHome;
    this.tvTabLeads = tvTabLeads;
    this.tvTabProfile = tvTabProfile;
    this.tvTabWallet = tvTabWallet;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the DrawerLayout itself; when
    // attachToParent is true, the explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a DrawerLayout, and the fifteen IDs must be found in the views below it.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still set, and the code after the
    // block reports that ID; the return inside is reached only when every lookup succeeded.
    missingId: {
      // Order matters: coordinatorRoot, then customBottomNav, then the root cast, then the
      // remaining thirteen lookups, so only the first missing view in that order is reported.
      id = R.id.coordinatorRoot;
      CoordinatorLayout coordinatorRoot = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorRoot == null) {
        break missingId;
      }

      id = R.id.customBottomNav;
      LinearLayout customBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (customBottomNav == null) {
        break missingId;
      }

      // The drawer is the root itself, and findChildViewById searches only below the root, so the
      // drawer is taken by a cast instead. Because the cast sits mid-sequence, a root of another
      // class with coordinatorRoot and customBottomNav present throws ClassCastException before
      // fragmentContainer is checked; if either of those two is missing, NullPointerException
      // comes first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // From here on, every lookup also runs below the root, with the same null check and break.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivTabHome;
      ImageView ivTabHome = ViewBindings.findChildViewById(rootView, id);
      if (ivTabHome == null) {
        break missingId;
      }

      id = R.id.ivTabLeads;
      ImageView ivTabLeads = ViewBindings.findChildViewById(rootView, id);
      if (ivTabLeads == null) {
        break missingId;
      }

      id = R.id.ivTabProfile;
      ImageView ivTabProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivTabProfile == null) {
        break missingId;
      }

      id = R.id.ivTabWallet;
      ImageView ivTabWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivTabWallet == null) {
        break missingId;
      }

      id = R.id.tabHome;
      LinearLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tabLeads;
      LinearLayout tabLeads = ViewBindings.findChildViewById(rootView, id);
      if (tabLeads == null) {
        break missingId;
      }

      id = R.id.tabProfile;
      LinearLayout tabProfile = ViewBindings.findChildViewById(rootView, id);
      if (tabProfile == null) {
        break missingId;
      }

      id = R.id.tabWallet;
      LinearLayout tabWallet = ViewBindings.findChildViewById(rootView, id);
      if (tabWallet == null) {
        break missingId;
      }

      id = R.id.tvTabHome;
      TextView tvTabHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHome == null) {
        break missingId;
      }

      id = R.id.tvTabLeads;
      TextView tvTabLeads = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLeads == null) {
        break missingId;
      }

      id = R.id.tvTabProfile;
      TextView tvTabProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvTabProfile == null) {
        break missingId;
      }

      // Last lookup; once it passes, all fifteen looked-up locals are non-null.
      id = R.id.tvTabWallet;
      TextView tvTabWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvTabWallet == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail here, because the same cast to DrawerLayout
      // already succeeded earlier in the block.
      return new ActivityMainBinding((DrawerLayout) rootView, coordinatorRoot, customBottomNav,
          drawerLayout, fragmentContainer, ivTabHome, ivTabLeads, ivTabProfile, ivTabWallet, tabHome,
          tabLeads, tabProfile, tabWallet, tvTabHome, tvTabLeads, tvTabProfile, tvTabWallet);
    }
    // Resolves the failed ID to a name such as com.velmezo.app:id/tabWallet for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind's non-null result always has every tab, icon and
    // label in place.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
