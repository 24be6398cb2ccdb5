package poster.make.software.base2;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for the splash ad slot: the image size in pixels, the express size in dp.
 */
public class AdSizeHelper {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getExpressWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }

    public static float getExpressHeight(Context context, int heightPx) {
        return heightPx / context.getResources().getDisplayMetrics().density;
    }
}
