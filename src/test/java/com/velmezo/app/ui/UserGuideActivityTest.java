/*
 * Checks that the user guide adapts to who opened it: an agent gets a poster toggle and a button
 * that goes on to adding a lead, while a team leader gets a notice, a WhatsApp share sheet and a
 * quick way back to add an agent. Each test logs in, opens the guide from the intent its main
 * screen started, and follows the intents and dialogs it produces.
 */
package com.velmezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velmezo.app.R;
import com.velmezo.app.TestSupport;
import com.velmezo.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The user guide for agents and team leaders. */
@RunWith(RobolectricTestRunner.class)
public class UserGuideActivityTest {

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
    public void agentGuideTogglesThePosterAndStartsAddingALead() {
        MainActivity main = TestSupport.open(TestSupport.loginAs("9876543210", "agent123"));
        main.findViewById(R.id.drawerItemUserGuide).performClick();
        // Opening the intent the drawer item started gives the guide the same logged-in agent.
        UserGuideActivity guide = TestSupport.open(TestSupport.nextStarted(main));

        assertEquals("USER GUIDE", textOf(guide, R.id.tvGuideHeaderCategory));
        // For an agent the team-leader notice and action buttons stay hidden.
        assertEquals(View.GONE, guide.findViewById(R.id.cardTlSpecialNotice).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.layoutTlActionButtons).getVisibility());

        assertEquals("पोस्टर देखें (View Poster)", textOf(guide, R.id.tvTogglePoster));
        guide.findViewById(R.id.cardInfographicPreview).performClick();
        ImageView poster = guide.findViewById(R.id.ivFullInfographic);
        assertEquals(View.VISIBLE, poster.getVisibility());
        // The poster fills and lays out after the click, so the wait needs both a drawable and a
        // non-zero height; the label then reads as the hide action.
        TestSupport.idleUntil(() -> poster.getDrawable() != null && poster.getHeight() > 0);
        assertEquals("पोस्टर छुपाएं (Hide Poster)", textOf(guide, R.id.tvTogglePoster));
        guide.findViewById(R.id.cardInfographicPreview).performClick();
        assertEquals(View.GONE, guide.findViewById(R.id.ivFullInfographic).getVisibility());

        // Going on to add a lead also finishes the guide, so it is not left on the back stack.
        guide.findViewById(R.id.btnStartAddingLead).performClick();
        assertEquals(AddLeadActivity.class.getName(), TestSupport.nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void teamLeaderGuideSharesAndQuickAddsAnAgent() {
        // Kept as a controller rather than just opened, because it has to receive the intent the
        // guide sends back later.
        ActivityController<TlMainActivity> tlMain =
                Robolectric.buildActivity(TlMainActivity.class, TestSupport.loginAs("9123456780", "leader123")).setup();
        tlMain.get().findViewById(R.id.btnTlUserGuide).performClick();
        UserGuideActivity guide = TestSupport.open(TestSupport.nextStarted(tlMain.get()));

        assertEquals("TEAM LEADER GUIDE", textOf(guide, R.id.tvGuideHeaderCategory));
        assertEquals(View.VISIBLE, guide.findViewById(R.id.cardTlSpecialNotice).getVisibility());
        // The team-leader guide shows the notice and hides the agent's add-lead button.
        assertEquals(View.GONE, guide.findViewById(R.id.btnStartAddingLead).getVisibility());

        guide.findViewById(R.id.btnTlShareGuideWithAgents).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        assertNotNull(sheet.findViewById(R.id.etWaPhone));
        // Dismissed so the latest-dialog check further down finds the create-agent dialog, not
        // this sheet.
        sheet.dismiss();

        guide.findViewById(R.id.btnTlQuickAddAgent).performClick();
        Intent back = TestSupport.nextStarted(guide);
        assertEquals(TlMainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // CLEAR_TOP | SINGLE_TOP brings the TlMainActivity below the guide back with this intent.
        tlMain.pause().newIntent(back).resume();
        // Receiving the guide's intent makes the team-leader screen open its create-agent dialog
        // with a name field.
        Dialog create = ShadowDialog.getLatestDialog();
        assertTrue(create.isShowing());
        assertNotNull(create.findViewById(R.id.etNewAgentName));
    }

    private static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
