/*
 * Shows one article. It reads an ArticleModel from the intent extra "model", shows a loading tip,
 * and downloads the page at its url with Jsoup on a background thread. Images are rewritten to
 * full width, and link targets and "reply-read" elements are removed. The HTML of the
 * "single-content" elements is then posted to the UI thread and loaded into the web view, and the
 * tip is dismissed on both success and failure.
 */
package poster.make.software.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import poster.make.software.R;
import poster.make.software.base2.AdBaseActivity;
import poster.make.software.entity.ArticleModel;
import poster.make.software.view.ProgressWebView;

public class ArticleDetailActivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initData() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon,R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Precondition: the launching intent must carry a Serializable ArticleModel under "model";
        // without it am is null and reading am.url throws.
        ArticleModel am =(ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        loadArticle(am.url);

    }

    private void loadArticle(String url) {
        showTip("加载中...");
        // The fetch runs on its own thread because Android forbids network access on the main
        // thread. All view work is posted back to the main thread.
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    Document document = Jsoup.connect(url).get();
                    Elements body = document.getElementsByClass("single-content");
                    // Images are edited across the whole document, and only the body elements are
                    // serialized below. Those body elements are live nodes of the same tree, so
                    // images inside them carry the edits.
                    Elements images = document.getElementsByTag("img");
                    for (Element image : images) {
                        image.removeAttr("style");
                        image.attr("width", "100%").attr("height", "auto");
                    }
                    Elements hrefs = document.getElementsByTag("a");
                    // Removing href leaves the link text visible but gives the web view nothing to
                    // navigate to.
                    for (Element image : hrefs) {
                        image.removeAttr("href");
                    }
                    Elements elements = document.getElementsByClass("reply-read");
                    if(elements!=null){
                        // These elements are removed before body.html() is read, so they are
                        // absent from the extracted content.
                        elements.remove();
                    }
                    // Joins the inner HTML of every matched "single-content" element. If none
                    // match, the content is empty and the web view shows a blank page.
                    String content = body.html();
                    // View.post queues the runnable on the main thread, which is required for
                    // dismissing the dialog and touching the web view.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissTipDialog();
                            // With a null base URL, relative image or style paths in the content
                            // cannot resolve against the article's site.
                            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    // Reached for network and HTTP errors from connect().get(). The tip is
                    // dismissed before the error is shown so the two dialogs do not overlap.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissTipDialog();
                            showErrorTip(topBar, "加载失败，请重试！");
                        }
                    });
                }

            }
        }.start();
    }
}
