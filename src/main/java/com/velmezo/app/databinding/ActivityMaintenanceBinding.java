/*
 * Holds typed references to the root LinearLayout and the two MaterialButtons of the
 * activity_maintenance layout. Both inflate overloads build the view tree and pass its root to
 * bind, which finds each button by id and builds the instance. Callers either inflate or bind an
 * existing root, then read the fields or getRoot.
 */
package com.velmezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmezo.app.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityMaintenanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnMaintClose;

  @NonNull
  public final MaterialButton btnMaintRetry;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it actually
   * found, which keeps every field non-null.
   */
  private ActivityMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnMaintClose, @NonNull MaterialButton btnMaintRetry) {
    this.rootView = rootView;
    this.btnMaintClose = btnMaintClose;
    this.btnMaintRetry = btnMaintRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the call returns the layout's own root rather than the parent,
    // which bind needs; the parent only supplies layout params. Attaching with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the last id tried, so after a break the code below can name the absent view: with
    // btnMaintRetry missing, id is R.id.btnMaintRetry.
    missingId: {
      id = R.id.btnMaintClose;
      MaterialButton btnMaintClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMaintClose == null) {
        break missingId;
      }

      id = R.id.btnMaintRetry;
      MaterialButton btnMaintRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnMaintRetry == null) {
        break missingId;
      }

      return new ActivityMaintenanceBinding((LinearLayout) rootView, btnMaintClose, btnMaintRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
