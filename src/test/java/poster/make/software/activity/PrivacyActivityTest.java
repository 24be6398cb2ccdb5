package poster.make.software.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.ConfigServer;
import poster.make.software.R;
import poster.make.software.TestSupport;
import poster.make.software.entity.ApiConfig;

/** The policy pages, from the backend or from the bundled assets. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    /**
     * Set in setUp; tests edit its "policies" object and its down flag.
     */
    private ConfigServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    /**
     * Checks the top bar title first, then waits for the WebView's first load, since the address
     * can be chosen only after the backend call answers or fails.
     */
    private String open(int type, String title) {
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, new Intent().putExtra("type", type)).setup().get();
        assertEquals(title, ((QMUITopBarLayout) page.findViewById(R.id.topbar)).getTopBar().getTitleView().getText().toString());
        WebView web = page.findViewById(R.id.webView);
        TestSupport.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The page at the address as the WebView would fetch it, after checking it is served (200) with the functions the screen calls. */
    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        String page = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("function setCompany") && page.contains("function textModify"));
        return page;
    }

    @Test
    public void theBackendsPageIsLoadedWhenItAnswers() throws IOException {
        String privacy = open(0, "隐私政策");
        assertEquals(ApiConfig.baseUrl + "privacy_policy.html", privacy);
        assertTrue(fetch(privacy).contains("<title>隐私政策</title>"));
        // The policy lookup sends the package name and channel id 9 as request parameters.
        assertEquals("poster.make.software", server.requests.get(0).get("umengid"));
        assertEquals("9", server.requests.get(0).get("channelId"));
        String agreement = open(1, "用户协议");
        assertEquals(ApiConfig.baseUrl + "user_agreement.html", agreement);
        assertTrue(fetch(agreement).contains("<title>用户协议</title>"));
    }

    @Test
    public void theBundledPageIsLoadedWhenTheBackendHasNoneOrIsDown() {
        // Without the agreement's entry the backend answers with no page for it, so the bundled
        // file is used.
        server.data.getAsJsonObject("policies").remove("poster.make.software.UserRule");
        try {
            assertEquals("file:///android_asset/user_agreement.html", open(1, "用户协议"));
        } finally {
            server.data.getAsJsonObject("policies").addProperty("poster.make.software.UserRule", "user_agreement.html");
        }
        // With the server down, the privacy page also falls back to the asset, even though the
        // backend lists it.
        server.down = true;
        assertEquals("file:///android_asset/privacy_policy.html", open(0, "隐私政策"));
    }
}
