// Stand-in for the image editing library's matting view (not served): paint marks the area to
// keep with a brush of the chosen size, erase unmarks, move pans; strokes can be undone and
// redone, and the cut-out keeps the marked pixels with transparency everywhere else.
package com.zero.magicshow.matting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MattingView extends View {

    public interface OnActionListener {
        void onAction();
    }

    private static final int NONE = 0, PAINT = 1, ERASE = 2, MOVE = 3;
    private static final int MARK = Color.argb(120, 236, 159, 235);

    private static final class Stroke {
        final boolean erase;
        final float radius;
        final List<PointF> points = new ArrayList<>();

        Stroke(boolean erase, float radius) {
            this.erase = erase;
            this.radius = radius;
        }
    }

    private Bitmap source;
    private Bitmap shown;
    private boolean[] mask;
    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private Stroke current;
    private int mode = NONE;
    private float brushRadius = 20;
    private float offsetX, offsetY, lastX, lastY;
    private OnActionListener listener;

    public MattingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(Bitmap bitmap) {
        source = bitmap;
        reset();
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    /** Paints with a brush whose radius, in picture pixels, is the type. */
    public void setPaintMode(int type) {
        mode = PAINT;
        brushRadius = type;
    }

    public void setEraseMode() {
        mode = ERASE;
    }

    public void setMoveMode() {
        mode = MOVE;
    }

    public boolean canUndo() {
        return !strokes.isEmpty();
    }

    public boolean canRedo() {
        return !undone.isEmpty();
    }

    public void undo() {
        if (canUndo()) undone.add(strokes.remove(strokes.size() - 1));
        rebuild();
    }

    public void redo() {
        if (canRedo()) strokes.add(undone.remove(undone.size() - 1));
        rebuild();
    }

    public boolean hasMattingArea() {
        if (mask == null) return false;
        for (boolean marked : mask) if (marked) return true;
        return false;
    }

    /** The picture with the marked pixels kept and the others transparent. */
    public Bitmap getMattingImage() {
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) if (!mask[i]) pixels[i] = Color.TRANSPARENT;
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    public boolean isInitialState() {
        return strokes.isEmpty() && undone.isEmpty() && offsetX == 0 && offsetY == 0;
    }

    public void reset() {
        strokes.clear();
        undone.clear();
        offsetX = offsetY = 0;
        mode = NONE;
        rebuild();
    }

    public void release() {
        source = null;
        shown = null;
        mask = null;
    }

    private float scale() {
        return Math.min((float) getWidth() / source.getWidth(), (float) getHeight() / source.getHeight());
    }

    private float left() {
        return (getWidth() - source.getWidth() * scale()) / 2 + offsetX;
    }

    private float top() {
        return (getHeight() - source.getHeight() * scale()) / 2 + offsetY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (source == null || mode == NONE) return false;
        float x = event.getX(), y = event.getY();
        if (mode == MOVE) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                offsetX += x - lastX;
                offsetY += y - lastY;
                invalidate();
            }
            lastX = x;
            lastY = y;
            return true;
        }
        PointF point = new PointF((x - left()) / scale(), (y - top()) / scale());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(mode == ERASE, brushRadius);
                current.points.add(point);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.points.add(point);
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.points.add(point);
                    strokes.add(current);
                    undone.clear();
                    current = null;
                    rebuild();
                    if (listener != null) listener.onAction();
                }
                break;
        }
        return true;
    }

    private void rebuild() {
        if (source == null) return;
        int w = source.getWidth(), h = source.getHeight();
        mask = new boolean[w * h];
        for (Stroke stroke : strokes) {
            PointF previous = null;
            for (PointF p : stroke.points) {
                if (previous != null) {
                    float distance = (float) Math.hypot(p.x - previous.x, p.y - previous.y);
                    int steps = (int) Math.ceil(distance / Math.max(1, stroke.radius / 2));
                    for (int s = 1; s < steps; s++) {
                        stamp(previous.x + (p.x - previous.x) * s / steps, previous.y + (p.y - previous.y) * s / steps, stroke, w, h);
                    }
                }
                stamp(p.x, p.y, stroke, w, h);
                previous = p;
            }
        }
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            if (mask[i]) pixels[i] = blend(pixels[i]);
        }
        shown = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        shown.setPixels(pixels, 0, w, 0, 0, w, h);
        invalidate();
    }

    private void stamp(float cx, float cy, Stroke stroke, int w, int h) {
        int r = (int) Math.ceil(stroke.radius);
        for (int y = Math.max(0, (int) cy - r); y <= Math.min(h - 1, (int) cy + r); y++) {
            for (int x = Math.max(0, (int) cx - r); x <= Math.min(w - 1, (int) cx + r); x++) {
                if ((x - cx) * (x - cx) + (y - cy) * (y - cy) <= stroke.radius * stroke.radius) {
                    mask[y * w + x] = !stroke.erase;
                }
            }
        }
    }

    private static int blend(int pixel) {
        float a = Color.alpha(MARK) / 255f;
        return Color.argb(255,
                Math.round(Color.red(pixel) * (1 - a) + Color.red(MARK) * a),
                Math.round(Color.green(pixel) * (1 - a) + Color.green(MARK) * a),
                Math.round(Color.blue(pixel) * (1 - a) + Color.blue(MARK) * a));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shown == null) return;
        canvas.save();
        canvas.translate(left(), top());
        canvas.scale(scale(), scale());
        canvas.drawBitmap(shown, 0, 0, null);
        canvas.restore();
    }
}
