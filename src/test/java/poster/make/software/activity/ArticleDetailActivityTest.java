/*
 * Runs ArticleDetailActivity against a local JDK HttpServer serving PAGE. The first test checks
 * the HTML the WebView receives through loadDataWithBaseURL: only the single-content block,
 * without links, the reply block or style attributes, and with images at full width. The second
 * points at port 9 and waits for the fail dialog.
 */
package poster.make.software.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import poster.make.software.R;
import poster.make.software.TestSupport;
import poster.make.software.base2.AdConfig;
import poster.make.software.entity.ArticleModel;

/** An article page reduced to its content, and the tip when it can't be fetched. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {
    /**
     * The nav link, the link inside single-content, the reply-read block and the inline style must
     * all be gone; the paragraph and the image must stay.
     */
    private static final String PAGE = "<html><body><div class='nav'><a href='/home'>home</a></div>"
            + "<div class='single-content'><p>Poster tips</p><a href='/next'>next</a>"
            + "<img style='width:10px' src='a.png'><div class='reply-read'>replies</div></div></body></html>";

    /**
     * The activity reads an ArticleModel from the extra "model", whose third argument is the
     * address to fetch.
     */
    private ArticleDetailActivity open(String url) {
        return Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent().putExtra("model", new ArticleModel("tips", "a.png", url))).setup().get();
    }

    @Test
    public void theContentIsShownWithoutLinksRepliesAndImageStyles() throws Exception {
        TestSupport.resetApp();
        AdConfig.adsOff = true;
        // Port 0 lets the system pick a free port, read back with getAddress.
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/article", exchange -> {
            byte[] body = PAGE.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            // The declared length must match the bytes written, since the response is sent with a
            // fixed content length.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        site.start();
        try {
            WebView web = open("http://127.0.0.1:" + site.getAddress().getPort() + "/article").findViewById(R.id.webView);
            // Polls the shadow until a loadDataWithBaseURL call is recorded, running the main
            // looper meanwhile.
            TestSupport.waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            String shown = shadowOf(web).getLastLoadDataWithBaseURL().data;
            assertTrue(shown, shown.contains("Poster tips") && shown.contains("width=\"100%\""));
            // Failure messages carry the whole shown HTML, so a failing run prints what the
            // WebView received.
            assertFalse(shown, shown.contains("href") || shown.contains("replies") || shown.contains("style") || shown.contains("home"));
        } finally {
            // stop(0) closes at once, without waiting for open exchanges.
            site.stop(0);
        }
    }

    @Test
    public void aPageThatCantBeFetchedShowsTheFailTip() {
        TestSupport.resetApp();
        // Ads stay on in this test; only the fetch to port 9 and the resulting tip are checked.
        open("http://127.0.0.1:9/article");
        TestSupport.waitUntil(() -> TestSupport.dialogShows("加载失败，请重试！"));
    }
}
