// Stand-in for the image editing library's text sticker (not served): text drawn in a colour,
// typeface and size; A sets the typeface, z the colour, q the size, v and s read them back, w
// measures the text again.
package com.zero.magicshow.stickers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

public class e_2 extends Sticker {
    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect measured = new Rect();

    public e_2(String text) {
        this.text = text;
        w();
    }

    public void A(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public Typeface v() {
        return paint.getTypeface();
    }

    public void z(int color) {
        paint.setColor(color);
    }

    public void q(int size) {
        paint.setTextSize(size);
        w();
    }

    public int s() {
        return Math.round(paint.getTextSize());
    }

    /** Measures the text again after a change of typeface or size. */
    public void w() {
        paint.getTextBounds(text, 0, text.length(), measured);
    }

    @Override
    RectF bounds() {
        return new RectF(x, y, x + measured.width(), y + measured.height());
    }

    @Override
    void draw(Canvas canvas) {
        canvas.drawText(text, x - measured.left, y - measured.top, paint);
    }
}
