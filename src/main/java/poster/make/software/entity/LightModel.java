/*
 * Builds two lists of items, each made of three Android resource ids: a small icon, its
 * checked-state icon and a large version. The static getters forward to Companion, whose builders
 * format zero-padded numbered names and resolve them with getIdentifier against App's resources
 * and package name. getIdentifier returns 0 for an unknown name, so a missing numbered asset shows
 * up as a zero id rather than an exception.
 */
package poster.make.software.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import poster.make.software.App;

public final class LightModel {
    public static final Companion Companion = new Companion(null);
    private final int bigIcon;
    private final int checkIcon;
    private final int icon;

    public LightModel(int icon, int checkIcon, int bigIcon) {
        this.icon = icon;
        this.checkIcon = checkIcon;
        this.bigIcon = bigIcon;
    }

    public static final ArrayList<LightModel> getFrameModel() {
        return Companion.getFrameModel();
    }

    public static final ArrayList<LightModel> getLightModel() {
        return Companion.getLightModel();
    }

    public final int getBigIcon() {
        return this.bigIcon;
    }

    public final int getCheckIcon() {
        return this.checkIcon;
    }

    public final int getIcon() {
        return this.icon;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Walks numbers 1 to 25 but skips 14, giving 24 entries; number 7 resolves "wxxkxiao07"
         * and "xzxkxiao07" in mipmap and "xkda07" in raw.
         */
        public final ArrayList<LightModel> getFrameModel() {
            ArrayList<LightModel> list = new ArrayList<>();
            int i = 1;
            do {
                int next = i + 1;
                // 跳过编号14
                if (i != 14) {
                    int iconId = App.getInstance().getResources().getIdentifier(String.format("wxxkxiao%02d", i), "mipmap", App.getInstance().getPackageName());
                    int checkIconId = App.getInstance().getResources().getIdentifier(String.format("xzxkxiao%02d", i), "mipmap", App.getInstance().getPackageName());
                    list.add(new LightModel(iconId, checkIconId, App.getInstance().getResources().getIdentifier(String.format("xkda%02d", i), "raw", App.getInstance().getPackageName())));
                }
                i = next;
            } while (i <= 25);
            return list;
        }

        /**
         * Walks 1 to 17 with no gap, giving 17 entries; number 3 resolves "gsxiao03" and
         * "gsxiao03_1" in mipmap, and its large "gsda03" also from mipmap, unlike the raw type
         * used by getFrameModel.
         */
        public final ArrayList<LightModel> getLightModel() {
            ArrayList<LightModel> list = new ArrayList<>();
            int i = 1;
            do {
                int next = i + 1;
                String name = String.format("gsxiao%02d", i);
                int iconId = App.getInstance().getResources().getIdentifier(name, "mipmap", App.getInstance().getPackageName());
                int checkIconId = App.getInstance().getResources().getIdentifier(Intrinsics.stringPlus(name, "_1"), "mipmap", App.getInstance().getPackageName());
                list.add(new LightModel(iconId, checkIconId, App.getInstance().getResources().getIdentifier(String.format("gsda%02d", i), "mipmap", App.getInstance().getPackageName())));
                i = next;
            } while (i <= 17);
            return list;
        }
    }
}
