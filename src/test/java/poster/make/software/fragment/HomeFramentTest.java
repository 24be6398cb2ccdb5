/*
 * Drives the home tab inside MainActivity. setUp builds the activity for each test and takes the
 * view of the fragment on page 0. The tests tap the type tiles, the banner and side lists and the
 * edit button, then read the intent each tap starts. Material lists open MoreActivity with a type
 * code, a material opens PreviewActivity with its image URL, and picking a picture opens
 * PsActivity with the file path.
 */
package poster.make.software.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import f.a.a.PreviewActivity;
import poster.make.software.MainActivity;
import poster.make.software.TestSupport;
import poster.make.software.ViewIds;
import poster.make.software.activity.MoreActivity;
import poster.make.software.activity.function.PsActivity;
import poster.make.software.base2.AdConfig;
import poster.make.software.entity.Scmodel;

/** The home tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeFramentTest {
    private MainActivity main;
    private View home;

    @Before
    public void setUp() {
        TestSupport.resetApp();
        AdConfig.adsOff = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = TestSupport.page(main, 0, HomeFrament.class).getView();
    }

    @Test
    public void aTypeTileOpensItsMaterialList() {
        RecyclerView types = home.findViewById(ViewIds.recyclerType);
        assertEquals(5, types.getAdapter().getItemCount());
        TestSupport.click(TestSupport.item(types, 2));
        Intent more = TestSupport.nextStarted();
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        // The tile at position 2 sends type 11, so the code is not the tile's position.
        assertEquals(11, more.getIntExtra("type", -1));
    }

    @Test
    public void theBannerAndSideListsShowTheirSlicesAndPreviewATap() {
        RecyclerView banner = home.findViewById(ViewIds.recyclerBanner);
        RecyclerView side = home.findViewById(ViewIds.recyclerSide);
        // Both lists show eight items; banner item 0 being "keai 16" and side item 7 being "keai
        // 31" pin where the slices lie.
        assertEquals(8, banner.getAdapter().getItemCount());
        assertEquals("keai 16", ((Scmodel) ((BaseQuickAdapter<?, ?>) banner.getAdapter()).getItem(0)).getTitle());
        assertEquals("keai 31", ((Scmodel) ((BaseQuickAdapter<?, ?>) side.getAdapter()).getItem(7)).getTitle());
        TestSupport.click(TestSupport.item(side, 1));
        Intent preview = TestSupport.nextStarted();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview must receive the tapped item's img unchanged as its "url" extra.
        assertEquals(((Scmodel) ((BaseQuickAdapter<?, ?>) side.getAdapter()).getItem(1)).getImg(), preview.getStringExtra("url"));
    }

    @Test
    public void editImagePicksAPictureForTheEditor() throws Exception {
        String picture = TestSupport.pictureFile(40, 30);
        TestSupport.click(home.findViewById(ViewIds.imageEdit));
        // answerPicker returns the picker intent and feeds the file back as its result; only after
        // that does the editor start.
        Intent picker = TestSupport.answerPicker(main, picture);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Intent editor = TestSupport.nextStarted();
        assertEquals(PsActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(picture, editor.getStringExtra("Picture"));
    }
}
