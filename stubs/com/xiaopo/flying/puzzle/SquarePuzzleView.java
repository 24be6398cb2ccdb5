// Stand-in for the puzzle library's SquarePuzzleView (not served): a square that draws a
// template's areas, each filled with its picture (centre-cropped) once pictures are given, and the
// lines between and around them.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SquarePuzzleView extends View {
    private d_2 layout;
    private final List<Bitmap> pieces = new ArrayList<>();
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private boolean touchEnable = true;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint();

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4);
        linePaint.setColor(Color.WHITE);
        areaPaint.setColor(Color.LTGRAY);
    }

    public void setNeedDrawLine(boolean need) {
        needDrawLine = need;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean need) {
        needDrawOuterLine = need;
        invalidate();
    }

    /**
     * The flag is stored but never read, because this view handles no touch at all; the library's
     * puzzle view uses it to let the user drag, zoom and swap pieces.
     */
    public void setTouchEnable(boolean enable) {
        touchEnable = enable;
    }

    public void setPuzzleLayout(d_2 layout) {
        this.layout = layout;
        invalidate();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    /** The pictures, one an area in the template's order. */
    public void setPieces(List<Bitmap> bitmaps) {
        pieces.clear();
        pieces.addAll(bitmaps);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layout == null) return;
        int size = getWidth();
        for (int i = 0; i < layout.areas.size(); i++) {
            RectF f = layout.areas.get(i);
            RectF area = new RectF(f.left * size, f.top * size, f.right * size, f.bottom * size);
            if (i < pieces.size()) {
                Bitmap piece = pieces.get(i);
                float scale = Math.max(area.width() / piece.getWidth(), area.height() / piece.getHeight());
                int w = Math.round(area.width() / scale);
                int h = Math.round(area.height() / scale);
                int x = (piece.getWidth() - w) / 2;
                int y = (piece.getHeight() - h) / 2;
                canvas.drawBitmap(piece, new Rect(x, y, x + w, y + h), area, null);
            } else {
                canvas.drawRect(area, areaPaint);
            }
            if (needDrawLine) canvas.drawRect(area, linePaint);
        }
        if (needDrawOuterLine) canvas.drawRect(0, 0, size, size, linePaint);
    }
}
