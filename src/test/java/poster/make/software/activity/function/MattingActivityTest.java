/*
 * Cuts a shape out of a 100×100 test picture in MattingActivity. With nothing painted, save shows
 * a prompt. A short drag across the middle is drawn, undone and redone, with the buttons enabling
 * in turn. Saving then puts a bitmap in ImageCache.secondBitmap that keeps the painted pixels and
 * is transparent elsewhere, and starts PsSaveActivity.
 */
package poster.make.software.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import poster.make.software.TestSupport;
import poster.make.software.ViewIds;
import poster.make.software.base2.AdConfig;
import poster.make.software.util.ImageCache;

/** Painting the area to keep, undo/redo, and the cut-out going to the save screen. */
@RunWith(RobolectricTestRunner.class)
public class MattingActivityTest {

    @Test
    public void thePaintedAreaIsCutOut() {
        TestSupport.resetApp();
        AdConfig.adsOff = true;
        // The screen's input picture is read from firstBitmap, so it is set before building.
        ImageCache.firstBitmap = TestSupport.picture(100, 100);
        MattingActivity matting = Robolectric.buildActivity(MattingActivity.class).setup().get();
        View canvas = matting.findViewById(ViewIds.mattingView);
        View undo = matting.findViewById(ViewIds.undoButton);
        View redo = matting.findViewById(ViewIds.redoButton);
        TestSupport.click(TestSupport.item((RecyclerView) matting.findViewById(ViewIds.mattingRecyclerView), 1));

        TestSupport.click(matting.findViewById(ViewIds.topBarRightButton));
        assertTrue(TestSupport.dialogShows("请先绘制抠图区域"));

        float cx = canvas.getWidth() / 2f, cy = canvas.getHeight() / 2f;
        // Three points 2 pixels apart along the centre line. The check at (52, 50) of the picture
        // lies on this stroke.
        TestSupport.drag(canvas, cx, cy, cx + 2, cy, cx + 4, cy);
        assertTrue(undo.isEnabled());
        TestSupport.click(undo);
        assertFalse(undo.isEnabled());
        assertTrue(redo.isEnabled());
        // Redo brings the stroke back, so there is an area to cut when saving.
        TestSupport.click(redo);

        TestSupport.click(matting.findViewById(ViewIds.topBarRightButton));
        // The cut-out is produced after the click returns, so wait for secondBitmap before
        // checking.
        TestSupport.waitUntil(() -> ImageCache.secondBitmap != null);
        assertEquals(PsSaveActivity.class.getName(), TestSupport.nextStartedForResult(matting).getComponent().getClassName());
        assertEquals("kept where painted", Color.BLUE, ImageCache.secondBitmap.getPixel(52, 50));
        assertEquals("transparent elsewhere", 0, Color.alpha(ImageCache.secondBitmap.getPixel(5, 5)));
    }
}
