/*
 * Lists the layouts returned by g_2.a() as small SquarePuzzleView previews inside rounded
 * QMUIFrameLayout cells. The cell at selectedPosition gets a yellow background with black lines,
 * and every other cell gets a dark background with white lines.
 */
package poster.make.software.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.xiaopo.flying.puzzle.SquarePuzzleView;
import com.xiaopo.flying.puzzle.d_2;
import com.xiaopo.flying.puzzle.g_2;

import poster.make.software.R;

public class JigsawModelAdapter extends SelectableAdapter<d_2, BaseViewHolder> {


    public JigsawModelAdapter() {
        super(R.layout.item_jigsaw_model, g_2.a());
        // -1 means no layout is selected at first, so every cell draws unhighlighted until
        // setSelectedPosition is called.
        selectedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder holder, d_2 item) {
        QMUIFrameLayout item_qfl = holder.findView(R.id.qfl_item);
        item_qfl.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 5));
        SquarePuzzleView item_puzzle = holder.getView(R.id.item_puzzle);
        item_puzzle.setNeedDrawLine(true);
        item_puzzle.setNeedDrawOuterLine(true);
        // With touch off, the cell only shows the layout, and its pieces can't be dragged or
        // swapped.
        item_puzzle.setTouchEnable(false);
        item_puzzle.setPuzzleLayout(item);

        // convert is not given a position, so the item is looked up in the data to compare against
        // the selection.
        int selected = getItemPosition(item);
        if (selected == selectedPosition) {
            item_qfl.setBackgroundColor(Color.parseColor("#FFEC44"));
            item_puzzle.setLineColor(Color.BLACK);
        } else {
            item_qfl.setBackgroundColor(Color.parseColor("#412B5F"));
            item_puzzle.setLineColor(Color.WHITE);
        }


    }
}
