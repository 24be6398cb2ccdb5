/*
 * Checks how LauncherActivity fetches remote config from a local ConfigServer and turns the answer
 * into static ad settings in AdConfig and AdBaseActivity. Each test either seeds the server's
 * "configs" object or marks the server down, then launches and waits for the hand-off to
 * MainActivity. It then reads the recorded requests and the statics. The request key is the app id
 * when one was set before launch; as the down-server case shows, it is the package name when none
 * was set.
 */
package poster.make.software.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.ConfigServer;
import poster.make.software.MainActivity;
import poster.make.software.TestSupport;
import poster.make.software.base2.AdBaseActivity;
import poster.make.software.base2.AdConfig;

/** LauncherActivity's config request and the rules that apply its answer. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * Taken from TestSupport before each test; tests read its requests list and set its down flag.
     */
    private ConfigServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        TestSupport.resetApp();
    }

    /** Starts LauncherActivity with ready ad ids, so the config is asked for by app id. */
    private void launchWithAppConfig(String config) {
        // The config is stored under the same key that is passed to setAppId, so the launcher's
        // lookup finds it.
        server.data.getAsJsonObject("configs").add("app-under-test", JsonParser.parseString(config));
        AdConfig.setAppId("app-under-test");
        AdConfig.setNativeCodeId("887000001");
        launch();
        assertEquals("app-under-test", server.requests.get(0).get("key"));
    }

    private void launch() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // The hand-off happens later than setup returns, so poll until some activity has been
        // started before checking which one.
        TestSupport.waitUntil(() -> shadowOf(TestSupport.app()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aServerThatIsDownIsAskedThreeTimesThenTheAppGoesOn() {
        server.down = true;
        launch();
        // launch() has already checked the hand-off to MainActivity, so startup goes on after
        // three failed requests.
        assertEquals(3, server.requests.size());
        assertEquals("poster.make.software", server.requests.get(2).get("key"));
        assertTrue("no ad ids came, so ads stay off", AdConfig.adsOff);
    }

    @Test
    public void closeAdTurnsAdsOff() {
        launchWithAppConfig("{code:200, closeAd:1, vacation:1, obj:{adMode:'1'}}");
        assertTrue(AdConfig.adsOff);
    }

    @Test
    public void adModeAndTheDelayInMinutesAreApplied() {
        launchWithAppConfig("{code:200, closeAd:0, vacation:1, obj:{adMode:'4', adDelay:'5', zol:'1'}}");
        assertFalse(AdConfig.adsOff);
        assertEquals(4, AdConfig.adMode);
        // adDelay is given in minutes: '5' becomes 5 * 60 * 1000 = 300000 ms.
        assertEquals(5 * 60 * 1000, AdBaseActivity.adIntervalMillis);
        assertTrue("zol only matters on the Huawei channel", AdConfig.splashAdEnabled);
    }

    @Test
    public void withoutAdModeTheVacationValueIsUsedAndABadDelayKeepsTheInterval() {
        AdBaseActivity.adIntervalMillis = 1234;
        // With no adMode in obj, the vacation value 3 becomes the mode. The non-numeric adDelay
        // 'soon' leaves the preset 1234 ms as it was.
        launchWithAppConfig("{code:200, closeAd:0, vacation:3, obj:{adDelay:'soon'}}");
        assertEquals(3, AdConfig.adMode);
        assertEquals(1234, AdBaseActivity.adIntervalMillis);
    }

    @Test
    public void statusZeroWithThisChannelsVersionTurnsAdsOff() {
        launchWithAppConfig("{code:200, closeAd:0, vacation:1, obj:{status:'0', vivo:'1.1'}}");
        assertTrue(AdConfig.adsOff);
    }
}
