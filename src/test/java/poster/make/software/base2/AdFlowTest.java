/*
 * Exercises the ad gate through PsCropActivity, whose confirm button passes through it.
 * AdConfig.adsOff and AdConfig.adMode choose the path. The static fields showAdPrompt,
 * pendingAdClassName and lastAdShowTime on AdBaseActivity carry state between screens, so each
 * test sets what it needs after resetApp. AdCloseEvent travels over the default EventBus, and
 * idle() runs after each post before finishing is checked.
 */
package poster.make.software.base2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import poster.make.software.TestSupport;
import poster.make.software.ViewIds;
import poster.make.software.activity.function.PsAdjustActivity;
import poster.make.software.activity.function.PsCropActivity;
import poster.make.software.util.ImageCache;

/**
 * The ad step before an action. The crop screen (without a picture) confirms through it: its
 * onAdFinished hands the crop back and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {

    @Before
    public void setUp() {
        TestSupport.resetApp();
        ImageCache.firstBitmap = TestSupport.picture(20, 10);
    }

    private PsCropActivity crop() {
        return Robolectric.buildActivity(PsCropActivity.class).setup().get();
    }

    @Test
    public void withAdsOffTheActionGoesOnAtOnce() {
        // adsOff overrides mode 2: confirm finishes at once, and no dialog is ever built.
        AdConfig.adsOff = true;
        AdConfig.adMode = 2;
        PsCropActivity crop = crop();
        TestSupport.click(crop.findViewById(ViewIds.confirmButton));
        assertTrue(crop.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void modeTwoAsksFirstCancelStopsAndWatchingGoesOn() {
        AdConfig.adMode = 2;
        PsCropActivity crop = crop();
        TestSupport.click(crop.findViewById(ViewIds.confirmButton));
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("观看广告", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The negative button declines the ad, and the action is dropped rather than kept: the
        // screen stays open.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(crop.isFinishing());

        // A refusal leaves the gate closed, so confirming again brings the prompt back.
        TestSupport.click(crop.findViewById(ViewIds.confirmButton));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue("the ad stand-in has no fill, so its close event comes at once", crop.isFinishing());
        assertFalse("the prompt is asked once a process", AdBaseActivity.showAdPrompt);
    }

    @Test
    public void theCloseEventReachesOnlyTheScreenThatAsked() {
        AdConfig.adMode = 1;
        // PsAdjustActivity is also live, so the event reaches two screens, and only the named one
        // may act.
        PsAdjustActivity other = Robolectric.buildActivity(PsAdjustActivity.class).setup().get();
        PsCropActivity crop = crop();
        // With pendingAdClassName unset, no screen claims the event.
        EventBus.getDefault().post(new AdCloseEvent());
        TestSupport.idle();
        assertFalse("nobody asked", crop.isFinishing());
        // The event is matched against this class name; once it is handled the name is cleared, so
        // a later event acts on nothing.
        AdBaseActivity.pendingAdClassName = PsCropActivity.class.getName();
        EventBus.getDefault().post(new AdCloseEvent());
        TestSupport.idle();
        assertTrue(crop.isFinishing());
        assertFalse(other.isFinishing());
        assertNull(AdBaseActivity.pendingAdClassName);
    }

    @Test
    public void bannersAreAskedForOnlyWhenTheIntervalIsDue() {
        crop();
        long shown = AdBaseActivity.lastAdShowTime;
        assertTrue("due on the first screen of a process", shown > 0);
        // 1000 ms back is well inside an hour (3,600,000 ms), so the second screen must leave the
        // time untouched.
        AdBaseActivity.lastAdShowTime = shown - 1000;
        crop();
        assertEquals("not due again within the hour", shown - 1000, AdBaseActivity.lastAdShowTime);
        AdConfig.adsOff = true;
        // Zero makes the interval due, so an unchanged 0 shows that adsOff alone stops the banner
        // request.
        AdBaseActivity.lastAdShowTime = 0;
        crop();
        assertEquals(0, AdBaseActivity.lastAdShowTime);
    }
}
