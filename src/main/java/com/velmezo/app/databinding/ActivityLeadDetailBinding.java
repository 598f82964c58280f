/*
 * Gives typed access to the views of the activity_lead_detail layout, so callers can reach its
 * buttons, cards, images and text views without doing their own lookups. A caller either inflates
 * the layout through one of the two inflate methods, which both end in bind, or passes an already
 * inflated root straight to bind. bind looks up every required view by ID under the root and only
 * then calls the private constructor, so an object exists only when all twenty-seven views were
 * found. Otherwise bind throws NullPointerException naming the first missing ID. Once built, the
 * object holds fixed references and does no further lookups.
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

/**
 * Implements ViewBinding so code typed against that interface can get the top-level view through
 * getRoot; every view field is public and final and is set exactly once, in the constructor.
 */
public final class ActivityLeadDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on refers to a view found under the root by the R.id constant of
   * the same name; none is null on a built object, because bind rejects a missing view before
   * construction.
   */
  @NonNull
  public final MaterialButton btnResubmitKyc;

  @NonNull
  public final MaterialButton btnUploadAppProof;

  @NonNull
  public final MaterialCardView cardAppStatusSection;

  @NonNull
  public final MaterialCardView cardApprovedReward;

  @NonNull
  public final MaterialCardView cardKycStatusSection;

  @NonNull
  public final MaterialCardView cardRejectedReason;

  @NonNull
  public final ImageView ivDetailBack;

  @NonNull
  public final ImageView ivDocAadhaarFront;

  @NonNull
  public final ImageView ivDocDownload;

  @NonNull
  public final ImageView ivDocRating;

  @NonNull
  public final ImageView ivDocSelfie;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final TextView tvApprovedTotalReward;

  @NonNull
  public final TextView tvDetailAadhaar;

  @NonNull
  public final TextView tvDetailAppPill;

  @NonNull
  public final TextView tvDetailAppReason;

  @NonNull
  public final TextView tvDetailAppTitle;

  @NonNull
  public final TextView tvDetailKycPill;

  @NonNull
  public final TextView tvDetailKycReason;

  @NonNull
  public final TextView tvDetailKycTitle;

  @NonNull
  public final TextView tvDetailMobile;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvDetailStatusPill;

  @NonNull
  public final TextView tvRejectionReason;

  @NonNull
  public final TextView tvRewardAadhaar;

  @NonNull
  public final TextView tvRewardDownload;

  @NonNull
  public final TextView tvRewardSelfie;

  /**
   * Private, so bind is the only way to create an object; the constructor stores the views as
   * given and checks nothing itself, relying on bind's null checks having run first.
   */
  private ActivityLeadDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnResubmitKyc, @NonNull MaterialButton btnUploadAppProof,
      @NonNull MaterialCardView cardAppStatusSection, @NonNull MaterialCardView cardApprovedReward,
      @NonNull MaterialCardView cardKycStatusSection, @NonNull MaterialCardView cardRejectedReason,
      @NonNull ImageView ivDetailBack, @NonNull ImageView ivDocAadhaarFront,
      @NonNull ImageView ivDocDownload, @NonNull ImageView ivDocRating,
      @NonNull ImageView ivDocSelfie, @NonNull ImageView ivUserPhoto,
      @NonNull TextView tvApprovedTotalReward, @NonNull TextView tvDetailAadhaar,
      @NonNull TextView tvDetailAppPill, @NonNull TextView tvDetailAppReason,
      @NonNull TextView tvDetailAppTitle, @NonNull TextView tvDetailKycPill,
      @NonNull TextView tvDetailKycReason, @NonNull TextView tvDetailKycTitle,
      @NonNull TextView tvDetailMobile, @NonNull TextView tvDetailName,
      @NonNull TextView tvDetailStatusPill, @NonNull TextView tvRejectionReason,
      @NonNull TextView tvRewardAadhaar, @NonNull TextView tvRewardDownload,
      @NonNull TextView tvRewardSelfie) {
    this.rootView = rootView;
    this.btnResubmitKyc = btnResubmitKyc;
    this.btnUploadAppProof = btnUploadAppProof;
    this.cardAppStatusSection = cardAppStatusSection;
    this.cardApprovedReward = cardApprovedReward;
    this.cardKycStatusSection = cardKycStatusSection;
    this.cardRejectedReason = cardRejectedReason;
    this.ivDetailBack = ivDetailBack;
    this.ivDocAadhaarFront = ivDocAadhaarFront;
    this.ivDocDownload = ivDocDownload;
    this.ivDocRating = ivDocRating;
    this.ivDocSelfie = ivDocSelfie;
    this.ivUserPhoto = ivUserPhoto;
    this.tvApprovedTotalReward = tvApprovedTotalReward;
    this.tvDetailAadhaar = tvDetailAadhaar;
    this.tvDetailAppPill = tvDetailAppPill;
    this.tvDetailAppReason = tvDetailAppReason;
    this.tvDetailAppTitle = tvDetailAppTitle;
    this.tvDetailKycPill = tvDetailKycPill;
    this.tvDetailKycReason = tvDetailKycReason;
    this.tvDetailKycTitle = tvDetailKycTitle;
    this.tvDetailMobile = tvDetailMobile;
    this.tvDetailName = tvDetailName;
    this.tvDetailStatusPill = tvDetailStatusPill;
    this.tvRejectionReason = tvRejectionReason;
    this.tvRewardAadhaar = tvRewardAadhaar;
    this.tvRewardDownload = tvRewardDownload;
    this.tvRewardSelfie = tvRewardSelfie;
  }

  /**
   * Returns the same object bind received, narrowed from View to LinearLayout through a covariant
   * return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no container from which to build layout
   * parameters for the root, and the root is left unattached.
   */
  @NonNull
  public static ActivityLeadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout parameters for the
    // root; attachToRoot is always false, so this call returns the inflated root rather than the
    // parent, and bind receives the right view in both cases.
    View root = inflater.inflate(R.layout.activity_lead_detail, parent, false);
    // attachToParent set to true requires a non-null parent; with a null parent, the addView call
    // on the next line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all twenty-seven IDs; the root itself must also be a
   * LinearLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static ActivityLeadDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Labeled block: every failed lookup breaks out of it with id still holding the ID just tried,
    // so the code after the block knows which view was absent, and reaching the return inside
    // means none were.
    missingId: {
      // The checks run in this fixed order, so when several views are missing, only the first one
      // checked is reported; for example, with tvDetailName and tvRewardSelfie both absent, the
      // message names tvDetailName.
      id = R.id.btnResubmitKyc;
      // findChildViewById searches the views below rootView and yields null when no view carries
      // the ID; if the ID belongs to a view of another class, the assignment to the declared type
      // throws ClassCastException instead.
      MaterialButton btnResubmitKyc = ViewBindings.findChildViewById(rootView, id);
      if (btnResubmitKyc == null) {
        break missingId;
      }

      id = R.id.btnUploadAppProof;
      MaterialButton btnUploadAppProof = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadAppProof == null) {
        break missingId;
      }

      id = R.id.cardAppStatusSection;
      MaterialCardView cardAppStatusSection = ViewBindings.findChildViewById(rootView, id);
      if (cardAppStatusSection == null) {
        break missingId;
      }

      id = R.id.cardApprovedReward;
      MaterialCardView cardApprovedReward = ViewBindings.findChildViewById(rootView, id);
      if (cardApprovedReward == null) {
        break missingId;
      }

      id = R.id.cardKycStatusSection;
      MaterialCardView cardKycStatusSection = ViewBindings.findChildViewById(rootView, id);
      if (cardKycStatusSection == null) {
        break missingId;
      }

      id = R.id.cardRejectedReason;
      MaterialCardView cardRejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (cardRejectedReason == null) {
        break missingId;
      }

      id = R.id.ivDetailBack;
      ImageView ivDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailBack == null) {
        break missingId;
      }

      id = R.id.ivDocAadhaarFront;
      ImageView ivDocAadhaarFront = ViewBindings.findChildViewById(rootView, id);
      if (ivDocAadhaarFront == null) {
        break missingId;
      }

      id = R.id.ivDocDownload;
      ImageView ivDocDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDocDownload == null) {
        break missingId;
      }

      id = R.id.ivDocRating;
      ImageView ivDocRating = ViewBindings.findChildViewById(rootView, id);
      if (ivDocRating == null) {
        break missingId;
      }

      id = R.id.ivDocSelfie;
      ImageView ivDocSelfie = ViewBindings.findChildViewById(rootView, id);
      if (ivDocSelfie == null) {
        break missingId;
      }

      id = R.id.ivUserPhoto;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.tvApprovedTotalReward;
      TextView tvApprovedTotalReward = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovedTotalReward == null) {
        break missingId;
      }

      id = R.id.tvDetailAadhaar;
      TextView tvDetailAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAadhaar == null) {
        break missingId;
      }

      id = R.id.tvDetailAppPill;
      TextView tvDetailAppPill = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAppPill == null) {
        break missingId;
      }

      id = R.id.tvDetailAppReason;
      TextView tvDetailAppReason = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAppReason == null) {
        break missingId;
      }

      id = R.id.tvDetailAppTitle;
      TextView tvDetailAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAppTitle == null) {
        break missingId;
      }

      id = R.id.tvDetailKycPill;
      TextView tvDetailKycPill = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailKycPill == null) {
        break missingId;
      }

      id = R.id.tvDetailKycReason;
      TextView tvDetailKycReason = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailKycReason == null) {
        break missingId;
      }

      id = R.id.tvDetailKycTitle;
      TextView tvDetailKycTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailKycTitle == null) {
        break missingId;
      }

      id = R.id.tvDetailMobile;
      TextView tvDetailMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMobile == null) {
        break missingId;
      }

      id = R.id.tvDetailName;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tvDetailStatusPill;
      TextView tvDetailStatusPill = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailStatusPill == null) {
        break missingId;
      }

      id = R.id.tvRejectionReason;
      TextView tvRejectionReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectionReason == null) {
        break missingId;
      }

      id = R.id.tvRewardAadhaar;
      TextView tvRewardAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAadhaar == null) {
        break missingId;
      }

      id = R.id.tvRewardDownload;
      TextView tvRewardDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDownload == null) {
        break missingId;
      }

      // Last lookup; once it passes, all twenty-seven locals are non-null.
      id = R.id.tvRewardSelfie;
      TextView tvRewardSelfie = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardSelfie == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the LinearLayout cast happens after all the
      // lookups, so a root of the wrong type with every ID present fails with ClassCastException
      // rather than the missing-view error.
      return new ActivityLeadDetailBinding((LinearLayout) rootView, btnResubmitKyc,
          btnUploadAppProof, cardAppStatusSection, cardApprovedReward, cardKycStatusSection,
          cardRejectedReason, ivDetailBack, ivDocAadhaarFront, ivDocDownload, ivDocRating,
          ivDocSelfie, ivUserPhoto, tvApprovedTotalReward, tvDetailAadhaar, tvDetailAppPill,
          tvDetailAppReason, tvDetailAppTitle, tvDetailKycPill, tvDetailKycReason, tvDetailKycTitle,
          tvDetailMobile, tvDetailName, tvDetailStatusPill, tvRejectionReason, tvRewardAadhaar,
          tvRewardDownload, tvRewardSelfie);
    }
    // Turns the numeric ID into its full resource name, e.g. com.velmezo.app:id/tvDetailName,
    // so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps bind's non-null return guarantee; the
    // message ends with the resource name resolved just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
