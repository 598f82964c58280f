/*
 * Binds layout_bottom_sheet_partner_share, whose root is a LinearLayout rather than a card, to
 * twelve typed child views. These are a FrameLayout, a MaterialButton, two LinearLayouts, two
 * EditTexts, two ImageViews and four TextViews. inflate builds the tree detached, attaches it only
 * when asked, and then calls bind, which resolves every child by id once. A caller gets either a
 * binding with all twelve references set or a NullPointerException naming the first absent id. The
 * fields are final and point into the live views, so the binding keeps no copy of what the views
 * show or hold.
 */
package com.velmezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmezo.app.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutBottomSheetPartnerShareBinding implements ViewBinding {
  /**
   * A LinearLayout, unlike the card roots of the item bindings. If the layout's root class
   * changes, this field, the return type of getRoot and the cast in bind must all change together.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Of the fields whose names start with btn, only btnSendViaWhatsApp is a MaterialButton. This
   * one is a FrameLayout and the two after it are LinearLayouts, so none of those three can be
   * cast to Button.
   */
  @NonNull
  public final FrameLayout btnGenericShare;

  @NonNull
  public final MaterialButton btnSendViaWhatsApp;

  @NonNull
  public final LinearLayout btnTabWaBusiness;

  @NonNull
  public final LinearLayout btnTabWhatsApp;

  /**
   * The binding stores the edit fields themselves, not their text, so entered text has to be read
   * with getText whenever it is needed.
   */
  @NonNull
  public final EditText etEditableShareMessage;

  @NonNull
  public final EditText etTargetPhoneNumber;

  @NonNull
  public final ImageView ivIconWaBusiness;

  @NonNull
  public final ImageView ivIconWhatsApp;

  @NonNull
  public final TextView tvDirectOpenApp;

  @NonNull
  public final TextView tvResetShareMessage;

  @NonNull
  public final TextView tvTextWaBusiness;

  @NonNull
  public final TextView tvTextWhatsApp;

  private LayoutBottomSheetPartnerShareBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnGenericShare, @NonNull MaterialButton btnSendViaWhatsApp,
      @NonNull LinearLayout btnTabWaBusiness, @NonNull LinearLayout btnTabWhatsApp,
      @NonNull EditText etEditableShareMessage, @NonNull EditText etTargetPhoneNumber,
      @NonNull ImageView ivIconWaBusiness, @NonNull ImageView ivIconWhatsApp,
      @NonNull TextView tvDirectOpenApp, @NonNull TextView tvResetShareMessage,
      @NonNull TextView tvTextWaBusiness, @NonNull TextView tvTextWhatsApp) {
    this.rootView = rootView;
    this.btnGenericShare = btnGenericShare;
    this.btnSendViaWhatsApp = btnSendViaWhatsApp;
    this.btnTabWaBusiness = btnTabWaBusiness;
    this.btnTabWhatsApp = btnTabWhatsApp;
    this.etEditableShareMessage = etEditableShareMessage;
    this.etTargetPhoneNumber = etTargetPhoneNumber;
    this.ivIconWaBusiness = ivIconWaBusiness;
    this.ivIconWhatsApp = ivIconWhatsApp;
    this.tvDirectOpenApp = tvDirectOpenApp;
    this.tvResetShareMessage = tvResetShareMessage;
    this.tvTextWaBusiness = tvTextWaBusiness;
    this.tvTextWhatsApp = tvTextWhatsApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetPartnerShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetPartnerShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. It must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_partner_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetPartnerShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The twelve lookups run in field order and stop at the first null, leaving id on that view.
    // For example, if etTargetPhoneNumber is absent, the six lookups after it are skipped and the
    // message names etTargetPhoneNumber.
    missingId: {
      id = R.id.btnGenericShare;
      FrameLayout btnGenericShare = ViewBindings.findChildViewById(rootView, id);
      if (btnGenericShare == null) {
        break missingId;
      }

      id = R.id.btnSendViaWhatsApp;
      MaterialButton btnSendViaWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendViaWhatsApp == null) {
        break missingId;
      }

      id = R.id.btnTabWaBusiness;
      LinearLayout btnTabWaBusiness = ViewBindings.findChildViewById(rootView, id);
      if (btnTabWaBusiness == null) {
        break missingId;
      }

      id = R.id.btnTabWhatsApp;
      LinearLayout btnTabWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnTabWhatsApp == null) {
        break missingId;
      }

      id = R.id.etEditableShareMessage;
      EditText etEditableShareMessage = ViewBindings.findChildViewById(rootView, id);
      if (etEditableShareMessage == null) {
        break missingId;
      }

      id = R.id.etTargetPhoneNumber;
      EditText etTargetPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etTargetPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivIconWaBusiness;
      ImageView ivIconWaBusiness = ViewBindings.findChildViewById(rootView, id);
      if (ivIconWaBusiness == null) {
        break missingId;
      }

      id = R.id.ivIconWhatsApp;
      ImageView ivIconWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (ivIconWhatsApp == null) {
        break missingId;
      }

      id = R.id.tvDirectOpenApp;
      TextView tvDirectOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectOpenApp == null) {
        break missingId;
      }

      id = R.id.tvResetShareMessage;
      TextView tvResetShareMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvResetShareMessage == null) {
        break missingId;
      }

      id = R.id.tvTextWaBusiness;
      TextView tvTextWaBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvTextWaBusiness == null) {
        break missingId;
      }

      id = R.id.tvTextWhatsApp;
      TextView tvTextWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvTextWhatsApp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found. A root of another
      // class throws ClassCastException here, not in the missing-view branch.
      return new LayoutBottomSheetPartnerShareBinding((LinearLayout) rootView, btnGenericShare,
          btnSendViaWhatsApp, btnTabWaBusiness, btnTabWhatsApp, etEditableShareMessage,
          etTargetPhoneNumber, ivIconWaBusiness, ivIconWhatsApp, tvDirectOpenApp,
          tvResetShareMessage, tvTextWaBusiness, tvTextWhatsApp);
    }
    // getResourceName renders id as package:type/entry, so the exception names the absent entry
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
