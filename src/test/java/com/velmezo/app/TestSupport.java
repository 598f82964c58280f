package com.velmezo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.velmezo.app.ui.LoginActivity;
import com.velmezo.app.utils.SessionManager;
import com.velmezo.backend.BackendStandIn;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared waits and navigation steps for the Robolectric tests. */
public final class TestSupport {

    private TestSupport() {}

    /** Starts a fresh backend stand-in and points the session's base URL setting at it. */
    public static BackendStandIn startBackend() {
        BackendStandIn backend = BackendStandIn.start();
        new SessionManager(RuntimeEnvironment.getApplication()).setBaseUrl(backend.baseUrl());
        return backend;
    }

    /** Runs main-looper tasks (network callbacks, delayed posts) until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        // The 15-second cap makes a condition that never holds fail the test instead of hanging
        // it.
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in time");
            }
            // Each pass runs the main-looper tasks due within 50ms. It then sleeps briefly so
            // background threads, such as the HTTP calls, can post back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Rethrown as an AssertionError, so callers need not declare InterruptedException.
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the activity starts another one and returns that intent. */
    public static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so the value is kept in an array
        // the lambda can write to.
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Logs in through LoginActivity as a user would and returns the intent of the screen it
     * routes to (Main, TlMain or Blocked); the session is then saved as the app saves it.
     */
    public static Intent loginAs(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etMobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return nextStarted(login);
    }

    /** Opens the activity that the given intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // Needs an explicit intent. With no component, getComponent() is null and this line
            // throws.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // The same intent is passed on, so the opened activity sees its extras. setup() takes
            // it through create, start and resume.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
