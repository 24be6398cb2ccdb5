// Stand-in for the image editing library's crop view (not served): the crop box starts as the whole
// picture, or with a fixed ratio as the largest centred box of that ratio; dragging inside it moves
// it, dragging near a corner resizes it (keeping a fixed ratio); getCroppedImage() cuts it.
package com.zero.magicshow.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {
    private Bitmap source;
    private boolean fixedAspectRatio;
    private int ratioX = 1;
    private int ratioY = 1;
    private final Paint boxPaint = new Paint();
    /** The crop box in picture pixels, and the box and touch point where the drag began. */
    private Rect box;
    private Rect dragStart;
    private float downX;
    private float downY;
    /** The grabbed corner, bit 1 set for the right side and bit 2 for the bottom; -1 while the box is moved. */
    private int corner;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(4);
        boxPaint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        source = bm;
        super.setImageBitmap(bm);
        resetBox();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        resetBox();
    }

    public void setAspectRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
        resetBox();
    }

    private void resetBox() {
        box = source == null ? null : startBox();
        invalidate();
    }

    private Rect startBox() {
        int w = source.getWidth();
        int h = source.getHeight();
        if (!fixedAspectRatio) return new Rect(0, 0, w, h);
        int boxW = w;
        int boxH = Math.round((float) w * ratioY / ratioX);
        if (boxH > h) {
            boxH = h;
            boxW = Math.round((float) h * ratioX / ratioY);
        }
        int left = (w - boxW) / 2;
        int top = (h - boxH) / 2;
        return new Rect(left, top, left + boxW, top + boxH);
    }

    public Bitmap getCroppedImage() {
        if (source == null) return null;
        return Bitmap.createBitmap(source, box.left, box.top, box.width(), box.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (box == null) return;
        float sx = (float) getWidth() / source.getWidth();
        float sy = (float) getHeight() / source.getHeight();
        canvas.drawRect(box.left * sx, box.top * sy, box.right * sx, box.bottom * sy, boxPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (box == null || getWidth() == 0 || getHeight() == 0) return false;
        float sx = (float) source.getWidth() / getWidth();
        float sy = (float) source.getHeight() / getHeight();
        float x = event.getX() * sx;
        float y = event.getY() * sy;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float grab = 24 * getResources().getDisplayMetrics().density;
            boolean right = Math.abs(x - box.right) < Math.abs(x - box.left);
            boolean bottom = Math.abs(y - box.bottom) < Math.abs(y - box.top);
            boolean nearCorner = Math.abs(x - (right ? box.right : box.left)) < grab * sx && Math.abs(y - (bottom ? box.bottom : box.top)) < grab * sy;
            if (!nearCorner && !box.contains((int) x, (int) y)) return false;
            corner = nearCorner ? (right ? 1 : 0) | (bottom ? 2 : 0) : -1;
            dragStart = new Rect(box);
            downX = x;
            downY = y;
            return true;
        }
        if (dragStart == null) return false;
        int w = source.getWidth();
        int h = source.getHeight();
        if (corner < 0) {
            int left = Math.round(Math.max(0, Math.min(w - dragStart.width(), dragStart.left + x - downX)));
            int top = Math.round(Math.max(0, Math.min(h - dragStart.height(), dragStart.top + y - downY)));
            box.set(left, top, left + dragStart.width(), top + dragStart.height());
        } else {
            // The opposite corner stays where it was; the box grows away from it towards the finger.
            int dirX = (corner & 1) != 0 ? 1 : -1;
            int dirY = (corner & 2) != 0 ? 1 : -1;
            int anchorX = dirX > 0 ? dragStart.left : dragStart.right;
            int anchorY = dirY > 0 ? dragStart.top : dragStart.bottom;
            float min = Math.min(w, h) / 10f;
            float maxW = dirX > 0 ? w - anchorX : anchorX;
            float maxH = dirY > 0 ? h - anchorY : anchorY;
            float boxW = Math.min(Math.max((x - anchorX) * dirX, min), maxW);
            float boxH = Math.min(Math.max((y - anchorY) * dirY, min), maxH);
            if (fixedAspectRatio) {
                float unit = Math.min(Math.max(boxW / ratioX, boxH / ratioY), Math.min(maxW / ratioX, maxH / ratioY));
                boxW = unit * ratioX;
                boxH = unit * ratioY;
            }
            int endX = anchorX + Math.round(boxW) * dirX;
            int endY = anchorY + Math.round(boxH) * dirY;
            box.set(Math.min(anchorX, endX), Math.min(anchorY, endY), Math.max(anchorX, endX), Math.max(anchorY, endY));
        }
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE) dragStart = null;
        invalidate();
        return true;
    }
}
