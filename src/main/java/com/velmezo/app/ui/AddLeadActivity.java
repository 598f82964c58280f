/*
 * Runs a three-step lead form for agents. Step 1 takes the customer's name and mobile and asks the
 * server whether the mobile is free. Step 2 takes a selfie, an Aadhaar number and consent, and
 * checks the number with the server. Step 3 takes an Aadhaar front photo plus optional download
 * and rating proofs, then submits everything as one multipart request. All four photo slots share
 * one path: permission check, chooser sheet, camera or gallery, CropActivity, then
 * applyCroppedImage, which stores the result in whichever slot activeSlot names, while currentStep
 * decides which layout shows and how many progress circles are lit.
 */
package com.velmezo.app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velmezo.app.utils.FileUtils;
import com.velmezo.app.utils.NetworkUtils;
import com.velmezo.app.utils.SessionManager;
import com.velmezo.app.utils.WhatsAppShareHelper;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddLeadActivity extends AppCompatActivity {

    // Layout Wrappers
    private LinearLayout layoutStep1, layoutStep2, layoutStep3;

    // Step UI Dots & Text
    private TextView tvStepCircle1, tvStepCircle2, tvStepCircle3, tvStepCircle4;
    private TextView tvStepText1, tvStepText2, tvStepText3, tvStepText4;

    // Step 1 Widgets
    private EditText etUserName, etUserMobile;

    // Step 2 Widgets
    private EditText etAadhaarNumber;
    private CheckBox cbConsent;

    /**
     * Each photo slot has a placeholder and preview pair, and applyCroppedImage hides the
     * placeholder and shows the preview once that slot has an image.
     */
    private View layoutSelfiePreview, layoutSelfiePlaceholder, layoutAadhaarPreview, layoutAadhaarPlaceholder;
    private View layoutDownloadPreview, layoutDownloadPlaceholder, layoutRatingPreview, layoutRatingPlaceholder;
    private ImageView ivPreviewSelfie, ivPreviewAadhaarFront;
    private ImageView ivPreviewDownloadProof, ivPreviewRatingProof;

    private TextView tvSelfieStatus, tvAadhaarFrontStatus;
    private TextView tvDownloadProofStatus, tvRatingProofStatus;

    private View boxUploadSelfie, boxUploadAadhaarFront;
    private View boxUploadDownloadProof, boxUploadRatingProof;

    /**
     * Its label shows the price tier, and it stays disabled while an upload is in flight.
     */
    private MaterialButton btnSubmitLead;

    // Storage URIs
    private Uri uriSelfie = null;
    /**
     * Each holds the cropped image's URI, not the camera or gallery source. Slots 1 and 2 are
     * required, checked in step 2 and at submit, while slots 3 and 4 are optional and sent only
     * when set.
     */
    private Uri uriAadhaarFront = null;
    private Uri uriDownloadProof = null;
    private Uri uriRatingProof = null;

    /**
     * Runs from 1 to 4, where 1 to 3 match the step layouts and 4 marks a finished submit.
     */
    private int currentStep = 1;
    /**
     * Says which slot the next crop result belongs to: 1 selfie, 2 Aadhaar front, 3 download
     * proof, 4 rating proof. It is set when the chooser opens and read when the crop returns, so
     * only one slot can be pending at a time.
     */
    private int activeSlot = 0;
    /**
     * The file the camera writes into, kept across the camera round trip so the success callback
     * knows what to crop.
     */
    private Uri currentCameraUri = null;
    /**
     * Work held while the permission prompt is up: it runs once if every returned permission is
     * granted, and is cleared either way.
     */
    private Runnable pendingPermissionAction = null;

    // Launchers
    private ActivityResultLauncher<String[]> permissionLauncher;
    private ActivityResultLauncher<Uri> takePhotoLauncher;
    private ActivityResultLauncher<String> pickGalleryLauncher;
    private ActivityResultLauncher<Intent> cropLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionManager sessionManager = new SessionManager(this);
        // Checked before setContentView, so a team leader never sees the form, and return stops
        // the rest of onCreate after finish.
        if (sessionManager.isTeamLeader()) {
            Toast.makeText(this, "Team Leader लीड क्रिएट नहीं कर सकते हैं। लीड केवल एजेंट्स सबमिट करते हैं।", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_add_lead);

        // Views are bound before restore runs because restoring photos calls applyCroppedImage,
        // which writes into these views. Launchers are registered here in onCreate because
        // AndroidX requires registration before the activity is started.
        initViews();
        setupActivityLaunchers();

        if (savedInstanceState != null) {
            // Each kept photo goes back through its slot, so its preview shows again.
            for (int slot = 1; slot <= 4; slot++) {
                Uri uri = savedInstanceState.getParcelable("slot_uri_" + slot);
                // activeSlot is set for every slot, even an empty one, because applyCroppedImage
                // picks its target from activeSlot. The loop leaves it at 4, so the saved value is
                // read back after it.
                activeSlot = slot;
                if (uri != null) applyCroppedImage(uri);
            }
            activeSlot = savedInstanceState.getInt("active_slot");
            // Restored so a camera result arriving after recreation can still find its file and
            // send it to cropping.
            currentCameraUri = savedInstanceState.getParcelable("camera_uri");
        }
        // Falls back to step 1 on a fresh start or when no step was saved.
        updateStepUI(savedInstanceState != null ? savedInstanceState.getInt("current_step", 1) : 1);
    }

    /**
     * A camera or crop screen can outlive this one (rotation, process death), so the pending
     * camera file, its slot, the step and the chosen photos are kept for the result.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Array order matches slot numbers 1 to 4, hence the index slot - 1; a null entry is saved
        // as null and restores as no photo.
        Uri[] slotUris = {uriSelfie, uriAadhaarFront, uriDownloadProof, uriRatingProof};
        for (int slot = 1; slot <= 4; slot++) outState.putParcelable("slot_uri_" + slot, slotUris[slot - 1]);
        outState.putInt("active_slot", activeSlot);
        outState.putParcelable("camera_uri", currentCameraUri);
        outState.putInt("current_step", currentStep);
    }

    private void initViews() {
        // Goes through onBackPressed so the back arrow steps back through the form like the system
        // back key.
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());

        layoutStep1 = findViewById(R.id.layoutStep1);
        layoutStep2 = findViewById(R.id.layoutStep2);
        layoutStep3 = findViewById(R.id.layoutStep3);

        tvStepCircle1 = findViewById(R.id.tvStepCircle1);
        tvStepCircle2 = findViewById(R.id.tvStepCircle2);
        tvStepCircle3 = findViewById(R.id.tvStepCircle3);
        tvStepCircle4 = findViewById(R.id.tvStepCircle4);

        tvStepText1 = findViewById(R.id.tvStepText1);
        tvStepText2 = findViewById(R.id.tvStepText2);
        tvStepText3 = findViewById(R.id.tvStepText3);
        tvStepText4 = findViewById(R.id.tvStepText4);

        // Step 1: Bind Widgets & Actions
        etUserName = findViewById(R.id.etUserName);
        etUserMobile = findViewById(R.id.etUserMobile);
        findViewById(R.id.btnStep1Next).setOnClickListener(v -> validateAndProceedStep1());

        // Both share buttons are optional in the layout, hence the null checks. Each passes the
        // step 1 mobile as typed and trimmed, which may still be empty.
        View btnShareAppLinkCustomer = findViewById(R.id.btnShareAppLinkCustomer);
        if (btnShareAppLinkCustomer != null) {
            btnShareAppLinkCustomer.setOnClickListener(v -> {
                WhatsAppShareHelper.showShareDialog(this, etUserMobile.getText().toString().trim());
            });
        }

        // Bind Step 2 Widgets & Actions
        etAadhaarNumber = findViewById(R.id.etAadhaarNumber);
        cbConsent = findViewById(R.id.cbConsent);
        boxUploadSelfie = findViewById(R.id.boxUploadSelfie);
        layoutSelfiePlaceholder = findViewById(R.id.layoutSelfiePlaceholder);
        layoutSelfiePreview = findViewById(R.id.layoutSelfiePreview);
        ivPreviewSelfie = findViewById(R.id.ivPreviewSelfie);
        tvSelfieStatus = findViewById(R.id.tvSelfieStatus);
        // Slot numbers given to openPhotoChooser must match the cases in applyCroppedImage and the
        // keys saved in onSaveInstanceState.
        boxUploadSelfie.setOnClickListener(v -> openPhotoChooser(1));

        findViewById(R.id.btnStep2Prev).setOnClickListener(v -> updateStepUI(1));
        findViewById(R.id.btnStep2Next).setOnClickListener(v -> validateAndProceedStep2());

        // Bind Step 3 Widgets & Actions
        boxUploadAadhaarFront = findViewById(R.id.boxUploadAadhaarFront);
        layoutAadhaarPlaceholder = findViewById(R.id.layoutAadhaarPlaceholder);
        layoutAadhaarPreview = findViewById(R.id.layoutAadhaarPreview);
        ivPreviewAadhaarFront = findViewById(R.id.ivPreviewAadhaarFront);
        tvAadhaarFrontStatus = findViewById(R.id.tvAadhaarFrontStatus);
        boxUploadAadhaarFront.setOnClickListener(v -> openPhotoChooser(2));

        boxUploadDownloadProof = findViewById(R.id.boxUploadDownloadProof);
        layoutDownloadPlaceholder = findViewById(R.id.layoutDownloadPlaceholder);
        layoutDownloadPreview = findViewById(R.id.layoutDownloadPreview);
        ivPreviewDownloadProof = findViewById(R.id.ivPreviewDownloadProof);
        tvDownloadProofStatus = findViewById(R.id.tvDownloadProofStatus);
        boxUploadDownloadProof.setOnClickListener(v -> openPhotoChooser(3));

        View btnDownloadTargetApp = findViewById(R.id.btnDownloadTargetApp);
        if (btnDownloadTargetApp != null) {
            btnDownloadTargetApp.setOnClickListener(v -> openTrustAppPlayStore());
        }

        View btnShareTargetApp = findViewById(R.id.btnShareTargetApp);
        if (btnShareTargetApp != null) {
            btnShareTargetApp.setOnClickListener(v -> {
                WhatsAppShareHelper.showShareDialog(this, etUserMobile.getText().toString().trim());
            });
        }

        boxUploadRatingProof = findViewById(R.id.boxUploadRatingProof);
        layoutRatingPlaceholder = findViewById(R.id.layoutRatingPlaceholder);
        layoutRatingPreview = findViewById(R.id.layoutRatingPreview);
        ivPreviewRatingProof = findViewById(R.id.ivPreviewRatingProof);
        tvRatingProofStatus = findViewById(R.id.tvRatingProofStatus);
        boxUploadRatingProof.setOnClickListener(v -> openPhotoChooser(4));

        findViewById(R.id.btnStep3Prev).setOnClickListener(v -> updateStepUI(2));

        btnSubmitLead = findViewById(R.id.btnSubmitLead);
        // This is the default price label. Picking a slot 3 photo switches it to the complete-lead
        // label, and nothing here switches it back.
        btnSubmitLead.setText("Submit KYC Only (₹20)");
        btnSubmitLead.setOnClickListener(v -> validateAndSubmitLead());
    }

    private void setupActivityLaunchers() {
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                permissions -> {
                    // One entry that is not TRUE is enough to skip the pending action and show the
                    // toast.
                    boolean allGranted = true;
                    for (Boolean granted : permissions.values()) {
                        if (!Boolean.TRUE.equals(granted)) {
                            allGranted = false;
                            break;
                        }
                    }
                    if (allGranted && pendingPermissionAction != null) {
                        pendingPermissionAction.run();
                    } else {
                        Toast.makeText(this, "Camera and Storage permissions are required to capture/upload documents", Toast.LENGTH_LONG).show();
                    }
                    // Cleared in every case, so a later prompt cannot run an old action.
                    pendingPermissionAction = null;
                }
        );

        takePhotoLauncher = registerForActivityResult(
                new ActivityResultContracts.TakePicture(),
                success -> {
                    // A cancelled camera returns false and nothing happens; the file URI stays in
                    // currentCameraUri until the next camera pick replaces it.
                    if (Boolean.TRUE.equals(success) && currentCameraUri != null) {
                        launchCrop(currentCameraUri);
                    }
                }
        );

        pickGalleryLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                uri -> {
                    // A null URI means the picker was dismissed without a choice.
                    if (uri != null) {
                        launchCrop(uri);
                    }
                }
        );

        cropLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled crop, or a result without the cropped-URI extra, leaves the slot
                    // as it was.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        Uri croppedUri = result.getData().getParcelableExtra(CropActivity.EXTRA_CROPPED_URI);
                        if (croppedUri != null) {
                            applyCroppedImage(croppedUri);
                        }
                    }
                }
        );
    }

    /**
     * Camera access is requested together with image read access even if the user will pick from
     * the gallery, because the chooser opens only after this check. On API 33 (TIRAMISU) and
     * above, the media-images permission replaces the older storage read permission.
     */
    private void checkPermissionsAndRun(Runnable action) {
        List<String> needed = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            needed.add(Manifest.permission.CAMERA);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                needed.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                needed.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }

        // Only missing permissions are requested; when none are missing the action runs at once
        // with no prompt.
        if (needed.isEmpty()) {
            action.run();
        } else {
            pendingPermissionAction = action;
            permissionLauncher.launch(needed.toArray(new String[0]));
        }
    }

    private void openPhotoChooser(int slot) {
        // Set before the permission check, so the slot is already fixed when the crop result comes
        // back, even after a prompt.
        activeSlot = slot;
        checkPermissionsAndRun(() -> {
            BottomSheetDialog dialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_photo_chooser, null);
            dialog.setContentView(view);

            view.findViewById(R.id.cardOptionCamera).setOnClickListener(v -> {
                dialog.dismiss();
                // FileUtils.createTempCameraUri can give null, and then nothing is launched and
                // the toast explains it.
                currentCameraUri = FileUtils.createTempCameraUri(this);
                if (currentCameraUri != null) {
                    takePhotoLauncher.launch(currentCameraUri);
                } else {
                    Toast.makeText(this, "Unable to create camera file", Toast.LENGTH_SHORT).show();
                }
            });

            view.findViewById(R.id.cardOptionGallery).setOnClickListener(v -> {
                dialog.dismiss();
                // Any image MIME type is accepted, and the picked image still goes through
                // cropping.
                pickGalleryLauncher.launch("image/*");
            });

            view.findViewById(R.id.btnChooserCancel).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        });
    }

    /**
     * Camera and gallery results both arrive here, so every stored slot image is a CropActivity
     * output.
     */
    private void launchCrop(Uri sourceUri) {
        Intent intent = new Intent(this, CropActivity.class);
        intent.putExtra(CropActivity.EXTRA_IMAGE_URI, sourceUri);
        cropLauncher.launch(intent);
    }

    private void applyCroppedImage(Uri croppedUri) {
        // Each case stores the URI, swaps placeholder for preview, marks the box selected and
        // clears the color filter and tint so the photo shows in its own colors. It then loads the
        // image with Glide and wires a tap on the preview to the full-size dialog. An activeSlot
        // outside 1 to 4, such as the initial 0, matches no case and the result is dropped.
        switch (activeSlot) {
            case 1:
                uriSelfie = croppedUri;
                if (layoutSelfiePlaceholder != null) layoutSelfiePlaceholder.setVisibility(View.GONE);
                if (layoutSelfiePreview != null) layoutSelfiePreview.setVisibility(View.VISIBLE);
                if (boxUploadSelfie != null) boxUploadSelfie.setBackgroundResource(R.drawable.bg_upload_box_selected);
                ivPreviewSelfie.clearColorFilter();
                ivPreviewSelfie.setImageTintList(null);
                Glide.with(this).load(croppedUri).into(ivPreviewSelfie);
                tvSelfieStatus.setText("✓ Customer Selfie Selected (Tap to Change)");
                tvSelfieStatus.setTextColor(ContextCompat.getColor(this, R.color.status_approved));
                // The listener reads uriSelfie when tapped rather than the value passed in, so it
                // shows whatever photo the slot holds at that moment.
                ivPreviewSelfie.setOnClickListener(v -> showFullImageDialog("Customer Selfie Preview", uriSelfie, 1));
                break;
            case 2:
                uriAadhaarFront = croppedUri;
                if (layoutAadhaarPlaceholder != null) layoutAadhaarPlaceholder.setVisibility(View.GONE);
                if (layoutAadhaarPreview != null) layoutAadhaarPreview.setVisibility(View.VISIBLE);
                if (boxUploadAadhaarFront != null) boxUploadAadhaarFront.setBackgroundResource(R.drawable.bg_upload_box_selected);
                ivPreviewAadhaarFront.clearColorFilter();
                ivPreviewAadhaarFront.setImageTintList(null);
                Glide.with(this).load(croppedUri).into(ivPreviewAadhaarFront);
                tvAadhaarFrontStatus.setText("✓ Aadhaar Front Selected (Tap to Change)");
                tvAadhaarFrontStatus.setTextColor(ContextCompat.getColor(this, R.color.status_approved));
                ivPreviewAadhaarFront.setOnClickListener(v -> showFullImageDialog("Aadhaar Card Front Preview", uriAadhaarFront, 2));
                break;
            case 3:
                uriDownloadProof = croppedUri;
                if (layoutDownloadPlaceholder != null) layoutDownloadPlaceholder.setVisibility(View.GONE);
                if (layoutDownloadPreview != null) layoutDownloadPreview.setVisibility(View.VISIBLE);
                if (boxUploadDownloadProof != null) boxUploadDownloadProof.setBackgroundResource(R.drawable.bg_upload_box_selected);
                ivPreviewDownloadProof.clearColorFilter();
                ivPreviewDownloadProof.setImageTintList(null);
                Glide.with(this).load(croppedUri).into(ivPreviewDownloadProof);
                tvDownloadProofStatus.setText("✓ Download Proof Selected (Tap to Change)");
                tvDownloadProofStatus.setTextColor(ContextCompat.getColor(this, R.color.status_approved));
                ivPreviewDownloadProof.setOnClickListener(v -> showFullImageDialog("App Download Proof Preview", uriDownloadProof, 3));
                // Adding a download proof raises the submit label to the complete-lead price; the
                // rating proof in slot 4 does not change it.
                if (btnSubmitLead != null) {
                    btnSubmitLead.setText("Submit Complete Lead (₹30)");
                }
                break;
            case 4:
                uriRatingProof = croppedUri;
                if (layoutRatingPlaceholder != null) layoutRatingPlaceholder.setVisibility(View.GONE);
                if (layoutRatingPreview != null) layoutRatingPreview.setVisibility(View.VISIBLE);
                if (boxUploadRatingProof != null) boxUploadRatingProof.setBackgroundResource(R.drawable.bg_upload_box_selected);
                ivPreviewRatingProof.clearColorFilter();
                ivPreviewRatingProof.setImageTintList(null);
                Glide.with(this).load(croppedUri).into(ivPreviewRatingProof);
                tvRatingProofStatus.setText("✓ Rating Screenshot Selected (Tap to Change)");
                tvRatingProofStatus.setTextColor(ContextCompat.getColor(this, R.color.status_approved));
                ivPreviewRatingProof.setOnClickListener(v -> showFullImageDialog("5-Star Rating Preview", uriRatingProof, 4));
                break;
        }
    }

    private void showFullImageDialog(String title, Uri imageUri, int slot) {
        // Returns without a dialog when the slot has no image or the activity is finishing.
        if (imageUri == null || isFinishing()) return;

        ImageView imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        // Converts 16 dp to pixels; at a density of 3.0 this gives 48 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        imageView.setPadding(padding, padding, padding, padding);

        // The override sizes the load to the screen width, so a large photo is not loaded at full
        // resolution.
        Glide.with(this).load(imageUri).override(getResources().getDisplayMetrics().widthPixels).into(imageView);

        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(imageView)
                .setPositiveButton("Close", null)
                .setNegativeButton("Change Photo", (d, w) -> openPhotoChooser(slot))
                .show();
    }

    private void updateStepUI(int step) {
        // Any step value is accepted: 4 hides all three layouts and lights all four circles, the
        // finished state shown behind the success dialog.
        currentStep = step;

        layoutStep1.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        layoutStep2.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        layoutStep3.setVisibility(step == 3 ? View.VISIBLE : View.GONE);

        // Circles light cumulatively: at step 2, circles 1 and 2 are active while 3 and 4 stay
        // muted.
        setCircleState(tvStepCircle1, tvStepText1, step >= 1);
        setCircleState(tvStepCircle2, tvStepText2, step >= 2);
        setCircleState(tvStepCircle3, tvStepText3, step >= 3);
        setCircleState(tvStepCircle4, tvStepText4, step >= 4);
    }

    private void setCircleState(TextView circle, TextView textView, boolean isActive) {
        if (isActive) {
            circle.setBackgroundResource(R.drawable.bg_status_approved);
            circle.setTextColor(ContextCompat.getColor(this, R.color.primary));
            textView.setTextColor(ContextCompat.getColor(this, R.color.primary));
        } else {
            circle.setBackgroundResource(R.drawable.bg_card_rounded);
            circle.setTextColor(ContextCompat.getColor(this, R.color.text_muted));
            textView.setTextColor(ContextCompat.getColor(this, R.color.text_muted));
        }
    }

    private void validateAndProceedStep1() {
        String name = etUserName.getText().toString().trim();
        String mobile = etUserMobile.getText().toString().trim();

        // The name must have at least 3 characters after trimming, so an input of "  Al " fails
        // with length 2.
        if (TextUtils.isEmpty(name) || name.length() < 3) {
            etUserName.setError("Please enter customer's full name (min 3 characters)");
            etUserName.requestFocus();
            return;
        }
        // Only the length is checked here: the trimmed mobile must be exactly 10 characters.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 10) {
            etUserMobile.setError("Please enter a valid 10-digit mobile number");
            etUserMobile.requestFocus();
            return;
        }

        // The offline check comes before the server call, so no progress dialog opens for a
        // request that cannot be sent.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "No internet connection. Please check your data or Wi-Fi.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Not cancelable, so the user cannot edit or advance while the mobile check is pending.
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("मोबाइल नंबर सत्यापित हो रहा है...");
        progress.setCancelable(false);
        progress.show();

        ApiClient.getService(this).checkMobile(mobile).enqueue(new Callback<ApiResponse<Map<String, Object>>>() {
            @Override
            public void onResponse(Call<ApiResponse<Map<String, Object>>> call, Response<ApiResponse<Map<String, Object>>> response) {
                // Dismissed only if the activity is still alive and the dialog is still up, as the
                // response can arrive after the screen starts closing.
                if (!isFinishing() && progress.isShowing()) progress.dismiss();

                // Only an HTTP success whose body reports success moves to step 2; every other
                // response is shown as an existing lead.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    updateStepUI(2);
                } else {
                    // Message priority is the body message, then the message field of a JSON error
                    // body, then this default. A failure while reading or parsing the error body
                    // keeps the default.
                    String serverMsg = "इस मोबाइल नंबर पर पहले से लीड मौजूद है।";
                    if (response.body() != null && response.body().getMessage() != null) {
                        serverMsg = response.body().getMessage();
                    } else if (response.errorBody() != null) {
                        try {
                            String errJson = response.errorBody().string();
                            JSONObject obj = new JSONObject(errJson);
                            if (obj.has("message")) {
                                serverMsg = obj.getString("message");
                            }
                        } catch (Exception ignored) {}
                    }
                    new AlertDialog.Builder(AddLeadActivity.this)
                            .setTitle("लीड पहले से दर्ज है (Duplicate Lead)")
                            .setMessage(serverMsg)
                            .setPositiveButton("OK", null)
                            .setNeutralButton("Lead History देखें", (d, w) -> finish())
                            .show();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<Map<String, Object>>> call, Throwable t) {
                if (!isFinishing() && progress.isShowing()) progress.dismiss();
                // On a transport failure the check is skipped and the form still moves to step 2;
                // duplicate messages from the final submit are handled in validateAndSubmitLead.
                updateStepUI(2);
            }
        });
    }

    private void validateAndProceedStep2() {
        // Checks run as selfie, then the 12-character Aadhaar number, then consent, then network,
        // and the first failure stops the method.
        if (uriSelfie == null) {
            Toast.makeText(this, "Please capture or upload customer's selfie", Toast.LENGTH_SHORT).show();
            return;
        }

        String aadhaar = etAadhaarNumber.getText().toString().trim();
        if (TextUtils.isEmpty(aadhaar) || aadhaar.length() != 12) {
            etAadhaarNumber.setError("Please enter a valid 12-digit Aadhaar number");
            etAadhaarNumber.requestFocus();
            return;
        }

        if (!cbConsent.isChecked()) {
            Toast.makeText(this, "Customer consent is required for KYC verification", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "No internet connection. Please check your data or Wi-Fi.", Toast.LENGTH_SHORT).show();
            return;
        }

        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("आधार नंबर सत्यापित हो रहा है...");
        progress.setCancelable(false);
        progress.show();

        ApiClient.getService(this).checkAadhaar(aadhaar).enqueue(new Callback<ApiResponse<Map<String, Object>>>() {
            @Override
            public void onResponse(Call<ApiResponse<Map<String, Object>>> call, Response<ApiResponse<Map<String, Object>>> response) {
                if (!isFinishing() && progress.isShowing()) progress.dismiss();

                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    updateStepUI(3);
                } else {
                    // Same message fallback chain as the mobile check in step 1.
                    String serverMsg = "यह आधार नंबर पहले से सिस्टम में दर्ज है (स्वीकृत या समीक्षाधीन)।";
                    if (response.body() != null && response.body().getMessage() != null) {
                        serverMsg = response.body().getMessage();
                    } else if (response.errorBody() != null) {
                        try {
                            String errJson = response.errorBody().string();
                            JSONObject obj = new JSONObject(errJson);
                            if (obj.has("message")) {
                                serverMsg = obj.getString("message");
                            }
                        } catch (Exception ignored) {}
                    }
                    new AlertDialog.Builder(AddLeadActivity.this)
                            .setTitle("आधार पहले से मौजूद है (Already Exists)")
                            .setMessage(serverMsg)
                            .setPositiveButton("OK", null)
                            .setNeutralButton("Lead History देखें", (d, w) -> finish())
                            .show();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<Map<String, Object>>> call, Throwable t) {
                if (!isFinishing() && progress.isShowing()) progress.dismiss();
                // As in step 1, a failed request still advances, here to step 3.
                updateStepUI(3);
            }
        });
    }

    private void validateAndSubmitLead() {
        // Only the Aadhaar front is checked here: the selfie was required to leave step 2, and
        // both proofs are optional.
        if (uriAadhaarFront == null) {
            Toast.makeText(this, "Please upload front photo of Aadhaar card", Toast.LENGTH_SHORT).show();
            return;
        }

        // Disabled for the whole upload so a second tap cannot send the lead twice. Every outcome
        // below re-enables it, including the 401 and 403 paths before they return.
        if (btnSubmitLead != null) {
            btnSubmitLead.setEnabled(false);
        }

        // Show loader
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Compressing & Submitting KYC Documents, please wait...");
        progress.setCancelable(false);
        progress.show();

        // File parts are built off the main thread because preparing the images can be slow. The
        // call is then enqueued from the UI thread, and its callbacks also run there.
        // The executor is shut down once its one task is queued, so its thread ends after it.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                String name = etUserName.getText().toString().trim();
                String mobile = etUserMobile.getText().toString().trim();
                String aadhaar = etAadhaarNumber.getText().toString().trim();

                // Text fields go as plain-text parts, and consent is always sent as "1" because
                // step 2 cannot be left without ticking it.
                RequestBody namePart = RequestBody.create(MediaType.parse("text/plain"), name);
                RequestBody mobilePart = RequestBody.create(MediaType.parse("text/plain"), mobile);
                RequestBody aadhaarPart = RequestBody.create(MediaType.parse("text/plain"), aadhaar);
                RequestBody consentPart = RequestBody.create(MediaType.parse("text/plain"), "1");

                // These part names are the field names the submit endpoint receives. Any exception
                // from FileUtils.prepareFilePart lands in the catch below, and then no request is
                // sent.
                MultipartBody.Part selfiePart = FileUtils.prepareFilePart(this, "selfie", uriSelfie);
                MultipartBody.Part aadhaarFrontPart = FileUtils.prepareFilePart(this, "aadhaar_front", uriAadhaarFront);

                MultipartBody.Part downloadProofPart = null;
                if (uriDownloadProof != null) {
                    downloadProofPart = FileUtils.prepareFilePart(this, "download_proof", uriDownloadProof);
                }

                MultipartBody.Part ratingProofPart = null;
                if (uriRatingProof != null) {
                    ratingProofPart = FileUtils.prepareFilePart(this, "rating_proof", uriRatingProof);
                }

                // Copied into final locals so the UI-thread lambda can capture them.
                MultipartBody.Part finalDownloadProof = downloadProofPart;
                MultipartBody.Part finalRatingProof = ratingProofPart;

                runOnUiThread(() -> {
                    ApiClient.getService(this).submitLead(
                            namePart, mobilePart, aadhaarPart, consentPart,
                            selfiePart, aadhaarFrontPart, finalDownloadProof, finalRatingProof
                    ).enqueue(new Callback<ApiResponse<Lead>>() {
                        @Override
                        public void onResponse(Call<ApiResponse<Lead>> call, Response<ApiResponse<Lead>> response) {
                            if (!isFinishing() && progress.isShowing()) progress.dismiss();
                            if (btnSubmitLead != null) {
                                btnSubmitLead.setEnabled(true);
                            }

                            // Step 4 is shown first so the progress row is complete behind the
                            // success dialog.
                            if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                                updateStepUI(4);
                                // Show the success dialog with the submitted lead's reward
                                Lead submittedLead = response.body().getData();
                                showSuccessRewardDialog(submittedLead);
                            } else {
                                // 401 and 403 both log out and restart at LoginActivity with a
                                // cleared task, so back cannot return here; the dialogs are not
                                // cancelable, which leaves that button as the only way on.
                                if (response.code() == 401) {
                                    new AlertDialog.Builder(AddLeadActivity.this)
                                            .setTitle("Session Expired")
                                            .setMessage("Your login session has expired. Please log in again to continue.")
                                            .setCancelable(false)
                                            .setPositiveButton("Log In", (d, w) -> {
                                                // Clear session & navigate to login
                                                new SessionManager(AddLeadActivity.this).logout();
                                                Intent loginIntent = new Intent(AddLeadActivity.this, LoginActivity.class);
                                                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(loginIntent);
                                                finish();
                                            })
                                            .show();
                                    return;
                                }

                                if (response.code() == 403) {
                                    new AlertDialog.Builder(AddLeadActivity.this)
                                            .setTitle("Account Suspended")
                                            .setMessage("Your agent account has been suspended by the administrator.")
                                            .setCancelable(false)
                                            .setPositiveButton("OK", (d, w) -> {
                                                // Clear session & navigate to login
                                                new SessionManager(AddLeadActivity.this).logout();
                                                Intent loginIntent = new Intent(AddLeadActivity.this, LoginActivity.class);
                                                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(loginIntent);
                                                finish();
                                            })
                                            .show();
                                    return;
                                }

                                String serverMsg = "Failed to submit lead.";
                                if (response.body() != null && response.body().getMessage() != null) {
                                    serverMsg = response.body().getMessage();
                                } else if (response.errorBody() != null) {
                                    try {
                                        String errJson = response.errorBody().string();
                                        JSONObject obj = new JSONObject(errJson);
                                        if (obj.has("message")) {
                                            serverMsg = obj.getString("message");
                                        }
                                    } catch (Exception ignored) {}
                                }

                                // A failure counts as a duplicate when the server message holds
                                // either of two marker phrases, and only duplicates get the
                                // history button.
                                boolean isDuplicate = serverMsg.contains("पहले से") || serverMsg.contains("Lead Code:");

                                AlertDialog.Builder builder = new AlertDialog.Builder(AddLeadActivity.this)
                                        .setTitle(isDuplicate ? "लीड पहले से दर्ज है (Duplicate Lead)" : "Submission Error")
                                        .setMessage(serverMsg)
                                        .setPositiveButton("OK", null);
                                
                                if (isDuplicate) {
                                    builder.setNeutralButton("Lead History देखें", (d, w) -> finish());
                                }
                                builder.show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResponse<Lead>> call, Throwable t) {
                            if (!isFinishing() && progress.isShowing()) progress.dismiss();
                            if (btnSubmitLead != null) {
                                btnSubmitLead.setEnabled(true);
                            }
                            Toast.makeText(AddLeadActivity.this, "Network error: " + t.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                });
            } catch (Exception e) {
                // Errors while preparing the parts are reported on the UI thread, since toasts and
                // dialog calls need it.
                runOnUiThread(() -> {
                    if (!isFinishing() && progress.isShowing()) progress.dismiss();
                    if (btnSubmitLead != null) {
                        btnSubmitLead.setEnabled(true);
                    }
                    Toast.makeText(this, "File processing error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }
        });
        executor.shutdown();
    }

    /**
     * Makes up to three attempts in order: the store app by its package, then any app handling the
     * market scheme, then the web store page.
     */
    private void openTrustAppPlayStore() {
        try {
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse("market://details?id=com.example.targetapp"));
            intent.setPackage("com.android.vending");
            startActivity(intent);
        } catch (Exception e) {
            try {
                android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse("market://details?id=com.example.targetapp"));
                startActivity(intent);
            } catch (Exception ex) {
                android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.example.targetapp"));
                startActivity(intent);
            }
        }
    }

    private void showSuccessRewardDialog(Lead submittedLead) {
        if (isFinishing()) return;

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_lead_success);
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // The transparent window background lets the layout's own shape show, and MATCH_PARENT
            // widens the dialog to the full screen width.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        TextView tvSuccessLeadCode = dialog.findViewById(R.id.tvSuccessLeadCode);
        TextView tvSuccessRewardAmount = dialog.findViewById(R.id.tvSuccessRewardAmount);
        ImageView ivSuccessReward3D = dialog.findViewById(R.id.ivSuccessReward3D);
        View btnSuccessDashboard = dialog.findViewById(R.id.btnSuccessDashboard);

        // Set Lead Code: prefer server-assigned code from Lead object, fallback to timestamp
        String leadCodeText;
        // A null lead or an empty lead code falls back to a local code built from the current time
        // in milliseconds.
        if (submittedLead != null && !submittedLead.getLeadCode().isEmpty()) {
            leadCodeText = submittedLead.getLeadCode();
        } else {
            leadCodeText = "LD-" + System.currentTimeMillis();
        }
        if (tvSuccessLeadCode != null) {
            tvSuccessLeadCode.setText(leadCodeText);
        }

        // Complete means a download proof was attached; the rating proof does not affect the
        // reward shown.
        boolean isComplete = (uriDownloadProof != null);

        // Calculate reward amount based on server's lead object or defaults
        int rewardValue;
        // For example, KYC-only with server rewards 10.0 and 10.0 shows 20, and a complete lead
        // with total 29.6 rounds to 30. A result of 0 or less falls back to 20 or 30, and with no
        // lead object those defaults apply directly.
        if (submittedLead != null) {
            if (!isComplete) {
                // KYC-only: use server-reported rewards for KYC documents only
                rewardValue = (int) Math.round(submittedLead.getRewardSelfieAadhaar() + submittedLead.getRewardAadhaarFront());
                if (rewardValue <= 0) rewardValue = 20;
            } else {
                // Full lead: use server-reported total
                rewardValue = (int) Math.round(submittedLead.getTotalRewardAmount());
                if (rewardValue <= 0) rewardValue = 30;
            }
        } else {
            rewardValue = isComplete ? 30 : 20;
        }

        if (tvSuccessRewardAmount != null) {
            tvSuccessRewardAmount.setText("✨ ₹" + rewardValue + " ✨");
        }

        // Pick the reward image matching the amount
        if (ivSuccessReward3D != null) {
            // Only 20, 25 and 30 have their own images; any other amount, such as 22 or 35, uses
            // the 30 image.
            if (rewardValue == 30) {
                ivSuccessReward3D.setImageResource(R.drawable.lead_reward_3d_30);
            } else if (rewardValue == 25) {
                ivSuccessReward3D.setImageResource(R.drawable.lead_reward_3d_25);
            } else if (rewardValue == 20) {
                ivSuccessReward3D.setImageResource(R.drawable.lead_reward_3d_20);
            } else {
                ivSuccessReward3D.setImageResource(R.drawable.lead_reward_3d_30); // completed fallback
            }
        }

        if (btnSuccessDashboard != null) {
            // The dialog is not cancelable, so this button is the only way out, and it closes the
            // activity as well.
            btnSuccessDashboard.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });
        }

        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Steps 2 and 3 go back one step, while step 1 and the finished step 4 leave the screen as
        // usual.
        if (currentStep > 1 && currentStep <= 3) {
            updateStepUI(currentStep - 1);
        } else {
            super.onBackPressed();
        }
    }
}
