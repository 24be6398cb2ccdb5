/*
 * Runs the launch screen. It fetches a remote ad configuration, stores the results in static
 * fields of AdConfig and AdBaseActivity, then either shows a full-screen splash ad or goes
 * straight to MainActivity. initData picks one of two loaders. loadAdConfig is keyed by the
 * current app id, while loadAppConfig is keyed by the package string and also fills in the app id
 * and code ids. Both loaders end in startAdFlow, which waits 500 ms and calls initAdSdk. That in
 * turn checks adsOff, starts analytics, initializes the ad SDK if needed and calls loadSplashAd.
 * Every failure and close path ends in goToMain.
 */
package poster.make.software.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import k.f.i.p;
import k.f.i.r;

import poster.make.software.MainActivity;
import poster.make.software.R;
import poster.make.software.base2.AdBaseActivity;
import poster.make.software.base2.AdConfig;
import poster.make.software.base2.AdSdkHelper;
import poster.make.software.base2.AdSizeHelper;
import poster.make.software.base.BaseActivity;
import poster.make.software.entity.AdConfigModel;

public class LauncherActivity extends BaseActivity {

    /**
     * Host for the splash ad view, assigned by LauncherActivity_ViewBinding. It is made visible
     * only once a rendered ad arrives, and it is emptied in goToMain.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    @Override // 父类方法
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override // 父类方法
    protected void initData() {
        // 任务被带到前台时直接关闭，不重新开始流程
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // 重置广告状态，确保每次启动都从正常流程开始
        AdBaseActivity.adLoadTime = 0;
        AdBaseActivity.lastAdShowTime = 0;
        AdBaseActivity.showAdPrompt = true;
        // Static fields outlive this activity within the process, so they are reset here.
        // Otherwise a previous launch could leave ads disabled or an old show time in place. The
        // loaders below set adsOff again from the response.
        AdConfig.adsOff = false;

        // appId 为 1 或代码位为空时，读取包名对应的配置
        String manifestAppId = AdConfig.getAppId();
        // For example, an appId of "1" with any code id, or any appId with an empty native code
        // id, takes loadAppConfig.
        if ("1".equals(manifestAppId) || TextUtils.isEmpty(AdConfig.getNativeCodeId())) {
            // 读poster.make.software对应的配置作为adConfig
            loadAppConfig();
        } else {
            // 正常流程：按 appId 读取配置
            loadAdConfig();
        }
    }

    @Override // Activity 生命周期
    public void finish() {
        super.finish();
        // Passing zero animations removes the exit transition, so every exit path closes without
        // one. That includes the brought-to-front early finish and goToMain.
        overridePendingTransition(0, 0);
    }

    @Override // Activity 生命周期
    protected void onCreate(Bundle savedInstanceState) {
        // No title bar, and a fullscreen window. A window feature must be requested before a
        // content view is set, so this stays ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    /*---------------------------------appId不为1且代码位不为空---------------------------------*/

    private int retryCount = 1; // 网络接口重试次数

