// Stand-in for the image editing library's slider (not served): a horizontal bar over [min, max]
// in steps; dragging reports a(value, progress) while it moves and b(value, progress) on release.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TwoLineSeekBar extends View {

    public interface a {
        void a(float value, float progress);

        void b(float value, float progress);
    }

    private float min;
    private float max = 100;
    private float defaultValue;
    private float step = 1;
    private float value;
    private a listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TwoLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(6);
    }

    /** Sets the range, the default value and the step. */
    public void x(int min, int max, int defaultValue, float step) {
        this.min = min;
        this.max = max;
        this.defaultValue = defaultValue;
        this.step = step;
        this.value = defaultValue;
        invalidate();
    }

    /** Puts the bar back to its default value. */
    public void w() {
        value = defaultValue;
        invalidate();
    }

    public void setValue(float value) {
        this.value = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public void setOnSeekChangeListener(a listener) {
        this.listener = listener;
    }

    private float progress() {
        return max == min ? 0 : (value - min) / (max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float x = getPaddingLeft() + progress() * (getWidth() - getPaddingLeft() - getPaddingRight());
        paint.setColor(Color.GRAY);
        canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, paint);
        paint.setColor(Color.WHITE);
        canvas.drawLine(getPaddingLeft(), y, x, y, paint);
        canvas.drawCircle(x, y, getHeight() / 4f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        float fraction = Math.max(0, Math.min(1, (event.getX() - getPaddingLeft()) / width));
        value = min + Math.round(fraction * (max - min) / step) * step;
        invalidate();
        if (listener != null) {
            listener.a(value, progress());
            if (event.getAction() == MotionEvent.ACTION_UP) listener.b(value, progress());
        }
        return true;
    }
}
