/*
 * Binds the dialog_app_update layout to typed view references. `inflate` builds the view tree, can
 * add it to a parent, and passes the root to `bind`. `bind` finds seven required children by ID
 * and hands them with the root to the private constructor. Each field is final and set once, so
 * the holder never changes after `bind` returns. If any listed ID is absent below the root, `bind`
 * throws `NullPointerException` naming that ID, and no binding is made.
 */
package com.velmezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmezo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogAppUpdateBinding implements ViewBinding {
  /**
   * The outermost card of the layout, the same object that `bind` received; it is private and read
   * through `getRoot`.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCloseApp;

  @NonNull
  public final MaterialButton btnUpdateNow;

  @NonNull
  public final TextView tvCurrentVersionBadge;

  @NonNull
  public final TextView tvForceNotice;

  @NonNull
  public final TextView tvNewVersionBadge;

  @NonNull
  public final TextView tvUpdateMessage;

  @NonNull
  public final TextView tvUpdateTitle;

  /**
   * Private, so every instance comes from `bind`, which has already checked that none of these
   * seven children is null.
   */
  private DialogAppUpdateBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCloseApp, @NonNull MaterialButton btnUpdateNow,
      @NonNull TextView tvCurrentVersionBadge, @NonNull TextView tvForceNotice,
      @NonNull TextView tvNewVersionBadge, @NonNull TextView tvUpdateMessage,
      @NonNull TextView tvUpdateTitle) {
    this.rootView = rootView;
    this.btnCloseApp = btnCloseApp;
    this.btnUpdateNow = btnUpdateNow;
    this.tvCurrentVersionBadge = tvCurrentVersionBadge;
    this.tvForceNotice = tvForceNotice;
    this.tvNewVersionBadge = tvNewVersionBadge;
    this.tvUpdateMessage = tvUpdateMessage;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build `LayoutParams` for, so the root's
    // layout_ attributes are dropped until the caller places it, for example as a dialog's content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with false still lets the inflater create `LayoutParams` of the parent's
    // type, and it returns the inflated card itself; with true it would return `parent`, which
    // `bind` could not cast to `MaterialCardView`.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      // Runs only when `attachToParent` is true, and `parent` must then be non-null, or this call
      // throws `NullPointerException`.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one ends the block with its ID.
    int id;
    missingId: {
      // Each step sets `id` before its lookup, so after a break `id` holds the failing ID. IDs
      // later in this order are never checked, so only the first absent view is reported.
      id = R.id.btnCloseApp;
      // `findChildViewById` searches only the root's descendants and returns null when the root is
      // not a `ViewGroup`, so that case fails right here.
      MaterialButton btnCloseApp = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseApp == null) {
        break missingId;
      }

      id = R.id.btnUpdateNow;
      MaterialButton btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersionBadge;
      TextView tvCurrentVersionBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersionBadge == null) {
        break missingId;
      }

      id = R.id.tvForceNotice;
      TextView tvForceNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvForceNotice == null) {
        break missingId;
      }

      id = R.id.tvNewVersionBadge;
      TextView tvNewVersionBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionBadge == null) {
        break missingId;
      }

      id = R.id.tvUpdateMessage;
      TextView tvUpdateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMessage == null) {
        break missingId;
      }

      id = R.id.tvUpdateTitle;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root of another type throws
      // `ClassCastException` here, not the missing-ID error.
      return new DialogAppUpdateBinding((MaterialCardView) rootView, btnCloseApp, btnUpdateNow,
          tvCurrentVersionBadge, tvForceNotice, tvNewVersionBadge, tvUpdateMessage, tvUpdateTitle);
    }
    // The name has package:type/entry form, for example "com.velmezo.app:id/tvForceNotice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
