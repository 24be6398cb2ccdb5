/*
 * Process-wide singleton that loads and shows ads through an SDK loader obtained via AdSdkHelper,
 * on behalf of the activity last passed to setActivity. Three flows share it:
 * loadAndShowFullScreenAd loads and shows a full-screen ad straight away, showBanner renders a
 * banner into a container with a DislikeDialog, and showRewardPrompt asks the user first, then
 * plays a preloaded video or loads one. When a rewarded video closes or fails to load, postAdClose
 * broadcasts AdCloseEvent so the waiting AdBaseActivity or AdFragment runs onAdFinished, and after
 * a close a fresh video is preloaded into fullScreenVideoAd.
 */
package poster.make.software.base2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import poster.make.software.App;
import poster.make.software.R;

public class FullScreenAdManager {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static FullScreenAdManager instance;
    /**
     * Host for dialogs and ad display; each setActivity call replaces it, so ads appear on
     * whichever screen set it last.
     */
    private Activity activity;
    private TTAdNative adNative;
    /**
     * Video preloaded after a rewarded video closes; null when nothing is ready, and cleared in
     * its close callback.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    private FullScreenAdManager() {
        adNative = AdSdkHelper.getAdManager().createAdNative(App.getInstance());
    }
    private void postAdClose() {
        EventBus.getDefault().post(new AdCloseEvent());
    }
    private void postAdDialogClose() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    public static FullScreenAdManager getInstance() {
        if (instance == null) {
            instance = new FullScreenAdManager();
        }
        // Recreates the loader when it is null, so a later getInstance can recover once the SDK
        // returns one.
        if (instance.adNative == null) {
            instance.adNative = AdSdkHelper.getAdManager().createAdNative(App.getInstance());
        }
        return instance;
    }

    private void showFullScreenVideo() {
        // With nothing preloaded, loads from the interstitial slot and shows on arrival; a load
        // error then still posts AdCloseEvent so the waiting screen continues.
        if (fullScreenVideoAd == null) {
            loadFullScreenAd(true);
        } else {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d("广告TAG", "Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d("广告TAG", "Callback --> FullVideoAd close");
                    // Cleared first, so the next prompt gets the replacement from
                    // loadFullScreenAd(false) or, if that has not arrived, loads one on demand.
                    fullScreenVideoAd = null;
                    // Lets the screen named in pendingAdClassName finish its flow.
                    postAdClose();
                    loadFullScreenAd(false);
                }

                @Override
                public void onVideoComplete() {
                    Log.d("广告TAG", "Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                }
            });
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }

    public void loadAndShowFullScreenAd() {
        // When skipped it posts AdDialogCloseEvent, not AdCloseEvent, so adDialogShowing is reset
        // but onAdFinished does not run.
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsOff) {
            postAdDialogClose();
            return;
        }
        // Uses the full-screen code id, whereas loadFullScreenAd uses the interstitial code id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullScreenCodeId())
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // A load error here is only logged; no event is posted.
                Log.i("广告TAG", "插屏广告，" + i + " : " + s);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Shown as soon as it loads, with no interaction listener set, so closing this ad
                // posts no event.
                ttFullScreenVideoAd.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }
        });
    }

    /**
     * With show true the loaded ad is shown and AdCloseEvent is posted on close or on load error;
     * with show false the ad is only stored in fullScreenVideoAd for showFullScreenVideo.
     */
    public void loadFullScreenAd(boolean show) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getInterstitialCodeId())
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int i, String s) {
                Log.i("广告TAG", "全屏视频广告，" + i + " : " + s);
                if (show) {
                    postAdClose();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                if (!show) {
                    fullScreenVideoAd = ttFullScreenVideoAd;
                } else {
                    ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d("广告TAG", "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d("广告TAG", "Callback --> FullVideoAd close");
                            // Posts the close, then preloads the next video so a later prompt can
                            // show it without waiting.
                            postAdClose();
                            loadFullScreenAd(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("广告TAG", "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                        }
                    });
                    ttFullScreenVideoAd.showFullScreenVideoAd(activity);
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }
        });
    }

    /**
     * Returns this for chaining; callers set it right before each ad call, since the singleton
     * outlives activities.
     */
    public FullScreenAdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void showBanner(final ViewGroup container) {
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsOff) {
            return;
        }
        // Asks for up to 3 ads at 600 by 90, of which only the first is rendered.
        AdSlot adslot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId())
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(600, 90)
                .build();
        adNative.loadBannerExpressAd(adslot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list != null && list.get(0) != null) {
                    TTNativeExpressAd ad = list.get(0);
                    // Slide interval of 3000 ms.
                    ad.setSlideIntervalTime(3000);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // The rendered view replaces whatever the container held, so a
                            // repeated call swaps banners instead of stacking them.
                            if (container != null) {
                                container.removeAllViews();
                                container.addView(view);
                            }
                        }
                    });

                    DislikeInfo dislikeInfo = ad.getDislikeInfo();
                    // The custom dialog is attached only when the ad offers at least one filter
                    // word.
                    if (dislikeInfo != null) {
                        List<FilterWord> words = dislikeInfo.getFilterWords();
                        if (words != null && !words.isEmpty()) {
                            DislikeDialog dialog = new DislikeDialog(activity, dislikeInfo);
                            dialog.setFilterListener(new DislikeDialog.FilterSelectListener() {
                                @Override
                                public void onFilterSelected(FilterWord filterWord) {
                                    // Any chosen reason, including a null item from a failed
                                    // lookup, removes the banner.
                                    container.removeAllViews();
                                }
                            });

                            dialog.setDislikeCallback(new DislikeDialog.DislikeCallback() {
                            });

                            ad.setDislikeDialog(dialog);
                        }
                    }

                    // Render is requested after the listener and dialog are attached, so
                    // onRenderSuccess can place the view.
                    ad.render();
                }
            }
        });

    }

    public void showRewardPrompt() {
        // Resolves at once with AdCloseEvent when ads cannot run or the prompt is switched off, so
        // the waiting screen still reaches onAdFinished.
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsOff
                || !AdBaseActivity.showAdPrompt) {
            postAdClose();
            return;
        }
        // Not cancelable, so the user must press one of the two buttons.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("观看广告可以解锁所有功能哦！")
                .setIcon(R.mipmap.ic_launcher)
                .setCancelable(false)
                .setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Watching once switches the prompt off for the process; later startAdFlow
                        // calls in mode 2 then go straight to AdCloseEvent and onAdFinished.
                        AdBaseActivity.showAdPrompt = false;
                        showFullScreenVideo();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling posts no AdCloseEvent, so onAdFinished does not run and
                        // pendingAdClassName stays set.
                        dialog.cancel();
                    }
                })
                .create();
        dialog.show();
    }
}
