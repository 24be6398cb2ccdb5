/*
 * Applies a chosen filter to one image and hands the result on, in one of two modes set by the
 * "Picture" extra. With a picture, Glide loads it into ImageCache.firstBitmap and historyBitmaps,
 * undo/redo buttons move historyIndex through that list, and saving passes the current bitmap
 * through ImageCache.secondBitmap to PsSaveActivity. This activity closes when PsSaveActivity
 * returns RESULT_OK. Without a picture, it edits the bitmap already in ImageCache.firstBitmap,
 * writes the filtered result back there and returns RESULT_OK. Filters at position 3 or later are
 * applied only after the ad flow ends, with pendingFilterPosition holding the choice until
 * onAdFinished.
 */
package poster.make.software.activity.function

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.zero.magicshow.core.widget.MagicImageView
import g.e.a.l.b.c.b
import org.jetbrains.anko.startActivity
import poster.make.software.R
import poster.make.software.ViewIds
import poster.make.software.base2.AdBaseActivity
import poster.make.software.adapter.FilterAdapter
import poster.make.software.util.ImageCache

class PsFilterActivity : AdBaseActivity() {
    /**
     * Snapshots for undo/redo, filled only in picture mode; index 0 is the loaded picture.
     */
    private val historyBitmaps = ArrayList<Bitmap>()
    /**
     * Position in historyBitmaps of the bitmap now shown; the undo and redo buttons keep it
     * between 0 and size - 1 by disabling themselves at either end.
     */
    private var historyIndex = 0
    private lateinit var filterAdapter: FilterAdapter
    /**
     * Filter waiting for the ad to finish, or -1 when none is pending.
     */
    private var pendingFilterPosition = -1
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * True when a non-empty "Picture" extra was passed; it selects the picture mode in saveImage.
     */
    private var hasPicture = false

    override fun getLayoutId(): Int {
        return R.layout.activity_ps_filter
    }

