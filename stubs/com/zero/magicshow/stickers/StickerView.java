// Stand-in for the image editing library's sticker layer (not served): holds the stickers, a tap
// checks one and a drag moves it unless the layer is locked; k() draws the layer into a bitmap.
package com.zero.magicshow.stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {

    public interface OnCheckStickerListener {
        void onCheck(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private Sticker current;
    private boolean locked;
    private float lastX, lastY;
    private OnCheckStickerListener checkListener;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void add(Sticker sticker) {
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    /** Whether there is no sticker. */
    public boolean r() {
        return stickers.isEmpty();
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setOnCheckStickerListener(OnCheckStickerListener listener) {
        checkListener = listener;
    }

    /** The sticker layer, the size of this view, as a bitmap. */
    public Bitmap k() {
        Bitmap layer = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(layer);
        for (Sticker sticker : stickers) sticker.draw(canvas);
        return layer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) sticker.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return false;
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            for (int i = stickers.size() - 1; i >= 0; i--) {
                if (stickers.get(i).bounds().contains(x, y)) {
                    current = stickers.get(i);
                    if (checkListener != null) checkListener.onCheck(current);
                    break;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && current != null) {
            current.x += x - lastX;
            current.y += y - lastY;
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
