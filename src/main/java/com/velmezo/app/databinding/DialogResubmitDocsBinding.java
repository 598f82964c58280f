/*
 * Binds the dialog_resubmit_docs layout: a `LinearLayout` root with twelve required children. For
 * each of two numbered slots (1 and 2) there is a box, a preview image, a status text and a label,
 * plus a title, a subtitle and two buttons. `inflate` creates the tree from that layout and passes
 * the root to `bind`. `bind` checks the twelve IDs in a fixed order and stops at the first one it
 * cannot find. If all are found, it builds one immutable holder; if not, it throws a
 * `NullPointerException` with that ID's resource name.
 */
package com.velmezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmezo.app.R;
import com.google.android.material.button.MaterialButton;

public final class DialogResubmitDocsBinding implements ViewBinding {
  /**
   * The top-level `LinearLayout`; `getRoot` hands back this exact instance, the one passed to
   * `bind`.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each slot's box is itself a `LinearLayout`, and `bind` requires that type under this ID.
   */
  @NonNull
  public final LinearLayout boxDialogDoc1;

  @NonNull
  public final LinearLayout boxDialogDoc2;

  @NonNull
  public final MaterialButton btnDialogCancel;

  @NonNull
  public final MaterialButton btnDialogSubmit;

  /**
   * The preview images use the same 1/2 numbering as the boxes, status texts and labels, so code
   * for one slot reads the fields ending in the same digit.
   */
  @NonNull
  public final ImageView ivDialogPreview1;

  @NonNull
  public final ImageView ivDialogPreview2;

  @NonNull
  public final TextView tvDialogStatus1;

  @NonNull
  public final TextView tvDialogStatus2;

  @NonNull
  public final TextView tvDialogSubtitle;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDoc1Label;

  @NonNull
  public final TextView tvDoc2Label;

  /**
   * Private, with thirteen arguments in the same order as the public fields; `bind` passes them in
   * that order, so reordering either side silently swaps views of the same type.
   */
  private DialogResubmitDocsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boxDialogDoc1, @NonNull LinearLayout boxDialogDoc2,
      @NonNull MaterialButton btnDialogCancel, @NonNull MaterialButton btnDialogSubmit,
      @NonNull ImageView ivDialogPreview1, @NonNull ImageView ivDialogPreview2,
      @NonNull TextView tvDialogStatus1, @NonNull TextView tvDialogStatus2,
      @NonNull TextView tvDialogSubtitle, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvDoc1Label, @NonNull TextView tvDoc2Label) {
    this.rootView = rootView;
    this.boxDialogDoc1 = boxDialogDoc1;
    this.boxDialogDoc2 = boxDialogDoc2;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogSubmit = btnDialogSubmit;
    this.ivDialogPreview1 = ivDialogPreview1;
    this.ivDialogPreview2 = ivDialogPreview2;
    this.tvDialogStatus1 = tvDialogStatus1;
    this.tvDialogStatus2 = tvDialogStatus2;
    this.tvDialogSubtitle = tvDialogSubtitle;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDoc1Label = tvDoc1Label;
    this.tvDoc2Label = tvDoc2Label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResubmitDocsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root's layout_ attributes are not turned into `LayoutParams` until
    // the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResubmitDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false yields `LayoutParams` suited to it while returning the inflated
    // root; with true the call would return `parent` itself.
    View root = inflater.inflate(R.layout.dialog_resubmit_docs, parent, false);
    if (attachToParent) {
      // When `attachToParent` is true, `parent` must not be null, because `addView` is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResubmitDocsBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one ends the block with its ID.
    int id;
    missingId: {
      // Lookups follow the field order, so with both boxes absent the message names
      // `boxDialogDoc1`, and no later ID is checked.
      id = R.id.boxDialogDoc1;
      // `findChildViewById` only looks at the root's descendants, and a root that is not a
      // `ViewGroup` gives null at this first lookup.
      LinearLayout boxDialogDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (boxDialogDoc1 == null) {
        break missingId;
      }

      id = R.id.boxDialogDoc2;
      LinearLayout boxDialogDoc2 = ViewBindings.findChildViewById(rootView, id);
      if (boxDialogDoc2 == null) {
        break missingId;
      }

      id = R.id.btnDialogCancel;
      MaterialButton btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnDialogSubmit;
      MaterialButton btnDialogSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogSubmit == null) {
        break missingId;
      }

      id = R.id.ivDialogPreview1;
      // Assigning the generic result to `ImageView` inserts a cast, so a different view class
      // under this ID throws `ClassCastException` here.
      ImageView ivDialogPreview1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogPreview1 == null) {
        break missingId;
      }

      id = R.id.ivDialogPreview2;
      ImageView ivDialogPreview2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogPreview2 == null) {
        break missingId;
      }

      id = R.id.tvDialogStatus1;
      TextView tvDialogStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogStatus1 == null) {
        break missingId;
      }

      id = R.id.tvDialogStatus2;
      TextView tvDialogStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogStatus2 == null) {
        break missingId;
      }

      id = R.id.tvDialogSubtitle;
      TextView tvDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvDoc1Label;
      TextView tvDoc1Label = ViewBindings.findChildViewById(rootView, id);
      if (tvDoc1Label == null) {
        break missingId;
      }

      id = R.id.tvDoc2Label;
      TextView tvDoc2Label = ViewBindings.findChildViewById(rootView, id);
      if (tvDoc2Label == null) {
        break missingId;
      }

      // The cast to `LinearLayout` happens only after all twelve lookups succeed, so a wrongly
      // typed root surfaces as `ClassCastException` rather than a missing-ID message.
      return new DialogResubmitDocsBinding((LinearLayout) rootView, boxDialogDoc1, boxDialogDoc2,
          btnDialogCancel, btnDialogSubmit, ivDialogPreview1, ivDialogPreview2, tvDialogStatus1,
          tvDialogStatus2, tvDialogSubtitle, tvDialogTitle, tvDoc1Label, tvDoc2Label);
    }
    // For example, a layout without tvDoc2Label gives "Missing required view with ID:
    // com.velmezo.app:id/tvDoc2Label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
