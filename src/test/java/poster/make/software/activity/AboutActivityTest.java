/*
 * Builds the about screen, checks its top-bar title and version text, then checks that the top-bar
 * right button finishes it.
 */
package poster.make.software.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import poster.make.software.R;
import poster.make.software.TestSupport;

/** The about screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTitleAndVersionAndBackCloses() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", ((QMUITopBarLayout) about.findViewById(R.id.topbar)).getTopBar().getTitleView().getText().toString());
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.version)).getText().toString());
        // TestSupport.click idles the main looper before and after the click, so work the click
        // posts has run before the check.
        TestSupport.click(about.findViewById(R.id.topbar_right_btn));
        // isFinishing turns true once finish() has been called.
        assertTrue(about.isFinishing());
    }
}
