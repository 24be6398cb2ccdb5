/*
 * Builds a collage screen from the extras that start() writes: template type, piece size, theme id
 * and picture paths. initData looks up the template with g_2.getPuzzleLayout, decodes each path
 * through BitmapUtils and hands the layout and bitmaps to the SquarePuzzleView. It finishes at
 * once when the lookup or the picture list doesn't fit. The top-bar right button starts the ad
 * flow. onAdFinished snapshots the puzzle view and launches PsSaveActivity through saveLauncher,
 * which initData registers.
 */
package poster.make.software.activity.function

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.quexin.pickmedialib.CommonUtil
import com.quexin.pickmedialib.MediaModel
import com.xiaopo.flying.puzzle.SquarePuzzleView
import com.xiaopo.flying.puzzle.g_2
import poster.make.software.R
import poster.make.software.ViewIds
import poster.make.software.base2.AdBaseActivity
import poster.make.software.util.BitmapUtils
import poster.make.software.util.ImageCache

/**
 * Collage screen: the chosen template with the picked pictures in its areas. Saving goes through
 * the ad flow, then the collage goes to PsSaveActivity in ImageCache.secondBitmap.
 */
class JigsawActivity : AdBaseActivity() {
    /**
     * Set in initData and used in onAdFinished. It stays null when initData finished early, and
     * the safe call then skips the launch.
     */
    private var saveLauncher: ActivityResultLauncher<Intent>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_jigsaw
    }

    override fun initData() {
        findViewById<TextView>(ViewIds.topBarTitle).text = "拼图"
        findViewById<QMUIAlphaImageButton>(ViewIds.backButton).setOnClickListener { finish() }
        findViewById<QMUIAlphaImageButton>(ViewIds.topBarRightButton).setOnClickListener { startAdFlow() }
        // Missing extras read as -1 and go to getPuzzleLayout as they are; a null result ends the
        // screen just below.
        val layout = g_2.getPuzzleLayout(intent.getIntExtra(TYPE, -1), intent.getIntExtra(PIECE_SIZE, -1), intent.getIntExtra(THEME_ID, -1))
        val pictures = intent.getStringArrayListExtra(PICTURES)
        // Without a known template and one picture per piece there is nothing to lay out.
        if (layout == null || pictures == null || pictures.size != layout.j()) {
            finish()
            return
        }
        val puzzleView = findViewById<SquarePuzzleView>(R.id.puzzleView)
        puzzleView.setNeedDrawLine(true)
        puzzleView.setNeedDrawOuterLine(true)
        puzzleView.setPuzzleLayout(layout)
        // Each path is decoded with a power-of-two sample size that keeps both sides at least
        // PIECE_BOUND. For example, a 4000x3000 file stops at sample 4, because sample 8 would
        // give 500 wide, and it is read at about 1000x750. A file that can't be decoded gives a
        // null entry in the list.
        puzzleView.setPieces(pictures.map { BitmapUtils.decodeBitmap(it, PIECE_BOUND, PIECE_BOUND) })
        // A RESULT_OK from the save screen closes this one too.
        saveLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }
        showAdsIfDue(findViewById<FrameLayout>(ViewIds.bannerView), findViewById<ViewGroup>(R.id.bannerView2))
    }

    override fun onAdFinished() {
        super.onAdFinished()
        // The capture and launch are posted to the puzzle view's queue rather than run inside the
        // ad callback itself.
        findViewById<SquarePuzzleView>(R.id.puzzleView).post {
            ImageCache.secondBitmap = CommonUtil.viewToBitmap(findViewById(R.id.puzzleView))
            saveLauncher?.launch(Intent(this, PsSaveActivity::class.java))
        }
    }

    companion object {
        private const val TYPE = "type"
        private const val PIECE_SIZE = "pieceSize"
        private const val THEME_ID = "themeId"
        private const val PICTURES = "pictures"
        /**
         * Lower bound in pixels for both sides of each decoded piece; see
         * BitmapUtils.decodeBitmap.
         */
        private const val PIECE_BOUND = 512

        /**
         * Only the media paths travel, as a string list under PICTURES. The three ints are read
         * back in initData with -1 as their default.
         */
        fun start(context: Context, type: Int, pieceSize: Int, themeId: Int, pictures: List<MediaModel>) {
            val intent = Intent(context, JigsawActivity::class.java)
                .putExtra(TYPE, type)
                .putExtra(PIECE_SIZE, pieceSize)
                .putExtra(THEME_ID, themeId)
                .putStringArrayListExtra(PICTURES, ArrayList(pictures.map { it.path }))
            context.startActivity(intent)
        }
    }
}
