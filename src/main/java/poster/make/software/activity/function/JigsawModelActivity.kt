/*
 * Lets the user choose a puzzle template from a three-column grid, then pick exactly as many
 * pictures as that template has pieces, and hands both to JigsawActivity. initData sets up the top
 * bar, registers the picture picker, fills the grid once the RecyclerView has been laid out, and
 * shows banner ads. Three local variables link the confirm click, which sets them, to the picker
 * callback, which reads them, so a confirm click must come before any picker result.
 */
package poster.make.software.activity.function

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.quexin.pickmedialib.PickerMediaContract
import com.quexin.pickmedialib.PickerMediaParameter
import com.xiaopo.flying.puzzle.i.b.e_2
import poster.make.software.R
import poster.make.software.ViewIds
import poster.make.software.base2.AdBaseActivity
import poster.make.software.adapter.JigsawModelAdapter

class JigsawModelActivity : AdBaseActivity() {

    private lateinit var mAdapter: JigsawModelAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_jigsaw_model
    }

    override fun initData() {
        findViewById<TextView>(ViewIds.topBarTitle).text = "拼图"
        findViewById<QMUIAlphaImageButton>(ViewIds.backButton).setOnClickListener {
            finish()
        }
        // All three stay -1 until the confirm button is clicked; puzzleThemeId also stays -1 if
        // the selected item matches neither branch of the when below.
        var puzzleType = -1
        var puzzlePieceSize = -1
        var puzzleThemeId = -1
        // Registered while initData runs, which AndroidX requires before the activity is started;
        // a cancelled pick is ignored, and a successful one finishes this screen so back does not
        // return to it.
        val pickerPicture = registerForActivityResult(PickerMediaContract()) {
            if (it.isPicker) {
                val list = it.resultData
                JigsawActivity.start(this, puzzleType, puzzlePieceSize, puzzleThemeId, list)
                finish()
            }
        }
        findViewById<QMUIAlphaTextView>(ViewIds.topBarRightText).visibility = View.VISIBLE
        findViewById<QMUIAlphaImageButton>(ViewIds.topBarRightButton).visibility = View.GONE
        findViewById<QMUIAlphaTextView>(ViewIds.topBarRightText).setOnClickListener {
            // A null selection means no grid item has been clicked yet, so the picker is never
            // launched without a template.
            val selectedItem = mAdapter.selectedItem
            if (selectedItem == null) {
                showMessageDelayed(findViewById(ViewIds.topBar), "请先选择模板")
                return@setOnClickListener
            }
            when (selectedItem) {
                is com.xiaopo.flying.puzzle.i.a.a -> puzzleThemeId = selectedItem.v()
                is e_2 -> puzzleThemeId = selectedItem.x()

            }
            // Instances of d_2 give type 0; every other selection gives type 1.
            puzzleType = if (selectedItem is com.xiaopo.flying.puzzle.j.d_2) 0 else 1
            puzzlePieceSize = selectedItem.j()
            // pick exactly as many pictures as the template has pieces
            val parameter = PickerMediaParameter()
            parameter.picture()
            parameter.max(puzzlePieceSize)
            parameter.min(puzzlePieceSize)
            pickerPicture.launch(parameter)
        }
        // mAdapter is assigned only when this posted runnable runs, so the confirm handler above
        // depends on it having run first.
        findViewById<RecyclerView>(ViewIds.jigsawRecyclerView).post {
            mAdapter = JigsawModelAdapter()
            // Clicking a cell only marks it as selected; the confirm button later reads that
            // selection.
            mAdapter.setOnItemClickListener { _, _, position ->
                mAdapter.setSelectedPosition(position)
            }
            findViewById<RecyclerView>(ViewIds.jigsawRecyclerView).layoutManager = GridLayoutManager(this, 3)
            (findViewById<RecyclerView>(ViewIds.jigsawRecyclerView).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            findViewById<RecyclerView>(ViewIds.jigsawRecyclerView).adapter = mAdapter

        }
        showAdsIfDue(
            findViewById<FrameLayout>(ViewIds.bannerView),
            findViewById<ViewGroup>(R.id.bannerView2)
        )
    }
}
