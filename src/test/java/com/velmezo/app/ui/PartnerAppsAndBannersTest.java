/*
 * Drives MainActivity, logged in as an agent, against a fresh backend in each test. It checks the
 * horizontal partner-app strip, the share bottom sheet that a strip item opens, and the bottom
 * banner area. Partner tests wait for the adapter's real item count to move from the built-in 15
 * to the server's 4 before tapping. Banner tests edit each banner's status in the backend config
 * and pause and resume the activity so it asks for config again. Helpers find strip items by their
 * shown name and read banner fields straight from the config JSON, so expected links follow what
 * the backend serves.
 */
package com.velmezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonElement;
import com.velmezo.app.R;
import com.velmezo.app.TestSupport;
import com.velmezo.app.adapters.PartnerAppAdapter;
import com.velmezo.backend.BackendStandIn;

import java.net.URLEncoder;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The partner app strip with its share sheet and the bottom banners on MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class PartnerAppsAndBannersTest {

    /**
     * Built again in setUp for each test; the banner helpers read and edit its config in place.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.shutdown();
    }

    // ------------------------------------------------------------------ partner apps

    @Test
    public void partnerStripShowsDefaultsAtOnceThenTheServersList() {
        // The controller is kept so that create and the later lifecycle steps run separately,
        // which lets the test see the strip before any config answer is handled.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, loginAsAgent());
        MainActivity main = controller.create().get();
        RecyclerView strip = main.findViewById(R.id.rvPartnerApps);
        PartnerAppAdapter adapter = (PartnerAppAdapter) strip.getAdapter();
        assertEquals(15, adapter.getRealItemCount()); // the built-in list, before any answer

        // Start and resume let the server's list replace the default one. The wait checks both the
        // count and that the named item is an attached child, because a new count alone does not
        // mean its views are bound.
        controller.start().postCreate(null).resume().visible();
        TestSupport.idleUntil(() -> adapter.getRealItemCount() == 4 && isShown(strip, "PhonePe"));

        BottomSheetDialog sheet = openShareSheet(main, "PhonePe");
        assertTrue(sheet.isShowing());
        // The message is prefilled from the tapped partner, with its name in single quotes and its
        // referral link.
        assertTrue(text(sheet, R.id.etEditableShareMessage).contains("'PhonePe'"));
        assertTrue(text(sheet, R.id.etEditableShareMessage).contains("https://phon.pe/48w0o0kg"));

        // A touch holds the strip for 3 s; a screen left before then stays still.
        sheet.dismiss();
        // A down and up at (10,10) make a tap on the strip; each event is recycled after dispatch
        // because MotionEvent.obtain hands out pooled objects.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, 10, 10, 0);
            strip.dispatchTouchEvent(event);
            event.recycle();
        }
        // Pausing inside the hold is the case under test: 5 s of looper time, longer than the 3 s
        // hold, must leave the scroll offset where it was.
        controller.pause();
        int offset = strip.computeHorizontalScrollOffset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(offset, strip.computeHorizontalScrollOffset());
    }

    @Test
    public void shareSheetRefusesNineDigitsResetsTheMessageAndSendsTenToWhatsApp() throws Exception {
        // open runs the whole lifecycle, so openShareSheet only has to wait for the server's
        // partner list.
        MainActivity main = TestSupport.open(loginAsAgent());
        BottomSheetDialog sheet = openShareSheet(main, "PhonePe");
        EditText message = sheet.findViewById(R.id.etEditableShareMessage);
        EditText phone = sheet.findViewById(R.id.etTargetPhoneNumber);
        // Kept to check that reset brings back the generated text and that WhatsApp gets its
        // trimmed form.
        String original = message.getText().toString();

        message.setText("Edited text");
        sheet.findViewById(R.id.tvResetShareMessage).performClick();
        assertEquals(original, message.getText().toString());

        // Nine digits fail the ten-digit check, so a toast is shown and no activity is started.
        phone.setText("987650123");
        sheet.findViewById(R.id.btnSendViaWhatsApp).performClick();
        assertEquals("कृपया 10 अंकों का सही मोबाइल नंबर दर्ज करें", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The dash is accepted: the expected number is the ten digits with 91 in front, so
        // characters other than digits are dropped before the length check.
        phone.setText("98765-01234");
        sheet.findViewById(R.id.btnSendViaWhatsApp).performClick();
        Intent whatsApp = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertEquals("com.whatsapp", whatsApp.getPackage());
        // The text parameter is the trimmed message passed through URLEncoder with UTF-8, so
        // spaces appear as '+'.
        assertEquals("https://api.whatsapp.com/send?phone=919876501234&text="
                + URLEncoder.encode(original.trim(), "UTF-8"), whatsApp.getDataString());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void shareSheetSharesThroughTheChooserAndOpensReferralOrStoreLink() {
        MainActivity main = TestSupport.open(loginAsAgent());
        BottomSheetDialog sheet = openShareSheet(main, "PhonePe");
        // The generic share sends an ACTION_SEND inside a chooser, and the inner intent is read
        // back from EXTRA_INTENT.
        sheet.findViewById(R.id.btnGenericShare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(text(sheet, R.id.etEditableShareMessage).trim(), share.getStringExtra(Intent.EXTRA_TEXT));

        sheet.findViewById(R.id.tvDirectOpenApp).performClick();
        // A partner with a referral link opens that link directly, and the sheet closes after this
        // tap.
        assertEquals("https://phon.pe/48w0o0kg", shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(sheet.isShowing());

        // SSJT has no referral link: its Play Store page opens.
        openShareSheet(main, "SSJT").findViewById(R.id.tvDirectOpenApp).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=org.shri.shyam.jansewa.trust",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    // ------------------------------------------------------------------ bottom banners

    @Test
    public void severalLiveBannersSlideWithDotsAndOpenTheirLink() {
        // Three LIVE banners in the config give a three-page pager; the wait needs both the
        // visible slider and an adapter of that size.
        MainActivity main = TestSupport.open(loginAsAgent());
        ViewPager2 pager = main.findViewById(R.id.vpBannerSlider);
        TestSupport.idleUntil(() -> main.findViewById(R.id.layoutBannerSlider).getVisibility() == View.VISIBLE
                && pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3);
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutBottomBannerContainer).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cardSingleBanner).getVisibility());
        // One dot view is added for each page, and the single-banner card stays hidden while the
        // slider is in use.
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.layoutBannerDots)).getChildCount());

        int before = pager.getCurrentItem();
        // 3.5 s of looper time allows exactly one auto-advance, as the assertion shows; the modulo
        // covers the wrap, so a move from page 2 lands on 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        int now = pager.getCurrentItem();
        assertEquals((before + 1) % 3, now);

        // ViewPager2 keeps its pages in an inner RecyclerView as its first child, which is how the
        // test reaches the page view to click.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // The page just slid to may not be bound yet, so the test waits for its view holder.
        TestSupport.idleUntil(() -> pages.findViewHolderForAdapterPosition(now) != null);
        pages.findViewHolderForAdapterPosition(now).itemView.performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // A page opens the click_url of the banner at the same index in config, so page order
        // follows config order when every banner is live.
        assertEquals(clickUrl(now), link.getDataString());
    }

    @Test
    public void oneLiveBannerShowsTheCardAndNoneHidesTheStripOnResume() {
        // setup runs create through resume, and the controller is kept for the pause and resume
        // cycles below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, loginAsAgent()).setup();
        MainActivity main = controller.get();
        View strip = main.findViewById(R.id.layoutBottomBannerContainer);
        TestSupport.idleUntil(() -> strip.getVisibility() == View.VISIBLE);

        // With banners 1 and 2 inactive only banner 0 stays live, so after the next resume the
        // single card replaces the slider and opens banner 0's link.
        setBannerStatus(1, "INACTIVE");
        setBannerStatus(2, "INACTIVE");
        // A pause and resume makes the screen ask for config again, which is how the status change
        // reaches it.
        controller.pause().resume();
        View card = main.findViewById(R.id.cardSingleBanner);
        TestSupport.idleUntil(() -> card.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.layoutBannerSlider).getVisibility());
        card.performClick();
        assertEquals(clickUrl(0), shadowOf(main).getNextStartedActivity().getDataString());

        // With no live banner left, the whole bottom container is hidden.
        setBannerStatus(0, "INACTIVE");
        controller.pause().resume();
        TestSupport.idleUntil(() -> strip.getVisibility() == View.GONE);

        // A screen left before its config answer arrives shows no banner on it.
        setBannerStatus(0, "LIVE");
        // This second activity is destroyed right after create, so its config answer arrives after
        // destroy; settle gives that late answer time to be handled, and the test passes only if
        // nothing throws.
        Robolectric.buildActivity(MainActivity.class, main.getIntent()).create().destroy();
        settle();
    }

    // ------------------------------------------------------------------ helpers

    private static Intent loginAsAgent() {
        // The agent login used by every test here; loginAs returns the intent for the screen that
        // the login leads to.
        return TestSupport.loginAs("9876543210", "agent123");
    }

    private static String text(BottomSheetDialog sheet, int id) {
        // The cast to TextView also covers EditText fields, since EditText extends TextView.
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    private static View partnerItem(RecyclerView strip, String name) {
        // Only children attached to the strip right now are searched, so an item scrolled out of
        // view gives null.
        for (int i = 0; i < strip.getChildCount(); i++) {
            View item = strip.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.tvAppName)).getText().toString())) return item;
        }
        return null;
    }

    private static boolean isShown(RecyclerView strip, String name) {
        return partnerItem(strip, name) != null;
    }

    /** Taps the partner app in the strip once the server's list shows it. */
    private static BottomSheetDialog openShareSheet(MainActivity main, String name) {
        RecyclerView strip = main.findViewById(R.id.rvPartnerApps);
        // Waits for the server's four-item list and for the named item to be attached, so the tap
        // never lands on a built-in item.
        TestSupport.idleUntil(() -> ((PartnerAppAdapter) strip.getAdapter()).getRealItemCount() == 4
                && isShown(strip, name));
        partnerItem(strip, name).performClick();
        // The sheet is taken to be the latest dialog shown; the cast fails if the click showed
        // anything else.
        return (BottomSheetDialog) ShadowDialog.getLatestDialog();
    }

    private JsonElement banner(int index) {
        // Reads the backend's live config, so edits made through here reach the screen's next
        // config request.
        return backend.config().getAsJsonArray("bottom_banners").get(index);
    }

    private void setBannerStatus(int index, String status) {
        // Changes the JSON in place; a screen sees it only on its next config request.
        banner(index).getAsJsonObject().addProperty("status", status);
    }

    private String clickUrl(int index) {
        return banner(index).getAsJsonObject().get("click_url").getAsString();
    }

    /** Lets the second config answer (onCreate and onResume each ask) land before timing the slider. */
    private static void settle() {
        // Uses the real clock, so the wait lasts about 300 ms however far idleUntil moves the
        // looper.
        long until = System.currentTimeMillis() + 300;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > until);
    }
}
