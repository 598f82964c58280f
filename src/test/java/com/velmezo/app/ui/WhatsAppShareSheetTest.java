/*
 * Exercises the WhatsApp share sheet from two entry points: Add lead, which pre-fills the
 * customer's number and, with WhatsApp present, sends an ACTION_VIEW to the WhatsApp package with
 * a normalized number; and the user guide, where the number starts empty. The guide test walks the
 * refusals in order: a short number, then WhatsApp not installed, and finally the system share
 * chooser with the default message.
 */
package com.velmezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.velmezo.app.R;
import com.velmezo.app.TestSupport;
import com.velmezo.app.utils.WhatsAppShareHelper;
import com.velmezo.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The WhatsApp share sheet as Add lead and the user guide open it. */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppShareSheetTest {

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void addLeadShareSendsToInstalledWhatsAppWithTheCustomersNumber() {
        TestSupport.loginAs("9876543210", "agent123");
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        // Registers a package under the WhatsApp name so the sheet treats WhatsApp as installed;
        // the guide test leaves it out.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);

        AddLeadActivity add = Robolectric.buildActivity(AddLeadActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.etUserMobile)).setText("9811122233");
        add.findViewById(R.id.btnShareAppLinkCustomer).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText phone = sheet.findViewById(R.id.etWaPhone);
        // Add lead copies the customer's mobile into the sheet's phone field.
        assertEquals("9811122233", phone.getText().toString());

        phone.setText("+91 98111 22244");
        sheet.findViewById(R.id.btnOpenWhatsApp).performClick();
        Intent sent = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        // Spaces and the typed +91 are removed and 91 placed in front, so "+91 98111 22244"
        // becomes 919811122244; the sheet closes once it sends.
        assertTrue(sent.getDataString(), sent.getDataString().startsWith("https://api.whatsapp.com/send?phone=919811122244&text="));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void guideShareRefusesShortNumberAndMissingWhatsAppAndOffersSystemShare() {
        TestSupport.loginAs("9876543210", "agent123");
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
        guide.findViewById(R.id.btnGuideShareWhatsapp).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText phone = sheet.findViewById(R.id.etWaPhone);
        // Opened from the guide, the phone field starts empty.
        assertEquals("", phone.getText().toString());

        phone.setText("98111 2223");
        sheet.findViewById(R.id.btnOpenWhatsApp).performClick();
        // "98111 2223" is only nine digits, so it is refused with a toast and nothing is sent.
        assertEquals("कृपया 10 अंकों का वैध मोबाइल नंबर दर्ज करें", ShadowToast.getTextOfLatestToast());

        phone.setText("9811122233");
        sheet.findViewById(R.id.btnOpenWhatsApp).performClick();
        assertEquals("WhatsApp आपके फोन में इंस्टॉल नहीं है! कृपया दूसरा विकल्प चुनें।", ShadowToast.getTextOfLatestToast());
        // Ten digits pass the check, but with no WhatsApp package the sheet shows a toast and
        // stays open so another option can be chosen.
        assertTrue(sheet.isShowing());

        ((TextView) sheet.findViewById(R.id.etWaMessage)).setText("   ");
        // A message of only spaces falls back to DEFAULT_APP_MESSAGE, sent as ACTION_SEND wrapped
        // in a chooser.
        sheet.findViewById(R.id.btnSystemShare).performClick();
        Intent chooser = shadowOf(guide).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(WhatsAppShareHelper.DEFAULT_APP_MESSAGE, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