    override fun initData() {
        findViewById<TextView>(ViewIds.tvTitle).text = "滤镜"

        findViewById<QMUIAlphaImageButton>(ViewIds.ibBack).setOnClickListener {
            finish()
        }

        findViewById<QMUIAlphaImageButton>(ViewIds.ibSave).setOnClickListener {
            saveImage()
        }

        loadPictureFromIntent()

        // Without a picture, the bitmap must already be in ImageCache.firstBitmap, or there is
        // nothing to edit. In picture mode, sizing waits until Glide delivers the bitmap.
        if (!hasPicture) {
            if (ImageCache.firstBitmap == null) {
                finish()
                return
            }
            sizeImageWhenLaidOut()
        }
        filterAdapter = FilterAdapter()

        filterAdapter.setOnItemClickListener { adapter, view, position ->
            if (filterAdapter.getSelectedPosition() == position) {
                return@setOnItemClickListener
            }
            // Positions 0 to 2 apply at once; later ones are applied in onAdFinished.
            if (position < 3) {
                filterAdapter.setSelectedPosition(position)
                findViewById<MagicImageView>(ViewIds.magicImageView).setFilter(filterAdapter.getItem(position))
            } else {
                // Applied in onAdFinished once the ad has been shown
                pendingFilterPosition = position
                startAdFlow()
            }
        }

        findViewById<RecyclerView>(ViewIds.rvFilter).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        (findViewById<RecyclerView>(ViewIds.rvFilter).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        findViewById<RecyclerView>(ViewIds.rvFilter).adapter = filterAdapter

        showAdsIfDue(findViewById<FrameLayout>(ViewIds.adContainer), findViewById<ViewGroup>(R.id.bannerView2))
    }

    override fun onAdFinished() {
        super.onAdFinished()
        // Ads that were not started by a filter tap leave the selection unchanged.
        if (pendingFilterPosition == -1) return
        // Posted to the root view's queue, so the selection is applied after this callback has
        // returned.
        findViewById<View>(ViewIds.rootView).post {
            filterAdapter.setSelectedPosition(pendingFilterPosition)
            findViewById<MagicImageView>(ViewIds.magicImageView).setFilter(filterAdapter.getItem(pendingFilterPosition))
            pendingFilterPosition = -1
        }
    }

    private fun loadPictureFromIntent() {
        val picture = intent.getStringExtra("Picture")
        hasPicture = !picture.isNullOrEmpty()
        if (hasPicture) {
            // Registered only in picture mode, so resultLauncher stays null otherwise and the
            // launch calls in saveImage are skipped.
            resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    finish()
                }
            }


            showUncancelableTip("")


            Glide.with(this)
                .asBitmap()
                .load(picture)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        dismissTipDialog()
                        showMessageDelayed(findViewById<View>(ViewIds.rootView), "图片错误")
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        dismissTipDialog()
                        // The loaded bitmap becomes both the shared original and history entry 0,
                        // with historyIndex still 0.
                        ImageCache.firstBitmap = resource
                        historyBitmaps.add(resource)
                        setupControls()
                        sizeImageWhenLaidOut()
                    }

                })
        }
    }

    // Records a new history entry, dropping any redo entries after the current one
    private fun addToHistory(bitmap: Bitmap) {
        // Example: with 3 entries and historyIndex 0 after two undos, entries 1 and 2 are dropped.
        // The new bitmap becomes entry 1, and historyIndex becomes 1.
        if (historyIndex < historyBitmaps.size - 1) {
            val list = historyBitmaps.subList(historyIndex + 1, historyBitmaps.size)
            historyBitmaps.removeAll(list)
        }
        historyBitmaps.add(bitmap)
        historyIndex = historyBitmaps.size - 1
        // A new entry can always be undone, and nothing lies ahead of it to redo.
        findViewById<QMUIAlphaImageButton>(ViewIds.ibReback).isEnabled = true
        findViewById<QMUIAlphaImageButton>(ViewIds.ibForward).isEnabled = false
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupControls() {
        // The history and compare controls appear only once a picture has loaded. The image
        // container's bottom is then constrained to the top of the qib_contrast view.
        findViewById<QMUIAlphaImageButton>(ViewIds.ibShowOriginal).visibility = View.VISIBLE
        findViewById<QMUIAlphaImageButton>(ViewIds.ibReback).visibility = View.VISIBLE
        findViewById<QMUIAlphaImageButton>(ViewIds.ibForward).visibility = View.VISIBLE
        val lp = findViewById<FrameLayout>(ViewIds.vgImage).layoutParams as ConstraintLayout.LayoutParams
        lp.bottomToTop = R.id.qib_contrast
        findViewById<FrameLayout>(ViewIds.vgImage).layoutParams = lp

        findViewById<QMUIAlphaImageButton>(ViewIds.ibReback).isEnabled = false
        findViewById<QMUIAlphaImageButton>(ViewIds.ibForward).isEnabled = false

        findViewById<QMUIAlphaImageButton>(ViewIds.ibReback).setOnClickListener {
            // This button is disabled at index 0, so the index cannot fall below zero.
            historyIndex--
            if (historyIndex == 0) {
                findViewById<QMUIAlphaImageButton>(ViewIds.ibReback).isEnabled = false
            }
            findViewById<QMUIAlphaImageButton>(ViewIds.ibForward).isEnabled = true
            findViewById<MagicImageView>(ViewIds.magicImageView).setImageBitmap(historyBitmaps[historyIndex])
            findViewById<MagicImageView>(ViewIds.magicImageView).g()
        }


        findViewById<QMUIAlphaImageButton>(ViewIds.ibForward).setOnClickListener {
            // Redo is enabled only after an undo and disabled at the last entry, so the index
            // stays within the list.
            historyIndex++
            if (historyIndex == historyBitmaps.size - 1) {
                findViewById<QMUIAlphaImageButton>(ViewIds.ibForward).isEnabled = false
            }
            findViewById<QMUIAlphaImageButton>(ViewIds.ibReback).isEnabled = true

            findViewById<MagicImageView>(ViewIds.magicImageView).setImageBitmap(historyBitmaps[historyIndex])
            findViewById<MagicImageView>(ViewIds.magicImageView).g()
        }

        findViewById<QMUIAlphaImageButton>(ViewIds.ibShowOriginal).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // The unfiltered original is shown only while the button is held down. Returning
                // false leaves the event unconsumed, so the button's own touch handling still
                // runs.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    findViewById<ImageView>(ViewIds.showOriginal).visibility = View.VISIBLE
                } else if (event.action == MotionEvent.ACTION_UP) {
                    findViewById<ImageView>(ViewIds.showOriginal).visibility = View.GONE
                }
                return false
            }

        })

    }

    private fun sizeImageWhenLaidOut() {
        findViewById<MagicImageView>(ViewIds.magicImageView).setZOrderOnTop(false)
        // Posted so the container has been measured and its width and height are known.
        findViewById<FrameLayout>(ViewIds.vgImage).post {
            val lp = findViewById<MagicImageView>(ViewIds.magicImageView).layoutParams
            val rate = ImageCache.firstBitmap!!.width.toFloat() /
                    ImageCache.firstBitmap!!.height.toFloat()

            // The image fits inside the container at its own aspect ratio. Example: a 1000x500
            // bitmap (rate 2.0) in an 800x1000 container (ratio 0.8) gets width 800 and height
            // 400. A 500x1000 bitmap (rate 0.5) in an 800x600 container gets width 300 and height
            // 600.
            if (rate > findViewById<FrameLayout>(ViewIds.vgImage).width.toFloat() /
                findViewById<FrameLayout>(ViewIds.vgImage).height.toFloat()
            ) {
                lp.width = findViewById<FrameLayout>(ViewIds.vgImage).width
                lp.height = (findViewById<FrameLayout>(ViewIds.vgImage).width / rate).toInt()
            } else {
                lp.width = (rate * findViewById<FrameLayout>(ViewIds.vgImage).height.toFloat()).toInt()
                lp.height = findViewById<FrameLayout>(ViewIds.vgImage).height
            }
            findViewById<MagicImageView>(ViewIds.magicImageView).layoutParams = lp
            findViewById<MagicImageView>(ViewIds.magicImageView).setImageBitmap(ImageCache.firstBitmap)
            // The original-image overlay gets the same size, so it covers the filtered view
            // exactly while the compare button is held.
            val lp2 = findViewById<ImageView>(ViewIds.showOriginal).layoutParams
            lp2.width = lp.width
            lp2.height = lp.height
            findViewById<ImageView>(ViewIds.showOriginal).layoutParams = lp2

            findViewById<ImageView>(ViewIds.showOriginal).setImageBitmap(ImageCache.firstBitmap)
        }
    }

    private fun saveImage() {
        if (hasPicture) {
            // Before the picture has loaded, or when it failed to, the history is empty.
            if (historyBitmaps.isEmpty()) return
            // With no filter, the current history entry goes straight to the save screen.
            if (findViewById<MagicImageView>(ViewIds.magicImageView).getFilterType() == b.NONE) {
                ImageCache.secondBitmap = historyBitmaps[historyIndex]
                resultLauncher?.launch(Intent(this, PsSaveActivity::class.java))
            } else {
                showUncancelableTip("")
                // With a filter, the bitmap is read back from the view one second later on a
                // worker thread. It is then recorded in history on the UI thread, so an undo is
                // still possible if the user comes back from the save screen.
                val task: () -> Unit = {
                    dismissTipDialog()
                    findViewById<MagicImageView>(ViewIds.magicImageView).i()
                    Thread.sleep(1000)
                    runOnUiThread {
                        addToHistory(findViewById<MagicImageView>(ViewIds.magicImageView).bitmap)
                        ImageCache.secondBitmap = historyBitmaps[historyIndex]
                        resultLauncher?.launch(Intent(this, PsSaveActivity::class.java))
                    }
                }
                Thread(task).start()
            }
        } else {
            // With no filter there is nothing to return, so the activity finishes without setting
            // a result.
            if (findViewById<MagicImageView>(ViewIds.magicImageView).filterType == b.NONE) {
                finish()
                return
            }
            showUncancelableTip("")
            // The filtered bitmap replaces ImageCache.firstBitmap, and the caller is told through
            // RESULT_OK.
            val task: () -> Unit = {
                findViewById<MagicImageView>(ViewIds.magicImageView).i()
                Thread.sleep(1000)
                ImageCache.firstBitmap = findViewById<MagicImageView>(ViewIds.magicImageView).bitmap
                runOnUiThread {
                    dismissTipDialog()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            Thread(task).start()

        }
    }

    companion object {
        fun start(context: Context?, picture: String) {
            // A null context is ignored. An empty picture string starts the activity in the mode
            // that edits ImageCache.firstBitmap.
            context ?: return
            context.startActivity<PsFilterActivity>("Picture" to picture)

        }
    }




}
