/*
 * Holds typed references to the views of the share bottom-sheet layout so callers can reach each
 * one directly, without looking it up by id again. Both inflate overloads inflate the layout
 * resource and pass its root to bind. bind looks up each required child by id, in field order, and
 * creates an instance only when all nine are found; the first missing one ends binding with a
 * NullPointerException naming that id. The fields are final, so one instance always points at the
 * same views, and getRoot returns the LinearLayout they were found under.
 */
package com.velmezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmezo.app.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutBottomSheetWhatsappShareBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view object that was handed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOpenWhatsApp;

  @NonNull
  public final TextView btnResetWaMessage;

  @NonNull
  public final FrameLayout btnSystemShare;

  @NonNull
  public final LinearLayout btnToggleWA;

  @NonNull
  public final LinearLayout btnToggleWABusiness;

  @NonNull
  public final EditText etWaMessage;

  @NonNull
  public final EditText etWaPhone;

  @NonNull
  public final TextView tvToggleWA;

  @NonNull
  public final TextView tvToggleWABusiness;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private LayoutBottomSheetWhatsappShareBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOpenWhatsApp, @NonNull TextView btnResetWaMessage,
      @NonNull FrameLayout btnSystemShare, @NonNull LinearLayout btnToggleWA,
      @NonNull LinearLayout btnToggleWABusiness, @NonNull EditText etWaMessage,
      @NonNull EditText etWaPhone, @NonNull TextView tvToggleWA,
      @NonNull TextView tvToggleWABusiness) {
    this.rootView = rootView;
    this.btnOpenWhatsApp = btnOpenWhatsApp;
    this.btnResetWaMessage = btnResetWaMessage;
    this.btnSystemShare = btnSystemShare;
    this.btnToggleWA = btnToggleWA;
    this.btnToggleWABusiness = btnToggleWABusiness;
    this.etWaMessage = etWaMessage;
    this.etWaPhone = etWaPhone;
    this.tvToggleWA = tvToggleWA;
    this.tvToggleWABusiness = tvToggleWABusiness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetWhatsappShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated tree is not attached anywhere and the caller
    // must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetWhatsappShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, and attaching is done afterwards by hand, so that root is the
    // inflated view itself; with true the inflater would return the parent instead, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_whatsapp_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetWhatsappShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.btnOpenWhatsApp;
      MaterialButton btnOpenWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenWhatsApp == null) {
        break missingId;
      }

      id = R.id.btnResetWaMessage;
      TextView btnResetWaMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnResetWaMessage == null) {
        break missingId;
      }

      id = R.id.btnSystemShare;
      FrameLayout btnSystemShare = ViewBindings.findChildViewById(rootView, id);
      if (btnSystemShare == null) {
        break missingId;
      }

      id = R.id.btnToggleWA;
      LinearLayout btnToggleWA = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleWA == null) {
        break missingId;
      }

      id = R.id.btnToggleWABusiness;
      LinearLayout btnToggleWABusiness = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleWABusiness == null) {
        break missingId;
      }

      id = R.id.etWaMessage;
      EditText etWaMessage = ViewBindings.findChildViewById(rootView, id);
      if (etWaMessage == null) {
        break missingId;
      }

      id = R.id.etWaPhone;
      EditText etWaPhone = ViewBindings.findChildViewById(rootView, id);
      if (etWaPhone == null) {
        break missingId;
      }

      id = R.id.tvToggleWA;
      TextView tvToggleWA = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleWA == null) {
        break missingId;
      }

      id = R.id.tvToggleWABusiness;
      TextView tvToggleWABusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleWABusiness == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root handed to bind is not a LinearLayout,
      // even though all nine children were found.
      return new LayoutBottomSheetWhatsappShareBinding((LinearLayout) rootView, btnOpenWhatsApp,
          btnResetWaMessage, btnSystemShare, btnToggleWA, btnToggleWABusiness, etWaMessage, etWaPhone,
          tvToggleWA, tvToggleWABusiness);
    }
    // Reached only through a break, so id holds the first id whose lookup gave null;
    // getResourceName turns it into a readable name such as com.velmezo.app:id/etWaPhone for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
