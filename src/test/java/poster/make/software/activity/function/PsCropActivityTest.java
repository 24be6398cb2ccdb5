/*
 * Crops a 100×40 picture file in PsCropActivity in four ways and checks each result left in
 * ImageCache.secondBitmap before it goes to PsSaveActivity. The four are a fixed-ratio box centred
 * in the picture, the free ratio keeping everything, a box resized by dragging its bottom-right
 * corner, and a 1:1 box dragged to the right edge. An OK result from the save screen finishes the
 * crop screen.
 */
package poster.make.software.activity.function;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import poster.make.software.R;
import poster.make.software.TestSupport;
import poster.make.software.ViewIds;
import poster.make.software.base2.AdConfig;
import poster.make.software.util.ImageCache;

/** Cropping a picked picture to a ratio and handing the crop to the save screen. */
@RunWith(RobolectricTestRunner.class)
public class PsCropActivityTest {

    @Test
    public void theChosenBoxIsCutAndGoesToTheSaveScreen() throws Exception {
        TestSupport.resetApp();
        AdConfig.adsOff = true;
        PsCropActivity crop = Robolectric.buildActivity(PsCropActivity.class,
                new Intent().putExtra("Picture", TestSupport.pictureFile(100, 40))).setup().get();
        // The picture loads into firstBitmap after setup returns, so wait before choosing a ratio.
        TestSupport.waitUntil(() -> ImageCache.firstBitmap != null);
        // rb_crop6 gives an 80×40 box at the full 40 height, centred, so it starts at column (100
        // - 80) / 2 = 10.
        TestSupport.click(crop.findViewById(R.id.rb_crop6));
        TestSupport.click(crop.findViewById(ViewIds.confirmButton));
        assertEquals(PsSaveActivity.class.getName(), TestSupport.nextStartedForResult(crop).getComponent().getClassName());
        assertEquals(80, ImageCache.secondBitmap.getWidth());
        assertEquals(40, ImageCache.secondBitmap.getHeight());
        assertEquals("cut from the middle: column 10 of the picture", Color.RED, ImageCache.secondBitmap.getPixel(0, 0));
        assertEquals(Color.BLUE, ImageCache.secondBitmap.getPixel(79, 39));

        TestSupport.click(crop.findViewById(R.id.rb_crop1));
        TestSupport.click(crop.findViewById(ViewIds.confirmButton));
        assertEquals("the free ratio keeps the whole picture", 100, ImageCache.secondBitmap.getWidth());
        // Each confirm starts the save screen; take that intent off the queue so the next check
        // reads a new one.
        TestSupport.nextStartedForResult(crop);

        android.view.View view = crop.findViewById(ViewIds.cropImageView);
        float w = view.getWidth();
        float h = view.getHeight();
        // Dragging the corner from the bottom right to the view's centre halves the box: 100×40
        // becomes 50×20, taken from the top left.
        TestSupport.drag(view, w - 1, h - 1, w * 0.6f, h * 0.6f, w / 2, h / 2);
        TestSupport.click(crop.findViewById(ViewIds.confirmButton));
        assertEquals("the dragged corner sets the size", 50, ImageCache.secondBitmap.getWidth());
        assertEquals(20, ImageCache.secondBitmap.getHeight());
        assertEquals("taken from the top left", Color.GREEN, ImageCache.secondBitmap.getPixel(0, 0));
        assertEquals(Color.RED, ImageCache.secondBitmap.getPixel(49, 19));
        TestSupport.nextStartedForResult(crop);

        // Back to 1:1: a 40×40 box, centred at columns 30 to 69 before the drag.
        TestSupport.click(crop.findViewById(R.id.rb_crop2));
        // Dragging right from the centre to the far edge moves the box to the right edge, columns
        // 60 to 99.
        TestSupport.drag(view, w / 2, h / 2, w * 0.7f, h / 2, w, h / 2);
        TestSupport.click(crop.findViewById(ViewIds.confirmButton));
        assertEquals(40, ImageCache.secondBitmap.getWidth());
        assertEquals(40, ImageCache.secondBitmap.getHeight());
        assertEquals("the 1:1 box moved from the middle to the right edge", Color.BLUE, ImageCache.secondBitmap.getPixel(0, 0));
        shadowOf(crop).receiveResult(TestSupport.nextStartedForResult(crop), android.app.Activity.RESULT_OK, null);
        TestSupport.idle();
        org.junit.Assert.assertTrue(crop.isFinishing());
    }
}
