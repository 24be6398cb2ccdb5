// Stand-in for the image editing library's sticker helper (not served): a() adds a text sticker in
// the middle of the sticker view and makes it the current one.
package com.zero.magicshow.stickers;

import android.graphics.RectF;
import android.graphics.Typeface;

public final class d_2 {
    public static e_2 a(StickerView view, String text, int color, Typeface typeface, int size) {
        e_2 sticker = new e_2(text);
        sticker.z(color);
        sticker.A(typeface);
        sticker.q(size);
        RectF bounds = sticker.bounds();
        sticker.x = (view.getWidth() - bounds.width()) / 2;
        sticker.y = (view.getHeight() - bounds.height()) / 2;
        view.add(sticker);
        return sticker;
    }
}
