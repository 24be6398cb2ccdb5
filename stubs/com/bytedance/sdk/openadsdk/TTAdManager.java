// Stand-in for the ad SDK (not served; an ad service has no fill here): hands out the ad loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
