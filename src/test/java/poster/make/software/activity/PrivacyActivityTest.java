package poster.make.software.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.ConfigServer;
import poster.make.software.R;
import poster.make.software.TestSupport;
import poster.make.software.entity.ApiConfig;

/** J10: the policy pages, from the backend or from the bundled assets. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    private ConfigServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    private String open(int type, String title) {
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, new Intent().putExtra("type", type)).setup().get();
        assertEquals(title, ((QMUITopBarLayout) page.findViewById(R.id.topbar)).getTopBar().getTitleView().getText().toString());
        WebView web = page.findViewById(R.id.webView);
        TestSupport.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void theBackendsPageIsLoadedWhenItAnswers() {
        assertEquals(ApiConfig.baseUrl + "policy/privacy.html", open(0, "隐私政策"));
        assertEquals("poster.make.software", server.requests.get(0).get("umengid"));
        assertEquals("9", server.requests.get(0).get("channelId"));
        assertEquals(ApiConfig.baseUrl + "policy/agreement.html", open(1, "用户协议"));
    }

    @Test
    public void theBundledPageIsLoadedWhenTheBackendHasNoneOrIsDown() {
        server.data.getAsJsonObject("policies").remove("poster.make.software.UserRule");
        try {
            assertEquals("file:///android_asset/user_agreement.html", open(1, "用户协议"));
        } finally {
            server.data.getAsJsonObject("policies").addProperty("poster.make.software.UserRule", "policy/agreement.html");
        }
        server.down = true;
        assertEquals("file:///android_asset/privacy_policy.html", open(0, "隐私政策"));
    }
}
