/*
 * Tests the lead detail screen that opens from the agent's and the team leader's lead lists. The
 * tests check which rewards, pills, reasons and upload buttons show for rejected, approved and
 * pending leads, and how the screen moves from the lead passed in the intent to the server's fresh
 * copy. They also cover the resubmit dialogs. tapLead finds a lead by its code and returns the
 * intent its row starts. pickFromGallery drives the chain from picker dialog to gallery to crop
 * screen by feeding each started intent a result. image writes the JPEGs that stand in for photos.
 */
package com.velmezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmezo.app.R;
import com.velmezo.app.TestSupport;
import com.velmezo.app.api.ApiClient;
import com.velmezo.app.models.Lead;
import com.velmezo.app.utils.FileUtils;
import com.velmezo.backend.BackendStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Lead detail and re-submitting documents from it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeadDetailActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
        // Grants the camera and media permissions up front, for the upload dialogs' camera and
        // gallery options.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void leadsTabOpensThePassedLeadThenTheServersFreshCopy() throws Exception {
        MainActivity main = TestSupport.open(TestSupport.loginAs("9876543210", "agent123"));
        Intent intent = tapLead(main, R.id.tabLeads, R.id.etSearchLeads, R.id.rvLeads, "LD00007");
        // The lead travels in the intent as a Serializable, and this copy is all the screen has
        // until its own fetch answers.
        Lead passed = (Lead) intent.getSerializableExtra("lead");

        // Meanwhile the agent sends the app proof from elsewhere: the server's copy moves on.
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(passed.getId()));
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), "APP_DOWNLOAD");
        // Uploads an app-download proof through the API client, outside the screen. The server's
        // copy of the lead now differs from the intent's: its app pill reads Pending Review rather
        // than Rejected. The null arguments leave the other document parts out.
        assertTrue(ApiClient.getService(main).updateLeadDocuments(id, type, null, null,
                FileUtils.prepareFilePart(main, "download_proof", image(main, 200, 300)), null).execute().isSuccessful());

        // Built through a controller so the screen can be checked right after create, before its
        // fetch runs. At that point it shows only the intent's lead.
        ActivityController<LeadDetailActivity> controller = Robolectric.buildActivity(LeadDetailActivity.class, intent);
        LeadDetailActivity detail = controller.create().get();
        assertEquals("Pooja Mishra", textOf(detail, R.id.tvDetailName));
        assertEquals("Rejected", textOf(detail, R.id.tvDetailAppPill));
        // Only after start, resume and visible does the screen move to the server's copy, as the
        // wait below shows.
        controller.start().resume().visible();

        TestSupport.idleUntil(() -> "Pending Review".equals(textOf(detail, R.id.tvDetailAppPill)));
        assertEquals("Mobile : 9000000007", textOf(detail, R.id.tvDetailMobile));
        assertEquals("Aadhaar No : XXXX-XXXX-0107", textOf(detail, R.id.tvDetailAadhaar));
        assertEquals("REJECTED", textOf(detail, R.id.tvDetailStatusPill));
        assertEquals("Rejected", textOf(detail, R.id.tvDetailKycPill));
        assertEquals("Rejection Reason: Aadhaar photo is blurred", textOf(detail, R.id.tvDetailKycReason));
        // Resubmit stays because the KYC is still rejected. The app-proof button hides because
        // that proof is now pending review. The reward card hides because nothing is approved.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnResubmitKyc).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnUploadAppProof).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.cardApprovedReward).getVisibility());

        ImageView thumbnail = detail.findViewById(R.id.ivDocDownload);
        // The thumbnail loads asynchronously, so the test waits for a drawable before tapping it.
        TestSupport.idleUntil(() -> thumbnail.getDrawable() != null);
        thumbnail.performClick();
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        assertEquals("App Download Screenshot", ((TextView) full.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The enlarged image is the first child of the dialog's custom view area.
        ImageView enlarged = (ImageView) ((ViewGroup) full.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        TestSupport.idleUntil(() -> enlarged.getDrawable() != null);

        // Left with back before the server's copy arrives: its late answer is dropped.
        Robolectric.buildActivity(LeadDetailActivity.class, intent).create().destroy();
        long answered = System.currentTimeMillis() + 1000;
        // Keeps idling for one second of real time so that late answer arrives while the test
        // still runs. If handling it threw, the test would fail.
        TestSupport.idleUntil(() -> System.currentTimeMillis() > answered);
    }

    @Test
    public void approvedLeadShowsPaidRewardAndPendingLeadOffersNoUpload() {
        MainActivity main = TestSupport.open(TestSupport.loginAs("9876543210", "agent123"));

        LeadDetailActivity approved = TestSupport.open(tapLead(main, R.id.tabLeads, R.id.etSearchLeads, R.id.rvLeads, "LD00001"));
        // LD00001 is approved on both documents: the KYC pays 20 and the app 10, so the total card
        // reads 30.
        TestSupport.idleUntil(() -> "Approved (+₹20)".equals(textOf(approved, R.id.tvDetailKycPill)));
        assertEquals("Approved (+₹10)", textOf(approved, R.id.tvDetailAppPill));
        assertEquals(View.VISIBLE, approved.findViewById(R.id.cardApprovedReward).getVisibility());
        assertEquals("₹ 30", textOf(approved, R.id.tvApprovedTotalReward));

        // LD00004 is pending on both, so there is nothing to re-upload and no reward card.
        LeadDetailActivity pending = TestSupport.open(tapLead(main, R.id.tabLeads, R.id.etSearchLeads, R.id.rvLeads, "LD00004"));
        TestSupport.idleUntil(() -> "Pending Review".equals(textOf(pending, R.id.tvDetailKycPill)));
        assertEquals("Pending Review", textOf(pending, R.id.tvDetailAppPill));
        assertEquals("PENDING", textOf(pending, R.id.tvDetailStatusPill));
        assertEquals(View.GONE, pending.findViewById(R.id.btnResubmitKyc).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.btnUploadAppProof).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.cardApprovedReward).getVisibility());
    }

    @Test
    public void teamLeaderSeesARejectedLeadWithoutUploadButtons() {
        // The team leader's login leads to TlMainActivity, which has its own tab, search and list
        // ids.
        TlMainActivity tl = TestSupport.open(TestSupport.loginAs("9123456780", "leader123"));
        Intent intent = tapLead(tl, R.id.tabTlLeads, R.id.etTlSearchLead, R.id.rvTlLeads, "LD00011");
        // The team leader's list marks the intent with is_tl_view, which hides the upload buttons
        // below.
        assertTrue(intent.getBooleanExtra("is_tl_view", false));

        LeadDetailActivity detail = TestSupport.open(intent);
        // Waits for the server's copy, whose rejection reason is the first sign of it.
        TestSupport.idleUntil(() -> textOf(detail, R.id.tvDetailKycReason).contains("does not match the card"));
        assertEquals("Rejected", textOf(detail, R.id.tvDetailKycPill));
        assertEquals(View.GONE, detail.findViewById(R.id.btnResubmitKyc).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnUploadAppProof).getVisibility());
    }

    @Test
    public void rejectedKycIsResubmittedAndTheScreenShowsTheRefreshedLead() throws Exception {
        MainActivity main = TestSupport.open(TestSupport.loginAs("9876543210", "agent123"));
        LeadDetailActivity detail = TestSupport.open(tapLead(main, R.id.tabLeads, R.id.etSearchLeads, R.id.rvLeads, "LD00006"));

        detail.findViewById(R.id.btnResubmitKyc).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only document 1 is picked, which is enough for the dialog to accept the submit.
        pickFromGallery(detail, dialog.findViewById(R.id.boxDialogDoc1));
        assertEquals("Document 1 Selected ✓ (Click to change)",
                ((TextView) dialog.findViewById(R.id.tvDialogStatus1)).getText().toString());
        dialog.findViewById(R.id.btnDialogSubmit).performClick();

        // After the success toast, the screen must already show the refreshed lead: pending, with
        // no resubmit button.
        TestSupport.idleUntil(() -> "Documents re-submitted for review".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Pending Review", textOf(detail, R.id.tvDetailKycPill));
        assertEquals("PENDING", textOf(detail, R.id.tvDetailStatusPill));
        assertEquals(View.GONE, detail.findViewById(R.id.btnResubmitKyc).getVisibility());
    }

    @Test
    public void resubmitDialogsRefuseWithoutTheRequiredPhoto() {
        MainActivity main = TestSupport.open(TestSupport.loginAs("9876543210", "agent123"));
        LeadDetailActivity detail = TestSupport.open(tapLead(main, R.id.tabLeads, R.id.etSearchLeads, R.id.rvLeads, "LD00006"));

        detail.findViewById(R.id.btnResubmitKyc).performClick();
        Dialog kyc = ShadowDialog.getLatestDialog();
        // Submitting with no photo picked only toasts, and the dialog stays open.
        kyc.findViewById(R.id.btnDialogSubmit).performClick();
        assertEquals("Please select at least Selfie or Aadhaar Front photo", ShadowToast.getTextOfLatestToast());
        assertTrue(kyc.isShowing());
        // Closing the KYC dialog first means the next getLatestDialog returns the app-proof
        // dialog.
        kyc.findViewById(R.id.btnDialogCancel).performClick();

        detail.findViewById(R.id.btnUploadAppProof).performClick();
        Dialog app = ShadowDialog.getLatestDialog();
        app.findViewById(R.id.btnDialogSubmit).performClick();
        assertEquals("Please select App Download Screenshot", ShadowToast.getTextOfLatestToast());
        assertTrue(app.isShowing());
    }

    // ---------------------------------------------------------------- helpers

    /** Shows the leads tab, searches the lead code, taps the one row and returns the intent it starts. */
    private static Intent tapLead(Activity screen, int tab, int search, int list, String code) {
        screen.findViewById(tab).performClick();
        RecyclerView rv = screen.findViewById(list);
        EditText searchBox = screen.findViewById(search);
        // Clears any earlier query so the next wait sees the unfiltered list.
        searchBox.setText("");
        // Requiring more than one row shows the full list has loaded. Then the wait for exactly
        // one row reflects the search, not a list that is still empty or filling.
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > 1);
        searchBox.setText(code);
        // The row must also be bound to a view holder, that is laid out, before it can be clicked.
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row's click only records the start intent, which is returned for the caller to open.
        return TestSupport.nextStarted(screen);
    }

    /** Taps the slot, picks a gallery image the test writes and crops it as it comes. */
    private static void pickFromGallery(Activity activity, View box) throws Exception {
        // Tapping the slot opens the chooser dialog, whose gallery option starts a GET_CONTENT
        // intent.
        box.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cardOptionGallery).performClick();
        Intent gallery = TestSupport.nextStarted(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The picked image is a 300 by 200 JPEG. Feeding it back makes the screen start the crop
        // screen with it.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(image(activity, 300, 200)));
        Intent cropIntent = TestSupport.nextStarted(activity);
        // The crop screen is built from the intent the detail screen started. Tapping done sets
        // its result, which is then handed back as the detail screen's activity result.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        crop.findViewById(R.id.btnDoneCrop).performClick();
        shadowOf(activity).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    private static Uri image(Activity activity, int w, int h) throws Exception {
        // Makes a solid-colour bitmap of the given size. For example, 200 by 300 for the app proof
        // and 300 by 200 for the gallery pick.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        // A nanoTime suffix keeps files from the same test from overwriting each other in the
        // cache directory.
        File file = new File(activity.getCacheDir(), "gallery_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Written as JPEG at quality 90 and returned as a file URI.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    private static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
