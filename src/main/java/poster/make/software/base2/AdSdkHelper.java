/*
 * Wraps the ad SDK: initAds initializes it with a config built from AdConfig and the stored
 * personalization choice, getAdManager exposes the SDK manager from which FullScreenAdManager
 * creates its loader, and setPersonalAdsEnabled persists the choice and pushes it to the SDK.
 */
package poster.make.software.base2;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;

import poster.make.software.App;

/**
 * Initializes the ad SDK once per process, again after a failed init, and stores the
 * personalized-ads choice.
 */
public class AdSdkHelper {

    /**
     * Both branches set the same app id and personalization data; mode 2 leaves out
     * directDownloadNetworkType, and otherwise the two differ only in builder order.
     */
    private static TTAdConfig buildConfig() {
        if (AdConfig.adMode == 2) {
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getAppId())
                    .data(buildPersonalizationData(isPersonalAdsEnabled()))
                    .useTextureView(true)
                    .debug(false)
                    .allowShowNotify(true)
                    .supportMultiProcess(false)
                    .build();
        }
        return new TTAdConfig.Builder()
                .appId(AdConfig.getAppId())
                .directDownloadNetworkType()
                .data(buildPersonalizationData(isPersonalAdsEnabled()))
                .useTextureView(true)
                .allowShowNotify(true)
                .debug(false)
                .supportMultiProcess(false)
                .build();
    }

    private static void initSdk(TTAdSdk.InitCallback callback) {
        // A later call inits again until an init has succeeded, so a failed init is retried.
        if (!TTAdSdk.isInitSuccess()) {
            TTAdSdk.init(App.getInstance(), buildConfig(), callback);
        } else if (callback != null) {
            callback.success();
        }
    }
    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Builds a one-element JSON array such as [{"name":"personal_ads_type","value":"1"}] when
     * enabled, with "0" when disabled; any JSON error yields an empty string.
     */
    private static String buildPersonalizationData(boolean enabled) {
        try {
            JSONArray list = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("name", "personal_ads_type");
            object.put("value", enabled ? "1" : "0");
            list.put(object);
            return list.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads the same preferences file and key that setPersonalAdsEnabled writes, defaulting to
     * true when nothing has been stored.
     */
    public static boolean isPersonalAdsEnabled() {
        return App.getInstance()
                .getSharedPreferences("ADNotice", Context.MODE_PRIVATE)
                .getBoolean("isOpen", true);
    }

    public static void initAds(TTAdSdk.InitCallback callback) {
        initSdk(callback);
    }

    public static void setPersonalAdsEnabled(boolean enabled) {
        App.getInstance()
                .getSharedPreferences("ADNotice", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("isOpen", enabled)
                .apply();
        // This builder sets only the personalization data, carrying the new value to the running
        // SDK.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(buildPersonalizationData(enabled))
                .build());
    }
}
