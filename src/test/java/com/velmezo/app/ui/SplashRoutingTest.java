/*
 * Checks where Splash sends the user for each saved session and server config: login, agent main,
 * team leader main, blocked, maintenance, or an update dialog first. Each launch builds a new
 * Splash from the launcher intent and reads the activity it starts. Session data kept by
 * SessionManager lasts across launches within a test, so routesBySession can chain logins. The
 * update tests set app_update's version_code to 11 in config, which makes the dialog appear, and
 * is_force picks between the blocking and the optional form.
 */
package com.velmezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.velmezo.app.R;
import com.velmezo.app.TestSupport;
import com.velmezo.app.utils.AppUpdateHelper;
import com.velmezo.app.utils.SessionManager;
import com.velmezo.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    private BackendStandIn backend;
    /**
     * Writes session fields directly, so a route can be tested without running the screen that
     * would set them.
     */
    private SessionManager session;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
        session = new SessionManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Dismissed before the backend stops, so a popup from one test does not carry over into
        // the next.
        AppUpdateHelper.dismissActiveDialog(); // the helper keeps its popup in a static field
        backend.shutdown();
    }

    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    private static String nextScreen() {
        // Each call launches a new Splash, so the route reflects whatever session and config hold
        // at that moment.
        return TestSupport.nextStarted(launch()).getComponent().getClassName();
    }

    @Test
    public void routesBySession() {
        assertEquals(LoginActivity.class.getName(), nextScreen());

        TestSupport.loginAs("9876543210", "agent123");
        // The intent loginAs returns is unused here; the saved session is what changes the route.
        assertEquals(MainActivity.class.getName(), nextScreen());

        TestSupport.loginAs("9123456780", "leader123");
        // The second login replaces the first session, and the leader account routes to
        // TlMainActivity.
        assertEquals(TlMainActivity.class.getName(), nextScreen());

        // what MainActivity / TlMainActivity record when the server answers 403
        session.setAgentStatus("BLOCKED");
        // A BLOCKED status sends the user to the blocked screen even though a leader login is
        // saved.
        assertEquals(BlockedActivity.class.getName(), nextScreen());
    }

    @Test
    public void maintenanceOpensMaintenanceScreen() {
        backend.config().addProperty("maintenance_mode", true);
        assertEquals(MaintenanceActivity.class.getName(), nextScreen());
    }

    @Test
    public void forcedUpdateShowsBlockingDialogThatOpensDownload() {
        JsonObject update = backend.config().getAsJsonObject("app_update");
        update.addProperty("version_code", 11);
        update.addProperty("is_force", true);
        // The splash is kept because the download intent is started from it.
        SplashActivity splash = launch();

        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The forced form cannot be cancelled and shows the force notice.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvForceNotice).getVisibility());

        dialog.findViewById(R.id.btnUpdateNow).performClick();
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(update.get("download_url").getAsString(), view.getDataString());
        // The dialog stays up after the download is started, so tapping update does not get past a
        // forced update.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void optionalUpdateClosedWithBackGoesOnToLogin() {
        JsonObject update = backend.config().getAsJsonObject("app_update");
        update.addProperty("version_code", 11);
        update.addProperty("is_force", false);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());

        // The device rotates: the new splash shows the popup again instead of waiting on the old one.
        Dialog first = ShadowDialog.getLatestDialog();
        // recreate replaces the activity, and the wait looks for a showing dialog that is not the
        // first one.
        SplashActivity splash = controller.recreate().get();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != first
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The optional form hides the force notice.
        assertEquals(View.GONE, dialog.findViewById(R.id.tvForceNotice).getVisibility());
        // Back closes the optional dialog and lets routing go on; with no session it leads to
        // Login.
        dialog.onBackPressed();
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(splash).getComponent().getClassName());
    }
}
