/*
 * Checks the settings tab on page 3 of MainActivity: three rows each start a page, and the
 * personalised-ads toggle flips AdSdkHelper, its icon and a toast together.
 */
package poster.make.software.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import poster.make.software.MainActivity;
import poster.make.software.R;
import poster.make.software.TestSupport;
import poster.make.software.activity.FeedbackActivity;
import poster.make.software.activity.PrivacyActivity;
import poster.make.software.base2.AdConfig;
import poster.make.software.base2.AdSdkHelper;

/** The settings tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Test
    public void opensThePagesAndFlipsPersonalisedAds() {
        TestSupport.resetApp();
        AdConfig.adsOff = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingFragment settings = TestSupport.page(main, 3, SettingFragment.class);
        View root = settings.getView();
        TestSupport.click(root.findViewById(R.id.layoutPrivacy));
        // Only the type extra is checked for the privacy row: 0 here, against 1 for the policy row
        // below, which opens PrivacyActivity.
        assertEquals(0, TestSupport.nextStarted().getIntExtra("type", -1));
        TestSupport.click(root.findViewById(R.id.policy));
        android.content.Intent policy = TestSupport.nextStarted();
        assertEquals(PrivacyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(1, policy.getIntExtra("type", -1));
        TestSupport.click(root.findViewById(R.id.feedback));
        assertEquals(FeedbackActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());

        // The channel string of this build is "vivo", the one that shows the toggle.
        assertEquals(View.VISIBLE, settings.qib_user_notice.getVisibility());
        // The icon is read back through its shadow, which records the resource id the drawable was
        // created from.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(settings.qib_user_notice.getDrawable()).getCreatedFromResId());
        // One tap turns personalised ads off, showing the closed icon and a toast saying so
        // (个性化推荐已关闭); a second tap turns them back on, so the toggle starts from on.
        TestSupport.click(settings.qib_user_notice);
        assertFalse(AdSdkHelper.isPersonalAdsEnabled());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(settings.qib_user_notice.getDrawable()).getCreatedFromResId());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        TestSupport.click(settings.qib_user_notice);
        assertTrue(AdSdkHelper.isPersonalAdsEnabled());
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
    }
}
