/*
 * Lets the user crop a bitmap, either loaded from the "Picture" extra or already held in
 * ImageCache.firstBitmap, with a free or fixed aspect ratio. initData wires the buttons,
 * loadPicture fetches the image through Glide, and setupCropLayout sizes the crop view once the
 * bitmap is in hand. Confirm runs the ad flow first, and only onAdFinished goes on to the crop.
 * With a picture, the result goes to ImageCache.secondBitmap and PsSaveActivity opens; a RESULT_OK
 * from it closes this screen as well. Without one, the crop overwrites ImageCache.firstBitmap and
 * RESULT_OK goes to the caller.
 */
package poster.make.software.activity.function;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.zero.magicshow.crop.CropImageView;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.anko.internals.AnkoInternals;

import poster.make.software.R;
import poster.make.software.ViewIds;
import poster.make.software.base2.AdBaseActivity;
import poster.make.software.util.ImageCache;

public final class PsCropActivity extends AdBaseActivity {

    /**
     * Static entry point, so callers can start the screen with a picture path without building the
     * Intent themselves.
     */
    public static final Launcher Companion = new Launcher(null);

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null context does nothing. The path travels under the "Picture" key that loadPicture
         * reads, and a null or empty path makes the screen crop ImageCache.firstBitmap instead.
         */
        public final void start(Context context, String picture) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, PsCropActivity.class, new Pair[]{TuplesKt.to("Picture", picture)});
            }
        }
    }

    /**
     * Set by loadPicture from the extra; it picks the branch both in initData and in
     * onCropConfirmed.
     */
    private boolean hasPicture;
    /**
     * Registered only when a picture is given, which is also the only case in which
     * onCropConfirmed launches it.
     */
    private ActivityResultLauncher<Intent> launcher;

    // Opened with a picture: the crop goes on to the save screen; otherwise it is handed back to the caller.
    private static final void onCropConfirmed(PsCropActivity this$0) {
        if (this$0.hasPicture) {
            ImageCache.secondBitmap = ((CropImageView) this$0.findViewById(ViewIds.cropImageView)).getCroppedImage();
            // loadPicture sets launcher and hasPicture together, so this is non-null whenever this
            // branch is reached.
            ActivityResultLauncher<Intent> resultLauncher = this$0.launcher;
            if (resultLauncher != null) {
                resultLauncher.launch(new Intent(this$0, PsSaveActivity.class));
                return;
            }
            return;
        }
        // Without a picture the crop replaces the caller's ImageCache.firstBitmap, and RESULT_OK
        // tells the caller to pick it up.
        ImageCache.firstBitmap = ((CropImageView) this$0.findViewById(ViewIds.cropImageView)).getCroppedImage();
        this$0.setResult(RESULT_OK);
        this$0.finish();
    }

    private static final void onCancelClicked(PsCropActivity this$0, View view) {
        this$0.finish();
    }

    /**
     * Confirm does not crop directly; the crop happens in onAdFinished once the ad flow started
     * here completes.
     */
    private static final void onConfirmClicked(PsCropActivity this$0, View view) {
        this$0.startAdFlow();
    }

    /**
     * Checked ids map to width:height ratios. For example, rb_crop3 gives 4:3, so a 400 px wide
     * crop box is 300 px tall; rb_crop1 lifts the fixed ratio, and unknown ids keep the current
     * setting.
     */
    private static final void onRatioChanged(PsCropActivity this$0, RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_crop1:
                ((CropImageView) this$0.findViewById(ViewIds.cropImageView)).setFixedAspectRatio(false);
                return;
            case R.id.rb_crop2:
                ((CropImageView) this$0.findViewById(ViewIds.cropImageView)).setFixedAspectRatio(true);
                ((CropImageView) this$0.findViewById(ViewIds.cropImageView)).setAspectRatio(10, 10);
                return;
            case R.id.rb_crop3:
                ((CropImageView) this$0.findViewById(ViewIds.cropImageView)).setFixedAspectRatio(true);
                ((CropImageView) this$0.findViewById(ViewIds.cropImageView)).setAspectRatio(4, 3);
                return;
            case R.id.rb_crop4:
                ((CropImageView) this$0.findViewById(ViewIds.cropImageView)).setFixedAspectRatio(true);
                ((CropImageView) this$0.findViewById(ViewIds.cropImageView)).setAspectRatio(4, 5);
                return;
            case R.id.rb_crop5:
                ((CropImageView) this$0.findViewById(ViewIds.cropImageView)).setFixedAspectRatio(true);
                ((CropImageView) this$0.findViewById(ViewIds.cropImageView)).setAspectRatio(3, 2);
                return;
            case R.id.rb_crop6:
                ((CropImageView) this$0.findViewById(ViewIds.cropImageView)).setFixedAspectRatio(true);
                ((CropImageView) this$0.findViewById(ViewIds.cropImageView)).setAspectRatio(2, 1);
                return;
            default:
                return;
        }
    }

    private final void loadPicture() {
        String stringExtra = getIntent().getStringExtra("Picture");
        boolean hasExtra = true;
        if (stringExtra == null || stringExtra.length() == 0) {
            hasExtra = false;
        }
        this.hasPicture = hasExtra;
        if (hasExtra) {
            // The result launcher is needed only when this screen hands off to PsSaveActivity, and
            // that happens only in the picture case.
            this.launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public final void onActivityResult(ActivityResult result) {
                    PsCropActivity.onSaveResult(PsCropActivity.this, result);
                }
            });
            // The tip shown while Glide loads is dismissed in both onResourceReady and
            // onLoadFailed.
            showTip("");
            RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap();
            builder.load(stringExtra);
            builder.into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    PsCropActivity.this.dismissTipDialog();
                    // Stored in ImageCache.firstBitmap because applyCropLayout reads the bitmap's
                    // size and pixels from there, not from this callback.
                    ImageCache.firstBitmap = resource;
                    PsCropActivity.this.setupCropLayout();
                }

                @Override
                public void onLoadCleared(Drawable drawable) {
                }

                @Override
                public void onLoadFailed(Drawable drawable) {
                    // On failure the crop view is never given a bitmap; only the error tip on the
                    // root layout is shown.
                    super.onLoadFailed(drawable);
                    PsCropActivity.this.dismissTipDialog();
                    PsCropActivity psCropActivity = PsCropActivity.this;
                    psCropActivity.showErrorTip(psCropActivity.findViewById(ViewIds.rootLayout), "图片错误");
                }
            });
        }
    }

    /**
     * RESULT_OK comes from PsSaveActivity after a save. It closes this screen too, so the user
     * returns past the crop.
     */
    private static final void onSaveResult(PsCropActivity this$0, ActivityResult result) {
        // Any other code, such as a back press on the save screen, which sets no result, leaves
        // the user here to crop again.
        if (result.getResultCode() == RESULT_OK) {
            this$0.finish();
        }
    }

    /**
     * Posting to the container runs the sizing later on the UI thread rather than inside the
     * current call, so applyCropLayout reads the container's laid-out width and height.
     */
    private final void setupCropLayout() {
        ((FrameLayout) findViewById(ViewIds.imageContainer)).post(new Runnable() {
            @Override
            public final void run() {
                PsCropActivity.applyCropLayout(PsCropActivity.this);
            }
        });
    }

    // Fits the crop view into the container while keeping the bitmap's aspect ratio.
    private static final void applyCropLayout(PsCropActivity this$0) {
        ViewGroup.LayoutParams layoutParams = ((CropImageView) this$0.findViewById(ViewIds.cropImageView)).getLayoutParams();
        // Despite its name, width holds the bitmap's aspect ratio, width over height, not a pixel
        // width.
        float width = (ImageCache.firstBitmap.getWidth() * 1.0f) / ImageCache.firstBitmap.getHeight();
        // If the image is wider than the container, it fills the width; otherwise it fills the
        // height. Example: a 1000x500 bitmap (2.0) in a 1080x1200 container (0.9) gets 1080x540,
        // while a 500x1000 bitmap (0.5) gets 1200 * 0.5 = 600 by 1200.
        if (width > (((FrameLayout) this$0.findViewById(ViewIds.imageContainer)).getWidth() * 1.0f) / ((FrameLayout) this$0.findViewById(ViewIds.imageContainer)).getHeight()) {
            layoutParams.width = ((FrameLayout) this$0.findViewById(ViewIds.imageContainer)).getWidth();
            layoutParams.height = (int) ((((FrameLayout) this$0.findViewById(ViewIds.imageContainer)).getWidth() * 1.0f) / width);
        } else {
            layoutParams.width = (int) (((FrameLayout) this$0.findViewById(ViewIds.imageContainer)).getHeight() * width);
            layoutParams.height = ((FrameLayout) this$0.findViewById(ViewIds.imageContainer)).getHeight();
        }
        ((CropImageView) this$0.findViewById(ViewIds.cropImageView)).setLayoutParams(layoutParams);
        ((CropImageView) this$0.findViewById(ViewIds.cropImageView)).setImageBitmap(ImageCache.firstBitmap);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps_crop;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(ViewIds.titleText)).setText("裁剪");
        ((QMUIAlphaImageButton) findViewById(ViewIds.backButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PsCropActivity.onCancelClicked(PsCropActivity.this, view);
            }
        });
        ((QMUIAlphaImageButton) findViewById(ViewIds.confirmButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PsCropActivity.onConfirmClicked(PsCropActivity.this, view);
            }
        });
        // loadPicture must run first because it sets hasPicture, which the check below reads.
        loadPicture();
        if (!this.hasPicture) {
            // Without a picture, the caller must have left a bitmap in ImageCache.firstBitmap; if
            // it is null, the screen closes at once.
            if (ImageCache.firstBitmap == null) {
                finish();
                return;
            }
            // Here the bitmap is already in memory, so layout starts now rather than from the
            // Glide callback.
            setupCropLayout();
        }
        ((RadioGroup) findViewById(ViewIds.ratioGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                PsCropActivity.onRatioChanged(PsCropActivity.this, radioGroup, checkedId);
            }
        });
        showAdsIfDue((FrameLayout) findViewById(ViewIds.adContainer), (ViewGroup) findViewById(R.id.bannerView2));
    }

    @Override
    protected void onAdFinished() {
        super.onAdFinished();
        // Posted to the root view so that onCropConfirmed, which reads the crop view and may
        // launch the save screen, runs on the UI thread after this callback returns.
        findViewById(ViewIds.rootLayout).post(new Runnable() {
            @Override
            public final void run() {
                PsCropActivity.onCropConfirmed(PsCropActivity.this);
            }
        });
    }
}
