/*
 * Adjusts brightness, contrast, exposure, hue, saturation or sharpening on ImageCache.firstBitmap
 * and passes the result to PsSaveActivity. initData closes the screen when no bitmap is cached;
 * otherwise it sizes the MagicImageView to the picture and wires the radio group and seek bar.
 * Choosing a radio button restores that property's last raw value onto the seek bar, and moving
 * the bar maps the value into the property's range before handing it to the view with filterType.
 * Confirming with every value at its default just closes. Otherwise an ad flow runs, and after
 * onAdFinished a background thread reads the view's bitmap into ImageCache.secondBitmap and opens
 * the save screen.
 */
package poster.make.software.activity.function;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.zero.magicshow.core.widget.MagicImageView;
import com.zero.magicshow.core.widget.TwoLineSeekBar;

import g.e.a.l.b.c.b;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;

import poster.make.software.R;
import poster.make.software.ViewIds;
import poster.make.software.base2.AdBaseActivity;
import poster.make.software.util.ImageCache;

public final class PsAdjustActivity extends AdBaseActivity {
    /**
     * Registered in bindSeekBar and null until then, which saveInBackground checks before
     * launching.
     */
    private ActivityResultLauncher<Intent> saveLauncher;
    /**
     * Filter kind sent with every seek change. onAdjustTypeChanged updates it to match the checked
     * radio button.
     */
    private b filterType = b.BRIGHTNESS;
    /**
     * Raw seek values last chosen for each property. Contrast starts at -50, its seek bar default,
     * and the others start at 0; onConfirmClick compares against these defaults.
     */
    private float contrast = -50.0f;
    private float exposure;
    private float hue;
    private float saturation;
    private float sharpening;
    private float brightness;

