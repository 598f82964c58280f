/*
 * Checks that Splash, with no saved session and a base URL on which nothing listens, falls back to
 * the login screen.
 */
package com.velmezo.app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.velmezo.app.TestSupport;
import com.velmezo.app.utils.SessionManager;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void unreachableServerWithoutSessionGoesToLogin() throws Exception {
        int closedPort;
        // Port 0 makes the OS pick a free port; closing the socket at once leaves that port with
        // no listener, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Saved through SessionManager so that Splash builds its request on this URL.
        new SessionManager(RuntimeEnvironment.getApplication())
                .setBaseUrl("http://127.0.0.1:" + closedPort + "/api/v1/");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();

        Intent next = TestSupport.nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Opening the login intent also checks that the screen starts with no session.
        TestSupport.open(next);
    }
}
