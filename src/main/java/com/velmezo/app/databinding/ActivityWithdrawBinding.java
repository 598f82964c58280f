/*
 * Holds typed references to the views of the activity_withdraw layout: a LinearLayout root, a
 * submit MaterialButton, two TextInputEditText fields, a TextInputLayout, a back ImageView and two
 * TextViews. Both inflate overloads build the tree and pass its root to bind. bind finds the seven
 * children by id in a fixed order and throws, naming the first absent id, if any is missing. The
 * class only keeps references; reading or checking the entered values is left to its callers.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmitWithdrawal;

  /**
   * Only a reference: nothing here reads, trims or validates the entered text.
   */
  @NonNull
  public final TextInputEditText etUpiId;

  @NonNull
  public final TextInputEditText etWithdrawAmount;

  @NonNull
  public final ImageView ivWithdrawBack;

  @NonNull
  public final TextInputLayout tilWithdrawAmount;

  @NonNull
  public final TextView tvAvailableToWithdraw;

  @NonNull
  public final TextView tvMinWithdrawNote;

  /**
   * Private, so instances come only from bind, which passes found views only; every field is
   * non-null for the binding's lifetime.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmitWithdrawal, @NonNull TextInputEditText etUpiId,
      @NonNull TextInputEditText etWithdrawAmount, @NonNull ImageView ivWithdrawBack,
      @NonNull TextInputLayout tilWithdrawAmount, @NonNull TextView tvAvailableToWithdraw,
      @NonNull TextView tvMinWithdrawNote) {
    this.rootView = rootView;
    this.btnSubmitWithdrawal = btnSubmitWithdrawal;
    this.etUpiId = etUpiId;
    this.etWithdrawAmount = etWithdrawAmount;
    this.ivWithdrawBack = ivWithdrawBack;
    this.tilWithdrawAmount = tilWithdrawAmount;
    this.tvAvailableToWithdraw = tvAvailableToWithdraw;
    this.tvMinWithdrawNote = tvMinWithdrawNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without parent LayoutParams and unattached, for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so the returned view is the layout root bind expects, not the parent;
    // requesting attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so a break leaves the failing id in it; with only
    // tilWithdrawAmount absent, the four earlier lookups pass and id is R.id.tilWithdrawAmount.
    missingId: {
      id = R.id.btnSubmitWithdrawal;
      MaterialButton btnSubmitWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitWithdrawal == null) {
        break missingId;
      }

      id = R.id.etUpiId;
      TextInputEditText etUpiId = ViewBindings.findChildViewById(rootView, id);
      if (etUpiId == null) {
        break missingId;
      }

      id = R.id.etWithdrawAmount;
      TextInputEditText etWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.ivWithdrawBack;
      ImageView ivWithdrawBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawBack == null) {
        break missingId;
      }

      // Found by its own id, independently of the edit fields, so a layout that renames it fails
      // here even if both edit fields are present.
      id = R.id.tilWithdrawAmount;
      TextInputLayout tilWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.tvAvailableToWithdraw;
      TextView tvAvailableToWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableToWithdraw == null) {
        break missingId;
      }

      id = R.id.tvMinWithdrawNote;
      TextView tvMinWithdrawNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMinWithdrawNote == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityWithdrawBinding((LinearLayout) rootView, btnSubmitWithdrawal, etUpiId,
          etWithdrawAmount, ivWithdrawBack, tilWithdrawAmount, tvAvailableToWithdraw,
          tvMinWithdrawNote);
    }
    // getResourceName gives the package:type/entry name, so the example above ends in
    // id/tilWithdrawAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
