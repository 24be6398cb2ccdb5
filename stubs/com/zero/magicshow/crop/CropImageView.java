// Stand-in for the image editing library's crop view (not served): the crop box is the whole
// picture, or with a fixed ratio the largest centred box of that ratio; getCroppedImage() cuts it.
package com.zero.magicshow.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {
    private Bitmap source;
    private boolean fixedAspectRatio;
    private int ratioX = 1;
    private int ratioY = 1;
    private final Paint boxPaint = new Paint();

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
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        invalidate();
    }

    public void setAspectRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
        invalidate();
    }

    private Rect cropBox() {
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
        Rect box = cropBox();
        return Bitmap.createBitmap(source, box.left, box.top, box.width(), box.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (source == null) return;
        Rect box = cropBox();
        float sx = (float) getWidth() / source.getWidth();
        float sy = (float) getHeight() / source.getHeight();
        canvas.drawRect(box.left * sx, box.top * sy, box.right * sx, box.bottom * sy, boxPaint);
    }
}
