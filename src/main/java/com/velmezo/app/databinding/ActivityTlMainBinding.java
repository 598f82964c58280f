/*
 * Binds the activity_tl_main layout: a CoordinatorLayout root holding a FrameLayout fragment
 * container and a LinearLayout bottom bar with four tabs, each a LinearLayout plus an ImageView
 * and a TextView. Both inflate overloads create the tree and pass its root to bind. bind resolves
 * the fourteen child views by id in a fixed order, stops at the first one absent, and reports that
 * id. The root is stored twice, as rootView and coordinatorRoot, which hold the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmezo.app.R;

public final class ActivityTlMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Never looked up by id: bind casts the root itself into this field, so it is the same object
   * getRoot returns and can never be the missing view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final LinearLayout customBottomNav;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivTabTlAgents;

  @NonNull
  public final ImageView ivTabTlHome;

  @NonNull
  public final ImageView ivTabTlLeads;

  @NonNull
  public final ImageView ivTabTlWallet;

  @NonNull
  public final LinearLayout tabTlAgents;

  @NonNull
  public final LinearLayout tabTlHome;

  @NonNull
  public final LinearLayout tabTlLeads;

  @NonNull
  public final LinearLayout tabTlWallet;

  @NonNull
  public final TextView tvTabTlAgents;

  @NonNull
  public final TextView tvTabTlHome;

  @NonNull
  public final TextView tvTabTlLeads;

  @NonNull
  public final TextView tvTabTlWallet;

  /**
   * Private, so instances come only from bind, which passes views it found; every field is
   * therefore non-null once built.
   */
  private ActivityTlMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorRoot, @NonNull LinearLayout customBottomNav,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivTabTlAgents,
      @NonNull ImageView ivTabTlHome, @NonNull ImageView ivTabTlLeads,
      @NonNull ImageView ivTabTlWallet, @NonNull LinearLayout tabTlAgents,
      @NonNull LinearLayout tabTlHome, @NonNull LinearLayout tabTlLeads,
      @NonNull LinearLayout tabTlWallet, @NonNull TextView tvTabTlAgents,
      @NonNull TextView tvTabTlHome, @NonNull TextView tvTabTlLeads,
      @NonNull TextView tvTabTlWallet) {
    this.rootView = rootView;
    this.coordinatorRoot = coordinatorRoot;
    this.customBottomNav = customBottomNav;
    this.fragmentContainer = fragmentContainer;
    this.ivTabTlAgents = ivTabTlAgents;
    this.ivTabTlHome = ivTabTlHome;
    this.ivTabTlLeads = ivTabTlLeads;
    this.ivTabTlWallet = ivTabTlWallet;
    this.tabTlAgents = tabTlAgents;
    this.tabTlHome = tabTlHome;
    this.tabTlLeads = tabTlLeads;
    this.tabTlWallet = tabTlWallet;
    this.tvTabTlAgents = tvTabTlAgents;
    this.tvTabTlHome = tvTabTlHome;
    this.tvTabTlLeads = tvTabTlLeads;
    this.tvTabTlWallet = tvTabTlWallet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTlMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a container, and nothing is attached; the
    // caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the layout root instead of the parent; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_tl_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTlMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed; if
    // only tvTabTlWallet is absent, every earlier lookup passes and id ends as R.id.tvTabTlWallet.
    missingId: {
      // This cast runs before any child lookup, so a root of another class throws
      // ClassCastException at once rather than a missing-id error.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      id = R.id.customBottomNav;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the variable's type, so a view with this id but another class throws ClassCastException
      // instead of reaching the null check.
      LinearLayout customBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (customBottomNav == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The tab lookups go image, container, then text, each in agents, home, leads, wallet order,
      // so with several views absent the message names the first in this sequence.
      id = R.id.ivTabTlAgents;
      ImageView ivTabTlAgents = ViewBindings.findChildViewById(rootView, id);
      if (ivTabTlAgents == null) {
        break missingId;
      }

      id = R.id.ivTabTlHome;
      ImageView ivTabTlHome = ViewBindings.findChildViewById(rootView, id);
      if (ivTabTlHome == null) {
        break missingId;
      }

      id = R.id.ivTabTlLeads;
      ImageView ivTabTlLeads = ViewBindings.findChildViewById(rootView, id);
      if (ivTabTlLeads == null) {
        break missingId;
      }

      id = R.id.ivTabTlWallet;
      ImageView ivTabTlWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivTabTlWallet == null) {
        break missingId;
      }

      id = R.id.tabTlAgents;
      LinearLayout tabTlAgents = ViewBindings.findChildViewById(rootView, id);
      if (tabTlAgents == null) {
        break missingId;
      }

      id = R.id.tabTlHome;
      LinearLayout tabTlHome = ViewBindings.findChildViewById(rootView, id);
      if (tabTlHome == null) {
        break missingId;
      }

      id = R.id.tabTlLeads;
      LinearLayout tabTlLeads = ViewBindings.findChildViewById(rootView, id);
      if (tabTlLeads == null) {
        break missingId;
      }

      id = R.id.tabTlWallet;
      LinearLayout tabTlWallet = ViewBindings.findChildViewById(rootView, id);
      if (tabTlWallet == null) {
        break missingId;
      }

      id = R.id.tvTabTlAgents;
      TextView tvTabTlAgents = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTlAgents == null) {
        break missingId;
      }

      id = R.id.tvTabTlHome;
      TextView tvTabTlHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTlHome == null) {
        break missingId;
      }

      id = R.id.tvTabTlLeads;
      TextView tvTabTlLeads = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTlLeads == null) {
        break missingId;
      }

      id = R.id.tvTabTlWallet;
      TextView tvTabTlWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTlWallet == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; rootView is passed both as the root and
      // as coordinatorRoot.
      return new ActivityTlMainBinding((CoordinatorLayout) rootView, coordinatorRoot,
          customBottomNav, fragmentContainer, ivTabTlAgents, ivTabTlHome, ivTabTlLeads,
          ivTabTlWallet, tabTlAgents, tabTlHome, tabTlLeads, tabTlWallet, tvTabTlAgents, tvTabTlHome,
          tvTabTlLeads, tvTabTlWallet);
    }
    // getResourceName gives the package:type/entry form, such as package:id/tvTabTlWallet in the
    // example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
