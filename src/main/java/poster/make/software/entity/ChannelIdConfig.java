package poster.make.software.entity;

import i.m;
import i.r.z;

import java.util.HashMap;

import poster.make.software.App;
import poster.make.software.R;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    private static final HashMap<String, Integer> values = z.e(
            m.a("huawei", 8),
            m.a("vivo", 9),
            m.a("xiaomi", 11),
            m.a("oppo", 12),
            m.a("tecent", 13),
            m.a("wandoujia", 14),
            m.a("three", 15),
            m.a("baidu", 16),
            m.a("meizu", 17)
    );

    private ChannelIdConfig() {
    }

    /**
     * Returns null for any channel string not in the table; matching is exact and case-sensitive.
     * Unboxing that null to int throws.
     */
    public static final Integer getValue() {
        return values.get(App.getInstance().getString(R.string.channel));
    }
}
