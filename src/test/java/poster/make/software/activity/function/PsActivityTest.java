/*
 * Drives the poster editor PsActivity on an 80×40 picture file. The first tool opens
 * PsCropActivity for a result, and confirming the 1:1 crop returns a 40-wide image that joins the
 * editor's history. Undo and redo then switch between the 80 and 40 widths while their buttons
 * enable in turn. Save passes the current image to PsSaveActivity through ImageCache.secondBitmap,
 * and an OK result from it finishes the editor. The second test shows that with a path that does
 * not exist, neither save nor the tool starts anything.
 */
package poster.make.software.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import poster.make.software.R;
import poster.make.software.TestSupport;
import poster.make.software.ViewIds;
import poster.make.software.base2.AdConfig;
import poster.make.software.util.ImageCache;

/** The poster editor; an edit comes back into the history, which undo and redo walk. */
@RunWith(RobolectricTestRunner.class)
public class PsActivityTest {

    /**
     * Reads the bitmap in the editor's image view; the cast needs a BitmapDrawable, hence the wait
     * for a drawable after launch.
     */
    private static Bitmap shown(Activity editor) {
        return ((BitmapDrawable) ((android.widget.ImageView) editor.findViewById(ViewIds.editedImage)).getDrawable()).getBitmap();
    }

    @Test
    public void aCropComesBackIntoTheHistoryAndSaveClosesTheEditor() throws Exception {
        TestSupport.resetApp();
        AdConfig.adsOff = true;
        PsActivity editor = Robolectric.buildActivity(PsActivity.class,
                new Intent().putExtra("Picture", TestSupport.pictureFile(80, 40))).setup().get();
        // The picture loads after setup returns, so wait until the view has a drawable.
        TestSupport.waitUntil(() -> ((android.widget.ImageView) editor.findViewById(ViewIds.editedImage)).getDrawable() != null);
        assertEquals(80, shown(editor).getWidth());
        View undo = editor.findViewById(ViewIds.undoButton);
        View redo = editor.findViewById(ViewIds.redoButton);
        assertFalse(undo.isEnabled());

        // The tap goes to the first item's inner qib_item view rather than the row itself.
        TestSupport.click(TestSupport.item((RecyclerView) editor.findViewById(ViewIds.functionList), 0).findViewById(R.id.qib_item));
        Intent cropIntent = TestSupport.nextStartedForResult(editor);
        assertEquals(PsCropActivity.class.getName(), cropIntent.getComponent().getClassName());
        PsCropActivity crop = Robolectric.buildActivity(PsCropActivity.class, cropIntent).setup().get();
        TestSupport.click(crop.findViewById(R.id.rb_crop2));
        TestSupport.click(crop.findViewById(ViewIds.confirmButton));
        assertTrue(crop.isFinishing());
        // Robolectric does not deliver the crop screen's result by itself, so it is handed to the
        // editor with the crop's own result code.
        shadowOf(editor).receiveResult(cropIntent, shadowOf(crop).getResultCode(), null);
        TestSupport.idle();
        // A 1:1 crop of an 80×40 picture is 40×40.
        assertEquals("the 1:1 crop is shown", 40, shown(editor).getWidth());
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());

        // Undo goes back to the original 80 width; at the start of the history, undo disables
        // itself.
        TestSupport.click(undo);
        assertEquals(80, shown(editor).getWidth());
        assertFalse(undo.isEnabled());
        TestSupport.click(redo);
        assertEquals(40, shown(editor).getWidth());

        TestSupport.click(editor.findViewById(ViewIds.saveButton));
        Intent save = TestSupport.nextStartedForResult(editor);
        assertEquals(PsSaveActivity.class.getName(), save.getComponent().getClassName());
        assertEquals(40, ImageCache.secondBitmap.getWidth());
        // The save screen answering RESULT_OK is what closes the editor.
        shadowOf(editor).receiveResult(save, Activity.RESULT_OK, null);
        TestSupport.idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void withNoPictureLoadedSaveAndTheToolsDoNothing() {
        TestSupport.resetApp();
        AdConfig.adsOff = true;
        // This path does not exist, so no picture loads.
        PsActivity editor = Robolectric.buildActivity(PsActivity.class,
                new Intent().putExtra("Picture", "/missing/picture.png")).setup().get();
        TestSupport.click(editor.findViewById(ViewIds.saveButton));
        TestSupport.click(TestSupport.item((RecyclerView) editor.findViewById(ViewIds.functionList), 0).findViewById(R.id.qib_item));
        // Neither click started an activity for a result.
        assertEquals(null, shadowOf(editor).getNextStartedActivityForResult());
        assertFalse(editor.isFinishing());
    }
}
