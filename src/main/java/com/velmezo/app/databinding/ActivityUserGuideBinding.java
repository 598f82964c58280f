/*
 * Holds typed references to the activity_user_guide layout: a LinearLayout root with a back
 * ImageView, four MaterialButtons, two MaterialCardViews, a full-size ImageView, a LinearLayout of
 * action buttons and four TextViews. Both inflate overloads build the tree and pass its root to
 * bind. bind looks up the thirteen children by id in declaration order and either builds the
 * instance or throws, naming the first absent id. The binding only stores views; it sets no
 * listeners and no text.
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
import com.google.android.material.card.MaterialCardView;

public final class ActivityUserGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView despite its name, so bind requires the view with this id to be an ImageView
   * or the lookup throws ClassCastException.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnGuideShareWhatsapp;

  @NonNull
  public final MaterialButton btnStartAddingLead;

  @NonNull
  public final MaterialButton btnTlQuickAddAgent;

  @NonNull
  public final MaterialButton btnTlShareGuideWithAgents;

  @NonNull
  public final MaterialCardView cardInfographicPreview;

  @NonNull
  public final MaterialCardView cardTlSpecialNotice;

  @NonNull
  public final ImageView ivFullInfographic;

  @NonNull
  public final LinearLayout layoutTlActionButtons;

  @NonNull
  public final TextView tvGuideHeaderBadge;

  @NonNull
  public final TextView tvGuideHeaderCategory;

  @NonNull
  public final TextView tvGuideHeaderTitle;

  @NonNull
  public final TextView tvTogglePoster;

  /**
   * Private; bind is the sole caller and supplies only views it found, so no field is ever null.
   */
  private ActivityUserGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnGuideShareWhatsapp, @NonNull MaterialButton btnStartAddingLead,
      @NonNull MaterialButton btnTlQuickAddAgent,
      @NonNull MaterialButton btnTlShareGuideWithAgents,
      @NonNull MaterialCardView cardInfographicPreview,
      @NonNull MaterialCardView cardTlSpecialNotice, @NonNull ImageView ivFullInfographic,
      @NonNull LinearLayout layoutTlActionButtons, @NonNull TextView tvGuideHeaderBadge,
      @NonNull TextView tvGuideHeaderCategory, @NonNull TextView tvGuideHeaderTitle,
      @NonNull TextView tvTogglePoster) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGuideShareWhatsapp = btnGuideShareWhatsapp;
    this.btnStartAddingLead = btnStartAddingLead;
    this.btnTlQuickAddAgent = btnTlQuickAddAgent;
    this.btnTlShareGuideWithAgents = btnTlShareGuideWithAgents;
    this.cardInfographicPreview = cardInfographicPreview;
    this.cardTlSpecialNotice = cardTlSpecialNotice;
    this.ivFullInfographic = ivFullInfographic;
    this.layoutTlActionButtons = layoutTlActionButtons;
    this.tvGuideHeaderBadge = tvGuideHeaderBadge;
    this.tvGuideHeaderCategory = tvGuideHeaderCategory;
    this.tvGuideHeaderTitle = tvGuideHeaderTitle;
    this.tvTogglePoster = tvTogglePoster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes get no parent LayoutParams and the view is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root that bind needs rather than the
    // parent; attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that failed; if only
    // cardTlSpecialNotice is absent, the six lookups before it pass and id is
    // R.id.cardTlSpecialNotice.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches rootView's descendants and returns its result cast to the
      // variable's type, so a wrong class for this id throws ClassCastException rather than giving
      // null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGuideShareWhatsapp;
      MaterialButton btnGuideShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.btnStartAddingLead;
      MaterialButton btnStartAddingLead = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAddingLead == null) {
        break missingId;
      }

      id = R.id.btnTlQuickAddAgent;
      MaterialButton btnTlQuickAddAgent = ViewBindings.findChildViewById(rootView, id);
      if (btnTlQuickAddAgent == null) {
        break missingId;
      }

      id = R.id.btnTlShareGuideWithAgents;
      MaterialButton btnTlShareGuideWithAgents = ViewBindings.findChildViewById(rootView, id);
      if (btnTlShareGuideWithAgents == null) {
        break missingId;
      }

      id = R.id.cardInfographicPreview;
      MaterialCardView cardInfographicPreview = ViewBindings.findChildViewById(rootView, id);
      if (cardInfographicPreview == null) {
        break missingId;
      }

      id = R.id.cardTlSpecialNotice;
      MaterialCardView cardTlSpecialNotice = ViewBindings.findChildViewById(rootView, id);
      if (cardTlSpecialNotice == null) {
        break missingId;
      }

      id = R.id.ivFullInfographic;
      ImageView ivFullInfographic = ViewBindings.findChildViewById(rootView, id);
      if (ivFullInfographic == null) {
        break missingId;
      }

      // Looked up on its own id like the rest; the buttons inside it are found by their own ids,
      // not through this reference.
      id = R.id.layoutTlActionButtons;
      LinearLayout layoutTlActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutTlActionButtons == null) {
        break missingId;
      }

      id = R.id.tvGuideHeaderBadge;
      TextView tvGuideHeaderBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideHeaderBadge == null) {
        break missingId;
      }

      id = R.id.tvGuideHeaderCategory;
      TextView tvGuideHeaderCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideHeaderCategory == null) {
        break missingId;
      }

      id = R.id.tvGuideHeaderTitle;
      TextView tvGuideHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvTogglePoster;
      TextView tvTogglePoster = ViewBindings.findChildViewById(rootView, id);
      if (tvTogglePoster == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout, outside the missing-id path.
      return new ActivityUserGuideBinding((LinearLayout) rootView, btnBack, btnGuideShareWhatsapp,
          btnStartAddingLead, btnTlQuickAddAgent, btnTlShareGuideWithAgents, cardInfographicPreview,
          cardTlSpecialNotice, ivFullInfographic, layoutTlActionButtons, tvGuideHeaderBadge,
          tvGuideHeaderCategory, tvGuideHeaderTitle, tvTogglePoster);
    }
    // getResourceName yields the package:type/entry name, so the example above ends in
    // id/cardTlSpecialNotice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
