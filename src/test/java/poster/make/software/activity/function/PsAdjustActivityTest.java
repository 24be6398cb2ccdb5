/*
 * Checks PsAdjustActivity on a 20×10 test picture held in ImageCache.firstBitmap. Saving with the
 * slider untouched just finishes and sets no second bitmap. Dragging the slider to its right end
 * shows 100.0; saving then writes the brightened picture to ImageCache.secondBitmap and starts
 * PsSaveActivity.
 */
package poster.make.software.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import poster.make.software.TestSupport;
import poster.make.software.ViewIds;
import poster.make.software.base2.AdConfig;
import poster.make.software.util.ImageCache;

/** The six adjustments on the slider; unchanged closes, changed goes to the save screen. */
@RunWith(RobolectricTestRunner.class)
public class PsAdjustActivityTest {

    @Before
    public void setUp() {
        TestSupport.resetApp();
        AdConfig.adsOff = true;
        // Set before each build, as the screen takes its picture from firstBitmap.
        ImageCache.firstBitmap = TestSupport.picture(20, 10);
    }

    @Test
    public void unchangedCloses() {
        PsAdjustActivity adjust = Robolectric.buildActivity(PsAdjustActivity.class).setup().get();
        TestSupport.click(adjust.findViewById(ViewIds.saveButton));
        assertTrue(adjust.isFinishing());
        assertEquals(null, ImageCache.secondBitmap);
    }

    @Test
    public void fullBrightnessIsSaved() {
        PsAdjustActivity adjust = Robolectric.buildActivity(PsAdjustActivity.class).setup().get();
        View slider = adjust.findViewById(ViewIds.adjustSeekBar);
        // From the slider's middle to its last pixel, which reads as 100.0.
        TestSupport.drag(slider, slider.getWidth() / 2f, 5, slider.getWidth() - 1, 5);
        assertEquals("100.0", ((android.widget.TextView) adjust.findViewById(ViewIds.adjustValueText)).getText().toString());
        TestSupport.click(adjust.findViewById(ViewIds.saveButton));
        // After a change, save keeps the screen open and starts PsSaveActivity instead.
        assertFalse(adjust.isFinishing());
        TestSupport.waitUntil(() -> ImageCache.secondBitmap != null);
        assertEquals(PsSaveActivity.class.getName(), TestSupport.nextStartedForResult(adjust).getComponent().getClassName());
        // Full brightness adds 128 to each channel and caps it at 255: a red pixel (255, 0, 0)
        // becomes (255, 128, 128).
        assertEquals("red brightened by half of 255", Color.rgb(255, 128, 128), ImageCache.secondBitmap.getPixel(5, 5));
    }
}
