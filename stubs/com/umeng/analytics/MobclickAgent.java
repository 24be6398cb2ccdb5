// Stand-in for Umeng's MobclickAgent (not served): nothing is collected or sent here.
package com.umeng.analytics;

public final class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
