/*
 * Holds the ad settings as static fields that the ad code reads at call time: the app id and slot
 * code ids used for SDK init and ad slots, the on/off switches, and adMode. Setters replace ids in
 * place, so a change applies to the next init or ad request.
 */
package poster.make.software.base2;

import poster.make.software.App;
import poster.make.software.R;

public class AdConfig {

    public static String defaultAppKey = "YOUR_APP_KEY";
    private static String appId = "1";
    private static String nativeCodeId = "";
    private static String interstitialCodeId = "";
    private static String fullScreenCodeId = "";
    private static String bannerCodeId = "";
    public static boolean adsEnabled= true;
    public static boolean adsOff= false;
    public static boolean splashAdEnabled= true;
    /**
     * Values tested elsewhere: 0 skips the full-screen ad, 2 enables the reward prompt and its SDK
     * config, 4 and 5 suppress full-screen or banner ads when isHuaweiChannel() is true.
     */
    public static int adMode = 1;

    public static String getAppId() {
        return appId;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }
    public static String getFullScreenCodeId() {
        return fullScreenCodeId;
    }
    public static String getNativeCodeId() {
        return nativeCodeId;
    }
    public static String getInterstitialCodeId() {
        return interstitialCodeId;
    }
    public static boolean isHuaweiChannel() {
        return "huawei".equals(App.getInstance().getString(R.string.channel));
    }
    public static void setAppId(String appId) {
        AdConfig.appId = appId;
    }
    public static void setBannerCodeId(String bannerCodeId) {
        AdConfig.bannerCodeId = bannerCodeId;
    }

    public static void setFullScreenCodeId(String fullScreenCodeId) {
        AdConfig.fullScreenCodeId = fullScreenCodeId;
    }

    public static void setAnalyticsKey(String analyticsKey) {
    }

    public static void setNativeCodeId(String nativeCodeId) {
        AdConfig.nativeCodeId = nativeCodeId;
    }

    public static void setInterstitialCodeId(String interstitialCodeId) {
        AdConfig.interstitialCodeId = interstitialCodeId;
    }
}
