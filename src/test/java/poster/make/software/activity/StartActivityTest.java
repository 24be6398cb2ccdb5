/*
 * Exercises StartActivity's consent dialog on first start. Rejecting finishes the activity without
 * starting anything. Accepting starts LauncherActivity, and a later StartActivity then shows no
 * dialog, goes straight to LauncherActivity and finishes. The second test taps every link in the
 * dialog's message and checks that they open both policy pages without storing agreement in the
 * "privacy" preferences.
 */
package poster.make.software.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import poster.make.software.TestSupport;

/** The consent dialog of the first start (the accepting path runs in AppStartRun). */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() {
        TestSupport.resetApp();
    }

    @Test
    public void rejectingClosesTheAppAndAcceptingIsRemembered() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog consent = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The negative button is the rejection.
        consent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertTrue(first.isFinishing());
        // getNextStartedActivity takes intents off Robolectric's queue, so null here means nothing
        // was started at all.
        assertNull(shadowOf(TestSupport.app()).getNextStartedActivity());

        // Clears the remembered latest dialog so the next lookup reads only the new activity's
        // dialog.
        ShadowAlertDialog.reset();
        // This second start still shows the dialog, because the rejection stored nothing; its
        // positive button accepts.
        Robolectric.buildActivity(StartActivity.class).setup();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LauncherActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());

        ShadowAlertDialog.reset();
        // The acceptance above is remembered, so this start skips the dialog.
        StartActivity later = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull("a later start shows no dialog", ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(LauncherActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void theDialogLinksOpenBothPolicies() {
        Robolectric.buildActivity(StartActivity.class).setup();
        AlertDialog consent = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        android.widget.TextView text = (android.widget.TextView) shadowOf(consent).getView();
        android.text.Spanned message = (android.text.Spanned) text.getText();
        for (android.text.style.ClickableSpan link : message.getSpans(0, message.length(), android.text.style.ClickableSpan.class)) {
            link.onClick(text);
        }
        // The link taps started two intents, read here in start order; -1 marks a missing type.
        int first = TestSupport.nextStarted().getIntExtra("type", -1);
        int second = TestSupport.nextStarted().getIntExtra("type", -1);
        // Types 0 and 1 in either order give sum 1 and product 0. Two equal types, or a missing
        // type, cannot satisfy both.
        assertEquals("the privacy policy (0) and the agreement (1)", 1, first + second);
        assertEquals(0, first * second);
        // Opening the policies alone must not set "agreed".
        assertTrue(!TestSupport.app().getSharedPreferences("privacy", Context.MODE_PRIVATE).getBoolean("agreed", false));
    }
}
