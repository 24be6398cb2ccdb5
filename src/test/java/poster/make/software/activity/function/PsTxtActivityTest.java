/*
 * Walks the text screen through one edit. A typed string is refused while empty in its input
 * dialog, then drawn over a 200 by 100 picture in a colour taken from the picker, and the
 * composite is handed to the save screen through ImageCache.secondBitmap. The font list loads
 * asynchronously, so the test waits for both fonts before touching the screen.
 */
package poster.make.software.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import poster.make.software.TestSupport;
import poster.make.software.ViewIds;
import poster.make.software.base2.AdConfig;
import poster.make.software.util.ImageCache;

/** Adding text over the picture and saving the composite. */
@RunWith(RobolectricTestRunner.class)
public class PsTxtActivityTest {

    @Test
    public void emptyTextIsRefusedAndTypedTextIsDrawnIntoTheSavedPicture() {
        TestSupport.resetApp();
        AdConfig.adsOff = true;
        ImageCache.firstBitmap = TestSupport.picture(200, 100);
        PsTxtActivity text = Robolectric.buildActivity(PsTxtActivity.class).setup().get();
        RecyclerView fonts = text.findViewById(ViewIds.typefaceList);
        TestSupport.waitUntil(() -> fonts.getAdapter().getItemCount() == 2);

        TestSupport.click(text.findViewById(ViewIds.addTextButton));
        Dialog input = ShadowDialog.getLatestDialog();
        // Pressing OK (确定) while the field is still empty must only show the toast and leave the
        // dialog open.
        TestSupport.click(TestSupport.withText(input.getWindow().getDecorView(), "确定"));
        assertEquals("请输入文字！", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        ((EditText) TestSupport.withText(input.getWindow().getDecorView(), "")).setText("HELLO");
        TestSupport.click(TestSupport.withText(input.getWindow().getDecorView(), "确定"));
        TestSupport.click(text.findViewById(poster.make.software.R.id.rb_txt2));
        View colours = text.findViewById(ViewIds.colorPicker);
        // A drag at x 0 and half the picker's height picks black, the colour the count below looks
        // for.
        TestSupport.drag(colours, 0, colours.getHeight() / 2f);

        TestSupport.click(text.findViewById(ViewIds.closeButton));
        assertEquals(PsSaveActivity.class.getName(), TestSupport.nextStartedForResult(text).getComponent().getClassName());
        // All 200 × 100 = 20000 pixels are scanned and the black ones counted; more than 50 shows
        // the glyphs were drawn, without fixing where they land.
        int black = 0;
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 200; x++) {
                if (ImageCache.secondBitmap.getPixel(x, y) == Color.BLACK) black++;
            }
        }
        assertTrue("the text is drawn over the picture in the picked colour: " + black, black > 50);
    }
}
