/*
 * Lets the user adjust the backdrop behind an image, either a mask colour picked on two linked
 * colour bars or a background picture from the media picker. It needs a ParamsModel under the
 * "Model" extra and a bitmap in ImageCache.firstBitmap, and it finishes at once without either. It
 * rebuilds ratio, padding, frame, background and mask from the model, and each edit is written
 * back into that model. Saving runs through the base class's ad flow, snapshots the canvas frame
 * into ImageCache.secondBitmap, opens PsSaveActivity, and on RESULT_OK hands the edited model back
 * to the caller.
 */
package poster.make.software.activity.function

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.quexin.pickmedialib.CommonUtil
import com.quexin.pickmedialib.PickerMediaContract
import com.quexin.pickmedialib.PickerMediaParameter
import com.quexin.pickmedialib.PickerMediaResult
import poster.make.software.R
import poster.make.software.ViewIds
import poster.make.software.base2.AdBaseActivity
import poster.make.software.entity.ParamsModel
import poster.make.software.util.ImageCache
import poster.make.software.view.ColorPickerView

class SpaceCanvasActivity : AdBaseActivity() {

    private val defaultColor = Color.rgb(0, 255, 255)

    private var saveLauncher: ActivityResultLauncher<Intent>?= null

    private lateinit var model: ParamsModel

    /**
     * Renders the whole canvas frame, including background, mask and frame overlay, into a bitmap
     * that PsSaveActivity can read from the shared cache. saveLauncher stays null until initData
     * registers it, so the safe call does nothing if this runs earlier.
     */
    private fun captureAndOpenSave() {
        val frame = findViewById<FrameLayout>(ViewIds.canvasFrame)
        ImageCache.secondBitmap = CommonUtil.viewToBitmap(frame)
        saveLauncher?.launch(Intent(this, PsSaveActivity::class.java))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_space_canvas
    }

    override fun initData() {
        findViewById<TextView>(ViewIds.topBarTitle).text = "背景调整"

        findViewById<QMUIAlphaImageButton>(ViewIds.backButton).setOnClickListener { view ->
            onCloseClick(view)
        }
        findViewById<QMUIAlphaImageButton>(ViewIds.rightButton).setOnClickListener { view ->
            onRightButtonClick(view)
        }

        // Both preconditions are checked before any view is changed, so a bad launch leaves the
        // screen untouched.
        model = intent.getParcelableExtra("Model") ?: run { finish(); return }

        if (ImageCache.firstBitmap == null) {
            finish(); return
        }

        // Posted so that it runs after layout, when the container has real width and height.
        // Before layout they would be zero and the aspect division would be meaningless.
        findViewById<FrameLayout>(ViewIds.canvasContainer).post {
            fitCanvasToBitmap()
        }

        // Any other ratio string, such as "3:4", replaces the frame's ConstraintLayout
        // dimensionRatio. "1:1" leaves the layout's own value in place.
        if (model.ratio != "1:1") {
            val params = findViewById<FrameLayout>(ViewIds.canvasFrame).layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = model.ratio
            findViewById<FrameLayout>(ViewIds.canvasFrame).layoutParams = params
        }

        // The same horizontal padding goes on the left and right and the same vertical padding on
        // the top and bottom. It is applied only when at least one of them is positive.
        if (model.paddingV > 0 || model.paddingH > 0) {
            findViewById<FrameLayout>(ViewIds.canvasContainer).setPadding(
                model.paddingH,
                model.paddingV,
                model.paddingH,
                model.paddingV
            )
        }
        if (model.bg != null && model.bg!!.isNotEmpty()) {
            loadBackground()
        }
        // -1 means no frame, so the overlay keeps its layout visibility. Any other position shows
        // the drawable resource stored in model.frame.
        if (model.framePosition != -1) {
            findViewById<ImageView>(ViewIds.frameImage).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.frameImage).setImageResource(model.frame)
        }

        findViewById<View>(ViewIds.maskView).setBackgroundColor(model.maskColor)

        findViewById<ColorPickerView>(ViewIds.colorPicker).setOnColorPickerChangeListener(object :
            ColorPickerView.ColorChangeListener {
            override fun onStartTrackingTouch(view: ColorPickerView?) {

            }

            override fun onStopTrackingTouch(view: ColorPickerView?) {

            }

            override fun onColorChanged(view: ColorPickerView?, color: Int) {

                // The chosen hue becomes the middle stop of the shade picker's gradient
                findViewById<ColorPickerView>(ViewIds.shadePicker).setColors(
                    Color.BLACK,
                    color,
                    Color.WHITE
                )
                // The mask takes whatever the shade picker reports after its stops are replaced,
                // so a hue change recolours the mask without the shade bar being touched.
                model.maskColor = findViewById<ColorPickerView>(ViewIds.shadePicker).color
                findViewById<View>(ViewIds.maskView).setBackgroundColor(model.maskColor)
            }
        })

        // The shade bar starts as a black, cyan, white gradient, since defaultColor is rgb(0, 255,
        // 255), until the hue picker first changes.
        findViewById<ColorPickerView>(ViewIds.shadePicker).setColors(
            Color.BLACK,
            defaultColor,
            Color.WHITE
        )
        findViewById<ColorPickerView>(ViewIds.shadePicker).setOnColorPickerChangeListener(object :
            ColorPickerView.ColorChangeListener {
            override fun onStartTrackingTouch(view: ColorPickerView?) {

            }

            override fun onStopTrackingTouch(view: ColorPickerView?) {

            }

            override fun onColorChanged(view: ColorPickerView?, color: Int) {
                model.maskColor = color
                findViewById<View>(ViewIds.maskView).setBackgroundColor(model.maskColor)
            }
        })

