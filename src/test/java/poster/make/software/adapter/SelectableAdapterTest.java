/*
 * Pins the selection rules of two adapters: TypefaceAdapter selects row 0 as soon as a list is
 * set, while JigsawModelAdapter starts with nothing selected.
 */
package poster.make.software.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The selection rules the font, filter and template lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class SelectableAdapterTest {

    @Test
    public void selectionMovesOnlyToAnotherExistingRow() {
        TypefaceAdapter fonts = new TypefaceAdapter();
        fonts.setList(Arrays.asList(Typeface.DEFAULT, Typeface.MONOSPACE, Typeface.SERIF));
        assertEquals(Typeface.DEFAULT, fonts.getSelectedItem());
        // setSelectedPosition returns false and changes nothing for the current row, and for 3,
        // which is one past the last index of a three-row list.
        assertFalse("the same row again", fonts.setSelectedPosition(0));
        assertFalse("past the last row", fonts.setSelectedPosition(3));
        assertEquals(0, fonts.getSelectedPosition());
        // Selecting by item finds its row, which is index 2 for SERIF.
        assertTrue(fonts.setSelectedItem(Typeface.SERIF));
        assertEquals(2, fonts.getSelectedPosition());

        JigsawModelAdapter templates = new JigsawModelAdapter();
        assertNull("no template starts selected", templates.getSelectedItem());
        // JigsawModelAdapter already has rows without setList being called, so getItem(1) is
        // valid.
        assertTrue(templates.setSelectedPosition(1));
        assertEquals(templates.getItem(1), templates.getSelectedItem());
    }
}
