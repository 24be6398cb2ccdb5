/*
 * Walks MoreActivity through all fourteen list types selected by the "type" extra. For each type
 * it checks the title, that the adapter holds exactly 30 items, and which item comes first. It
 * also checks that tapping the last item starts PreviewActivity with that item's image as the
 * "url" extra.
 */
package poster.make.software.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import f.a.a.PreviewActivity;
import poster.make.software.TestSupport;
import poster.make.software.ViewIds;
import poster.make.software.base2.AdConfig;
import poster.make.software.entity.Scmodel;

/** Every material list type shows its title and its 30-item slice; a tap previews. */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
    /**
     * Both arrays are indexed by type: TITLES[t] is the title bar text and FIRST[t] the first
     * item's title for type t.
     */
    private static final String[] TITLES = {"图片素材", "视频素材", "其他素材", "高清素材", "特效素材", "图形素材",
            "壁纸素材", "优质素材", "背景素材", "影视素材", "活动素材", "祝福素材", "推广素材", "日常素材"};
    /**
     * The first titles show that types read 30-item windows of a category. For example, dongman
     * starts at 0, 30, 60 and 90 for types 0, 2, 3 and 4.
     */
    private static final String[] FIRST = {"dongman 0", "chuangyi 30", "dongman 30", "dongman 60", "dongman 90",
            "fengjing 0", "fengjing 30", "fengjing 60", "fengjing 90", "yingshi 0", "yingshi 30", "yingshi 60",
            "yingshi 90", "mingxing 0"};

    @Test
    public void eachTypeShowsItsSliceAndATapPreviewsIt() {
        TestSupport.resetApp();
        // Set once before the loop, so it holds for all fourteen screens built below.
        AdConfig.adsOff = true;
        for (int type = 0; type < 14; type++) {
            MoreActivity more = Robolectric.buildActivity(MoreActivity.class, new Intent().putExtra("type", type)).setup().get();
            assertEquals(TITLES[type], ((TextView) more.findViewById(ViewIds.titleView)).getText().toString());
            RecyclerView list = more.findViewById(ViewIds.recyclerView);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            assertEquals(30, adapter.getItemCount());
            assertEquals(FIRST[type], ((Scmodel) adapter.getItem(0)).getTitle());
            // Item 29 is the last of the 30, so the tap checks the end of the slice as well as its
            // start.
            TestSupport.click(TestSupport.item(list, 29));
            Intent preview = TestSupport.nextStarted();
            assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
            assertEquals(((Scmodel) adapter.getItem(29)).getImg(), preview.getStringExtra("url"));
        }
    }
}
