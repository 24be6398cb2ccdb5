/*
 * Shows a list of drawable resource ids, one image per item_ps row, and can add a right-hand gap
 * between neighbouring rows through a RecyclerView item decoration.
 */
package poster.make.software.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import poster.make.software.R;

public class IconListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Integer, BaseViewHolder> {
    public IconListAdapter(List<Integer> values) {
        super(R.layout.item_ps, values);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // Each item is passed straight to setImageResource, so the list must hold drawable
        // resource ids.
        helper.setImageResource(R.id.qib_item, item);
    }

    /**
     * The spacing argument is converted by QMUIDisplayHelper.dp2px once, when this method is called, not
     * on each layout pass.
     */
    public void addItemSpacing(int spacing) {
        final int itemSpacing = com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), spacing);
        // Each call adds another decoration, and RecyclerView sums the offsets of all decorations,
        // so calling this twice doubles the gap.
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item except the last gets the right offset; with three items and a gap of
                // 8 px, items 0 and 1 get 8 px and item 2 gets 0, so nothing trails the row.
                if (parent.getChildAdapterPosition(view) != getItemCount() - 1) {
                    outRect.right = itemSpacing;
                }
            }
        });
    }

}
