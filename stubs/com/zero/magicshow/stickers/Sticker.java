// Stand-in for the image editing library's sticker base (not served): a drawable item at a
// position on the sticker layer.
package com.zero.magicshow.stickers;

import android.graphics.Canvas;
import android.graphics.RectF;

public abstract class Sticker {
    float x;
    float y;

    abstract RectF bounds();

    abstract void draw(Canvas canvas);
}
