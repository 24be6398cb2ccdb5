/*
 * Shows the bitmap held in ImageCache.firstBitmap under a StickerView so the user can add text
 * stickers, then pick a typeface, color and size for them. Control changes go to the sticker
 * view's current sticker only when it is an e_2, and the view is then redrawn. The color field,
 * the seek bar progress and the adapter's selected typeface are shared state: they are read again
 * when a new text sticker is created. After the ad flow ends, the first bitmap is combined with
 * the sticker view into ImageCache.secondBitmap and PsSaveActivity opens. An OK result from that
 * screen also finishes this one.
 */
package poster.make.software.activity.function

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.quexin.pickmedialib.t
import com.zero.magicshow.stickers.StickerView
import com.zero.magicshow.stickers.d_2
import com.zero.magicshow.stickers.e_2
import com.zero.magicshow.stickers.f_2
import java.util.ArrayList
import kotlin.concurrent.thread
import poster.make.software.R
import poster.make.software.ViewIds
import poster.make.software.base2.AdBaseActivity
import poster.make.software.adapter.TypefaceAdapter
import poster.make.software.util.ImageCache
import poster.make.software.view.ColorPickerView

class PsTxtActivity : AdBaseActivity() {
    /**
     * Stays null until registerResultLauncher runs, so onAdFinished launches nothing if initData
     * left early.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    private lateinit var typefaceAdapter: TypefaceAdapter

    /**
     * Current text color, written by both pickers and passed to each new text sticker. It starts
     * as cyan.
     */
    private var color = Color.rgb(0, 255, 255)

    /**
     * Each view property calls findViewById on every access, so nothing is cached between reads.
     */
    private val titleText: TextView
        get() = findViewById(ViewIds.titleText)
    private val backButton: QMUIAlphaImageButton
        get() = findViewById(ViewIds.backButton)
    private val closeButton: QMUIAlphaImageButton
        get() = findViewById(ViewIds.closeButton)
    private val stickerView: StickerView
        get() = findViewById(ViewIds.stickerView)
    private val previewContainer: FrameLayout
        get() = findViewById(ViewIds.previewContainer)
    private val previewImage: ImageView
        get() = findViewById(ViewIds.previewImage)
    private val typefaceList: RecyclerView
        get() = findViewById(ViewIds.typefaceList)
    private val secondaryColorPicker: ColorPickerView
        get() = findViewById(ViewIds.secondaryColorPicker)
    private val colorPicker: ColorPickerView
        get() = findViewById(ViewIds.colorPicker)
    private val sizeSeekBar: SeekBar
        get() = findViewById(ViewIds.sizeSeekBar)
    private val percentText: TextView
        get() = findViewById(ViewIds.percentText)
    private val addTextButton: QMUIAlphaImageButton
        get() = findViewById(ViewIds.addTextButton)
    private val textModeGroup: RadioGroup
        get() = findViewById(ViewIds.textModeGroup)
    private val styleLayout: LinearLayout
        get() = findViewById(ViewIds.styleLayout)
    private val adContainer: FrameLayout
        get() = findViewById(ViewIds.adContainer)
    private val saveButton: View
        get() = findViewById(ViewIds.saveButton)

    override fun getLayoutId(): Int {
        return R.layout.activity_ps_txt
    }

    override fun initData() {
        titleText.text = "添加文字"
        backButton.setOnClickListener { finish() }
        closeButton.setOnClickListener {
            // When r() is true the screen closes at once. Otherwise startAdFlow() runs before leaving.
            if (stickerView.r()) {
                finish()
            } else {
                startAdFlow()
            }
        }
        // The close listener above is already set. The early exit keeps registration and control
        // setup from running, because both dereference firstBitmap with !!.
        if (ImageCache.firstBitmap == null) {
            finish()
            return
        }
        registerResultLauncher()
        setupControls()
        showAdsIfDue(adContainer, findViewById<ViewGroup>(R.id.bannerView2))
    }

    override fun onAdFinished() {
        super.onAdFinished()
        // Posting to saveButton runs the work on the UI thread after pending view messages. The
        // sticker view is locked before its state is read, and secondBitmap is assigned before
        // PsSaveActivity is launched.
        saveButton.post {
            stickerView.setLocked(true)
            ImageCache.secondBitmap = t.b(
                ImageCache.firstBitmap,
                stickerView.k()
            )
            runOnUiThread {
                resultLauncher?.launch(
                    Intent(
                        this, PsSaveActivity::class.java
                    )
                )
            }
        }
    }

