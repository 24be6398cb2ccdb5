/*
 * Draws a rounded gradient bar over the middle half of the view's height, with a white ring as the
 * thumb. Touches are turned into a thumb position from 0 to 1. onTouchEvent maps x to position,
 * redraws and reports to the listener. getColor recomputes the colour from colors and position by
 * linear mixing between evenly spaced stops, matching how the bar spreads them. setColors replaces
 * the stops and keeps the position.
 */
package poster.make.software.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal colour bar over a gradient (a rainbow until setColors gives other stops) with a
 * thumb; the picked colour is the gradient's colour under the thumb.
 */
public class ColorPickerView extends View {

    public interface ColorChangeListener {
        void onStartTrackingTouch(ColorPickerView view);

        void onStopTrackingTouch(ColorPickerView view);

        void onColorChanged(ColorPickerView view, int color);
    }

    /**
     * Gradient stops, spread evenly along the bar; red sits at both ends.
     */
    private int[] colors = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    /**
     * Thumb position as a fraction of the usable track; onTouchEvent always clamps it to 0..1.
     */
    private float position = 0.5f;
    private ColorChangeListener listener;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(4);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setColors(int... colors) {
        // Copied, so later changes to the caller's array don't reach the bar.
        this.colors = colors.clone();
        invalidate();
    }

    public void setOnColorPickerChangeListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    /** The gradient's colour under the thumb. */
    public int getColor() {
        if (colors.length == 1) return colors[0];
        // This maps position onto the stops. With the 7 default stops and position 0.25, segment
        // is 1.5: index 1 is yellow and t is 0.5. Halfway to green gives red 128, green 255, blue
        // 0.
        float segment = position * (colors.length - 1);
        // At position 1, segment equals the last index. The min holds index at length-2, so t
        // becomes 1 and to is the last stop instead of a read past the array.
        int index = Math.min((int) segment, colors.length - 2);
        float t = segment - index;
        int from = colors[index];
        int to = colors[index + 1];
        // Each channel, alpha included, is mixed linearly by t and rounded.
        return Color.argb(
                Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t),
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The thumb's radius is half the height. The gradient spans radius to width-radius, the
        // same range the thumb centre covers in onTouchEvent, so the colour under the centre lines
        // up with position.
        float radius = getHeight() / 2f;
        barPaint.setShader(new LinearGradient(radius, 0, getWidth() - radius, 0, colors, null, Shader.TileMode.CLAMP));
        // The bar runs from a quarter to three quarters of the height, with corners a quarter of
        // the height.
        canvas.drawRoundRect(0, getHeight() / 4f, getWidth(), getHeight() * 3 / 4f, radius / 2, radius / 2, barPaint);
        float x = radius + position * (getWidth() - 2 * radius);
        // The 4 px stroke is centred on the circle, so radius-2 keeps its outer edge at the view's
        // top and bottom.
        canvas.drawCircle(x, radius, radius - 2, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onStartTrackingTouch(this);
        }
        float radius = getHeight() / 2f;
        // Track length without a thumb radius at each end, kept at least 1 so a view narrower than
        // its height never divides by zero or a negative. For example, width 300 and height 40
        // give radius 20 and usable 260, and a touch at x 150 gives position 0.5.
        float usable = Math.max(1, getWidth() - 2 * radius);
        position = Math.max(0, Math.min(1, (event.getX() - radius) / usable));
        invalidate();
        if (listener != null) {
            listener.onColorChanged(this, getColor());
            // onColorChanged fires for every event, the final up or cancel included, before
            // onStopTrackingTouch.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                listener.onStopTrackingTouch(this);
            }
        }
        return true;
    }
}
