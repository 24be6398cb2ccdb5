/*
 * Runs the collage flow. JigsawModelActivity refuses to continue until a template is chosen, then
 * asks for pictures through a multi-select picker and finishes. JigsawActivity, started with the
 * resulting intent, lays out a red and a blue picture. On save it passes a square bitmap to
 * PsSaveActivity through ImageCache.secondBitmap.
 */
package poster.make.software.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import poster.make.software.TestSupport;
import poster.make.software.ViewIds;
import poster.make.software.base2.AdConfig;
import poster.make.software.util.ImageCache;

/** Choosing a template, picking its piece count, and saving the collage. */
@RunWith(RobolectricTestRunner.class)
public class JigsawActivityTest {

    @Test
    public void aTemplateIsNeededThenItsPiecesAreLaidOut() throws Exception {
        TestSupport.resetApp();
        AdConfig.adsOff = true;
        JigsawModelActivity models = Robolectric.buildActivity(JigsawModelActivity.class).setup().get();
        TestSupport.idle();
        // No template is chosen yet, so the top bar button only raises the prompt dialog.
        TestSupport.click(models.findViewById(ViewIds.topBarRightText));
        assertTrue(TestSupport.dialogShows("请先选择模板"));

        TestSupport.click(TestSupport.item((RecyclerView) models.findViewById(ViewIds.jigsawRecyclerView), 0));
        TestSupport.click(models.findViewById(ViewIds.topBarRightText));
        // Red is passed first and blue second, so the layout order can be checked by pixel colour
        // below.
        Intent picker = TestSupport.answerPicker(models, TestSupport.solidFile(40, 40, Color.RED), TestSupport.solidFile(40, 40, Color.BLUE));
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        assertTrue(models.isFinishing());

        JigsawActivity jigsaw = Robolectric.buildActivity(JigsawActivity.class, TestSupport.nextStarted()).setup().get();
        TestSupport.idle();
        TestSupport.click(jigsaw.findViewById(ViewIds.topBarRightButton));
        assertEquals(PsSaveActivity.class.getName(), TestSupport.nextStartedForResult(jigsaw).getComponent().getClassName());
        // The result is square. The checks sample a quarter and three quarters across, halfway
        // down; with a width of 400 those are (100, 200) and (300, 200).
        int size = ImageCache.secondBitmap.getWidth();
        assertEquals(size, ImageCache.secondBitmap.getHeight());
        assertEquals("first piece on the left", Color.RED, ImageCache.secondBitmap.getPixel(size / 4, size / 2));
        assertEquals("second piece on the right", Color.BLUE, ImageCache.secondBitmap.getPixel(size * 3 / 4, size / 2));
    }
}