    private fun registerResultLauncher() {
        // Only RESULT_OK closes this screen. Any other result leaves it open so editing can
        // continue.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    finish()
                }
            }


        // Fit the preview into the container keeping the bitmap's aspect ratio; the sticker layer gets the same size
        previewContainer.post {
            previewImage.setLayoutParams(previewImage.getLayoutParams().also { layoutParams ->
                val ratio = ImageCache.firstBitmap!!.width.toFloat() / ImageCache.firstBitmap!!.height
                // The bitmap is compared with the container. A 1000x500 bitmap (ratio 2.0) in an
                // 800x800 container (ratio 1.0) takes the full width: 800x400. A 500x1000 bitmap
                // (ratio 0.5) takes the full height instead: 400x800.
                if (ratio > previewContainer.width.toFloat() / previewContainer.height) {
                    layoutParams!!.width = previewContainer.width
                    layoutParams.height = (previewContainer.width / ratio).toInt()
                } else {
                    layoutParams!!.width = (ratio * previewContainer.height).toInt()
                    layoutParams.height = previewContainer.height
                }
            })
            previewImage.setImageBitmap(ImageCache.firstBitmap)

            // The sticker layer is given the preview's computed size, so stickers sit over the
            // displayed image area and not over the whole container.
            stickerView.setLayoutParams(stickerView.getLayoutParams()
                .also { layoutParams: ViewGroup.LayoutParams? ->
                    layoutParams!!.width = previewImage.getLayoutParams().width
                    layoutParams.height = previewImage.getLayoutParams().height
                })
        }
    }

    private fun setupControls() {
        typefaceAdapter = TypefaceAdapter()
        typefaceAdapter.setOnItemClickListener { _, _, position: Int ->
            if (typefaceAdapter.setSelectedPosition(position)) {
                val sticker = stickerView.currentSticker
                if (sticker is e_2) {
                    sticker.A(
                        typefaceAdapter.getItem(position)
                    )
                    sticker.w()
                    stickerView.invalidate()
                }
            }
        }

        typefaceList.layoutManager = LinearLayoutManager(
            this, RecyclerView.HORIZONTAL, false
        )
        (typefaceList.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        typefaceList.adapter = typefaceAdapter

        // The secondary picker does not set the text color directly. It rebuilds the main picker's
        // gradient as black, chosen color, white, and then reads back whatever
        // colorPicker.getColor() now yields.
        secondaryColorPicker.setOnColorPickerChangeListener(object : ColorPickerView.ColorChangeListener {
            override fun onStartTrackingTouch(view: ColorPickerView?) {}
            override fun onStopTrackingTouch(view: ColorPickerView?) {}
            override fun onColorChanged(
                view: ColorPickerView?, color: Int
            ) {
                colorPicker.setColors(Color.BLACK, color, Color.WHITE)
                this@PsTxtActivity.color = colorPicker.getColor()
                val sticker = stickerView.currentSticker
                if (sticker is e_2) {
                    sticker.z(this@PsTxtActivity.color)
                    stickerView.invalidate()
                }
            }
        })
        // The main picker's gradient is seeded with the starting color, so the two stay consistent
        // before any touch.
        colorPicker.setColors(Color.BLACK, color, Color.WHITE)
        colorPicker.setOnColorPickerChangeListener(object : ColorPickerView.ColorChangeListener {
            override fun onStartTrackingTouch(view: ColorPickerView?) {}
            override fun onStopTrackingTouch(view: ColorPickerView?) {}
            override fun onColorChanged(
                view: ColorPickerView?, color: Int
            ) {
                // The main picker's value replaces the shared color and is applied to the current
                // text sticker, if there is one.
                this@PsTxtActivity.color = color
                val sticker = stickerView.currentSticker
                if (sticker is e_2) {
                    sticker.z(this@PsTxtActivity.color)
                    stickerView.invalidate()
                }
            }
        })

        sizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser: Boolean
            ) {
                // While dragging, only the percent label follows the bar.
                percentText.text = "$progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // The sticker's size changes only when the bar is released, so one drag produces one
            // size update.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val sticker = stickerView.currentSticker
                if (sticker is e_2) {
                    // Seek bar progress maps to text size as progress * 2 + 55
                    sticker.q((sizeSeekBar.progress * 2) + 55)
                    stickerView.invalidate()
                }
            }
        })
        // Selecting a sticker pulls its typeface and size back into the controls, using the
        // inverse of the size formula. An s() of 155 gives progress (155 - 55) / 2 = 50. An odd
        // value such as 156 also gives 50, because integer division truncates.
        stickerView.setOnCheckStickerListener { sticker ->
            if (sticker is e_2) {
                typefaceAdapter.setSelectedItem(sticker.v())
                // setProgress also fires onProgressChanged, so the percent label updates too.
                // onStopTrackingTouch does not fire, so the sticker is not resized by this sync.
                sizeSeekBar.setProgress((sticker.s() - 55) / 2)
            }
        }
        addTextButton.setOnClickListener { v: View? -> showTextInputDialog() }

        // Each tab shows one control group and hides the rest. An unknown id leaves visibility
        // unchanged.
        textModeGroup.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                // The typeface tab shows only the typeface list.
                R.id.rb_txt1 -> {
                    typefaceList.setVisibility(View.VISIBLE)
                    styleLayout.setVisibility(View.GONE)
                    sizeSeekBar.setVisibility(View.GONE)
                    percentText.setVisibility(View.GONE)
                }

                // The style tab shows only the style layout.
                R.id.rb_txt2 -> {
                    typefaceList.setVisibility(View.GONE)
                    styleLayout.setVisibility(View.VISIBLE)
                    sizeSeekBar.setVisibility(View.GONE)
                    percentText.setVisibility(View.GONE)
                }

                // The size tab shows the seek bar together with its percent label.
                R.id.rb_txt3 -> {
                    typefaceList.setVisibility(View.GONE)
                    styleLayout.setVisibility(View.GONE)
                    percentText.setVisibility(View.VISIBLE)
                    sizeSeekBar.setVisibility(View.VISIBLE)
                }

                else -> {}
            }
        }

        loadTypefaces()
    }

    private fun loadTypefaces() {
        // A tip that cannot be cancelled blocks the screen until the font list is ready. It is
        // dismissed on the UI thread once loading finishes.
        showUncancelableTip("")

        // Reading and creating the typefaces happens on a new background thread, away from the UI
        // thread.
        thread(block = object : () -> Unit {
            private fun loadTypefaceFiles() {
                val fonts: MutableList<Typeface> = ArrayList()
                // Typeface.DEFAULT always comes first. If the asset listing is null, the list
                // holds only this entry; otherwise each file under typeface is appended in listing
                // order.
                fonts.add(Typeface.DEFAULT)
                val typefaceFiles = assets.list("typeface")
                if (null != typefaceFiles) for (typefaceFile in typefaceFiles) fonts.add(
                    Typeface.createFromAsset(
                        assets, "typeface/$typefaceFile"
                    )
                )
                // The adapter and the dialog are touched only on the UI thread, after every
                // typeface has been created.
                runOnUiThread {
                    dismissTipDialog()
                    typefaceAdapter.setList(fonts)
                }
            }

            override fun invoke() {
                loadTypefaceFiles()
            }
        })
    }

    private fun showTextInputDialog() {
        // The confirm callback checks the entered text before anything is added to the sticker
        // view.
        f_2(this).also { it ->
            it.g(object : f_2.c {
                override fun b(d: f_2?) {
                    val inputText = d!!.b()
                    // Empty or null input shows a toast and returns without dismissing, so the
                    // user can type again.
                    if (inputText.isNullOrEmpty()) {
                        val toast = Toast.makeText(
                            this@PsTxtActivity, "请输入文字！", Toast.LENGTH_SHORT
                        )
                        toast.show()
                        return
                    }
                    // The dialog closes before d_2.a receives the sticker view, the text, the
                    // current color, the selected typeface and the size. The size uses the same
                    // formula as the seek bar listener, so progress 50 gives 155.
                    d.dismiss()
                    d_2.a(
                        stickerView,
                        inputText,
                        color,
                        typefaceAdapter.getSelectedItem(),
                        (sizeSeekBar.progress * 2) + 55
                    )
                }
            })
            it.show()
        }
    }
}
