/*
 * Checks the save screen against the file system Robolectric gives the app. setUp puts a 30 by 20
 * bitmap in ImageCache.secondBitmap, and each test presses a button and then looks in the Pictures
 * folder for what was written. Saving is checked through the toast, the result code and the
 * decoded file; sharing is checked through the chooser intent it starts.
 */
package poster.make.software.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import poster.make.software.TestSupport;
import poster.make.software.ViewIds;
import poster.make.software.base2.AdConfig;
import poster.make.software.util.ImageCache;

/** Saving the edited picture into the Pictures folder, and sharing that file. */
@RunWith(RobolectricTestRunner.class)
public class PsSaveActivityTest {

    @Before
    public void setUp() {
        TestSupport.resetApp();
        AdConfig.adsOff = true;
        // The permission is granted before any screen is built, so it is already held when a
        // button is pressed.
        shadowOf(TestSupport.app()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        ImageCache.secondBitmap = TestSupport.picture(30, 20);
    }

    /**
     * listFiles returns null when the folder does not exist yet; an empty array is returned
     * instead, so saved().length reads 0 rather than throwing.
     */
    private File[] saved() {
        File[] files = new File(TestSupport.app().getPicturesDir()).listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void saveWritesThePictureAndReturnsOk() {
        PsSaveActivity save = Robolectric.buildActivity(PsSaveActivity.class).setup().get();
        TestSupport.click(save.findViewById(ViewIds.saveButton));
        // Waiting for the screen to finish lets the asynchronous save complete before the folder
        // is read.
        TestSupport.waitUntil(save::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(save).getResultCode());
        assertEquals(1, saved().length);
        Bitmap file = BitmapFactory.decodeFile(saved()[0].getAbsolutePath());
        assertEquals(30, file.getWidth());
        // Opposite corners (0, 0) and (29, 19) of the 30 by 20 picture are checked, so a flipped
        // or cropped bitmap would fail.
        assertEquals(Color.GREEN, file.getPixel(0, 0));
        assertEquals(Color.BLUE, file.getPixel(29, 19));
    }

    @Test
    public void shareSendsTheSavedFile() {
        PsSaveActivity save = Robolectric.buildActivity(PsSaveActivity.class).setup().get();
        TestSupport.click(save.findViewById(ViewIds.shareButton));
        TestSupport.waitUntil(() -> shadowOf(TestSupport.app()).peekNextStartedActivity() != null);
        Intent chooser = TestSupport.nextStarted();
        // A chooser carries the real intent under EXTRA_INTENT, so the ACTION_SEND intent is
        // unwrapped first.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Share also writes the file: the stream's last path segment must equal the name of the
        // file now in the Pictures folder, and the URI string serves as the failure message.
        assertTrue(stream.toString(), stream.getLastPathSegment().equals(saved()[0].getName()));
    }
}
