/*
 * Checks the main screen's bottom tabs: each tap must select its pager page and leave that tab as
 * the only one with its selected icon. setUp resets static state and turns ads off before the
 * activity is built.
 */
package poster.make.software;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import poster.make.software.base2.AdConfig;

/** The four tabs of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestSupport.resetApp();
        AdConfig.adsOff = true;
    }

    /**
     * Compares icons by the resource id the drawable was created from, as Robolectric's shadow
     * records it.
     */
    private static int icon(ImageButton button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachTabButtonShowsItsPageAndTheOnlySelectedIcon() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QMUIViewPager pager = main.findViewById(R.id.pager);
        // The pages hold buttons with the same ids, so the tabs are taken from the bound fields.
        ImageButton[] buttons = {main.qib1, main.qib2, main.qib3, main.qib4};
        int[] normal = {R.mipmap.tab1_nor, R.mipmap.tab2_nor, R.mipmap.tab3_nor, R.mipmap.tab4_nor};
        int[] selected = {R.mipmap.tab1_sel, R.mipmap.tab2_sel, R.mipmap.tab3_sel, R.mipmap.tab4_sel};
        assertEquals(4, pager.getAdapter().getCount());
        // Visits every tab once in a mixed order, starting away from index 0.
        for (int tapped : new int[]{3, 1, 2, 0}) {
            TestSupport.click(buttons[tapped]);
            assertEquals(tapped, pager.getCurrentItem());
            for (int i = 0; i < 4; i++) {
                // All four icons are checked after each tap, so a tab that keeps its selected icon
                // after another is tapped fails.
                assertEquals(i == tapped ? selected[i] : normal[i], icon(buttons[i]));
            }
        }
    }
}
