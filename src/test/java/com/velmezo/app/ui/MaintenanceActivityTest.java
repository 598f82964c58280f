/*
 * Checks the maintenance screen against a backend whose config starts each test with
 * maintenance_mode on. The screen is reached the way the app reaches it: Splash is launched and
 * the activity it starts is opened. Retry is pressed twice. The first press is made while the flag
 * is on, and the second after the flag is turned off in the same backend config, so both outcomes
 * of one screen are seen. Close is checked on its own.
 */
package com.velmezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velmezo.app.R;
import com.velmezo.app.TestSupport;
import com.velmezo.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceActivityTest {

    /**
     * The retry test waits for the latest toast to equal this text exactly, so it must match the
     * app's message character for character.
     */
    private static final String STILL_ON = "System is still under maintenance. Please check back shortly.";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
        // Set before any activity is built, so the first config answer Splash gets already reports
        // maintenance.
        backend.config().addProperty("maintenance_mode", true);
    }

    @After
    public void tearDown() {
        // Shut down after every test so that each setUp starts a backend with fresh config.
        backend.shutdown();
    }

    /** Maintenance as the app opens it: from Splash while the server reports maintenance. */
    private static MaintenanceActivity openMaintenance() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Splash routes here only because setUp turned the flag on; nextStarted gives the intent
        // Splash started, and open builds that activity.
        return TestSupport.open(TestSupport.nextStarted(splash));
    }

    @Test
    public void retryStaysWhileOnAndReturnsToSplashWhenOff() {
        MaintenanceActivity maintenance = openMaintenance();

        maintenance.findViewById(R.id.btnMaintRetry).performClick();
        // The retry answer is not on the main thread at once, so the test idles until the toast
        // shows instead of asserting straight away.
        TestSupport.idleUntil(() -> STILL_ON.equals(ShadowToast.getTextOfLatestToast()));

        // Only the next config answer sees this change; the screen already shown stays until retry
        // is pressed again.
        backend.config().addProperty("maintenance_mode", false);
        maintenance.findViewById(R.id.btnMaintRetry).performClick();
        Intent next = TestSupport.nextStarted(maintenance);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK is required so that Splash starts over with no maintenance screen left
        // beneath it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(maintenance.isFinishing());
    }

    @Test
    public void closeExits() {
        MaintenanceActivity maintenance = openMaintenance();
        maintenance.findViewById(R.id.btnMaintClose).performClick();
        assertTrue(maintenance.isFinishing());
    }
}