        // The launchers are registered once during setup. The picker launcher is passed into the
        // click handlers rather than stored in a field.
        val pickerPicture =
            registerForActivityResult(PickerMediaContract()) { result: PickerMediaResult ->
                onImagePicked(result)
            }

        findViewById<QMUIAlphaImageButton>(ViewIds.backgroundButton).setOnClickListener { view ->
            onBackgroundClick(pickerPicture, view)
        }

        saveLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onSaveResult(result)
        }

        showAdsIfDue(findViewById<FrameLayout>(ViewIds.adContainer), findViewById(R.id.bannerView2))
    }

    /**
     * Posted to the content layout so the capture happens after any pending layout pass once the
     * ad has finished.
     */
    override fun onAdFinished() {
        super.onAdFinished()
        findViewById<View>(ViewIds.contentLayout).post {
            captureAndOpenSave()
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onRightButtonClick(view: View) {
        startAdFlow()
    }

    // Resizes the canvas to the bitmap's aspect ratio, fitting it inside the container
    private fun fitCanvasToBitmap() {
        val params = findViewById<FrameLayout>(ViewIds.canvasContainer).layoutParams
        // For example, a 1200×800 bitmap gives an aspect of 1.5. In a 1000×1000 container (aspect
        // 1.0) the first branch gives 1000×666, where the toInt truncates 666.67. A 600×900 bitmap
        // (aspect 0.67) instead takes the second branch and gives 666×1000.
        val aspect = ImageCache.firstBitmap.width.toFloat() / ImageCache.firstBitmap.height
        val containerAspect = findViewById<FrameLayout>(ViewIds.canvasContainer).width.toFloat() / findViewById<FrameLayout>(ViewIds.canvasContainer).height
        if (aspect > containerAspect) {
            params.width = findViewById<FrameLayout>(ViewIds.canvasContainer).width
            params.height = (findViewById<FrameLayout>(ViewIds.canvasContainer).width / aspect).toInt()
        } else {
            params.width = (aspect * findViewById<FrameLayout>(ViewIds.canvasContainer).height).toInt()
            params.height = findViewById<FrameLayout>(ViewIds.canvasContainer).height
        }
        findViewById<FrameLayout>(ViewIds.canvasContainer).layoutParams = params
        findViewById<ImageView>(ViewIds.canvasImage).setImageBitmap(ImageCache.firstBitmap)
    }

    private fun onImagePicked(pickResult: PickerMediaResult) {
        if (pickResult.isPicker()) {
            // Only the first picked item is used. Its path replaces any earlier background and is
            // then loaded.
            model.bg = pickResult.getResultData()[0].path
            loadBackground()
        }
    }

    private fun onBackgroundClick(
        pickerPicture: ActivityResultLauncher<PickerMediaParameter>,
        view: View
    ) {
        // With no background set, the picker opens directly. Otherwise a menu offers replacing or
        // removing the current one.
        if (model.bg.isNullOrEmpty()) {
            pickerPicture.launch(PickerMediaParameter())
        } else {
            QMUIDialog.MenuDialogBuilder(this)
                .addItems(arrayOf("重选画布背景", "移除当前背景")) { dialog, which ->
                    onBackgroundChoice(pickerPicture, dialog, which)
                }
                .show()
        }
    }

    private fun onBackgroundChoice(
        pickerPicture: ActivityResultLauncher<PickerMediaParameter>,
        dialog: android.content.DialogInterface,
        which: Int
    ) {
        dialog.dismiss()
        // Index 0 is the first menu entry and picks again. Any other index removes the background.
        if (which == 0) {
            pickerPicture.launch(PickerMediaParameter())
        } else {
            model.bg = null
            findViewById<ImageView>(ViewIds.backgroundImage).visibility = View.GONE
            // Without a background picture, the mask goes back to full opacity so its colour alone
            // fills the canvas. It reverses the 0.3 alpha set in loadBackground.
            findViewById<View>(ViewIds.maskView).alpha = 1.0f
        }
    }

    private fun onSaveResult(result: ActivityResult) {
        // If the save screen returns anything other than RESULT_OK, this activity stays open so
        // the user can keep editing.
        if (result.resultCode == RESULT_OK) {
            val intent = Intent()
            intent.putExtra("Model", model)
            // The result code here is 1 (RESULT_FIRST_USER), not RESULT_OK, so the caller must check for 1.
            setResult(RESULT_FIRST_USER, intent)
            finish()
        }
    }

    private fun loadBackground() {
        // Loads asynchronously from the stored path. The views change only when the bitmap
        // arrives, so a slow load can finish after other edits.
        Glide.with(this)
            .asBitmap()
            .load(model.bg)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    findViewById<ImageView>(ViewIds.backgroundImage).visibility = View.VISIBLE
                    findViewById<ImageView>(ViewIds.backgroundImage).setImageBitmap(
                        CommonUtil.processBitmap(
                            context,
                            resource
                        )
                    )
                    // Once a picture is shown, the mask is dropped to 30% opacity so the picture
                    // shows through beneath its tint.
                    findViewById<View>(ViewIds.maskView).alpha = 0.3f
                }
            })
    }

}
