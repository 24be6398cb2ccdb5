// Stand-in for the maker's media library helpers (not served): a view drawn into a bitmap, and a
// bitmap scaled down to the screen width.
package com.quexin.pickmedialib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class CommonUtil {
    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap processBitmap(Context context, Bitmap bitmap) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        if (bitmap.getWidth() <= screenWidth) return bitmap;
        int height = Math.round((float) bitmap.getHeight() * screenWidth / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, screenWidth, height, true);
    }
}
