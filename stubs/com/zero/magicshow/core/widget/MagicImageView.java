// Stand-in for the image editing library's GL filter view (not served; a renderer): computes the
// filters and the six adjustments on the CPU with colour matrices, so the result comes from the
// picture it was given.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.EnumMap;
import java.util.Map;

import g.e.a.l.b.c.b;

public class MagicImageView extends AppCompatImageView {
    private Bitmap source;
    private Bitmap rendered;
    private Bitmap bitmap;
    private b filterType = b.NONE;
    private final Map<b, Float> adjustments = new EnumMap<>(b.class);

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A GL surface's z-order; an image view has none to change. */
    public void setZOrderOnTop(boolean onTop) {
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        source = bm;
        render();
    }

    public void setFilter(b type) {
        filterType = type;
        render();
    }

    public b getFilterType() {
        return filterType;
    }

    /** Sets one adjustment (value in the range of its type) and shows the result. */
    public void h(float value, b type) {
        adjustments.put(type, value);
        render();
    }

    /** Clears the filter, so the picture shows as it was given. */
    public void g() {
        filterType = b.NONE;
        render();
    }

    /** Captures the shown result into getBitmap(). */
    public void i() {
        bitmap = rendered;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    private void render() {
        rendered = source == null ? null : apply(source);
        super.setImageBitmap(rendered);
    }

    private Bitmap apply(Bitmap src) {
        ColorMatrix m = new ColorMatrix();
        float sharpen = 0;
        switch (filterType) {
            case NONE:
                return src;
            case GRAY:
                m.setSaturation(0);
                break;
            case SEPIA:
                m.setSaturation(0);
                m.postConcat(new ColorMatrix(new float[]{1, 0, 0, 0, 40, 0, 1, 0, 0, 20, 0, 0, 1, 0, -20, 0, 0, 0, 1, 0}));
                break;
            case INVERT:
                m.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            case WARM:
                m.setScale(1.15f, 1.05f, 0.85f, 1);
                break;
            case COOL:
                m.setScale(0.85f, 1.0f, 1.15f, 1);
                break;
            case VIVID:
                m.setSaturation(1.6f);
                break;
            default:
                float exposure = (float) Math.pow(2, value(b.EXPOSURE, 0));
                m.setScale(exposure, exposure, exposure, 1);
                float contrast = value(b.CONTRAST, 1);
                float offset = 128 * (1 - contrast) + value(b.BRIGHTNESS, 0) * 255;
                m.postConcat(new ColorMatrix(new float[]{contrast, 0, 0, 0, offset, 0, contrast, 0, 0, offset, 0, 0, contrast, 0, offset, 0, 0, 0, 1, 0}));
                ColorMatrix saturation = new ColorMatrix();
                saturation.setSaturation(value(b.SATURATION, 1));
                m.postConcat(saturation);
                m.postConcat(hue(value(b.HUE, 0)));
                sharpen = value(b.SHARPEN, 0);
        }
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        if (sharpen != 0) pixels = sharpen(pixels, w, h, sharpen);
        float[] a = m.getArray();
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = Color.red(p), g = Color.green(p), bl = Color.blue(p), al = Color.alpha(p);
            pixels[i] = Color.argb(
                    clamp(a[15] * r + a[16] * g + a[17] * bl + a[18] * al + a[19]),
                    clamp(a[0] * r + a[1] * g + a[2] * bl + a[3] * al + a[4]),
                    clamp(a[5] * r + a[6] * g + a[7] * bl + a[8] * al + a[9]),
                    clamp(a[10] * r + a[11] * g + a[12] * bl + a[13] * al + a[14]));
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private float value(b type, float neutral) {
        Float v = adjustments.get(type);
        return v == null ? neutral : v;
    }

    /** Rotates the hue by the given degrees, keeping the luminance. */
    private static ColorMatrix hue(float degrees) {
        double rad = Math.toRadians(degrees);
        float c = (float) Math.cos(rad), s = (float) Math.sin(rad);
        float lr = 0.213f, lg = 0.715f, lb = 0.072f;
        return new ColorMatrix(new float[]{
                lr + c * (1 - lr) + s * -lr, lg + c * -lg + s * -lg, lb + c * -lb + s * (1 - lb), 0, 0,
                lr + c * -lr + s * 0.143f, lg + c * (1 - lg) + s * 0.140f, lb + c * -lb + s * -0.283f, 0, 0,
                lr + c * -lr + s * -(1 - lr), lg + c * -lg + s * lg, lb + c * (1 - lb) + s * lb, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Unsharp mask: each channel moves away from the mean of its four neighbours by amount. */
    private static int[] sharpen(int[] in, int w, int h, float amount) {
        int[] out = in.clone();
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int i = y * w + x;
                int[] n = {in[i - 1], in[i + 1], in[i - w], in[i + w]};
                int[] channel = new int[3];
                for (int c = 0; c < 3; c++) {
                    int shift = 16 - 8 * c;
                    float centre = (in[i] >> shift) & 0xff;
                    float mean = 0;
                    for (int p : n) mean += ((p >> shift) & 0xff) / 4f;
                    channel[c] = clamp(centre + amount * (centre - mean));
                }
                out[i] = Color.argb(Color.alpha(in[i]), channel[0], channel[1], channel[2]);
            }
        }
        return out;
    }

    private static int clamp(float v) {
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
