/*
 * Lets the user set even padding around the picture named by the "Picture" extra and hand those
 * settings to SpaceCanvasActivity. initData loads the picture with Glide into bitmaps and
 * ImageCache.firstBitmap and shows it in both currentImage and compareImage. setupControls then
 * wires navigation, the hold-to-compare button, the padding seek bar and the result launcher. The
 * seek bar keeps params in step with the padding on screen, and confirm sends params as the
 * "Model" extra. A RESULT_FIRST_USER from the canvas screen closes this one too.
 */
package poster.make.software.activity.function;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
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

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

import org.jetbrains.anko.internals.AnkoInternals;

import poster.make.software.R;
import poster.make.software.ViewIds;
import poster.make.software.base2.AdBaseActivity;
import poster.make.software.entity.ParamsModel;
import poster.make.software.util.ImageCache;

public final class SpaceActivity extends AdBaseActivity {

    /**
     * Static entry point that packs the picture path under the "Picture" key that initData reads.
     */
    public static final Launcher Companion = new Launcher(null);

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null context does nothing; a null or empty path makes the started screen close itself
         * in initData.
         */
        public final void start(Context context, String picture) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, SpaceActivity.class, new Pair[]{TuplesKt.to("Picture", picture)});
            }
        }
    }

    /**
     * Position in bitmaps shown by currentImage; the enable states of the prev and next buttons
     * keep it inside the list.
     */
    private int index;
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Filled only by the Glide callback in initData, so in this class it holds the one loaded
     * picture.
     */
    private final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Padding settings that the seek bar updates and onEditClicked sends to the canvas screen.
     */
    private ParamsModel params = new ParamsModel();

    private static final void onBackClicked(SpaceActivity this$0, View view) {
        this$0.onBackPressed();
    }

    private static final void onEditClicked(SpaceActivity this$0, View view) {
        Intent intent = new Intent(this$0, SpaceCanvasActivity.class);
        intent.putExtra("Model", this$0.params);
        // launcher is registered in setupControls, which initData reaches only when a picture is
        // given; the canvas result comes back in onCanvasResult.
        this$0.launcher.launch(intent);
    }

    /**
     * Both arrow buttons start disabled, so with a single bitmap neither can move the index; each
     * click enables the opposite arrow.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    private final void setupControls() {
        ((QMUIAlphaImageButton) findViewById(ViewIds.prevButton)).setEnabled(false);
        ((QMUIAlphaImageButton) findViewById(ViewIds.nextButton)).setEnabled(false);
        ((QMUIAlphaImageButton) findViewById(ViewIds.prevButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SpaceActivity.onPrevClicked(SpaceActivity.this, view);
            }
        });
        ((QMUIAlphaImageButton) findViewById(ViewIds.nextButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SpaceActivity.onNextClicked(SpaceActivity.this, view);
            }
        });
        ((QMUIAlphaImageButton) findViewById(ViewIds.compareButton)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                return SpaceActivity.onPreviewTouch(SpaceActivity.this, view, motionEvent);
            }
        });
        ((SeekBar) findViewById(ViewIds.paddingSeekBar)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                TextView textView = (TextView) SpaceActivity.this.findViewById(ViewIds.paddingValueText);
                // The label shows the raw percentage, not the pixel padding.
                textView.setText(String.valueOf(progress));
                // Example: in a 1080x1500 container, the shorter side of 1080 gives 1080 / 600 =
                // 1.8 px per step. Progress 80 leaves 100 - 80 = 20 steps, so paddingV becomes 36
                // px, and progress 100 removes the padding entirely.
                SpaceActivity.this.params.setPaddingPercentage(progress);
                // A higher percentage leaves less padding around the image.
                SpaceActivity.this.params.setPaddingV((int) (Math.min(((FrameLayout) SpaceActivity.this.findViewById(ViewIds.imageContainer)).getWidth(), ((FrameLayout) SpaceActivity.this.findViewById(ViewIds.imageContainer)).getHeight()) / 600.0f * (100 - SpaceActivity.this.params.getPaddingPercentage())));
                // Horizontal padding copies the vertical value, so all four sides get the same
                // inset. Both image views get it so the comparison lines up.
                SpaceActivity.this.params.setPaddingH(SpaceActivity.this.params.getPaddingV());
                ((ImageView) SpaceActivity.this.findViewById(ViewIds.currentImage)).setPadding(SpaceActivity.this.params.getPaddingH(), SpaceActivity.this.params.getPaddingV(), SpaceActivity.this.params.getPaddingH(), SpaceActivity.this.params.getPaddingV());
                ((ImageView) SpaceActivity.this.findViewById(ViewIds.compareImage)).setPadding(SpaceActivity.this.params.getPaddingH(), SpaceActivity.this.params.getPaddingV(), SpaceActivity.this.params.getPaddingH(), SpaceActivity.this.params.getPaddingV());
            }
        });
        this.launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult result) {
                SpaceActivity.onCanvasResult(SpaceActivity.this, result);
            }
        });
    }

    private static final void onPrevClicked(SpaceActivity this$0, View view) {
        // Example: from index 1, a press moves to 0 and turns prev off, so the index cannot go
        // below the first bitmap.
        int newIndex = this$0.index - 1;
        this$0.index = newIndex;
        if (newIndex == 0) {
            ((QMUIAlphaImageButton) this$0.findViewById(ViewIds.prevButton)).setEnabled(false);
        }
        ((QMUIAlphaImageButton) this$0.findViewById(ViewIds.nextButton)).setEnabled(true);
        ((ImageView) this$0.findViewById(ViewIds.currentImage)).setImageBitmap(this$0.bitmaps.get(this$0.index));
    }

    private static final void onNextClicked(SpaceActivity this$0, View view) {
        int newIndex = this$0.index + 1;
        this$0.index = newIndex;
        // Next turns itself off on reaching the last index, size - 1; with three bitmaps, that is
        // index 2.
        if (newIndex == this$0.bitmaps.size() - 1) {
            ((QMUIAlphaImageButton) this$0.findViewById(ViewIds.nextButton)).setEnabled(false);
        }
        ((QMUIAlphaImageButton) this$0.findViewById(ViewIds.prevButton)).setEnabled(true);
        ((ImageView) this$0.findViewById(ViewIds.currentImage)).setImageBitmap(this$0.bitmaps.get(this$0.index));
    }

    // Shows the comparison image while the button is held down.
    private static final boolean onPreviewTouch(SpaceActivity this$0, View view, MotionEvent event) {
        // Other actions leave the visibility as it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((ImageView) this$0.findViewById(ViewIds.compareImage)).setVisibility(View.VISIBLE);
            ((ImageView) this$0.findViewById(ViewIds.currentImage)).setVisibility(View.GONE);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            ((ImageView) this$0.findViewById(ViewIds.compareImage)).setVisibility(View.GONE);
            ((ImageView) this$0.findViewById(ViewIds.currentImage)).setVisibility(View.VISIBLE);
        }
        // Returning false leaves the event unconsumed, so the button still runs its own touch
        // handling, such as its pressed state.
        return false;
    }

    private static final void onCanvasResult(SpaceActivity this$0, ActivityResult result) {
        // RESULT_FIRST_USER from SpaceCanvasActivity closes this screen as well; any other code
        // keeps the user here to adjust again.
        if (result.getResultCode() == RESULT_FIRST_USER) {
            this$0.finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_space;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(ViewIds.titleText)).setText("大小调整");
        ((QMUIAlphaImageButton) findViewById(ViewIds.backButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SpaceActivity.onBackClicked(SpaceActivity.this, view);
            }
        });
        ((QMUIAlphaImageButton) findViewById(ViewIds.confirmButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SpaceActivity.onEditClicked(SpaceActivity.this, view);
            }
        });
        String stringExtra = getIntent().getStringExtra("Picture");
        // Without a picture the screen closes before setupControls, so no listeners or launcher
        // are set.
        if (stringExtra == null || stringExtra.length() == 0) {
            finish();
            return;
        }
        RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap();
        builder.load(stringExtra);
        builder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                SpaceActivity.this.bitmaps.add(resource);
                // Also published in the shared ImageCache.firstBitmap slot, the same one
                // PsCropActivity crops from when it is given no picture.
                ImageCache.firstBitmap = resource;
                ((ImageView) SpaceActivity.this.findViewById(ViewIds.compareImage)).setImageBitmap(SpaceActivity.this.bitmaps.get(SpaceActivity.this.index));
                ((ImageView) SpaceActivity.this.findViewById(ViewIds.currentImage)).setImageBitmap(SpaceActivity.this.bitmaps.get(SpaceActivity.this.index));
            }

            @Override
            public void onLoadCleared(Drawable drawable) {
            }
        });
        setupControls();
        showAdsIfDue((FrameLayout) findViewById(ViewIds.adContainer), (ViewGroup) findViewById(R.id.bannerView2));
    }
}
