/*
 * Binds the dialog_photo_chooser layout, a `LinearLayout` holding two option cards, a title and a
 * cancel view. `inflate` creates the tree and then calls `bind`; `bind` can also wrap a view tree
 * built elsewhere. `bind` checks four IDs in a fixed order and builds the holder only when all are
 * present. Otherwise the first missing ID is turned into its resource name and thrown as a
 * `NullPointerException`.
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

public final class DialogPhotoChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as `TextView`, so code using it gets `TextView` methods, and `bind` requires the view
   * under this ID to be one.
   */
  @NonNull
  public final TextView btnChooserCancel;

  @NonNull
  public final MaterialCardView cardOptionCamera;

  @NonNull
  public final MaterialCardView cardOptionGallery;

  @NonNull
  public final TextView tvChooserTitle;

  /**
   * Reached only from `bind`, once the four children are found and the root is cast to
   * `LinearLayout`.
   */
  private DialogPhotoChooserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnChooserCancel, @NonNull MaterialCardView cardOptionCamera,
      @NonNull MaterialCardView cardOptionGallery, @NonNull TextView tvChooserTitle) {
    this.rootView = rootView;
    this.btnChooserCancel = btnChooserCancel;
    this.cardOptionCamera = cardOptionCamera;
    this.cardOptionGallery = cardOptionGallery;
    this.tvChooserTitle = tvChooserTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the returned view is the inflated `LinearLayout`
    // rather than `parent`; the parent still shapes its `LayoutParams`.
    View root = inflater.inflate(R.layout.dialog_photo_chooser, parent, false);
    if (attachToParent) {
      // Only runs when `attachToParent` is true, and then `parent` has to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoChooserBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one ends the block with its ID.
    int id;
    missingId: {
      id = R.id.btnChooserCancel;
      // Under erasure the generic lookup's result is cast at this assignment, so a view under this
      // ID that is not a `TextView` throws `ClassCastException`, not the missing-view error.
      TextView btnChooserCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnChooserCancel == null) {
        break missingId;
      }

      id = R.id.cardOptionCamera;
      MaterialCardView cardOptionCamera = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionCamera == null) {
        break missingId;
      }

      id = R.id.cardOptionGallery;
      MaterialCardView cardOptionGallery = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionGallery == null) {
        break missingId;
      }

      id = R.id.tvChooserTitle;
      TextView tvChooserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooserTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a `LinearLayout` fails here with
      // `ClassCastException` after every child check has passed.
      return new DialogPhotoChooserBinding((LinearLayout) rootView, btnChooserCancel,
          cardOptionCamera, cardOptionGallery, tvChooserTitle);
    }
    // getResourceName turns the int ID back into a readable name such as
    // "com.velmezo.app:id/cardOptionGallery".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
