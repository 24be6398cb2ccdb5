/*
 * Drives the filter screen end to end under Robolectric: it opens PsFilterActivity on a small
 * picture file, picks filters from the list and reads the type the MagicImageView reports, then
 * saves and reads the result back from ImageCache. The screen loads the picture asynchronously, so
 * each step that needs a bitmap first waits for ImageCache to fill. The second test passes a path
 * with no file behind it and checks that save then starts no activity.
 */
package poster.make.software.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.zero.magicshow.core.widget.MagicImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import g.e.a.l.b.c.b;
import poster.make.software.TestSupport;
import poster.make.software.ViewIds;
import poster.make.software.base2.AdConfig;
import poster.make.software.util.ImageCache;

/** The first three filters apply at once, later ones after the reward ad; save. */
@RunWith(RobolectricTestRunner.class)
public class PsFilterActivityTest {

    @Test
    public void filtersApplyAndTheFilteredPictureIsSaved() throws Exception {
        TestSupport.resetApp();
        // Mode 2 asks before showing a reward ad, so choosing a later filter raises a prompt
        // instead of applying it.
        AdConfig.adMode = 2;
        PsFilterActivity filter = Robolectric.buildActivity(PsFilterActivity.class,
                new Intent().putExtra("Picture", TestSupport.pictureFile(20, 10))).setup().get();
        TestSupport.waitUntil(() -> ImageCache.firstBitmap != null);
        MagicImageView image = filter.findViewById(ViewIds.magicImageView);
        RecyclerView filters = filter.findViewById(ViewIds.rvFilter);

        // Row 1 is one of the first three rows (0 to 2), so it applies with no prompt; row 3 below
        // is the fourth row and has to go through the prompt.
        TestSupport.click(TestSupport.item(filters, 1));
        assertEquals(b.GRAY, image.getFilterType());
        TestSupport.click(TestSupport.item(filters, 3));
        assertEquals("a later filter waits for the reward ad", b.GRAY, image.getFilterType());
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The positive button accepts the ad; the filter only changes after idle() lets the queued
        // work run.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(b.INVERT, image.getFilterType());

        TestSupport.click(filter.findViewById(ViewIds.ibSave));
        TestSupport.waitUntil(() -> ImageCache.secondBitmap != null);
        assertEquals(PsSaveActivity.class.getName(), TestSupport.nextStartedForResult(filter).getComponent().getClassName());
        // Inverting sets each channel to 255 minus its value: red (255, 0, 0) becomes (0, 255,
        // 255), which is cyan, and blue (0, 0, 255) becomes (255, 255, 0), which is yellow.
        assertEquals("red inverted", Color.CYAN, ImageCache.secondBitmap.getPixel(5, 5));
        assertEquals("blue inverted", Color.YELLOW, ImageCache.secondBitmap.getPixel(15, 5));
        assertTrue(filter.findViewById(ViewIds.ibReback).isEnabled());
        // The filtered copy goes to secondBitmap, while firstBitmap keeps the source pixels.
        assertNotEquals(ImageCache.firstBitmap.getPixel(5, 5), ImageCache.secondBitmap.getPixel(5, 5));
    }

    @Test
    public void savingAPictureThatFailedToLoadDoesNothing() {
        TestSupport.resetApp();
        PsFilterActivity filter = Robolectric.buildActivity(PsFilterActivity.class,
                new Intent().putExtra("Picture", "/missing/picture.png")).setup().get();
        TestSupport.waitUntil(() -> TestSupport.dialogShows("图片错误"));
        TestSupport.click(filter.findViewById(ViewIds.ibSave));
        assertEquals(null, org.robolectric.Shadows.shadowOf(filter).getNextStartedActivityForResult());
    }
}
