/*
 * Robolectric tests for adding a lead against a local backend. The tests log in through
 * TestSupport and step through the three-step form. Photo slots are filled through the chooser
 * sheet and CropActivity, and the test writes the image files itself and feeds them back as
 * activity results. Other cases cover field and toast validation, duplicates the server rejects,
 * refusing a team leader, crop rotate/reset/drag, and keeping step and photos across recreation.
 */
package com.velmezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velmezo.app.R;
import com.velmezo.app.TestSupport;
import com.velmezo.backend.BackendStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Add lead, with the photo chooser and crop screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddLeadActivityTest {

    /**
     * Started fresh before each test and shut down after it, so data a test adds on the server
     * does not reach the next test.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots in a static cache; each Robolectric test has its own data
        // dir, so the camera file of a second test would fall outside the first test's root.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The cache field is private, so access is opened before the static map is read and
        // cleared.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        backend = TestSupport.startBackend();
        // Both permissions are granted up front, so the tests run with camera and image access
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void agentAddsCompleteLeadFromHomeAndItIsCounted() throws Exception {
        // An agent login routes to MainActivity; its add-lead button starts AddLeadActivity, which
        // is then opened from that started intent.
        MainActivity main = TestSupport.open(TestSupport.loginAs("9876543210", "agent123"));
        main.findViewById(R.id.btnActionAddLead).performClick();
        AddLeadActivity add = TestSupport.open(TestSupport.nextStarted(main));

        passStep1(add, "Asha Kumari", "9811122233");
        // Each pick goes through CropActivity before the slot fills; here a 400×300 image, kept
        // whole, fills the selfie slot.
        pickFromGallery(add, R.id.boxUploadSelfie, 400, 300);
        text(add, R.id.etAadhaarNumber, "345678901234");
        ((CheckBox) add.findViewById(R.id.cbConsent)).setChecked(true);
        add.findViewById(R.id.btnStep2Next).performClick();
        // Step 2's next involves the server (a known Aadhaar brings back a duplicate alert in
        // another test), so the test polls for step 3 instead of asserting at once.
        TestSupport.idleUntil(() -> add.findViewById(R.id.layoutStep3).getVisibility() == View.VISIBLE);

        pickFromCamera(add, R.id.boxUploadAadhaarFront, 400, 300);
        pickFromGallery(add, R.id.boxUploadDownloadProof, 300, 500);
        // With the optional download proof added, the submit label offers the complete-lead
        // reward; the validation test, without it, sees the KYC-only label.
        assertEquals("Submit Complete Lead (₹30)", textOf(add, R.id.btnSubmitLead));

        add.findViewById(R.id.btnSubmitLead).performClick();
        // Waits for the view unique to the success dialog, because the latest dialog may still be
        // an earlier chooser sheet.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvSuccessLeadCode) != null);
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("LD00014", ((TextView) success.findViewById(R.id.tvSuccessLeadCode)).getText().toString());
        assertEquals("✨ ₹30 ✨", ((TextView) success.findViewById(R.id.tvSuccessRewardAmount)).getText().toString());
        // The dashboard button must finish AddLeadActivity, leaving the main screen opened at the
        // start.
        success.findViewById(R.id.btnSuccessDashboard).performClick();
        assertTrue(add.isFinishing());

        // The counts come back from the server, so after re-selecting each tab the test polls
        // until the pending count and the list reflect the new lead.
        main.findViewById(R.id.tabHome).performClick();
        TestSupport.idleUntil(() -> "(3)".equals(textOf(main, R.id.tvCountPending)));
        main.findViewById(R.id.tabLeads).performClick();
        RecyclerView rv = main.findViewById(R.id.rvLeads);
        // Both conditions matter: the adapter can already hold nine items before the first row's
        // view holder is laid out.
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 9 && rv.findViewHolderForAdapterPosition(0) != null);
        TextView name = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvUserName);
        assertEquals("Asha Kumari", name.getText().toString());
    }

    @Test
    public void stepsRefuseBadInputAndLeadsTheServerAlreadyHas() throws Exception {
        // Only the saved session is needed here, so the routed intent is ignored and
        // AddLeadActivity is built directly.
        TestSupport.loginAs("9876543210", "agent123");
        AddLeadActivity add = Robolectric.buildActivity(AddLeadActivity.class).setup().get();

        // A two-character name is refused, and then a nine-digit mobile is refused; each failure
        // shows as an error on its own field.
        text(add, R.id.etUserName, "Al");
        text(add, R.id.etUserMobile, "9811122233");
        add.findViewById(R.id.btnStep1Next).performClick();
        assertNotNull(((EditText) add.findViewById(R.id.etUserName)).getError());
        text(add, R.id.etUserName, "Asha Kumari");
        text(add, R.id.etUserMobile, "981112223");
        add.findViewById(R.id.btnStep1Next).performClick();
        assertNotNull(((EditText) add.findViewById(R.id.etUserMobile)).getError());

        // This mobile already belongs to a lead on the server, so step 1 answers with an alert
        // naming that lead code and stays on step 1.
        text(add, R.id.etUserMobile, "9000000001");
        add.findViewById(R.id.btnStep1Next).performClick();
        String message = awaitAlertMessage();
        assertTrue(message, message.contains("पहले से") && message.contains("Lead Code: LD00001"));
        assertEquals(View.VISIBLE, add.findViewById(R.id.layoutStep1).getVisibility());

        passStep1(add, "Asha Kumari", "9811122233");
        add.findViewById(R.id.btnStep2Next).performClick();
        // Step 2 checks in order: selfie first, then a 12-digit Aadhaar (the 11-digit one fails),
        // then consent. It stops at the first failure.
        assertEquals("Please capture or upload customer's selfie", ShadowToast.getTextOfLatestToast());
        pickFromGallery(add, R.id.boxUploadSelfie, 200, 200);
        text(add, R.id.etAadhaarNumber, "23456789010");
        add.findViewById(R.id.btnStep2Next).performClick();
        assertNotNull(((EditText) add.findViewById(R.id.etAadhaarNumber)).getError());
        text(add, R.id.etAadhaarNumber, "234567890102");
        add.findViewById(R.id.btnStep2Next).performClick();
        assertEquals("Customer consent is required for KYC verification", ShadowToast.getTextOfLatestToast());
        ((CheckBox) add.findViewById(R.id.cbConsent)).setChecked(true);
        add.findViewById(R.id.btnStep2Next).performClick();
        // The 12-digit number passes the local checks but belongs to an existing lead, so the
        // server's alert keeps step 2 open.
        message = awaitAlertMessage();
        assertTrue(message, message.contains("Lead Code: LD00002"));
        assertEquals(View.VISIBLE, add.findViewById(R.id.layoutStep2).getVisibility());

        text(add, R.id.etAadhaarNumber, "345678901234");
        add.findViewById(R.id.btnStep2Next).performClick();
        TestSupport.idleUntil(() -> add.findViewById(R.id.layoutStep3).getVisibility() == View.VISIBLE);
        // Without the download proof the button offers KYC only, and tapping it without the
        // Aadhaar front photo is refused by toast.
        assertEquals("Submit KYC Only (₹20)", textOf(add, R.id.btnSubmitLead));
        add.findViewById(R.id.btnSubmitLead).performClick();
        assertEquals("Please upload front photo of Aadhaar card", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teamLeaderIsTurnedAway() {
        TestSupport.loginAs("9123456780", "leader123");
        // For a team-leader session, AddLeadActivity finishes right after creation and explains
        // why in a toast.
        AddLeadActivity add = Robolectric.buildActivity(AddLeadActivity.class).setup().get();
        assertTrue(add.isFinishing());
        assertEquals("Team Leader लीड क्रिएट नहीं कर सकते हैं। लीड केवल एजेंट्स सबमिट करते हैं।",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chooserCameraThenCropRotateResetDoneFillsTheSlot() throws Exception {
        TestSupport.loginAs("9876543210", "agent123");
        AddLeadActivity add = Robolectric.buildActivity(AddLeadActivity.class).setup().get();
        passStep1(add, "Asha Kumari", "9811122233");

        add.findViewById(R.id.boxUploadSelfie).performClick();
        // Tapping a slot shows a bottom-sheet chooser; cancel must dismiss it.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertNotNull(sheet.findViewById(R.id.cardOptionGallery));
        sheet.findViewById(R.id.btnChooserCancel).performClick();
        assertFalse(sheet.isShowing());

        // cameraToCrop stops at the crop intent, so this test drives CropActivity itself.
        Intent cropIntent = cameraToCrop(add, R.id.boxUploadSelfie, 300, 200);
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        ImageView image = crop.findViewById(R.id.ivCropImage);
        // Worked sizes: the 300×200 shot shows 300 wide. Rotate turns it to 200×300, and reset
        // brings back 300 wide.
        assertEquals(300, shown(image).getWidth());
        crop.findViewById(R.id.btnRotateCrop).performClick();
        assertEquals(200, shown(image).getWidth());
        assertEquals(300, shown(image).getHeight());
        crop.findViewById(R.id.btnResetCrop).performClick();
        assertEquals(300, shown(image).getWidth());
        // Drag the right edge to the middle of the image: the left half is kept.
        CropOverlayView overlay = crop.findViewById(R.id.cropOverlay);
        // A copy is taken so the touch coordinates stay fixed while the overlay changes its own
        // rect during the drag.
        RectF box = new RectF(overlay.getCropRect());
        touch(overlay, MotionEvent.ACTION_DOWN, box.right, box.centerY());
        touch(overlay, MotionEvent.ACTION_MOVE, box.centerX(), box.centerY());
        touch(overlay, MotionEvent.ACTION_UP, box.centerX(), box.centerY());
        crop.findViewById(R.id.btnDoneCrop).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Uri cropped = shadowOf(crop).getResultIntent().getParcelableExtra(CropActivity.EXTRA_CROPPED_URI);
        Bitmap result = BitmapFactory.decodeFile(cropped.getPath());
        // Dragging the right edge from the full 300-pixel width to its centre keeps 150×200; the
        // 2-pixel tolerance allows for rounding between view and bitmap coordinates.
        assertEquals(150, result.getWidth(), 2);
        assertEquals(200, result.getHeight(), 2);
        // Robolectric does not deliver activity results by itself, so the crop result is handed to
        // AddLeadActivity explicitly.
        shadowOf(add).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        assertEquals(View.VISIBLE, add.findViewById(R.id.layoutSelfiePreview).getVisibility());
        assertEquals("✓ Customer Selfie Selected (Tap to Change)", textOf(add, R.id.tvSelfieStatus));
        ImageView preview = add.findViewById(R.id.ivPreviewSelfie);
        // The preview image may be set after the result is handled, so the test polls for it
        // before tapping to enlarge.
        TestSupport.idleUntil(() -> preview.getDrawable() != null);
        preview.performClick();
        Dialog enlarged = ShadowDialog.getLatestDialog();
        // The enlarged view is an AppCompat alert whose custom panel holds a single ImageView as
        // its first child.
        assertEquals("Customer Selfie Preview", ((TextView) enlarged.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        ImageView full = (ImageView) ((ViewGroup) enlarged.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        TestSupport.idleUntil(() -> full.getDrawable() != null);

        // Built with no intent, CropActivity has nothing to crop and finishes with a toast.
        CropActivity empty = Robolectric.buildActivity(CropActivity.class).setup().get();
        assertTrue(empty.isFinishing());
        assertEquals("No image to crop", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraShotStepAndPhotosOutliveARecreation() throws Exception {
        TestSupport.loginAs("9876543210", "agent123");
        // The controller is kept so the same activity can be recreated, as on a configuration
        // change.
        ActivityController<AddLeadActivity> controller = Robolectric.buildActivity(AddLeadActivity.class).setup();
        passStep1(controller.get(), "Asha Kumari", "9811122233");
        controller.get().findViewById(R.id.boxUploadSelfie).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cardOptionCamera).performClick();
        // Taken as a start-for-result, because its request code is needed to deliver the shot
        // after recreation.
        ShadowActivity.IntentForResult camera = shadowOf(controller.get()).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = controller.get().getContentResolver().openOutputStream(output)) {
            image(300, 200).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // The device rotates while the camera app is open, then the shot comes back.
        AddLeadActivity add = controller.recreate().get();
        // After recreation the screen must still be on step 2, not back at step 1.
        assertEquals(View.VISIBLE, add.findViewById(R.id.layoutStep2).getVisibility());
        // The result is dispatched through the new instance's registry under the original request
        // code, so it reaches the launcher the recreated activity registered.
        add.getActivityResultRegistry().dispatchResult(camera.requestCode, Activity.RESULT_OK, null);
        crop(add, TestSupport.nextStarted(add));
        assertEquals("✓ Customer Selfie Selected (Tap to Change)", textOf(add, R.id.tvSelfieStatus));

        // A second recreation checks that the chosen selfie's preview and status text are restored
        // as well.
        add = controller.recreate().get();
        assertEquals(View.VISIBLE, add.findViewById(R.id.layoutSelfiePreview).getVisibility());
        assertEquals("✓ Customer Selfie Selected (Tap to Change)", textOf(add, R.id.tvSelfieStatus));
    }

    // ---------------------------------------------------------------- helpers

    private static void passStep1(AddLeadActivity add, String name, String mobile) {
        text(add, R.id.etUserName, name);
        text(add, R.id.etUserMobile, mobile);
        add.findViewById(R.id.btnStep1Next).performClick();
        // Polls because step 1's next checks the mobile with the server before step 2 shows.
        TestSupport.idleUntil(() -> add.findViewById(R.id.layoutStep2).getVisibility() == View.VISIBLE);
    }

    private static String awaitAlertMessage() {
        // Polls until an AlertDialog is showing, then reads its message and dismisses it so it
        // does not cover the next taps.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.dismiss();
        return message;
    }

    /** Taps the slot, takes a camera photo the test writes, and returns the crop intent it leads to. */
    private static Intent cameraToCrop(Activity activity, int box, int w, int h) throws Exception {
        // The camera intent carries an EXTRA_OUTPUT uri; the test writes the JPEG there itself and
        // then reports RESULT_OK with no data, as a camera app does.
        activity.findViewById(box).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cardOptionCamera).performClick();
        Intent camera = TestSupport.nextStarted(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            image(w, h).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        return TestSupport.nextStarted(activity);
    }

    private static void pickFromCamera(Activity activity, int box, int w, int h) throws Exception {
        crop(activity, cameraToCrop(activity, box, w, h));
    }

    /** Taps the slot, picks a gallery image the test writes, and crops it as it comes. */
    private static void pickFromGallery(Activity activity, int box, int w, int h) throws Exception {
        activity.findViewById(box).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cardOptionGallery).performClick();
        Intent gallery = TestSupport.nextStarted(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The nanoTime suffix gives each picked file its own name within a test.
        File file = new File(activity.getCacheDir(), "gallery_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            image(w, h).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picked file comes back as a file Uri in the result's data, the form an
        // ACTION_GET_CONTENT result takes.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        crop(activity, TestSupport.nextStarted(activity));
    }

    private static void crop(Activity activity, Intent cropIntent) {
        // Every chooser path must lead to CropActivity before the slot is filled.
        assertEquals(CropActivity.class.getName(), cropIntent.getComponent().getClassName());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        crop.findViewById(R.id.btnDoneCrop).performClick();
        // The whole image is kept: the bitmap still shown must not have been freed.
        assertFalse(shown(crop.findViewById(R.id.ivCropImage)).isRecycled());
        // Relays whatever result code and data CropActivity set, success or not.
        shadowOf(activity).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    private static void touch(View view, int action, float x, float y) {
        // Event times are left at zero; only the action and position are set, and the event is
        // recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static Bitmap image(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A single solid colour is enough, since only image sizes are asserted.
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        return bitmap;
    }

    private static Bitmap shown(ImageView view) {
        // Works only while the ImageView holds a BitmapDrawable; any other drawable fails the
        // cast.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static void text(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
