/*
 * Shows the cropped bitmap from ImageCache.secondBitmap and lets the user save it to the app's
 * pictures folder or share it. While no file exists, both buttons ask for storage permission,
 * record the pressed button in saveView and start the ad flow. onAdFinished then writes the file
 * on a background thread, and onImageSaved either finishes with RESULT_OK or shares, depending on
 * that button. Once picturePath is set, later presses reuse the file instead of writing it again.
 */
package poster.make.software.activity.function;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.quexin.pickmedialib.MediaUtils;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

import poster.make.software.App;
import poster.make.software.R;
import poster.make.software.ViewIds;
import poster.make.software.base2.AdBaseActivity;
import poster.make.software.util.ImageCache;
import poster.make.software.util.PermissionHelper;
import poster.make.software.util.ShareHelper;

public final class PsSaveActivity extends AdBaseActivity {

    /**
     * The button whose press started the pending write; onImageSaved compares it by identity and
     * then clears it.
     */
    private View saveView;
    /**
     * Null until saveImage writes the file; a non-empty value means the image is on disk.
     */
    private String picturePath;

    /**
     * Each write goes through the ad flow; this runs once onAdFinished posts it.
     */
    private static final void saveAfterAd(PsSaveActivity this$0) {
        this$0.saveImage();
    }

    private static final void onBackClicked(PsSaveActivity this$0, View view) {
        this$0.finish();
    }

    // Saves first if there is no file yet; otherwise the picture is already saved.
    private static final void onSaveTextClicked(final PsSaveActivity this$0, View view) {
        String path = this$0.picturePath;
        boolean isEmpty = true;
        // Null and empty both mean nothing has been saved yet.
        if (path != null && path.length() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            PermissionHelper.requestPermissions(this$0, new PermissionHelper.PermissionCallback() {
                @Override
                public final void onGranted() {
                    PsSaveActivity.startSaveFlow(this$0);
                }
            }, "android.permission.MANAGE_EXTERNAL_STORAGE");
        } else {
            // RESULT_OK also makes PsCropActivity finish.
            this$0.setResult(RESULT_OK);
            this$0.finish();
        }
    }

    private static final void startSaveFlow(PsSaveActivity this$0) {
        // The button is recorded before the ad flow so that onImageSaved, which runs after the
        // write, knows to finish rather than share.
        this$0.saveView = this$0.findViewById(ViewIds.saveButton);
        this$0.startAdFlow();
    }

    private static final void onShareClicked(final PsSaveActivity this$0, View view) {
        String path = this$0.picturePath;
        boolean isEmpty = true;
        if (path != null && path.length() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            PermissionHelper.requestPermissions(this$0, new PermissionHelper.PermissionCallback() {
                @Override
                public final void onGranted() {
                    PsSaveActivity.startShareFlow(this$0);
                }
            }, "android.permission.MANAGE_EXTERNAL_STORAGE");
        } else {
            // The file already exists, so sharing reuses it with no new write or permission
            // request.
            ShareHelper.shareImage(this$0, this$0.picturePath);
        }
    }

    private static final void startShareFlow(PsSaveActivity this$0) {
        this$0.saveView = this$0.findViewById(ViewIds.shareButton);
        this$0.startAdFlow();
    }

    // Writes the bitmap on a background thread, then reports back on the UI thread.
    private final void saveImage() {
        showTip("");
        // Kotlin's thread helper: start at once, not a daemon, no class loader or name, and
        // default priority (-1); the lambda runs on the new thread.
        ThreadsKt.thread(true, false, null, null, -1, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                PsSaveActivity activity = PsSaveActivity.this;
                // The path is assigned off the UI thread and read on the UI thread in
                // onImageSaved, after runOnUiThread hands control back.
                activity.picturePath = MediaUtils.saveBitmapToDir(activity, ImageCache.secondBitmap, App.getInstance().getPicturesDir());
                final PsSaveActivity uiActivity = PsSaveActivity.this;
                uiActivity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        PsSaveActivity.onImageSaved(uiActivity);
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }

    private static final void onImageSaved(PsSaveActivity this$0) {
        this$0.dismissTipDialog();
        // Any other saveView, which startShareFlow sets to the share button, shares the new file
        // instead.
        if (this$0.saveView == this$0.findViewById(ViewIds.saveButton)) {
            Toast.makeText(this$0.activity, "保存成功", Toast.LENGTH_SHORT).show();
            this$0.setResult(RESULT_OK);
            this$0.finish();
        } else {
            ShareHelper.shareImage(this$0, this$0.picturePath);
        }
        // Cleared so that a later write has to record its button again.
        this$0.saveView = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps_save;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(ViewIds.titleText)).setText("保存");
        ((QMUIAlphaImageButton) findViewById(ViewIds.confirmButton)).setVisibility(View.GONE);
        ((QMUIAlphaImageButton) findViewById(ViewIds.backButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PsSaveActivity.onBackClicked(PsSaveActivity.this, view);
            }
        });
        // Without a cropped bitmap there is nothing to preview or save, so the screen closes
        // before the save and share buttons get listeners.
        if (ImageCache.secondBitmap == null) {
            finish();
            return;
        }
        ((ImageView) findViewById(ViewIds.previewImage)).setImageBitmap(ImageCache.secondBitmap);
        ((QMUIAlphaTextView) findViewById(ViewIds.saveButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PsSaveActivity.onSaveTextClicked(PsSaveActivity.this, view);
            }
        });
        ((QMUIAlphaTextView) findViewById(ViewIds.shareButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PsSaveActivity.onShareClicked(PsSaveActivity.this, view);
            }
        });
        showAdsIfDue((FrameLayout) findViewById(ViewIds.adContainer), (ViewGroup) findViewById(R.id.bannerView2));
    }

    @Override
    protected void onAdFinished() {
        super.onAdFinished();
        // Posted to the root view so the write starts on the UI thread after this callback
        // returns; there saveImage shows its tip.
        findViewById(ViewIds.rootLayout).post(new Runnable() {
            @Override
            public final void run() {
                PsSaveActivity.saveAfterAd(PsSaveActivity.this);
            }
        });
    }
}
