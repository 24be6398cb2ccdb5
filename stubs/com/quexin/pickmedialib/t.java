// Stand-in for the maker's media library helpers (not served): b(base, overlay) draws the overlay,
// stretched to the base's size, over a copy of the base.
package com.quexin.pickmedialib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public final class t {
    public static Bitmap b(Bitmap base, Bitmap overlay) {
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(overlay, null, new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        return result;
    }
}
