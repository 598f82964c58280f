/*
 * Holds typed references to the views of the activity_add_lead layout, so screen code reads fields
 * instead of looking views up by id. Callers either use one of the two inflate methods, which
 * build the view tree and hand it to bind, or pass an already inflated tree straight to bind. bind
 * looks up every required child id in a fixed order and passes the results to the private
 * constructor. The first id it cannot find stops the whole lookup with a NullPointerException
 * naming that id. getRoot returns the top-level LinearLayout under which all the references were
 * found.
 */
package com.velmezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/**
 * The constructor is private and its only caller is bind, so every instance has all of its view
 * fields set to views that bind checked for null.
 */
public final class ActivityAddLeadBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root view to that class; it is
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every child field is public and final and set once in the constructor, so callers can read the
   * views directly but cannot swap in other views. The four upload boxes are matched by the
   * placeholder, preview, preview image and status fields further down.
   */
  @NonNull
  public final LinearLayout boxUploadAadhaarFront;

  @NonNull
  public final LinearLayout boxUploadDownloadProof;

  @NonNull
  public final LinearLayout boxUploadRatingProof;

  @NonNull
  public final LinearLayout boxUploadSelfie;

  /**
   * The field types follow the view classes in the layout rather than the names. This btn field is
   * a TextView, and btnShareAppLinkCustomer is a LinearLayout. Changing a view's class in the
   * layout without changing the type here makes the typed lookup in bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final TextView btnDownloadTargetApp;

  @NonNull
  public final LinearLayout btnShareAppLinkCustomer;

  @NonNull
  public final TextView btnShareTargetApp;

  /**
   * These step buttons are MaterialButton instances, so any MaterialButton styling calls are
   * available on them without a cast.
   */
  @NonNull
  public final MaterialButton btnStep1Next;

  @NonNull
  public final MaterialButton btnStep2Next;

  @NonNull
  public final MaterialButton btnStep2Prev;

  @NonNull
  public final MaterialButton btnStep3Prev;

  @NonNull
  public final MaterialButton btnSubmitLead;

  /**
   * The consent checkbox is looked up like every other field; bind requires it to be present even
   * though the screen code decides when its state matters.
   */
  @NonNull
  public final CheckBox cbConsent;

  /**
   * The three text inputs are TextInputEditText. Their getText result is an Editable that reflects
   * what the user has typed at the time of the call.
   */
  @NonNull
  public final TextInputEditText etAadhaarNumber;

  @NonNull
  public final TextInputEditText etUserMobile;

  @NonNull
  public final TextInputEditText etUserName;

  /**
   * The back image sits beside the preview images but is an ImageView of its own, with no
   * placeholder or preview layout paired to it.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPreviewAadhaarFront;

  @NonNull
  public final ImageView ivPreviewDownloadProof;

  @NonNull
  public final ImageView ivPreviewRatingProof;

  @NonNull
  public final ImageView ivPreviewSelfie;

  /**
   * Each placeholder and preview layout forms a pair per upload. The binding only holds both
   * references, and showing one or the other is left to the code that uses them.
   */
  @NonNull
  public final LinearLayout layoutAadhaarPlaceholder;

  @NonNull
  public final LinearLayout layoutAadhaarPreview;

  @NonNull
  public final LinearLayout layoutDownloadPlaceholder;

  @NonNull
  public final LinearLayout layoutDownloadPreview;

  @NonNull
  public final LinearLayout layoutRatingPlaceholder;

  @NonNull
  public final LinearLayout layoutRatingPreview;

  @NonNull
  public final LinearLayout layoutSelfiePlaceholder;

  @NonNull
  public final LinearLayout layoutSelfiePreview;

  /**
   * Three step container layouts and four step indicator rows are separate fields. Nothing here
   * ties their counts together, but bind requires every one of them to exist.
   */
  @NonNull
  public final LinearLayout layoutStep1;

  @NonNull
  public final LinearLayout layoutStep2;

  @NonNull
  public final LinearLayout layoutStep3;

  @NonNull
  public final LinearLayout stepIndicator1;

  @NonNull
  public final LinearLayout stepIndicator2;

  @NonNull
  public final LinearLayout stepIndicator3;

  @NonNull
  public final LinearLayout stepIndicator4;

  /**
   * The status TextViews line up one-to-one with the four upload boxes and preview images declared
   * above.
   */
  @NonNull
  public final TextView tvAadhaarFrontStatus;

  @NonNull
  public final TextView tvDownloadProofStatus;

  @NonNull
  public final TextView tvRatingProofStatus;

  @NonNull
  public final TextView tvSelfieStatus;

  /**
   * The step circles and step texts are numbered 1 to 4, matching the four stepIndicator rows
   * rather than the three layoutStep containers.
   */
  @NonNull
  public final TextView tvStepCircle1;

  @NonNull
  public final TextView tvStepCircle2;

  @NonNull
  public final TextView tvStepCircle3;

  @NonNull
  public final TextView tvStepCircle4;

  @NonNull
  public final TextView tvStepText1;

  @NonNull
  public final TextView tvStepText2;

  @NonNull
  public final TextView tvStepText3;

  @NonNull
  public final TextView tvStepText4;

  /**
   * Stores each argument without checking it. This relies on bind having already rejected every
   * null lookup, which the NonNull annotations state but do not enforce at runtime.
   */
  private ActivityAddLeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boxUploadAadhaarFront, @NonNull LinearLayout boxUploadDownloadProof,
      @NonNull LinearLayout boxUploadRatingProof, @NonNull LinearLayout boxUploadSelfie,
      @NonNull TextView btnDownloadTargetApp, @NonNull LinearLayout btnShareAppLinkCustomer,
      @NonNull TextView btnShareTargetApp, @NonNull MaterialButton btnStep1Next,
      @NonNull MaterialButton btnStep2Next, @NonNull MaterialButton btnStep2Prev,
      @NonNull MaterialButton btnStep3Prev, @NonNull MaterialButton btnSubmitLead,
      @NonNull CheckBox cbConsent, @NonNull TextInputEditText etAadhaarNumber,
      @NonNull TextInputEditText etUserMobile, @NonNull TextInputEditText etUserName,
      @NonNull ImageView ivBack, @NonNull ImageView ivPreviewAadhaarFront,
      @NonNull ImageView ivPreviewDownloadProof, @NonNull ImageView ivPreviewRatingProof,
      @NonNull ImageView ivPreviewSelfie, @NonNull LinearLayout layoutAadhaarPlaceholder,
      @NonNull LinearLayout layoutAadhaarPreview, @NonNull LinearLayout layoutDownloadPlaceholder,
      @NonNull LinearLayout layoutDownloadPreview, @NonNull LinearLayout layoutRatingPlaceholder,
      @NonNull LinearLayout layoutRatingPreview, @NonNull LinearLayout layoutSelfiePlaceholder,
      @NonNull LinearLayout layoutSelfiePreview, @NonNull LinearLayout layoutStep1,
      @NonNull LinearLayout layoutStep2, @NonNull LinearLayout layoutStep3,
      @NonNull LinearLayout stepIndicator1, @NonNull LinearLayout stepIndicator2,
      @NonNull LinearLayout stepIndicator3, @NonNull LinearLayout stepIndicator4,
      @NonNull TextView tvAadhaarFrontStatus, @NonNull TextView tvDownloadProofStatus,
      @NonNull TextView tvRatingProofStatus, @NonNull TextView tvSelfieStatus,
      @NonNull TextView tvStepCircle1, @NonNull TextView tvStepCircle2,
      @NonNull TextView tvStepCircle3, @NonNull TextView tvStepCircle4,
      @NonNull TextView tvStepText1, @NonNull TextView tvStepText2, @NonNull TextView tvStepText3,
      @NonNull TextView tvStepText4) {
    // The order of assignments carries no meaning; each parameter goes to the field of the same
    // name.
    this.rootView = rootView;
    this.boxUploadAadhaarFront = boxUploadAadhaarFront;
    this.boxUploadDownloadProof = boxUploadDownloadProof;
    this.boxUploadRatingProof = boxUploadRatingProof;
    this.boxUploadSelfie = boxUploadSelfie;
    this.btnDownloadTargetApp = btnDownloadTargetApp;
    this.btnShareAppLinkCustomer = btnShareAppLinkCustomer;
    this.btnShareTargetApp = btnShareTargetApp;
    this.btnStep1Next = btnStep1Next;
    this.btnStep2Next = btnStep2Next;
    this.btnStep2Prev = btnStep2Prev;
    this.btnStep3Prev = btnStep3Prev;
    this.btnSubmitLead = btnSubmitLead;
    this.cbConsent = cbConsent;
    this.etAadhaarNumber = etAadhaarNumber;
    this.etUserMobile = etUserMobile;
    this.etUserName = etUserName;
    this.ivBack = ivBack;
    this.ivPreviewAadhaarFront = ivPreviewAadhaarFront;
    this.ivPreviewDownloadProof = ivPreviewDownloadProof;
    this.ivPreviewRatingProof = ivPreviewRatingProof;
    this.ivPreviewSelfie = ivPreviewSelfie;
    this.layoutAadhaarPlaceholder = layoutAadhaarPlaceholder;
    this.layoutAadhaarPreview = layoutAadhaarPreview;
    this.layoutDownloadPlaceholder = layoutDownloadPlaceholder;
    this.layoutDownloadPreview = layoutDownloadPreview;
    this.layoutRatingPlaceholder = layoutRatingPlaceholder;
    this.layoutRatingPreview = layoutRatingPreview;
    this.layoutSelfiePlaceholder = layoutSelfiePlaceholder;
    this.layoutSelfiePreview = layoutSelfiePreview;
    this.layoutStep1 = layoutStep1;
    this.layoutStep2 = layoutStep2;
    this.layoutStep3 = layoutStep3;
    this.stepIndicator1 = stepIndicator1;
    this.stepIndicator2 = stepIndicator2;
    this.stepIndicator3 = stepIndicator3;
    this.stepIndicator4 = stepIndicator4;
    this.tvAadhaarFrontStatus = tvAadhaarFrontStatus;
    this.tvDownloadProofStatus = tvDownloadProofStatus;
    this.tvRatingProofStatus = tvRatingProofStatus;
    this.tvSelfieStatus = tvSelfieStatus;
    this.tvStepCircle1 = tvStepCircle1;
    this.tvStepCircle2 = tvStepCircle2;
    this.tvStepCircle3 = tvStepCircle3;
    this.tvStepCircle4 = tvStepCircle4;
    this.tvStepText1 = tvStepText1;
    this.tvStepText2 = tvStepText2;
    this.tvStepText3 = tvStepText3;
    this.tvStepText4 = tvStepText4;
  }

  /**
   * Returns the exact view passed to bind, narrowed to LinearLayout. An activity or parent can
   * place this view, and every child field points somewhere inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With no parent, the inflater cannot create layout
   * parameters for the layout's root, so they are set only once the caller adds the view
   * somewhere.
   */
  @NonNull
  public static ActivityAddLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it directly
   * with no null check.
   */
  @NonNull
  public static ActivityAddLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is wanted. The parent still
    // lets the inflater build matching layout parameters. The returned view is then the layout's
    // own root, not the parent, which bind needs because it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.activity_add_lead, parent, false);
    // Adding the view here, after inflating without attaching, gives the same final tree as
    // attaching during inflation. The difference is that root keeps pointing at the layout's top
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the fresh tree to bind, so a layout missing any required id fails here with the same
    // exception as a direct bind call.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one inflated here. rootView must be a LinearLayout and must
   * contain a view for every required id, or this method throws instead of returning.
   */
  @NonNull
  public static ActivityAddLeadBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after the block can read whichever id was
    // being looked up when a lookup failed.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call. Control then
    // reaches the throw with id still holding the missing view's id. Only the first missing id in
    // this order is ever reported.
    missingId: {
      // Each step sets id before the lookup. For example, if only etUserName were absent, id would
      // hold R.id.etUserName at the break, and the exception would name that resource.
      id = R.id.boxUploadAadhaarFront;
      LinearLayout boxUploadAadhaarFront = ViewBindings.findChildViewById(rootView, id);
      if (boxUploadAadhaarFront == null) {
        break missingId;
      }

      id = R.id.boxUploadDownloadProof;
      LinearLayout boxUploadDownloadProof = ViewBindings.findChildViewById(rootView, id);
      if (boxUploadDownloadProof == null) {
        break missingId;
      }

      id = R.id.boxUploadRatingProof;
      LinearLayout boxUploadRatingProof = ViewBindings.findChildViewById(rootView, id);
      if (boxUploadRatingProof == null) {
        break missingId;
      }

      id = R.id.boxUploadSelfie;
      LinearLayout boxUploadSelfie = ViewBindings.findChildViewById(rootView, id);
      if (boxUploadSelfie == null) {
        break missingId;
      }

      // The lookup is generic, so the result is cast to the declared local type at assignment. A
      // view with this id but of another class fails with a ClassCastException rather than the
      // missing-view exception.
      id = R.id.btnDownloadTargetApp;
      TextView btnDownloadTargetApp = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadTargetApp == null) {
        break missingId;
      }

      // Looked up as a LinearLayout despite the btn prefix, in line with the field type. The
      // layout must use a LinearLayout, or a subclass of it, for this id.
      id = R.id.btnShareAppLinkCustomer;
      LinearLayout btnShareAppLinkCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnShareAppLinkCustomer == null) {
        break missingId;
      }

      id = R.id.btnShareTargetApp;
      TextView btnShareTargetApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareTargetApp == null) {
        break missingId;
      }

      id = R.id.btnStep1Next;
      MaterialButton btnStep1Next = ViewBindings.findChildViewById(rootView, id);
      if (btnStep1Next == null) {
        break missingId;
      }

      id = R.id.btnStep2Next;
      MaterialButton btnStep2Next = ViewBindings.findChildViewById(rootView, id);
      if (btnStep2Next == null) {
        break missingId;
      }

      id = R.id.btnStep2Prev;
      MaterialButton btnStep2Prev = ViewBindings.findChildViewById(rootView, id);
      if (btnStep2Prev == null) {
        break missingId;
      }

      id = R.id.btnStep3Prev;
      MaterialButton btnStep3Prev = ViewBindings.findChildViewById(rootView, id);
      if (btnStep3Prev == null) {
        break missingId;
      }

      id = R.id.btnSubmitLead;
      MaterialButton btnSubmitLead = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitLead == null) {
        break missingId;
      }

      // A CheckBox lookup. Any view of another class under cbConsent would fail the cast here, not
      // at a later read of the field.
      id = R.id.cbConsent;
      CheckBox cbConsent = ViewBindings.findChildViewById(rootView, id);
      if (cbConsent == null) {
        break missingId;
      }

      id = R.id.etAadhaarNumber;
      TextInputEditText etAadhaarNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAadhaarNumber == null) {
        break missingId;
      }

      id = R.id.etUserMobile;
      TextInputEditText etUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (etUserMobile == null) {
        break missingId;
      }

      id = R.id.etUserName;
      TextInputEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      // The back image is found by id like the rest. Its place in this order only affects which id
      // is reported when more than one is missing.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPreviewAadhaarFront;
      ImageView ivPreviewAadhaarFront = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewAadhaarFront == null) {
        break missingId;
      }

      id = R.id.ivPreviewDownloadProof;
      ImageView ivPreviewDownloadProof = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewDownloadProof == null) {
        break missingId;
      }

      id = R.id.ivPreviewRatingProof;
      ImageView ivPreviewRatingProof = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewRatingProof == null) {
        break missingId;
      }

      id = R.id.ivPreviewSelfie;
      ImageView ivPreviewSelfie = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewSelfie == null) {
        break missingId;
      }

      id = R.id.layoutAadhaarPlaceholder;
      LinearLayout layoutAadhaarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutAadhaarPlaceholder == null) {
        break missingId;
      }

      id = R.id.layoutAadhaarPreview;
      LinearLayout layoutAadhaarPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutAadhaarPreview == null) {
        break missingId;
      }

      id = R.id.layoutDownloadPlaceholder;
      LinearLayout layoutDownloadPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadPlaceholder == null) {
        break missingId;
      }

      id = R.id.layoutDownloadPreview;
      LinearLayout layoutDownloadPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadPreview == null) {
        break missingId;
      }

      id = R.id.layoutRatingPlaceholder;
      LinearLayout layoutRatingPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatingPlaceholder == null) {
        break missingId;
      }

      id = R.id.layoutRatingPreview;
      LinearLayout layoutRatingPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatingPreview == null) {
        break missingId;
      }

      id = R.id.layoutSelfiePlaceholder;
      LinearLayout layoutSelfiePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelfiePlaceholder == null) {
        break missingId;
      }

      id = R.id.layoutSelfiePreview;
      LinearLayout layoutSelfiePreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelfiePreview == null) {
        break missingId;
      }

      // The step containers are required like every other view. Hiding one in the layout is fine,
      // but removing it from the layout makes bind throw.
      id = R.id.layoutStep1;
      LinearLayout layoutStep1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep1 == null) {
        break missingId;
      }

      id = R.id.layoutStep2;
      LinearLayout layoutStep2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep2 == null) {
        break missingId;
      }

      id = R.id.layoutStep3;
      LinearLayout layoutStep3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep3 == null) {
        break missingId;
      }

      id = R.id.stepIndicator1;
      LinearLayout stepIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator1 == null) {
        break missingId;
      }

      id = R.id.stepIndicator2;
      LinearLayout stepIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator2 == null) {
        break missingId;
      }

      id = R.id.stepIndicator3;
      LinearLayout stepIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator3 == null) {
        break missingId;
      }

      id = R.id.stepIndicator4;
      LinearLayout stepIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator4 == null) {
        break missingId;
      }

      id = R.id.tvAadhaarFrontStatus;
      TextView tvAadhaarFrontStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAadhaarFrontStatus == null) {
        break missingId;
      }

      id = R.id.tvDownloadProofStatus;
      TextView tvDownloadProofStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProofStatus == null) {
        break missingId;
      }

      id = R.id.tvRatingProofStatus;
      TextView tvRatingProofStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingProofStatus == null) {
        break missingId;
      }

      id = R.id.tvSelfieStatus;
      TextView tvSelfieStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfieStatus == null) {
        break missingId;
      }

      id = R.id.tvStepCircle1;
      TextView tvStepCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCircle1 == null) {
        break missingId;
      }

      id = R.id.tvStepCircle2;
      TextView tvStepCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCircle2 == null) {
        break missingId;
      }

      id = R.id.tvStepCircle3;
      TextView tvStepCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCircle3 == null) {
        break missingId;
      }

      id = R.id.tvStepCircle4;
      TextView tvStepCircle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCircle4 == null) {
        break missingId;
      }

      id = R.id.tvStepText1;
      TextView tvStepText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepText1 == null) {
        break missingId;
      }

      id = R.id.tvStepText2;
      TextView tvStepText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepText2 == null) {
        break missingId;
      }

      id = R.id.tvStepText3;
      TextView tvStepText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepText3 == null) {
        break missingId;
      }

      // The last lookup. Reaching the constructor call below means every earlier lookup returned a
      // non-null view.
      id = R.id.tvStepText4;
      TextView tvStepText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepText4 == null) {
        break missingId;
      }

      // The cast of rootView is not checked in advance. A root of another class throws a
      // ClassCastException here, after all the child lookups have already succeeded.
      return new ActivityAddLeadBinding((LinearLayout) rootView, boxUploadAadhaarFront,
          boxUploadDownloadProof, boxUploadRatingProof, boxUploadSelfie, btnDownloadTargetApp,
          btnShareAppLinkCustomer, btnShareTargetApp, btnStep1Next, btnStep2Next, btnStep2Prev,
          btnStep3Prev, btnSubmitLead, cbConsent, etAadhaarNumber, etUserMobile, etUserName, ivBack,
          ivPreviewAadhaarFront, ivPreviewDownloadProof, ivPreviewRatingProof, ivPreviewSelfie,
          layoutAadhaarPlaceholder, layoutAadhaarPreview, layoutDownloadPlaceholder,
          layoutDownloadPreview, layoutRatingPlaceholder, layoutRatingPreview,
          layoutSelfiePlaceholder, layoutSelfiePreview, layoutStep1, layoutStep2, layoutStep3,
          stepIndicator1, stepIndicator2, stepIndicator3, stepIndicator4, tvAadhaarFrontStatus,
          tvDownloadProofStatus, tvRatingProofStatus, tvSelfieStatus, tvStepCircle1, tvStepCircle2,
          tvStepCircle3, tvStepCircle4, tvStepText1, tvStepText2, tvStepText3, tvStepText4);
    }
    // Reached only through a break from the block above. getResourceName turns the numeric id into
    // its resource name so the message identifies which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
