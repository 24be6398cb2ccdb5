/*
 * Cut-out editor that loads ImageCache.firstBitmap into a MattingView, lets the user choose erase,
 * move or a paint type from a horizontal tool list, and keeps the undo and redo buttons in line
 * with the view's history. The top-right button starts the ad flow. When it ends, onAdFinished
 * either closes the screen or copies the cut area into ImageCache.secondBitmap and opens
 * PsSaveActivity. status is the shared state: tool clicks set it, back press resets it to -3, and
 * onAdFinished reads it. Back first clears an edited view and leaves only when the view is already
 * in its initial state.
 */
package poster.make.software.activity.function

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.zero.magicshow.matting.MattingView
import magic.show.matting.adapter.MattingAdapter
import poster.make.software.R
import poster.make.software.ViewIds
import poster.make.software.base2.AdBaseActivity
import poster.make.software.util.ImageCache
import kotlin.concurrent.thread

class MattingActivity : AdBaseActivity() {
    private lateinit var mattingAdapter: MattingAdapter

    // -3 means no tool has been selected yet
    private var status = -3
    /**
     * Nullable and assigned in initData, which is why onAdFinished launches it with a safe call.
     */
    private var saveLauncher: ActivityResultLauncher<Intent>? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_fun_matting
    }

    override fun initData() {
        findViewById<TextView>(ViewIds.topBarTitle).text = "抠图"
        findViewById<QMUIAlphaImageButton>(ViewIds.backButton).setOnClickListener {
            finish()
        }
        findViewById<QMUIAlphaImageButton>(ViewIds.topBarRightButton).setOnClickListener {
            startAdFlow()
        }
        mattingAdapter = MattingAdapter()
        mattingAdapter.setSelectedColor(Color.parseColor("#EC9FEB"))
        mattingAdapter.setNormalColor(Color.GRAY)
        // Type -1 selects erase, -2 selects move, and any other type is passed unchanged to
        // setPaintMode; status keeps the type for onAdFinished.
        mattingAdapter.setOnItemClickListener {
            status = it.type
            when (it.type) {
                -1 -> {
                    findViewById<MattingView>(ViewIds.mattingView).setEraseMode()
                }
                -2 -> {
                    findViewById<MattingView>(ViewIds.mattingView).setMoveMode()
                }
                else -> {
                    findViewById<MattingView>(ViewIds.mattingView).setPaintMode(it.type)
                }
            }
            updateButtons()
        }
        findViewById<RecyclerView>(ViewIds.mattingRecyclerView).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        (findViewById<RecyclerView>(ViewIds.mattingRecyclerView).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        findViewById<RecyclerView>(ViewIds.mattingRecyclerView).adapter = mattingAdapter
        findViewById<QMUIAlphaImageButton>(ViewIds.undoButton).setOnClickListener {
            findViewById<MattingView>(ViewIds.mattingView).undo()
            updateButtons()
        }
        findViewById<QMUIAlphaImageButton>(ViewIds.redoButton).setOnClickListener {
            findViewById<MattingView>(ViewIds.mattingView).redo()
            updateButtons()
        }
        // Sets the buttons' enabled state once, before any edit is made.
        updateButtons()
        findViewById<MattingView>(ViewIds.mattingView).loadImage(ImageCache.firstBitmap)
        // Also refreshes the buttons after actions done directly on the view, such as strokes,
        // which no button click covers.
        findViewById<MattingView>(ViewIds.mattingView).setOnActionListener {
            updateButtons()
        }
        // A RESULT_OK from the save screen closes this editor too; any other result leaves the
        // user here to keep editing.
        saveLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }
        showAdsIfDue(
            findViewById<FrameLayout>(ViewIds.bannerView),
            findViewById<ViewGroup>(R.id.bannerView2)
        )
    }

    /**
     * Ties each button's enabled state to the view's history, so it must run after anything that
     * can change that history.
     */
    private fun updateButtons() {
        findViewById<QMUIAlphaImageButton>(ViewIds.undoButton).isEnabled =
            findViewById<MattingView>(ViewIds.mattingView).canUndo()
        findViewById<QMUIAlphaImageButton>(ViewIds.redoButton).isEnabled =
            findViewById<MattingView>(ViewIds.mattingView).canRedo()
    }

    override fun onAdFinished() {
        super.onAdFinished()
        // Posting to a view puts the work on the main thread's queue, where the view and the
        // dialogs can be touched.
        findViewById<View>(ViewIds.topBar).post {
            // No tool chosen since opening, or since the last back reset, so the screen leaves
            // without saving.
            if (status == -3) {
                finish()
            } else {
                if (findViewById<MattingView>(ViewIds.mattingView).hasMattingArea()) {
                    showUncancelableTip("正在保存...")
                    val mattingImage = findViewById<MattingView>(ViewIds.mattingView).mattingImage
                    // The new ARGB_8888 bitmap has the same size as the cut image (1080x1920 gives
                    // 1080x1920) and is cleared to transparent first, so pixels the cut image
                    // leaves empty keep alpha 0.
                    val outputBitmap = Bitmap.createBitmap(
                        mattingImage.width,
                        mattingImage.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(outputBitmap)
                    canvas.drawColor(Color.TRANSPARENT)
                    canvas.drawBitmap(mattingImage, 0f, 0f, null)
                    ImageCache.secondBitmap = outputBitmap
                    thread {
                        runOnUiThread {
                            dismissTipDialog()
                            // The tip dialog is dismissed and the save screen opened on the UI
                            // thread, with the result going to saveLauncher.
                            saveLauncher?.launch(Intent(this, PsSaveActivity::class.java))
                        }
                    }
                } else {
                    showMessageDelayed(findViewById(ViewIds.topBar), "请先绘制抠图区域")
                }
            }
        }
    }

    override fun onDestroy() {
        // Releases the view's resources while the activity is still intact, before
        // super.onDestroy.
        findViewById<MattingView>(ViewIds.mattingView).release()
        super.onDestroy()
    }

    override fun doOnBackPressed() {
        if (findViewById<MattingView>(ViewIds.mattingView).isInitialState()) {
            super.doOnBackPressed()
        } else {
            // Position -1 removes the adapter's highlight, and -3 makes the next ad finish close
            // the screen instead of saving.
            status = -3
            mattingAdapter.setSelectedPosition(-1)
            findViewById<MattingView>(ViewIds.mattingView).reset()
            updateButtons()
        }
    }
}
