/*
 * Runs each picture tool on the tools tab (page 1) through the picker with a 64 by 48 file. The
 * cases table pairs each button with the editor it should open and with how the picture travels:
 * true means the path arrives as the "Picture" extra, and false means the tool decodes the file
 * itself and leaves the bitmap in ImageCache.firstBitmap. qib3, the jigsaw, is checked last
 * because it opens its screen without a picker.
 */
package poster.make.software.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import poster.make.software.MainActivity;
import poster.make.software.TestSupport;
import poster.make.software.activity.function.JigsawModelActivity;
import poster.make.software.activity.function.MattingActivity;
import poster.make.software.activity.function.PsAdjustActivity;
import poster.make.software.activity.function.PsCropActivity;
import poster.make.software.activity.function.PsFilterActivity;
import poster.make.software.activity.function.PsTxtActivity;
import poster.make.software.activity.function.SpaceActivity;
import poster.make.software.base2.AdConfig;
import poster.make.software.util.ImageCache;

/** The tools tab; each tool picks a picture (jigsaw excepted) and opens its editor. */
@RunWith(RobolectricTestRunner.class)
public class Tab2FramentTest {

    @Test
    public void eachToolOpensItsEditorWithThePickedPicture() throws Exception {
        TestSupport.resetApp();
        AdConfig.adsOff = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Tab2Frament tools = TestSupport.page(main, 1, Tab2Frament.class);
        String picture = TestSupport.pictureFile(64, 48);
        Object[][] cases = {
                {tools.qib1, MattingActivity.class, false},
                {tools.qib2, SpaceActivity.class, true},
                {tools.qib4, PsFilterActivity.class, true},
                {tools.qib5, PsAdjustActivity.class, false},
                {tools.qib6, PsCropActivity.class, true},
                {tools.qib7, PsTxtActivity.class, false},
        };
        for (Object[] tool : cases) {
            // firstBitmap is cleared each round, so a bitmap found afterwards must come from this
            // tool and not from the one before.
            ImageCache.firstBitmap = null;
            TestSupport.click((android.view.View) tool[0]);
            // The picker is answered and the editor intent consumed in the same round, so the next
            // tool's picker is the next started activity.
            TestSupport.answerPicker(main, picture);
            Intent editor = TestSupport.nextStarted();
            assertEquals(((Class<?>) tool[1]).getName(), editor.getComponent().getClassName());
            if ((Boolean) tool[2]) {
                assertEquals(picture, editor.getStringExtra("Picture"));
            } else {
                assertNotNull("the picture is handed over decoded", ImageCache.firstBitmap);
                // Width 64 ties the bitmap to the picked file rather than to any other picture.
                assertEquals(64, ImageCache.firstBitmap.getWidth());
            }
        }
        TestSupport.click(tools.qib3);
        assertEquals(JigsawModelActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }
}
