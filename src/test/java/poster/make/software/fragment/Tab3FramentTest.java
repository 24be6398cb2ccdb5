/*
 * Checks the templates tab on page 2 of MainActivity: a two-column grid of 16 templates whose taps
 * open PreviewActivity, and nine category buttons that open MoreActivity.
 */
package poster.make.software.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import f.a.a.PreviewActivity;
import poster.make.software.MainActivity;
import poster.make.software.TestSupport;
import poster.make.software.activity.MoreActivity;
import poster.make.software.base2.AdConfig;
import poster.make.software.entity.Scmodel;

/** The templates tab. */
@RunWith(RobolectricTestRunner.class)
public class Tab3FramentTest {

    @Test
    public void showsTheTemplateGridAndOpensEachCategory() {
        TestSupport.resetApp();
        AdConfig.adsOff = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Tab3Frament templates = TestSupport.page(main, 2, Tab3Frament.class);
        BaseQuickAdapter<?, ?> grid = (BaseQuickAdapter<?, ?>) templates.rv.getAdapter();
        assertEquals(16, grid.getItemCount());
        assertEquals(2, ((GridLayoutManager) templates.rv.getLayoutManager()).getSpanCount());
        assertEquals("aiqing 16", ((Scmodel) grid.getItem(0)).getTitle());
        // Position 15 is the last of the 16 rows; its img must come through unchanged as the url
        // extra.
        TestSupport.click(TestSupport.item(templates.rv, 15));
        Intent preview = TestSupport.nextStarted();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(((Scmodel) grid.getItem(15)).getImg(), preview.getStringExtra("url"));

        View[] buttons = {templates.qib1, templates.qib2, templates.qib3, templates.qib4, templates.qib5,
                templates.qib6, templates.qib7, templates.qib8, templates.qib9};
        // Button i sends type i, from 0 to 8, unlike the home tab, where the tile at position 2
        // sends 11.
        for (int i = 0; i < buttons.length; i++) {
            TestSupport.click(buttons[i]);
            Intent more = TestSupport.nextStarted();
            assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
            assertEquals(i, more.getIntExtra("type", -1));
        }
    }
}
