/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the int "type"
 * extra that start puts on the intent. initData sets up the WebView and the top bar, then runs one
 * of two loaders. Each loader asks "api/getPolicyInfo" for page info, sending its own umengid and
 * the channel id. A response with code 200 loads ApiConfig.baseUrl plus the returned page URL; any
 * other code or an error loads a bundled asset page instead. After each page finishes loading,
 * JavaScript in the page is called to insert the company and app names.
 */
package poster.make.software.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.h_2;

import k.f.i.p;
import k.f.i.r;

import poster.make.software.R;
import poster.make.software.base.BaseActivity;
import poster.make.software.entity.ApiConfig;
import poster.make.software.entity.ChannelIdConfig;
import poster.make.software.entity.PolicyInfoModel;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * The tip dialog shown first stays up until onNext, onError or onComplete dismisses it.
     */
    private void loadPrivacyPolicy() {
        showTip("加载中...");
        p request = p.n("api/getPolicyInfo");
        // The umengid is the only request value that differs from loadUserAgreement, which sends
        // the same string with a ".UserRule" suffix.
        request.d("umengid", "poster.make.software");
        request.d("channelId", ChannelIdConfig.getValue());
        ((r) request).b(PolicyInfoModel.class).to(h_2.c(this)).a(new io.reactivex.rxjava3.observers.DefaultObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel value) {
                System.out.println("onNext: " + value);
                dismissTipDialog();
                // Only code 200 uses the server page; if getPageUrl returned "page/p.html", the
                // loaded URL would be ApiConfig.baseUrl directly followed by "page/p.html", with
                // no separator added here.
                if (value.getCode() == 200) {
                    webView.loadUrl(ApiConfig.baseUrl + value.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }

            @Override
            public void onError(Throwable e) {
                // onError and onComplete never both run under the RxJava observer contract, so the
                // tip must be dismissed here as well.
                dismissTipDialog();
                System.out.println("onError: " + e.getMessage());
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void onComplete() {
                // onComplete normally follows onNext, so dismissTipDialog can run twice for one
                // request.
                System.out.println("onComplete");
                dismissTipDialog();
            }
        });
    }

    /**
     * Same flow as loadPrivacyPolicy, with the user-agreement id and the user_agreement.html
     * fallback.
     */
    private void loadUserAgreement() {
        showTip("加载中...");
        p request = p.n("api/getPolicyInfo");
        request.d("umengid", "poster.make.software.UserRule");
        request.d("channelId", ChannelIdConfig.getValue());
        ((r) request).b(PolicyInfoModel.class).to(h_2.c(this)).a(new io.reactivex.rxjava3.observers.DefaultObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel value) {
                System.out.println("onNext: " + value);
                dismissTipDialog();
                if (value.getCode() == 200) {
                    webView.loadUrl(ApiConfig.baseUrl + value.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/user_agreement.html");
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissTipDialog();
                System.out.println("onError: " + e.getMessage());
                webView.loadUrl("file:///android_asset/user_agreement.html");
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                dismissTipDialog();
            }
        });
    }

    /**
     * Type 0 opens the privacy policy; any other value opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 0, which selects the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript has to be on for the evaluateJavascript calls made in onPageFinished.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8"); //设置编码,防止页面乱码
        // Runs after every page load, for server and asset pages alike; the string resources are
        // placed inside single-quoted JavaScript string literals.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Both script results are ignored; the empty callbacks only satisfy the
                // evaluateJavascript signature.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
    }

    private void onBackClicked(View v) {
        finish();
    }
}
