/*
 * Binds the dialog_tl_create_agent layout, a `LinearLayout` with three required text input fields.
 * `inflate` creates the tree from that layout and then hands it to `bind`. `bind` finds the fields
 * in a fixed order and constructs the holder only when all three are present; otherwise it throws
 * a `NullPointerException` naming the first absent ID. No field holds entered text: callers read
 * it from the `TextInputEditText` references.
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
import com.google.android.material.textfield.TextInputEditText;

public final class DialogTlCreateAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the three fields must be a `TextInputEditText`; another view class under the ID fails
   * the assignment cast in `bind`.
   */
  @NonNull
  public final TextInputEditText etNewAgentMobile;

  @NonNull
  public final TextInputEditText etNewAgentName;

  @NonNull
  public final TextInputEditText etNewAgentPassword;

  /**
   * Private, so a binding exists only after `bind` has found all three inputs.
   */
  private DialogTlCreateAgentBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etNewAgentMobile, @NonNull TextInputEditText etNewAgentName,
      @NonNull TextInputEditText etNewAgentPassword) {
    this.rootView = rootView;
    this.etNewAgentMobile = etNewAgentMobile;
    this.etNewAgentName = etNewAgentName;
    this.etNewAgentPassword = etNewAgentPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTlCreateAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTlCreateAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's `LayoutParams`; false keeps the returned view
    // as the inflated root, so `bind` receives the `LinearLayout`.
    View root = inflater.inflate(R.layout.dialog_tl_create_agent, parent, false);
    if (attachToParent) {
      // This runs only when `attachToParent` is true, and `parent` must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTlCreateAgentBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one ends the block with its ID.
    int id;
    missingId: {
      // The mobile field is checked first, so a layout missing all three inputs reports only
      // `etNewAgentMobile`.
      id = R.id.etNewAgentMobile;
      TextInputEditText etNewAgentMobile = ViewBindings.findChildViewById(rootView, id);
      if (etNewAgentMobile == null) {
        break missingId;
      }

      id = R.id.etNewAgentName;
      TextInputEditText etNewAgentName = ViewBindings.findChildViewById(rootView, id);
      if (etNewAgentName == null) {
        break missingId;
      }

      id = R.id.etNewAgentPassword;
      TextInputEditText etNewAgentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewAgentPassword == null) {
        break missingId;
      }

      // The root is cast only after the three lookups; a root that is not a `LinearLayout` throws
      // `ClassCastException` here.
      return new DialogTlCreateAgentBinding((LinearLayout) rootView, etNewAgentMobile,
          etNewAgentName, etNewAgentPassword);
    }
    // For example, a missing first field gives "com.velmezo.app:id/etNewAgentMobile" in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
