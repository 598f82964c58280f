/*
 * Binds the dialog_lead_success layout to typed references for one button, two images and two text
 * views. `inflate` creates the view tree from that layout, optionally adds it to a parent, and
 * then calls `bind`. `bind` looks up the five required children under the root, casts the root to
 * `CardView` and builds the holder. A missing child ends the lookup with a `NullPointerException`
 * that names the resource, so no partly filled binding is ever returned.
 */
package com.velmezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmezo.app.R;
import com.google.android.material.button.MaterialButton;

public final class DialogLeadSuccessBinding implements ViewBinding {
  /**
   * The layout's top-level `CardView`; `getRoot` returns this same instance, and adding it to a
   * window is up to the caller.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnSuccessDashboard;

  @NonNull
  public final ImageView ivSuccessHeader;

  @NonNull
  public final ImageView ivSuccessReward3D;

  @NonNull
  public final TextView tvSuccessLeadCode;

  @NonNull
  public final TextView tvSuccessRewardAmount;

  /**
   * Private, so instances exist only through `bind`, after each argument has been found under the
   * root.
   */
  private DialogLeadSuccessBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnSuccessDashboard, @NonNull ImageView ivSuccessHeader,
      @NonNull ImageView ivSuccessReward3D, @NonNull TextView tvSuccessLeadCode,
      @NonNull TextView tvSuccessRewardAmount) {
    this.rootView = rootView;
    this.btnSuccessDashboard = btnSuccessDashboard;
    this.ivSuccessHeader = ivSuccessHeader;
    this.ivSuccessReward3D = ivSuccessReward3D;
    this.tvSuccessLeadCode = tvSuccessLeadCode;
    this.tvSuccessRewardAmount = tvSuccessRewardAmount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the type for the root's `LayoutParams` while false keeps the returned
    // view as the card itself; attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.dialog_lead_success, parent, false);
    if (attachToParent) {
      // Needs a non-null `parent` whenever `attachToParent` is true, since `addView` is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeadSuccessBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one ends the block with its ID.
    int id;
    missingId: {
      // The order of these lookups sets which ID is reported: if both images are absent, only
      // `ivSuccessHeader` appears in the message.
      id = R.id.btnSuccessDashboard;
      // The generic return is assigned to a `MaterialButton` variable, so a view of another class
      // under this ID throws `ClassCastException` at this assignment.
      MaterialButton btnSuccessDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccessDashboard == null) {
        break missingId;
      }

      id = R.id.ivSuccessHeader;
      ImageView ivSuccessHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessHeader == null) {
        break missingId;
      }

      id = R.id.ivSuccessReward3D;
      ImageView ivSuccessReward3D = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessReward3D == null) {
        break missingId;
      }

      id = R.id.tvSuccessLeadCode;
      TextView tvSuccessLeadCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessLeadCode == null) {
        break missingId;
      }

      id = R.id.tvSuccessRewardAmount;
      TextView tvSuccessRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessRewardAmount == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a root that is not a `CardView`
      // throws `ClassCastException` here.
      return new DialogLeadSuccessBinding((CardView) rootView, btnSuccessDashboard,
          ivSuccessHeader, ivSuccessReward3D, tvSuccessLeadCode, tvSuccessRewardAmount);
    }
    // For example, a layout without tvSuccessLeadCode produces "Missing required view with ID:
    // com.velmezo.app:id/tvSuccessLeadCode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
