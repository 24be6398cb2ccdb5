/*
 * Drives a first start under Robolectric: StartActivity and its consent dialog, then
 * LauncherActivity fetching the config, then MainActivity, printing each step. Robolectric only
 * records started intents, so each next screen is built by hand from the intent the previous one
 * started. The config checks compare what AdConfig and AdBaseActivity hold after the fetch with
 * the server's own JSON, so they follow its data rather than fixed values.
 */
package poster.make.software;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import backend.ConfigServer;
import poster.make.software.activity.LauncherActivity;
import poster.make.software.activity.StartActivity;
import poster.make.software.base2.AdBaseActivity;
import poster.make.software.base2.AdConfig;
import poster.make.software.entity.ApiConfig;

/**
 * The app's start as a user meets it, printed screen by screen: consent, the config request to the
 * stand-in backend, the ad SDK stand-in, the main screen. README: the start command runs this.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartRun {

    @Test
    public void firstStartReachesMainWithFetchedConfig() throws Exception {
        // server() starts the server once, on port 18080, and clears its request log, so
        // requests.get(0) below is this run's first request. resetApp then clears static ad and
        // image state left by earlier tests in the same process.
        ConfigServer server = TestSupport.server();
        TestSupport.resetApp();
        System.out.println("[start] backend " + ApiConfig.baseUrl);
        Robolectric.buildActivity(StartActivity.class).setup();
        System.out.println("[screen] StartActivity");
        // getLatestAlertDialog returns the newest dialog shown, here the one StartActivity showed
        // during setup.
        AlertDialog consent = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("the consent dialog shows on the first start", consent);
        System.out.println("[dialog] " + shadowOf(consent).getTitle() + ": 同意");
        // Tapping agree is what leads to the started intent checked next.
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent launcher = TestSupport.nextStarted();
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        Robolectric.buildActivity(LauncherActivity.class, launcher).setup();
        System.out.println("[screen] LauncherActivity");
        // Runs the main looper for up to 10 s until another activity start is queued; the config
        // values are read only after that.
        TestSupport.waitUntil(() -> shadowOf(TestSupport.app()).peekNextStartedActivity() != null);
        Map<String, String> request = server.requests.get(0);
        System.out.println("[config] POST " + request.get("path") + " key=" + request.get("key"));
        System.out.println("[config] answer " + request.get("answer"));
        System.out.println("[config] applied appId=" + AdConfig.getAppId() + " adMode=" + AdConfig.adMode
                + " adsOff=" + AdConfig.adsOff + " interval=" + AdBaseActivity.adIntervalMillis + "ms");
        // The request carries the package name as its key.
        assertEquals("poster.make.software", request.get("key"));
        // Expected values come from the server's data under configs, then the package name, then
        // obj.
        JsonObject expected = server.data.getAsJsonObject("configs").getAsJsonObject("poster.make.software").getAsJsonObject("obj");
        assertEquals(expected.get("appName").getAsString(), AdConfig.getAppId());
        assertEquals(expected.get("huawei").getAsString(), AdConfig.getNativeCodeId());
        assertEquals(expected.get("vivo").getAsString(), AdConfig.getInterstitialCodeId());
        assertEquals(expected.get("xiaomi").getAsString(), AdConfig.getFullScreenCodeId());
        assertEquals(expected.get("oppo").getAsString(), AdConfig.getBannerCodeId());
        assertEquals(expected.get("adMode").getAsInt(), AdConfig.adMode);
        // adDelay is in minutes; for example, 5 becomes 5*60*1000 = 300000 ms.
        assertEquals(expected.get("adDelay").getAsInt() * 60 * 1000, AdBaseActivity.adIntervalMillis);

        // The next recorded start after the launcher is expected to be the main screen.
        Intent main = TestSupport.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        System.out.println("[screen] MainActivity");
    }
}
