/*
 * Base activity that gates ads behind process-wide static state. showAdsIfDue shows a full-screen
 * ad and banners at most once per adIntervalMillis, and startAdFlow either runs the reward prompt
 * or calls the subclass hook onAdFinished at once. Each instance registers with the default
 * EventBus in onCreate and unregisters in onDestroy, so the AdCloseEvent posted by
 * FullScreenAdManager reaches adClose. pendingAdClassName is shared with AdFragment and records
 * which class started the flow, so only that class reacts to a close.
 */
package poster.make.software.base2;

import android.os.Bundle;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import poster.make.software.base.BaseActivity;

public abstract class AdBaseActivity extends BaseActivity {

    /**
     * Set by startAdFlow and cleared by the first matching adClose, so only the first registered
     * instance of that class to receive the event runs onAdFinished.
     */
    public static String pendingAdClassName;
    public static boolean showAdPrompt = true;
    /**
     * One hour: 60 × 60 × 1000 = 3,600,000 ms.
     */
    public static long adIntervalMillis = 60L * 60 * 1000;
    public static long adLoadTime = 0;
    /**
     * Starting at 0 makes the first showAdsIfDue call due at once, because now minus 0 exceeds the
     * interval.
     */
    public static long lastAdShowTime = 0;

    protected boolean adDialogShowing = false;

    /**
     * Runs when the ad closes, when ads are off, or when adMode is not 2.
     */
    protected void onAdFinished() {

    }

    private void showFullScreenAd() {
        if (AdConfig.adMode == 0) {
            return;
        }
        if (AdConfig.isHuaweiChannel() && AdConfig.adMode == 4) {
            return;
        }
        adDialogShowing = true;
        FullScreenAdManager manager = FullScreenAdManager.getInstance();
        manager.setActivity(this);
        manager.loadAndShowFullScreenAd();
    }

    private void showBannerAd(ViewGroup container) {
        if (AdConfig.isHuaweiChannel() && AdConfig.adMode == 5) {
            return;
        }
        FullScreenAdManager manager = FullScreenAdManager.getInstance();
        manager.setActivity(this);
        manager.showBanner(container);
    }

    protected void showAdsIfDue(ViewGroup bottomContainer, ViewGroup topContainer) {
        if (AdConfig.adsOff) {
            return;
        }
        if (System.currentTimeMillis() - lastAdShowTime >= adIntervalMillis) {
            lastAdShowTime = System.currentTimeMillis();
            showFullScreenAd();
            // In mode 0 showFullScreenAd returns early and only the bottom banner is requested.
            if (AdConfig.adMode != 0) {
                showBannerAd(topContainer);
            }
            showBannerAd(bottomContainer);
        }
    }

    protected void startAdFlow() {
        if (AdConfig.adsOff) {
            onAdFinished();
            return;
        }
        pendingAdClassName = this.getClass().getName();
        if (AdConfig.adMode == 2) {
            FullScreenAdManager manager = FullScreenAdManager.getInstance();
            manager.setActivity(this);
            manager.showRewardPrompt();
        } else {
            onAdFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (this.getClass().getName().equals(pendingAdClassName)) {
            pendingAdClassName = null;
            onAdFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