    private final void bindSeekBar() {

        // The type listener is attached before check(), so selecting brightness configures the
        // seek bar through onAdjustTypeChanged, unless that button is already checked.
        saveLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onSaveResult(this, result));
        ((RadioGroup) findViewById(ViewIds.adjustTypeGroup)).setOnCheckedChangeListener((group, checkedId) -> onAdjustTypeChanged(this, group, checkedId));
        ((RadioGroup) findViewById(ViewIds.adjustTypeGroup)).check(R.id.rb_adjust_brightness);
        ((TwoLineSeekBar) findViewById(ViewIds.adjustSeekBar)).setOnSeekChangeListener(new TwoLineSeekBar.a() {
            // Converts the raw value through mapValue, which also records it for the checked
            // property, and applies it to the image with the current filterType.
            @Override
            public void a(float value, float progress) {
                ((MagicImageView) findViewById(ViewIds.adjustImage)).h(mapValue(value), filterType);
            }

            // Only updates the label, and with the raw value rather than the mapped one.
            @Override
            public void b(float value, float progress) {
                ((TextView) findViewById(ViewIds.adjustValueText)).setText(String.valueOf(value));
            }
        });
    }

    /**
     * Stores source in the checked property's field, turns it into a 0–100 percent, and scales
     * that into the property's range. Brightness 0 gives (0+100)/2 = 50, then -0.5 + 1.0*50/100 =
     * 0. Contrast at its default of -50 gives 25, then 4*25/100 = 1.0. With no known button
     * checked, it returns 0.
     */
    private final float mapValue(float source) {
        switch (((RadioGroup) findViewById(ViewIds.adjustTypeGroup)).getCheckedRadioButtonId()) {
            case R.id.rb_adjust_brightness:
                brightness = source;
                return scaleValue(MathKt.roundToInt((source + 100) / 2), -0.5f, 0.5f);
            case R.id.rb_adjust_contrast:
                contrast = source;
                return scaleValue(MathKt.roundToInt((source + 100) / 2), 0.0f, 4.0f);
            case R.id.rb_adjust_exposure:
                exposure = source;
                return scaleValue(MathKt.roundToInt((source + 100) / 2), -2.0f, 2.0f);
            case R.id.rb_adjust_hue:
                hue = source;
                // Hue comes from a 0–360 bar, so it is scaled by 100/360 instead: 180 gives 50,
                // then 360*50/100 = 180.
                return scaleValue(MathKt.roundToInt((source * 100) / 360), 0.0f, 360.0f);
            case R.id.rb_adjust_saturation:
                saturation = source;
                return scaleValue(MathKt.roundToInt((source + 100) / 2), 0.0f, 2.0f);
            case R.id.rb_adjust_sharpening:
                sharpening = source;
                return scaleValue(MathKt.roundToInt((source + 100) / 2), -4.0f, 4.0f);
            default:
                return 0.0f;
        }
    }

    /**
     * A saved result (RESULT_OK) also closes this screen.
     */
    private static final void onSaveResult(PsAdjustActivity activity, ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            activity.finish();
        }
    }

    /**
     * Each branch sets filterType, resets the bar with w(), sets its range and default with
     * x(...), and restores the property's last value to both bar and label, so switching
     * properties keeps earlier choices.
     */
    private static final void onAdjustTypeChanged(PsAdjustActivity activity, RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_adjust_brightness:
                activity.filterType = b.BRIGHTNESS;
                ((TwoLineSeekBar) activity.findViewById(ViewIds.adjustSeekBar)).w();
                ((TwoLineSeekBar) activity.findViewById(ViewIds.adjustSeekBar)).x(-100, 100, 0, 1.0f);
                ((TwoLineSeekBar) activity.findViewById(ViewIds.adjustSeekBar)).setValue(activity.brightness);
                ((TextView) activity.findViewById(ViewIds.adjustValueText)).setText(String.valueOf(activity.brightness));
                return;
            // Contrast's bar default of -50 matches the contrast field's starting value.
            case R.id.rb_adjust_contrast:
                activity.filterType = b.CONTRAST;
                ((TwoLineSeekBar) activity.findViewById(ViewIds.adjustSeekBar)).w();
                ((TwoLineSeekBar) activity.findViewById(ViewIds.adjustSeekBar)).x(-100, 100, -50, 1.0f);
                ((TwoLineSeekBar) activity.findViewById(ViewIds.adjustSeekBar)).setValue(activity.contrast);
                ((TextView) activity.findViewById(ViewIds.adjustValueText)).setText(String.valueOf(activity.contrast));
                return;
            case R.id.rb_adjust_exposure:
                activity.filterType = b.EXPOSURE;
                ((TwoLineSeekBar) activity.findViewById(ViewIds.adjustSeekBar)).w();
                ((TwoLineSeekBar) activity.findViewById(ViewIds.adjustSeekBar)).x(-100, 100, 0, 1.0f);
                ((TwoLineSeekBar) activity.findViewById(ViewIds.adjustSeekBar)).setValue(activity.exposure);
                ((TextView) activity.findViewById(ViewIds.adjustValueText)).setText(String.valueOf(activity.exposure));
                return;
            case R.id.rb_adjust_hue:
                activity.filterType = b.HUE;
                ((TwoLineSeekBar) activity.findViewById(ViewIds.adjustSeekBar)).w();
                ((TwoLineSeekBar) activity.findViewById(ViewIds.adjustSeekBar)).x(0, 360, 0, 1.0f);
                ((TwoLineSeekBar) activity.findViewById(ViewIds.adjustSeekBar)).setValue(activity.hue);
                ((TextView) activity.findViewById(ViewIds.adjustValueText)).setText(String.valueOf(activity.hue));
                return;
            case R.id.rb_adjust_saturation:
                activity.filterType = b.SATURATION;
                ((TwoLineSeekBar) activity.findViewById(ViewIds.adjustSeekBar)).w();
                ((TwoLineSeekBar) activity.findViewById(ViewIds.adjustSeekBar)).x(-100, 100, 0, 1.0f);
                ((TwoLineSeekBar) activity.findViewById(ViewIds.adjustSeekBar)).setValue(activity.saturation);
                ((TextView) activity.findViewById(ViewIds.adjustValueText)).setText(String.valueOf(activity.saturation));
                return;
            case R.id.rb_adjust_sharpening:
                activity.filterType = b.SHARPEN;
                ((TwoLineSeekBar) activity.findViewById(ViewIds.adjustSeekBar)).w();
                ((TwoLineSeekBar) activity.findViewById(ViewIds.adjustSeekBar)).x(-100, 100, 0, 1.0f);
                ((TwoLineSeekBar) activity.findViewById(ViewIds.adjustSeekBar)).setValue(activity.sharpening);
                ((TextView) activity.findViewById(ViewIds.adjustValueText)).setText(String.valueOf(activity.sharpening));
                return;
            default:
                return;
        }
    }

    // 将 0~100 的百分比映射到 [min, max] 区间
    private final float scaleValue(int percent, float min, float max) {
        // Example: percent 75 in [-2, 2] gives 4*75/100 - 2 = 1.0.
        return ((max - min) * percent / 100.0f) + min;
    }

    /**
     * @return 页面布局 id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps_adjust;
    }

    /**
     * 初始化页面数据显示
     */
    @Override
    protected void initData() {
        ((TextView) findViewById(ViewIds.titleText)).setText("调整");
        ((QMUIAlphaImageButton) findViewById(ViewIds.backButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackClick(PsAdjustActivity.this, view);
            }
        });
        ((QMUIAlphaImageButton) findViewById(ViewIds.saveButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onConfirmClick(PsAdjustActivity.this, view);
            }
        });
        // With no cached bitmap there is nothing to adjust; the back and save listeners are
        // already set, but the screen closes.
        if (ImageCache.firstBitmap == null) {
            finish();
            return;
        }
        ((MagicImageView) findViewById(ViewIds.adjustImage)).setZOrderOnTop(false);
        ((FrameLayout) findViewById(ViewIds.imageContainer)).post(() -> fitImageToFrame(this));
        showAdsIfDue((FrameLayout) findViewById(ViewIds.adContainer), (ViewGroup) findViewById(R.id.bannerView2));
        bindSeekBar();
    }

    private static final void onBackClick(PsAdjustActivity activity, View view) {
        activity.finish();
    }

    /**
     * Counts as unchanged when every field holds its default (contrast -50, the rest 0). Only
     * current values are compared, so a bar moved away and back again also counts as unchanged.
     */
    private static final void onConfirmClick(PsAdjustActivity activity, View view) {
        boolean isUnchanged = activity.contrast == -50.0f
                && activity.exposure == 0.0f
                && activity.saturation == 0.0f
                && activity.sharpening == 0.0f
                && activity.brightness == 0.0f
                && activity.hue == 0.0f;
        if (isUnchanged) {
            activity.finish();
        } else {
            // The save itself waits for onAdFinished.
            activity.startAdFlow();
        }
    }

    /**
     * Fits the image inside the container and keeps its aspect ratio. A 2000x1000 bitmap (ratio 2)
     * in a 1080x1620 container (ratio 0.67) is wider, so it takes the full width at 1080x540. A
     * 1000x2000 bitmap (0.5) takes the full height at 810x1620.
     */
    private static final void fitImageToFrame(PsAdjustActivity activity) {
        ViewGroup.LayoutParams layoutParams = ((MagicImageView) activity.findViewById(ViewIds.adjustImage)).getLayoutParams();
        float scaleRatio = ((float) ImageCache.firstBitmap.getWidth()) / ((float) ImageCache.firstBitmap.getHeight());
        FrameLayout container = (FrameLayout) activity.findViewById(ViewIds.imageContainer);
        if (scaleRatio > ((float) container.getWidth()) / ((float) container.getHeight())) {
            layoutParams.width = ((FrameLayout) activity.findViewById(ViewIds.imageContainer)).getWidth();
            layoutParams.height = (int) (((FrameLayout) activity.findViewById(ViewIds.imageContainer)).getWidth() / scaleRatio);
        } else {
            layoutParams.width = (int) (((FrameLayout) activity.findViewById(ViewIds.imageContainer)).getHeight() * scaleRatio);
            layoutParams.height = ((FrameLayout) activity.findViewById(ViewIds.imageContainer)).getHeight();
        }
        ((MagicImageView) activity.findViewById(ViewIds.adjustImage)).setLayoutParams(layoutParams);
        ((MagicImageView) activity.findViewById(ViewIds.adjustImage)).setImageBitmap(ImageCache.firstBitmap);
        ((MagicImageView) activity.findViewById(ViewIds.adjustImage)).setFilter(b.IMAGE_ADJUST);
    }

    @Override
    protected void onAdFinished() {
        super.onAdFinished();
        // Queues the save on the root view rather than running it directly inside the callback.
        findViewById(ViewIds.rootLayout).post(() -> saveInBackground(this));
    }

    /**
     * Shows a non-cancelable tip, then on a new thread calls i() on the image view, waits one
     * second and reads its bitmap into ImageCache.secondBitmap. Back on the UI thread it dismisses
     * the tip and opens PsSaveActivity, whose result goes to onSaveResult.
     */
    private static final void saveInBackground(PsAdjustActivity activity) {
        activity.showUncancelableTip("");
        // Arguments: start at once, not a daemon, default class loader and name, and priority -1,
        // which leaves the thread's default priority.
        ThreadsKt.thread(true, false, null, null, -1, new Function0<Unit>() {
            public final void captureBitmap() {
                try {
                    ((MagicImageView) activity.findViewById(ViewIds.adjustImage)).i();
                    Thread.sleep(1000L);
                    ImageCache.secondBitmap = ((MagicImageView) activity.findViewById(ViewIds.adjustImage)).getBitmap();
                    activity.runOnUiThread(() -> {
                        activity.dismissTipDialog();
                        ActivityResultLauncher<Intent> launcher = activity.saveLauncher;
                        if (launcher == null) return;
                        launcher.launch(new Intent(activity, PsSaveActivity.class));
                    });
                } catch (Throwable th) {
                    // Any failure is rethrown unchanged on the worker thread.
                    throw sneakyThrow(th);
                }
            }

            @Override
            public Unit invoke() {
                captureBitmap();
                return Unit.INSTANCE;
            }
        });
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so any Throwable, checked or not, leaves as itself.
        // The declared RuntimeException is never returned; it only lets callers write throw
        // sneakyThrow(th).
        throw (T) thrown;
    }
}