    /**
     * 第一步：按 appId 请求配置接口
     */
    private void loadAdConfig() {
        // Both outcomes of this call lead to startAdFlow. onNext reaches it directly, and onError
        // reaches it after at most two retries.
        p request = p.n("api/queryConfigByKey");
        request.d("key", AdConfig.getAppId());
        ((r) request).b(AdConfigModel.class)
                .to(h_2.c(this))
                .a(new io.reactivex.rxjava3.observers.DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel response) {
                        // Code 200 with a non-null obj map applies the full config. Any other
                        // code, or a null map, only sets adsOff from closeAd: 1 turns ads off and
                        // any other value turns them on.
                        if (response.getCode() == 200) {
                            Map<String, String> config = response.getObj();
                            if (config != null) {
                                // 判断渠道值和接口数据决定广告状态
                                if ("0".equals(config.get("status")) && "1.1".equalsIgnoreCase(config.get(getString(R.string.channel)))) {
                                    AdConfig.adsOff = true;
                                }
                                // A closeAd of 1 also turns ads off. A value of 0 here never turns
                                // them back on after the status check above.
                                if (response.getCloseAd() == 1) {
                                    AdConfig.adsOff = true;
                                }
                                // 读取广告播放模式
                                AdConfig.adMode = response.getVacation(); // 默认值
                                String adMode = config.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.adMode = 5;
                                }
                                // 解析广告频率
                                String adDelayStr = config.get("adDelay");
                                if (!TextUtils.isEmpty(adDelayStr)) {
                                    try {
                                        // Converts minutes to milliseconds: "5" gives 5 * 60 *
                                        // 1000 = 300000. An empty or missing value is skipped. A
                                        // non-numeric one such as "5m" throws, is logged, and
                                        // leaves the previous interval.
                                        AdBaseActivity.adIntervalMillis = Integer.parseInt(adDelayStr) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // 根据 zol、广告模式和渠道决定是否加载开屏广告
                                String zol = config.get("zol");
                                // && binds tighter than ||, so the splash is enabled whenever
                                // isHuaweiChannel() is false. On that channel it is enabled only
                                // if zol is empty and adMode is not 3. Example: isHuaweiChannel()
                                // true and zol "x" gives false.
                                if (TextUtils.isEmpty(zol) && AdConfig.adMode != 3 || !AdConfig.isHuaweiChannel()) {
                                    AdConfig.splashAdEnabled = true;
                                } else {
                                    AdConfig.splashAdEnabled = false;
                                }
                            } else {
                                if (response.getCloseAd() == 1) {
                                    AdConfig.adsOff = true;
                                } else {
                                    AdConfig.adsOff = false;
                                }
                            }
                        } else {
                            if (response.getCloseAd() == 1) {
                                AdConfig.adsOff = true;
                            } else {
                                AdConfig.adsOff = false;
                            }
                        }
                        // Reached after every response, whichever branch set the flags.
                        startAdFlow();
                    }

                    @Override
                    public void onComplete() {
                    }

                    // retryCount starts at 1. The first failure raises it to 2 and retries, and
                    // the second raises it to 3 and retries. The third sees 3 > 2 and moves on
                    // with whatever AdConfig already holds, so at most three requests are sent.
                    @Override
                    public void onError(Throwable e) {
                        // 接口异常，重试
                        if (retryCount > 2) {
                            startAdFlow(); // 多次接口异常后直接进入下一步
                        } else {
                            retryCount++;
                            loadAdConfig(); // 重试
                        }
                    }
                });
    }

    /**
     * 初始化分析SDK
     */
    private void initAnalytics() {
        // Called only from initAdSdk after adsOff is found false, so analytics is never
        // initialized when ads are off.
        UMConfigure.init(this, AdConfig.defaultAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 第二步：根据【关闭广告】的标记决定是否展示广告
     * 若继续，则初始化分析SDK和广告SDK
     */
    private void initAdSdk() {
        // By this point adsOff reflects the config response and the empty-code-id check in
        // startAdFlow.
        if (AdConfig.adsOff) {
            goToMain();
        } else {
            // 初始化分析SDK
            initAnalytics();
            // 初始化穿山甲广告SDK
            Log.i("广告TAG", "开始初始化");
            // 广告未初始化
            if (!TTAdSdk.isInitSuccess()) {
                // The success and fail paths post goToMain through runOnUiThread so navigation
                // runs on the UI thread. loadSplashAd is called directly inside the callback.
                AdSdkHelper.initAds(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        if (AdConfig.splashAdEnabled) {
                            loadSplashAd();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goToMain();
                                }
                            });
                        }
                    }

                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG", "初始化失败");
                        // 广告初始化失败
                        AdConfig.adsOff = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToMain();
                            }
                        });
                    }
                });
            } else {
                // 广告已初始化
                Log.i("广告TAG", "初始化成功1");
                // Init is skipped when the SDK already reports success, for example on a later
                // launch in the same process. It then branches on splashAdEnabled the same way as
                // the init callback.
                if (AdConfig.splashAdEnabled) {
                    loadSplashAd();
                } else {
                    goToMain();
                }
            }
        }
    }

    /**
     * 第三步：加载开屏广告
     */
    private void loadSplashAd() {
        // 构建广告相关参数
        int imageWidth = AdSizeHelper.getScreenWidth(this);
        int imageHeight = AdSizeHelper.getScreenHeight(this);
        float expressWidth = AdSizeHelper.getExpressWidth(this);
        // The image size accepts the whole screen. The express size comes from AdSizeHelper, with
        // the height derived from the screen height.
        float expressHeight = AdSizeHelper.getExpressHeight(this, imageHeight);
        // The code id is non-empty here, because startAdFlow turns ads off otherwise and initAdSdk
        // then never reaches this method.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getNativeCodeId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .build();
        //创建广告请求参数AdSlot
        //获取TTAdNative对象，用于请求开屏广告
        AdSdkHelper.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            // Render failure, load failure and ad close each go to MainActivity. The 3500 passed
            // after the listener is the load timeout in milliseconds.
            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                goToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad == null) {
                    return;
                }
                // The container stays hidden until this point, so nothing shows when loading
                // fails.
                mSplashContainer.setVisibility(View.VISIBLE);
                ad.showSplashView(mSplashContainer);
                //设置开屏广告交互监听
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        // Whatever close type arrives in i, closing the ad leaves for
                        // MainActivity.
                        goToMain();
                    }
                });
            }

            @Override
            public void onSplashLoadSuccess() {
                // 开屏广告加载成功
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                goToMain();
            }
        }, 3500);
    }

    /*---------------------------------appId为1或代码位为空---------------------------------*/

    /**
     * 第一步：请求【poster.make.software】对应的配置接口，获取adConfig
     */
    private void loadAppConfig() {
        // Same request as loadAdConfig, but keyed by the fixed package string. The response then
        // supplies the app id and code ids this build lacks.
        p request = p.n("api/queryConfigByKey");
        request.d("key", "poster.make.software"); // 使用包名作为 key
        ((r) request).b(AdConfigModel.class)
                .to(h_2.c(this))
                .a(new io.reactivex.rxjava3.observers.DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel response) {
                        if (response.getCode() == 200) {
                            // Each setter below receives config.get(...) directly, so a missing
                            // key passes null. If the native code id ends up empty, startAdFlow
                            // turns ads off.
                            Map<String, String> config = response.getObj();
                            // 接口正常返回

                            if (config != null) {
                                // 设置appId
                                AdConfig.setAppId(config.get("appName"));
                                // 设置原生广告CodeId
                                AdConfig.setNativeCodeId(config.get("huawei"));
                                // 设置插屏广告CodeId
                                AdConfig.setInterstitialCodeId(config.get("vivo"));
                                // 设置全屏广告CodeId
                                AdConfig.setFullScreenCodeId(config.get("xiaomi"));
                                // 设置banner广告CodeId
                                AdConfig.setBannerCodeId(config.get("oppo"));
                                // 第三方统计用key
                                AdConfig.setAnalyticsKey(config.get("three"));

                                // 显示广告
                                if (response.getCloseAd() == 1) {
                                    // Unlike loadAdConfig there is no status or channel check
                                    // here. Only a closeAd of 1 turns ads off, and 0 leaves the
                                    // flag as initData reset it.
                                    AdConfig.adsOff = true; // 1关0开
                                }
                                // 读取广告播放模式
                                AdConfig.adMode = response.getVacation(); // 默认值
                                String adMode = config.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.adMode = 5;
                                }
                                // 解析广告频率
                                String adDelayStr = config.get("adDelay");
                                if (!TextUtils.isEmpty(adDelayStr)) {
                                    try {
                                        AdBaseActivity.adIntervalMillis = Integer.parseInt(adDelayStr) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // 根据 zol、广告模式和渠道决定是否加载开屏广告
                                String zol = config.get("zol");
                                // Same splash rule as in loadAdConfig: when isHuaweiChannel() is
                                // false, the splash is always enabled.
                                if (TextUtils.isEmpty(zol) && AdConfig.adMode != 3 || !AdConfig.isHuaweiChannel()) {
                                    AdConfig.splashAdEnabled = true;
                                } else {
                                    AdConfig.splashAdEnabled = false;
                                }
                            } else {
                                if (response.getCloseAd() == 1) {
                                    AdConfig.adsOff = true;
                                } else {
                                    AdConfig.adsOff = false;
                                }
                            }
                        } else {
                            if (response.getCloseAd() == 1) {
                                AdConfig.adsOff = true;
                            } else {
                                AdConfig.adsOff = false;
                            }
                        }
                        startAdFlow();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 接口异常，重试
                        if (retryCount > 2) {
                            startAdFlow(); // 多次接口异常后直接进入下一步
                        } else {
                            retryCount++;
                            loadAppConfig(); // 重试
                        }
                    }
                });
    }

    /**
     * Common exit of both loaders, whether they succeeded or gave up. An empty native code id
     * forces ads off. initAdSdk then runs 500 ms later on a Handler bound to the calling thread's
     * looper.
     */
    private void startAdFlow() {
        if (TextUtils.isEmpty(AdConfig.getNativeCodeId())) {
            AdConfig.adsOff = true;
        }
        // 延迟500ms后开始广告流程
        new Handler().postDelayed(() -> initAdSdk(), 500);
    }

    /**
     * 跳转到主页
     */
    private void goToMain() {
        // Can be reached from several callbacks. It starts MainActivity, drops the ad view from
        // the container, then finishes without a transition through the finish override.
        startActivity(new Intent(this, MainActivity.class));
        if (mSplashContainer != null) {
            // 清空广告容器
            mSplashContainer.removeAllViews();
        }
        finish();
    }

}
