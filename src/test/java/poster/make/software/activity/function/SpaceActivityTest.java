/*
 * Follows a picture through the space and canvas screens. SpaceActivity reads a 60 by 60 solid red
 * file, the padding is set to 40 percent, and confirm hands a ParamsModel to SpaceCanvasActivity
 * under "Model". The canvas screen is built from that same intent, a shade is picked, and the
 * composite lands in ImageCache.secondBitmap for the save screen. Results are then passed back by
 * hand, from save to canvas and from canvas to space, to check that the chain closes both screens.
 */
package poster.make.software.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import poster.make.software.TestSupport;
import poster.make.software.ViewIds;
import poster.make.software.base2.AdConfig;
import poster.make.software.entity.ParamsModel;
import poster.make.software.util.ImageCache;

/** Padding on the space screen, then the canvas colour around the picture, saved. */
@RunWith(RobolectricTestRunner.class)
public class SpaceActivityTest {

    @Test
    public void thePaddingShowsTheCanvasColourInTheSavedPicture() throws Exception {
        TestSupport.resetApp();
        AdConfig.adsOff = true;
        SpaceActivity space = Robolectric.buildActivity(SpaceActivity.class,
                new Intent().putExtra("Picture", TestSupport.solidFile(60, 60, Color.RED))).setup().get();
        TestSupport.waitUntil(() -> ImageCache.firstBitmap != null);
        ((SeekBar) space.findViewById(ViewIds.paddingSeekBar)).setProgress(40);
        TestSupport.click(space.findViewById(ViewIds.confirmButton));
        Intent canvasIntent = TestSupport.nextStartedForResult(space);
        ParamsModel model = canvasIntent.getParcelableExtra("Model");
        assertEquals(40, model.getPaddingPercentage());
        // Only the sign of paddingV is pinned, not its value.
        assertTrue(model.getPaddingV() > 0);

        SpaceCanvasActivity canvas = Robolectric.buildActivity(SpaceCanvasActivity.class, canvasIntent).setup().get();
        TestSupport.idle();
        View shade = canvas.findViewById(ViewIds.shadePicker);
        // A drag at x 0 and mid height picks black, which then fills the padding checked at (1, h
        // / 2).
        TestSupport.drag(shade, 0, shade.getHeight() / 2f);
        TestSupport.click(canvas.findViewById(ViewIds.rightButton));
        Intent save = TestSupport.nextStartedForResult(canvas);
        assertEquals(PsSaveActivity.class.getName(), save.getComponent().getClassName());
        int w = ImageCache.secondBitmap.getWidth(), h = ImageCache.secondBitmap.getHeight();
        assertEquals("the canvas colour in the padding", Color.BLACK, ImageCache.secondBitmap.getPixel(1, h / 2));
        assertEquals("the picture in the middle", Color.RED, ImageCache.secondBitmap.getPixel(w / 2, h / 2));

        // Robolectric does not deliver results by itself: the save result is fed to the canvas,
        // the canvas answers with code 1, and that result is then fed to the space screen, which
        // must finish.
        shadowOf(canvas).receiveResult(save, Activity.RESULT_OK, null);
        TestSupport.idle();
        assertEquals(1, shadowOf(canvas).getResultCode());
        shadowOf(space).receiveResult(canvasIntent, 1, shadowOf(canvas).getResultIntent());
        TestSupport.idle();
        assertTrue(space.isFinishing());
    }
}
