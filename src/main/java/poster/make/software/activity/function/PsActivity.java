/*
 * Runs a poster-image editing screen that keeps an undo/redo history of bitmaps and hands the
 * current one to separate editor screens. Callers start it through Launcher.start with a "Picture"
 * extra. initData loads that picture with Glide as the first history entry and shows it both as
 * the fixed original and in the editable PhotoView. Tapping one of three grid icons puts the
 * current entry into ImageCache.firstBitmap and opens a crop, filter or text editor. onEditResult
 * appends ImageCache.firstBitmap on RESULT_OK. The undo, redo, edit-result and save handlers share
 * the history list and index, which keep index pointing at the entry on display.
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
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.view.photoview.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.ArrayList;
import java.util.List;

import poster.make.software.R;
import poster.make.software.ViewIds;
import poster.make.software.base2.AdBaseActivity;
import poster.make.software.adapter.IconListAdapter;
import poster.make.software.util.ImageCache;

/**
 * 图片编辑界面
 */
public final class PsActivity extends AdBaseActivity {
    /**
     * Shared entry point, so other screens call Companion.start instead of building the intent
     * themselves.
     */
    public static final Launcher Companion = new Launcher(null);

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * The marker parameter is ignored; this constructor only delegates to the private one so
         * Companion can be created above.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Does nothing when context is null. Otherwise it starts PsActivity with the path under
         * the "Picture" key that initData reads; a missing or empty value there makes the new
         * screen finish at once.
         */
        public final void start(Context context, String picture) {
            if (context != null) {
                Pair[] params = {TuplesKt.to("Picture", picture)};
                AnkoInternals.internalStartActivity(context, PsActivity.class, params);
            }
        }
    }

    //提供备份 为用户提供返回取消操作提供更改
    private final ArrayList<Bitmap> recordBitmaps = new ArrayList<>();
    /**
     * Position in recordBitmaps of the entry shown in the edited view. Undo and redo move it, and
     * onEditResult sets it to the last entry.
     */
    private int index;
    private IconListAdapter mPsAdapter;
    /**
     * Registered in bindListeners. launchEditor uses it for all three editors, so every editor's
     * result reaches onEditResult.
     */
    private ActivityResultLauncher<Intent> editorLauncher;

    /**
     * @return 页面布局 id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps;
    }

    private final ArrayList<Integer> buildIconList() {
        // Order matters: adapter positions 0, 1 and 2 are matched to crop, filter and text in
        // launchEditor.
        return CollectionsKt.arrayListOf(R.mipmap.ic_ps_btn01, R.mipmap.ic_ps_btn03, R.mipmap.ic_ps_btn05);
    }

    /**
     * Both history buttons start disabled, since a freshly loaded picture gives one entry and
     * nothing to undo or redo.
     */
    @SuppressLint("ClickableViewAccessibility")
    private final void bindListeners() {
        ((QMUIAlphaImageButton) findViewById(ViewIds.undoButton)).setEnabled(false);
        ((QMUIAlphaImageButton) findViewById(ViewIds.redoButton)).setEnabled(false);
        ((QMUIAlphaImageButton) findViewById(ViewIds.undoButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onUndoClick(PsActivity.this, view);
            }
        });
        ((QMUIAlphaImageButton) findViewById(ViewIds.redoButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onRedoClick(PsActivity.this, view);
            }
        });

        ((QMUIAlphaImageButton) findViewById(ViewIds.compareButton)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                return onCompareTouch(PsActivity.this, view, motionEvent);
            }
        });

        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult result) {
                onEditResult(PsActivity.this, result);
            }
        });
        this.editorLauncher = launcher;
    }

    private static final void onUndoClick(PsActivity psActivity, View view) {
        // Undo is disabled at index 0, so this runs with index at least 1, and reaching 0 disables
        // it again. Example: three entries at index 2 step to 1; undo stays on and redo turns on.
        psActivity.index--;
        if (psActivity.index == 0) {
            ((QMUIAlphaImageButton) psActivity.findViewById(ViewIds.undoButton)).setEnabled(false);
        }
        ((QMUIAlphaImageButton) psActivity.findViewById(ViewIds.redoButton)).setEnabled(true);
        ((PhotoView) psActivity.findViewById(ViewIds.editedImage)).setImageBitmap(psActivity.recordBitmaps.get(psActivity.index));
    }

    private static final void onRedoClick(PsActivity psActivity, View view) {
        // Mirror of undo: redo is disabled once index reaches the last entry. Example: three
        // entries at index 0 step to 1 and redo stays on; a second click reaches 2 and turns it
        // off.
        psActivity.index++;
        if (psActivity.index == psActivity.recordBitmaps.size() - 1) {
            ((QMUIAlphaImageButton) psActivity.findViewById(ViewIds.redoButton)).setEnabled(false);
        }
        ((QMUIAlphaImageButton) psActivity.findViewById(ViewIds.undoButton)).setEnabled(true);
        ((PhotoView) psActivity.findViewById(ViewIds.editedImage)).setImageBitmap(psActivity.recordBitmaps.get(psActivity.index));
    }

    // 按住对比按钮时显示原图，松开后恢复编辑后的图片
    private static final boolean onCompareTouch(PsActivity psActivity, View view, MotionEvent motionEvent) {
        // Every branch returns false, so the button still gets its own touch handling.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ((PhotoView) psActivity.findViewById(ViewIds.editedImage)).getAttacher().l0();
            ((ImageView) psActivity.findViewById(ViewIds.originalImage)).setVisibility(View.VISIBLE);
            ((PhotoView) psActivity.findViewById(ViewIds.editedImage)).setVisibility(View.GONE);
            return false;
        } else if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            // Events other than down and up, such as moves, change neither view.
            return false;
        } else {
            ((ImageView) psActivity.findViewById(ViewIds.originalImage)).setVisibility(View.GONE);
            ((PhotoView) psActivity.findViewById(ViewIds.editedImage)).setVisibility(View.VISIBLE);
            return false;
        }
    }

    private static final void onEditResult(PsActivity psActivity, ActivityResult result) {
        // On any result but RESULT_OK the history is left unchanged and nothing is appended.
        if (result.getResultCode() != RESULT_OK || ImageCache.firstBitmap == null) {
            return;
        }
        // After undoing, the entries past index form the redo branch, and a new edit drops them
        // before appending. Example: four entries at index 1 keep entries 0 and 1, add the new
        // bitmap as entry 2, and index becomes 2.
        if (psActivity.index < psActivity.recordBitmaps.size() - 1) {
            List<Bitmap> mutableList = psActivity.recordBitmaps.subList(psActivity.index + 1, psActivity.recordBitmaps.size());
            psActivity.recordBitmaps.removeAll(mutableList);
        }
        psActivity.recordBitmaps.add(ImageCache.firstBitmap);
        // The new entry is shown. Undo is enabled because the history now holds more than one
        // entry, and redo is off because index is the last position.
        psActivity.index = psActivity.recordBitmaps.size() - 1;
        ((PhotoView) psActivity.findViewById(ViewIds.editedImage)).setImageBitmap(psActivity.recordBitmaps.get(psActivity.index));
        ((QMUIAlphaImageButton) psActivity.findViewById(ViewIds.undoButton)).setEnabled(true);
        ((QMUIAlphaImageButton) psActivity.findViewById(ViewIds.redoButton)).setEnabled(false);
    }

    /**
     * The editors read their input from ImageCache.firstBitmap, so it is set from the current
     * entry before any launch; positions other than 0–2 set it but launch nothing. With no picture
     * loaded there is no entry, and nothing launches.
     */
    private final void launchEditor(int itemPosition) {
        if (this.recordBitmaps.isEmpty()) return;
        // Built from the entry at index, the one on display, which after an undo is not the latest
        // entry.
        ImageCache.firstBitmap = Bitmap.createBitmap(this.recordBitmaps.get(this.index));
        if (itemPosition != 0) {
            if (itemPosition != 1) {
                if (itemPosition != 2) {
                    return;
                }
                this.editorLauncher.launch(new Intent(this, PsTxtActivity.class));
                return;
            }
            this.editorLauncher.launch(new Intent(this, PsFilterActivity.class));
            return;
        }
        this.editorLauncher.launch(new Intent(this, PsCropActivity.class));
    }

    /**
     * 初始化页面数据显示
     */
    @Override
    protected void initData() {
        ((TextView) findViewById(ViewIds.titleText)).setText("海报");
        ((QMUIAlphaImageButton) findViewById(ViewIds.backButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackClick(PsActivity.this, view);
            }
        });

        final ActivityResultLauncher<Intent> saveLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult result) {
                onSaveResult(PsActivity.this, result);
            }
        });
        ((QMUIAlphaImageButton) findViewById(ViewIds.saveButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onSaveClick(PsActivity.this, saveLauncher, view);
            }
        });
        // The adapter reports clicks on each item's R.id.qib_item child, and the position goes
        // straight to launchEditor.
        this.mPsAdapter = new IconListAdapter(buildIconList());
        this.mPsAdapter.addChildClickViewIds(R.id.qib_item);
        this.mPsAdapter.setOnItemChildClickListener((adapter, view, position) -> onFunctionItemClick(PsActivity.this, adapter, view, position));
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.functionList);
        // Three columns, one for each icon in buildIconList, so all three functions sit in a
        // single row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(this.mPsAdapter);
        this.mPsAdapter.addItemSpacing(34);
        String stringExtra = getIntent().getStringExtra("Picture");
        // A missing or empty path closes the screen before any image load or history-button
        // wiring.
        boolean hasPicture = stringExtra != null && stringExtra.length() != 0;
        if (!hasPicture) {
            finish();
            return;
        }

        // The decoded bitmap becomes entry 0 of the history. It may arrive after initData returns,
        // which is why save and launchEditor first check for an empty history.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap().load(stringExtra);
        requestBuilder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // Both views get the entry at index, which is this bitmap while index is still 0.
                // The original view keeps this picture for the compare button.
                PsActivity.this.recordBitmaps.add(bitmap);
                ((ImageView) PsActivity.this.findViewById(ViewIds.originalImage)).setImageBitmap(PsActivity.this.recordBitmaps.get(PsActivity.this.index));
                ((PhotoView) PsActivity.this.findViewById(ViewIds.editedImage)).setImageBitmap(PsActivity.this.recordBitmaps.get(PsActivity.this.index));
            }

            // Nothing happens when Glide clears the load; the bitmap stays in recordBitmaps.
            @Override
            public void onLoadCleared(Drawable drawable) {
            }

        });

        bindListeners();
        showAdsIfDue((FrameLayout) findViewById(ViewIds.adContainer), (ViewGroup) findViewById(R.id.bannerView2));
    }

    private static final void onSaveClick(PsActivity psActivity, ActivityResultLauncher<Intent> saveLauncher, View view) {
        // Until the picture has loaded (or when it cannot be) the history is empty: nothing to save.
        if (psActivity.recordBitmaps.isEmpty()) return;
        // Like launchEditor, this hands over the entry at index through a static ImageCache field,
        // here secondBitmap. PsAdjustActivity also sets that field before opening PsSaveActivity.
        ImageCache.secondBitmap = Bitmap.createBitmap(psActivity.recordBitmaps.get(psActivity.index));
        saveLauncher.launch(new Intent(psActivity, PsSaveActivity.class));
    }

    private static final void onBackClick(PsActivity psActivity, View view) {
        psActivity.finish();
    }

    /**
     * Only a successful save closes the editor; any other result returns to it with the history
     * unchanged.
     */
    private static final void onSaveResult(PsActivity psActivity, ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            psActivity.finish();
        }
    }

    private static final void onFunctionItemClick(PsActivity psActivity, com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        psActivity.launchEditor(position);
    }
}
