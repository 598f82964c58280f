/*
 * Shows one lead's identity, overall and per-step review status, rewards and uploaded document
 * images, and lets the agent resend KYC photos or upload app download proof. The lead passed in
 * the intent is drawn at once, then populateLeadData draws it again from the server's detail
 * response and from any upload response, so that one method is the only place that maps a Lead
 * onto the views. A resubmit dialog stores its preview views and picked URIs in activity fields,
 * because each photo pick passes through a permission check, the camera or gallery, and a crop
 * screen whose results return through separate launcher callbacks. activeDialogSlot, set before
 * that chain starts, decides which dialog slot the cropped image fills. On submit, multipart parts
 * are built on a worker thread and the upload is enqueued from the UI thread; a 401 or 403 reply
 * logs the user out and returns to the login screen.
 */
package com.velmezo.app.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.velmezo.app.R;
import com.velmezo.app.api.ApiClient;
import com.velmezo.app.models.ApiResponse;
import com.velmezo.app.models.Lead;
import com.velmezo.app.models.LeadDocument;
import com.velmezo.app.utils.FileUtils;
import com.velmezo.app.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadDetailActivity extends AppCompatActivity {

    private ImageView ivDetailBack;
    private TextView tvDetailName, tvDetailMobile, tvDetailAadhaar, tvDetailStatusPill;

    private ImageView ivDocSelfie, ivDocAadhaarFront, ivDocDownload, ivDocRating;

    private MaterialCardView cardApprovedReward, cardRejectedReason;
    private TextView tvApprovedTotalReward, tvRewardDownload, tvRewardSelfie, tvRewardAadhaar, tvRejectionReason;

    private TextView tvDetailKycTitle, tvDetailKycPill, tvDetailKycReason;
    private MaterialButton btnResubmitKyc;

    private TextView tvDetailAppTitle, tvDetailAppPill, tvDetailAppReason;
    private MaterialButton btnUploadAppProof;

    /**
     * Lead last drawn by populateLeadData, replaced on every call; its id is used for the upload
     * and for refetching, and its download reward sets the amount in the app proof dialog.
     */
    private Lead currentLead;
    private SessionManager sessionManager;

    // Dialog state handling
    private Uri dialogUriDoc1 = null;
    /**
     * Cropped image URIs for slot 1 and slot 2 of the open resubmit dialog. Null means nothing was
     * picked for that slot. Both are reset each time a dialog opens.
     */
    private Uri dialogUriDoc2 = null;
    /**
     * Preview and status views of the most recent resubmit dialog, saved so the crop callback can
     * update them. They still point at that dialog's views after it closes, until another dialog
     * replaces them.
     */
    private ImageView currentDialogIv1 = null;
    private ImageView currentDialogIv2 = null;
    private TextView currentDialogTvStatus1 = null;
    private TextView currentDialogTvStatus2 = null;
    /**
     * Slot (1 or 2) that the next crop result belongs to. It is set before the permission check.
     * With the starting value 0, applyCroppedImageToDialog drops the result.
     */
    private int activeDialogSlot = 0;
    /**
     * File the camera writes into. It is kept here because TakePicture reports only success or
     * failure, not the image location.
     */
    private Uri currentCameraUri = null;

    /**
     * Action held back while the permission prompt is open. It is run or dropped when the result
     * arrives.
     */
    private Runnable pendingPermissionAction = null;

    // ActivityResultLaunchers
    private ActivityResultLauncher<String[]> permissionLauncher;
    private ActivityResultLauncher<Uri> takePhotoLauncher;
    private ActivityResultLauncher<String> pickGalleryLauncher;
    private ActivityResultLauncher<Intent> cropLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_detail);

        sessionManager = new SessionManager(this);

        initViews();
        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // launchers are registered here in onCreate and not when a dialog opens.
        setupActivityLaunchers();

        // A missing extra gives null, which leaves the layout's defaults on screen and skips the
        // server fetch.
        currentLead = (Lead) getIntent().getSerializableExtra("lead");

        if (currentLead != null) {
            // Drawing the intent copy first fills the screen at once; the fetched lead then
            // redraws every view.
            populateLeadData(currentLead);
            // Always fetch fresh details (including document URLs) from the server
            fetchLatestLeadDetails(currentLead.getId());
        }
    }

    private void initViews() {
        ivDetailBack = findViewById(R.id.ivDetailBack);
        ivDetailBack.setOnClickListener(v -> onBackPressed());

        tvDetailName = findViewById(R.id.tvDetailName);
        tvDetailMobile = findViewById(R.id.tvDetailMobile);
        tvDetailAadhaar = findViewById(R.id.tvDetailAadhaar);
        tvDetailStatusPill = findViewById(R.id.tvDetailStatusPill);

        ivDocSelfie = findViewById(R.id.ivDocSelfie);
        ivDocAadhaarFront = findViewById(R.id.ivDocAadhaarFront);
        ivDocDownload = findViewById(R.id.ivDocDownload);
        ivDocRating = findViewById(R.id.ivDocRating);

        cardApprovedReward = findViewById(R.id.cardApprovedReward);
        cardRejectedReason = findViewById(R.id.cardRejectedReason);
        tvApprovedTotalReward = findViewById(R.id.tvApprovedTotalReward);
        tvRewardDownload = findViewById(R.id.tvRewardDownload);
        tvRewardSelfie = findViewById(R.id.tvRewardSelfie);
        tvRewardAadhaar = findViewById(R.id.tvRewardAadhaar);
        tvRejectionReason = findViewById(R.id.tvRejectionReason);

        // KYC Row
        tvDetailKycTitle = findViewById(R.id.tvDetailKycTitle);
        tvDetailKycPill = findViewById(R.id.tvDetailKycPill);
        tvDetailKycReason = findViewById(R.id.tvDetailKycReason);
        btnResubmitKyc = findViewById(R.id.btnResubmitKyc);
        // The "KYC" and "APP_DOWNLOAD" strings choose the dialog texts and the multipart field
        // names, and are also sent to the server as the doc type. showResubmitDialog treats any
        // value other than KYC as app proof.
        btnResubmitKyc.setOnClickListener(v -> showResubmitDialog("KYC"));

        // App Row
        tvDetailAppTitle = findViewById(R.id.tvDetailAppTitle);
        tvDetailAppPill = findViewById(R.id.tvDetailAppPill);
        tvDetailAppReason = findViewById(R.id.tvDetailAppReason);
        btnUploadAppProof = findViewById(R.id.btnUploadAppProof);
        btnUploadAppProof.setOnClickListener(v -> showResubmitDialog("APP_DOWNLOAD"));
    }

    private void setupActivityLaunchers() {
        // The result maps each requested permission to whether it was granted; the held action
        // runs only if none of them came back false.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), map -> {
            boolean allGranted = true;
            for (Boolean granted : map.values()) {
                if (!Boolean.TRUE.equals(granted)) {
                    allGranted = false;
                    break;
                }
            }
            // If any permission is refused, a toast is shown and the action is dropped, so the
            // user has to tap the slot again to retry.
            if (allGranted && pendingPermissionAction != null) {
                pendingPermissionAction.run();
            } else {
                Toast.makeText(this, "Camera and Storage permissions are required", Toast.LENGTH_LONG).show();
            }
            // Cleared after every result, so a later permission result cannot run an old action.
            pendingPermissionAction = null;
        });

        takePhotoLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), success -> {
            // On success the camera has written into currentCameraUri, which becomes the crop
            // source. A cancelled capture starts no crop.
            if (Boolean.TRUE.equals(success) && currentCameraUri != null) {
                launchCrop(currentCameraUri);
            }
        });

        pickGalleryLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            // GetContent returns null when the user backs out of the picker, and then nothing
            // changes.
            if (uri != null) {
                launchCrop(uri);
            }
        });

        // The crop screen returns its output under EXTRA_CROPPED_URI. A cancel or a missing uri
        // changes nothing.
        cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                Uri croppedUri = result.getData().getParcelableExtra(CropActivity.EXTRA_CROPPED_URI);
                if (croppedUri != null) {
                    applyCroppedImageToDialog(croppedUri);
                }
            }
        });
    }

    private void checkPermissionsAndRun(Runnable action) {
        List<String> missing = new ArrayList<>();
        // The camera permission is checked even if the user will pick from the gallery, because
        // the sheet offering both options opens only after this check passes.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.CAMERA);
        }
        // From Android 13 (TIRAMISU) image reads need READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE, so only the permission that applies to the running version is
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                missing.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                missing.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }

        // If nothing is missing the action runs now, on this call. Otherwise it runs later from
        // the permission callback, and only if every permission is granted.
        if (missing.isEmpty()) {
            action.run();
        } else {
            pendingPermissionAction = action;
            permissionLauncher.launch(missing.toArray(new String[0]));
        }
    }

    private void openDialogPhotoChooser(int slot) {
        // The slot is stored before the permission prompt, so the crop result is still sent to the
        // right slot after the permission, camera and crop screens have come and gone.
        activeDialogSlot = slot;
        checkPermissionsAndRun(() -> {
            BottomSheetDialog sheet = new BottomSheetDialog(this);
            View sheetView = getLayoutInflater().inflate(R.layout.dialog_photo_chooser, null);
            sheet.setContentView(sheetView);

            View cardCamera = sheetView.findViewById(R.id.cardOptionCamera);
            View cardGallery = sheetView.findViewById(R.id.cardOptionGallery);
            View btnCancel = sheetView.findViewById(R.id.btnChooserCancel);

            cardCamera.setOnClickListener(v -> {
                sheet.dismiss();
                // A new temporary file is made for each capture, and its URI is kept for the
                // TakePicture callback. If the file cannot be made, the camera is not opened.
                currentCameraUri = FileUtils.createTempCameraUri(this);
                if (currentCameraUri != null) {
                    takePhotoLauncher.launch(currentCameraUri);
                } else {
                    Toast.makeText(this, "Unable to create camera file", Toast.LENGTH_SHORT).show();
                }
            });

            cardGallery.setOnClickListener(v -> {
                sheet.dismiss();
                pickGalleryLauncher.launch("image/*");
            });

            btnCancel.setOnClickListener(v -> sheet.dismiss());
            sheet.show();
        });
    }

    private void launchCrop(Uri sourceUri) {
        // Camera and gallery images both go through the crop screen, and only its output reaches
        // the dialog; the source URI is passed under EXTRA_IMAGE_URI.
        Intent intent = new Intent(this, CropActivity.class);
        intent.putExtra(CropActivity.EXTRA_IMAGE_URI, sourceUri);
        cropLauncher.launch(intent);
    }

    private void applyCroppedImageToDialog(Uri croppedUri) {
        // The cropped URI is saved for the slot chosen in openDialogPhotoChooser. The preview and
        // status views are null-checked because they are set only when a dialog has opened.
        if (activeDialogSlot == 1) {
            dialogUriDoc1 = croppedUri;
            if (currentDialogIv1 != null) {
                // The tint and color filter left from the placeholder icon are removed so the
                // photo shows in its real colors.
                currentDialogIv1.clearColorFilter();
                currentDialogIv1.setImageTintList(null);
                // The preview is made 100 dp tall in pixels; at density 2.0 that is 200 px.
                // requestLayout then applies the new height.
                currentDialogIv1.getLayoutParams().height = (int) (100 * getResources().getDisplayMetrics().density);
                currentDialogIv1.requestLayout();
                Glide.with(this).load(croppedUri).into(currentDialogIv1);
            }
            if (currentDialogTvStatus1 != null) {
                currentDialogTvStatus1.setText("Document 1 Selected ✓ (Click to change)");
                currentDialogTvStatus1.setTextColor(ContextCompat.getColor(this, R.color.status_approved));
            }
        } else if (activeDialogSlot == 2) {
            dialogUriDoc2 = croppedUri;
            if (currentDialogIv2 != null) {
                currentDialogIv2.clearColorFilter();
                currentDialogIv2.setImageTintList(null);
                currentDialogIv2.getLayoutParams().height = (int) (100 * getResources().getDisplayMetrics().density);
                currentDialogIv2.requestLayout();
                Glide.with(this).load(croppedUri).into(currentDialogIv2);
            }
            if (currentDialogTvStatus2 != null) {
                currentDialogTvStatus2.setText("Document 2 Selected ✓ (Click to change)");
                currentDialogTvStatus2.setTextColor(ContextCompat.getColor(this, R.color.status_approved));
            }
        }
    }

    private void populateLeadData(Lead lead) {
        // currentLead is updated here, so after a fetch or upload the id and rewards used later
        // come from the newest data.
        currentLead = lead;
        tvDetailName.setText(lead.getUserName());
        tvDetailMobile.setText("Mobile : " + lead.getMobileNumber());
        tvDetailAadhaar.setText("Aadhaar No : " + lead.getMaskedAadhaar());

        String overallStatus = lead.getStatus();
        tvDetailStatusPill.setText(overallStatus);

        if ("APPROVED".equalsIgnoreCase(overallStatus)) {
            tvDetailStatusPill.setBackgroundResource(R.drawable.bg_status_approved);
            tvDetailStatusPill.setTextColor(ContextCompat.getColor(this, R.color.status_approved));
        } else if ("REJECTED".equalsIgnoreCase(overallStatus)) {
            tvDetailStatusPill.setBackgroundResource(R.drawable.bg_status_rejected);
            tvDetailStatusPill.setTextColor(ContextCompat.getColor(this, R.color.status_rejected));
        } else {
            tvDetailStatusPill.setBackgroundResource(R.drawable.bg_status_pending);
            tvDetailStatusPill.setTextColor(ContextCompat.getColor(this, R.color.status_pending));
        }

        // Set customized headers for the reapply card rows
        int kycAmt = (int) (lead.getRewardSelfieAadhaar() + lead.getRewardAadhaarFront());
        // Truncation happens after the sum: rewards of 12.5 and 7.5 give 20, and 9.9 and 0 give 9.
        // A total of zero or less shows 20.
        if (kycAmt <= 0) kycAmt = 20;
        int appAmt = (int) lead.getRewardDownload();
        // A download reward of zero or less shows 10, in the title here and in the app row texts
        // below.
        if (appAmt <= 0) appAmt = 10;

        if (tvDetailKycTitle != null) tvDetailKycTitle.setText("1. KYC Verification (₹" + kycAmt + ")");
        if (tvDetailAppTitle != null) tvDetailAppTitle.setText("2. Trust App Download & Rating (+₹" + appAmt + ")");

        // Update row pills based on individual document statuses
        String kyc = lead.getKycStatus();
        // Status checks ignore case. Any KYC status other than APPROVED or REJECTED, null
        // included, shows as Pending Review with no reason and no resubmit button.
        if ("APPROVED".equalsIgnoreCase(kyc)) {
            int paidKycAmt = (int) lead.getKycRewardPaid();
            // The amount actually paid is shown when it is positive; otherwise the expected KYC
            // amount from above is shown.
            if (paidKycAmt <= 0) paidKycAmt = kycAmt;
            tvDetailKycPill.setText("Approved (+₹" + paidKycAmt + ")");
            tvDetailKycPill.setBackgroundResource(R.drawable.bg_status_approved);
            tvDetailKycPill.setTextColor(ContextCompat.getColor(this, R.color.status_approved));
            tvDetailKycReason.setVisibility(View.GONE);
            btnResubmitKyc.setVisibility(View.GONE);
        } else if ("REJECTED".equalsIgnoreCase(kyc)) {
            tvDetailKycPill.setText("Rejected");
            tvDetailKycPill.setBackgroundResource(R.drawable.bg_status_rejected);
            tvDetailKycPill.setTextColor(ContextCompat.getColor(this, R.color.status_rejected));
            String rej = lead.getKycRejectionReason();
            // A null reason is replaced with a generic message. An empty reason is shown as an
            // empty string after the label.
            tvDetailKycReason.setText("Rejection Reason: " + (rej != null ? rej : "KYC documents verification failed"));
            tvDetailKycReason.setVisibility(View.VISIBLE);
            btnResubmitKyc.setVisibility(View.VISIBLE);
        } else {
            tvDetailKycPill.setText("Pending Review");
            tvDetailKycPill.setBackgroundResource(R.drawable.bg_status_pending);
            tvDetailKycPill.setTextColor(ContextCompat.getColor(this, R.color.status_pending));
            tvDetailKycReason.setVisibility(View.GONE);
            btnResubmitKyc.setVisibility(View.GONE);
        }

        String app = lead.getAppStatus();
        // Unlike the KYC row, the app row has a fourth state: a null or unrecognized status counts
        // as not submitted and offers the upload button with the reward amount.
        if ("APPROVED".equalsIgnoreCase(app)) {
            int paidAppAmt = (int) lead.getAppRewardPaid();
            if (paidAppAmt <= 0) paidAppAmt = appAmt;
            tvDetailAppPill.setText("Approved (+₹" + paidAppAmt + ")");
            tvDetailAppPill.setBackgroundResource(R.drawable.bg_status_approved);
            tvDetailAppPill.setTextColor(ContextCompat.getColor(this, R.color.status_approved));
            tvDetailAppReason.setVisibility(View.GONE);
            btnUploadAppProof.setVisibility(View.GONE);
        } else if ("REJECTED".equalsIgnoreCase(app)) {
            tvDetailAppPill.setText("Rejected");
            tvDetailAppPill.setBackgroundResource(R.drawable.bg_status_rejected);
            tvDetailAppPill.setTextColor(ContextCompat.getColor(this, R.color.status_rejected));
            String rej = lead.getAppRejectionReason();
            tvDetailAppReason.setText("Rejection Reason: " + (rej != null ? rej : "Screenshot verification failed"));
            // The reason view changes color between the rejected and not-submitted branches, so
            // each branch sets its own color; the approved and pending branches hide the view.
            tvDetailAppReason.setTextColor(ContextCompat.getColor(this, R.color.status_rejected));
            tvDetailAppReason.setVisibility(View.VISIBLE);
            // One button serves both first upload and re-upload, so each branch that shows it also
            // sets its text.
            btnUploadAppProof.setText("Re-upload App Download Proof");
            btnUploadAppProof.setVisibility(View.VISIBLE);
        } else if ("PENDING".equalsIgnoreCase(app)) {
            tvDetailAppPill.setText("Pending Review");
            tvDetailAppPill.setBackgroundResource(R.drawable.bg_status_pending);
            tvDetailAppPill.setTextColor(ContextCompat.getColor(this, R.color.status_pending));
            tvDetailAppReason.setVisibility(View.GONE);
            btnUploadAppProof.setVisibility(View.GONE);
        } else {
            tvDetailAppPill.setText("Not Submitted");
            tvDetailAppPill.setBackgroundResource(R.drawable.bg_card_rounded);
            tvDetailAppPill.setTextColor(ContextCompat.getColor(this, R.color.text_muted));
            tvDetailAppReason.setText("You can upload the app download & rating screenshot to earn an additional ₹" + appAmt + " reward!");
            tvDetailAppReason.setTextColor(ContextCompat.getColor(this, R.color.text_secondary));
            tvDetailAppReason.setVisibility(View.VISIBLE);
            btnUploadAppProof.setText("Upload App Download Proof (+₹" + appAmt + ")");
            btnUploadAppProof.setVisibility(View.VISIBLE);
        }

        // Both paid amounts are added. The reward card shows when anything has been paid or the
        // lead is approved overall. For example, a paid KYC reward of 20 and nothing for the app
        // shows ₹ 20; if nothing was paid but the lead is approved, the lead's total reward amount
        // is shown.
        double earned = lead.getKycRewardPaid() + lead.getAppRewardPaid();
        if (earned > 0 || "APPROVED".equalsIgnoreCase(overallStatus)) {
            cardApprovedReward.setVisibility(View.VISIBLE);
            double total = earned > 0 ? earned : lead.getTotalRewardAmount();
            tvApprovedTotalReward.setText("₹ " + (int) total);

            // The breakdown lists the reward set for each document, truncated to whole rupees, not
            // the amounts paid.
            tvRewardDownload.setText("₹ " + (int) lead.getRewardDownload());
            tvRewardSelfie.setText("₹ " + (int) lead.getRewardSelfieAadhaar());
            tvRewardAadhaar.setText("₹ " + (int) lead.getRewardAadhaarFront());
        } else {
            cardApprovedReward.setVisibility(View.GONE);
        }

        // This runs after the status branches, which may have shown the buttons, so team leaders
        // never see resubmit or upload actions. Moving it above those branches would let the
        // buttons show again.
        if (sessionManager.isTeamLeader()) {
            btnResubmitKyc.setVisibility(View.GONE);
            btnUploadAppProof.setVisibility(View.GONE);
        }

        // The lead-wide rejection card is always hidden; each row's own reason takes its place.
        cardRejectedReason.setVisibility(View.GONE);

        // Load documents
        if (lead.getDocuments() != null) {
            // Only the four known doc types are drawn. A later document of the same type replaces
            // an earlier one in the same view. An image view with no matching document keeps
            // whatever it showed before.
            for (LeadDocument doc : lead.getDocuments()) {
                String url = doc.getFileUrl();
                // fileUrl is used when it is not empty. Otherwise filePath is used as is if it
                // starts with "http", or else added to a fixed base URL with one leading slash
                // removed, so "/uploads/a.jpg" becomes the base plus "uploads/a.jpg". If both are
                // null, url stays null and tapping the image does nothing.
                if (url == null || url.isEmpty()) {
                    String path = doc.getFilePath();
                    if (path != null && path.startsWith("http")) {
                        url = path;
                    } else if (path != null) {
                        url = "https://app-backend.example/" + path.replaceFirst("^/", "");
                    }
                }

                if ("SELFIE".equalsIgnoreCase(doc.getDocType())) {
                    // The placeholder tint and color filter are removed so the loaded photo is not
                    // tinted.
                    ivDocSelfie.clearColorFilter();
                    ivDocSelfie.setImageTintList(null);
                    // thumbnail(0.2f) shows a copy at one fifth of the size while the full image
                    // loads, and DiskCacheStrategy.ALL keeps both the original and the resized
                    // image on disk, so a later redraw or the full-size dialog can read from the
                    // cache.
                    Glide.with(this)
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .thumbnail(0.2f)
                            .centerCrop()
                            .into(ivDocSelfie);
                    // url is reassigned above, so the lambda cannot capture it directly and needs
                    // this final copy.
                    final String finalUrlSelfie = url;
                    ivDocSelfie.setOnClickListener(v -> showFullImageDialog("Customer Selfie", finalUrlSelfie));
                    
                    // The selfie is also shown, cropped to a circle, as the header photo.
                    // findViewById returns null when the layout has no view with that id, which
                    // the check handles.
                    ImageView ivUserPhoto = findViewById(R.id.ivUserPhoto);
                    if (ivUserPhoto != null) {
                        ivUserPhoto.clearColorFilter();
                        ivUserPhoto.setImageTintList(null);
                        Glide.with(this)
                                .load(url)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)
                                .circleCrop()
                                .into(ivUserPhoto);
                    }
                } else if ("AADHAAR_FRONT".equalsIgnoreCase(doc.getDocType())) {
                    ivDocAadhaarFront.clearColorFilter();
                    ivDocAadhaarFront.setImageTintList(null);
                    Glide.with(this)
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .thumbnail(0.2f)
                            .centerCrop()
                            .into(ivDocAadhaarFront);
                    final String finalUrlAadhaar = url;
                    ivDocAadhaarFront.setOnClickListener(v -> showFullImageDialog("Aadhaar Card Front", finalUrlAadhaar));
                } else if ("APP_DOWNLOAD_PROOF".equalsIgnoreCase(doc.getDocType())) {
                    ivDocDownload.clearColorFilter();
                    ivDocDownload.setImageTintList(null);
                    Glide.with(this)
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .thumbnail(0.2f)
                            .centerCrop()
                            .into(ivDocDownload);
                    final String finalUrlDownload = url;
                    ivDocDownload.setOnClickListener(v -> showFullImageDialog("App Download Screenshot", finalUrlDownload));
                } else if ("RATING_PROOF".equalsIgnoreCase(doc.getDocType())) {
                    ivDocRating.clearColorFilter();
                    ivDocRating.setImageTintList(null);
                    Glide.with(this)
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .thumbnail(0.2f)
                            .centerCrop()
                            .into(ivDocRating);
                    final String finalUrlRating = url;
                    ivDocRating.setOnClickListener(v -> showFullImageDialog("Play Store Rating Screenshot", finalUrlRating));
                }
            }
        }
    }

    private void showFullImageDialog(String title, String imageUrl) {
        // With no URL no dialog opens.
        if (imageUrl == null || imageUrl.isEmpty()) return;
        ImageView imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // 16 dp of padding in pixels, for example 32 px at density 2.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        imageView.setPadding(padding, padding, padding, padding);

        // override with the screen width in pixels makes Glide decode the image at screen width
        // instead of keeping the thumbnail size used in the card.
        Glide.with(this)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .thumbnail(0.2f)
                .override(getResources().getDisplayMetrics().widthPixels)
                .into(imageView);

        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(imageView)
                .setPositiveButton("Close", null)
                .show();
    }

    private void fetchLatestLeadDetails(int leadId) {
        ApiClient.getService(this).getLeadDetail(leadId).enqueue(new Callback<ApiResponse<Lead>>() {
            @Override
            public void onResponse(Call<ApiResponse<Lead>> call, Response<ApiResponse<Lead>> response) {
                // A screen already left loads no document images.
                if (isFinishing() || isDestroyed()) return;
                // The shown data is replaced only when the HTTP call succeeds, the body reports
                // success and contains a lead; in any other case the current screen stays as it
                // is.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().getData() != null) {
                    populateLeadData(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<Lead>> call, Throwable t) {
                // Silently keep the data already shown
            }
        });
    }

    private void showResubmitDialog(String docType) {
        // Picks from an earlier dialog are cleared, so a cancelled dialog's images cannot be sent
        // with the next submission.
        dialogUriDoc1 = null;
        dialogUriDoc2 = null;

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_resubmit_docs, null);
        // Back and outside taps do not close the dialog; only its Cancel and Submit buttons
        // dismiss it.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create();

        TextView tvTitle = dialogView.findViewById(R.id.tvDialogTitle);
        TextView tvSubtitle = dialogView.findViewById(R.id.tvDialogSubtitle);
        TextView tvLabel1 = dialogView.findViewById(R.id.tvDoc1Label);
        TextView tvLabel2 = dialogView.findViewById(R.id.tvDoc2Label);
        // These fields now point at this dialog's views, so crop results fill in this dialog's
        // previews.
        currentDialogIv1 = dialogView.findViewById(R.id.ivDialogPreview1);
        currentDialogIv2 = dialogView.findViewById(R.id.ivDialogPreview2);
        currentDialogTvStatus1 = dialogView.findViewById(R.id.tvDialogStatus1);
        currentDialogTvStatus2 = dialogView.findViewById(R.id.tvDialogStatus2);

        if ("KYC".equalsIgnoreCase(docType)) {
            tvTitle.setText("Re-submit KYC Documents");
            tvSubtitle.setText("Upload clear customer selfie & Aadhaar front photo for verification");
            tvLabel1.setText("1. Customer Selfie Photo *");
            tvLabel2.setText("2. Aadhaar Card Front Photo *");
        } else {
            // The same fallback of 10 as in populateLeadData; a null currentLead also gives 10.
            int appAmt = (currentLead != null && currentLead.getRewardDownload() > 0) ? (int) currentLead.getRewardDownload() : 10;
            tvTitle.setText("Upload App Download & Rating Proof");
            tvSubtitle.setText("Upload Example Care app download & rating screenshots to earn ₹" + appAmt);
            tvLabel1.setText("1. App Download Screenshot *");
            tvLabel2.setText("2. 5-Star Rating Screenshot (Optional)");
        }

        // Each box opens the photo chooser with its slot number, which routes the crop result to
        // that box.
        dialogView.findViewById(R.id.boxDialogDoc1).setOnClickListener(v -> openDialogPhotoChooser(1));
        dialogView.findViewById(R.id.boxDialogDoc2).setOnClickListener(v -> openDialogPhotoChooser(2));

        dialogView.findViewById(R.id.btnDialogCancel).setOnClickListener(v -> alertDialog.dismiss());
        dialogView.findViewById(R.id.btnDialogSubmit).setOnClickListener(v -> {
            boolean hasAtLeastOne = false;
            // KYC accepts either photo alone. App proof needs slot 1, and slot 2 (the rating
            // screenshot) is optional.
            if ("KYC".equalsIgnoreCase(docType)) {
                hasAtLeastOne = (dialogUriDoc1 != null || dialogUriDoc2 != null);
                if (!hasAtLeastOne) {
                    Toast.makeText(this, "Please select at least Selfie or Aadhaar Front photo", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                hasAtLeastOne = (dialogUriDoc1 != null);
                if (!hasAtLeastOne) {
                    Toast.makeText(this, "Please select App Download Screenshot", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The URIs are passed by value at submit time, so opening another dialog later, which
            // resets the fields, does not change this upload.
            alertDialog.dismiss();
            submitUpdatedDocuments(docType, dialogUriDoc1, dialogUriDoc2);
        });

        alertDialog.show();
    }

    private void submitUpdatedDocuments(String docType, Uri uri1, Uri uri2) {
        // Without a lead there is no id to upload against, so nothing happens and no progress
        // dialog is shown.
        if (currentLead == null) return;

        // The progress dialog cannot be cancelled. It is dismissed in every outcome: a server
        // response, a network failure, or a file-processing exception.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Compressing & Uploading Documents...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The executor is shut down once its one task is queued, so its thread ends after it.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                // The lead id and doc type are sent as plain-text multipart parts next to the file
                // parts.
                RequestBody leadIdBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(currentLead.getId()));
                RequestBody docTypeBody = RequestBody.create(MediaType.parse("text/plain"), docType);

                MultipartBody.Part part1 = null;
                MultipartBody.Part part2 = null;

                if ("KYC".equalsIgnoreCase(docType)) {
                    // File parts are prepared on this worker thread, so reading the selected
                    // images does not block the UI. Slots with no image give no part.
                    if (uri1 != null) part1 = FileUtils.prepareFilePart(this, "selfie", uri1);
                    if (uri2 != null) part2 = FileUtils.prepareFilePart(this, "aadhaar_front", uri2);
                } else {
                    if (uri1 != null) part1 = FileUtils.prepareFilePart(this, "download_proof", uri1);
                    if (uri2 != null) part2 = FileUtils.prepareFilePart(this, "rating_proof", uri2);
                }

                // The two slots are spread over the four API file parameters; the two that belong
                // to the other doc type are always null.
                MultipartBody.Part selfiePart = "KYC".equalsIgnoreCase(docType) ? part1 : null;
                MultipartBody.Part aadhaarPart = "KYC".equalsIgnoreCase(docType) ? part2 : null;
                MultipartBody.Part downloadPart = "KYC".equalsIgnoreCase(docType) ? null : part1;
                MultipartBody.Part ratingPart = "KYC".equalsIgnoreCase(docType) ? null : part2;

                // The request is enqueued from the UI thread. Retrofit on Android delivers the
                // callbacks on the main thread, so they can touch views directly.
                runOnUiThread(() -> {
                    ApiClient.getService(this).updateLeadDocuments(
                            leadIdBody, docTypeBody, selfiePart, aadhaarPart, downloadPart, ratingPart
                    ).enqueue(new Callback<ApiResponse<Lead>>() {
                        @Override
                        public void onResponse(Call<ApiResponse<Lead>> call, Response<ApiResponse<Lead>> response) {
                            progressDialog.dismiss();
                            // On success the server's message is shown and the returned lead is
                            // drawn; if the reply has no lead, the details are fetched again.
                            if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                                Toast.makeText(LeadDetailActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                if (response.body().getData() != null) {
                                    populateLeadData(response.body().getData());
                                } else {
                                    fetchLatestLeadDetails(currentLead.getId());
                                }
                            } else {
                                // 401 and 403 both log the user out and open the login screen,
                                // each behind a dialog that cannot be dismissed without pressing
                                // its button.
                                if (response.code() == 401) {
                                    new AlertDialog.Builder(LeadDetailActivity.this)
                                            .setTitle("Session Expired")
                                            .setMessage("Your login session has expired. Please log in again to continue.")
                                            .setCancelable(false)
                                            .setPositiveButton("Log In", (dialog, which) -> {
                                                sessionManager.logout();
                                                Intent intent = new Intent(LeadDetailActivity.this, LoginActivity.class);
                                                // NEW_TASK together with CLEAR_TASK clears the
                                                // existing task, so Back from the login screen
                                                // cannot return to this screen after logout.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(intent);
                                                finish();
                                            })
                                            .show();
                                } else if (response.code() == 403) {
                                    new AlertDialog.Builder(LeadDetailActivity.this)
                                            .setTitle("Account Suspended")
                                            .setMessage("Your agent account has been suspended by the administrator.")
                                            .setCancelable(false)
                                            .setPositiveButton("OK", (dialog, which) -> {
                                                sessionManager.logout();
                                                Intent intent = new Intent(LeadDetailActivity.this, LoginActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(intent);
                                                finish();
                                            })
                                            .show();
                                } else {
                                    // Retrofit gives a null body for non-2xx responses, so those
                                    // show the generic text; a 2xx reply with a failure flag shows
                                    // the server's message if one is present.
                                    String msg = response.body() != null && response.body().getMessage() != null ? response.body().getMessage() : "Failed to upload documents.";
                                    Toast.makeText(LeadDetailActivity.this, msg, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                        @Override
                        public void onFailure(Call<ApiResponse<Lead>> call, Throwable t) {
                            progressDialog.dismiss();
                            // Network failures show the exception message. The dialogs and the
                            // shown data are left as they were.
                            Toast.makeText(LeadDetailActivity.this, "Network error: " + t.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                });
            } catch (Exception e) {
                // An exception while building the parts is reported on the UI thread, and no
                // request is sent.
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, "File processing error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }
        });
        executor.shutdown();
    }
}
