package poster.make.software.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import poster.make.software.R;

public class IconListAdapter extends g.a.a.a.a.a<Integer, BaseViewHolder> {
    public IconListAdapter(List<Integer> values) {
        super(R.layout.item_ps, values);
    }

    @Override
    protected void i(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.qib_item, item);
    }

    /**
     * The spacing argument is passed through g.d.a.o.e_2.a once, when this method is called, not
     * on each layout pass.
     */
    public void addItemSpacing(int spacing) {
        final int itemSpacing = g.d.a.o.e_2.a(p(), spacing);
        z().k(new RecyclerView.n() {
            @Override
            public void e(Rect outRect, View view, RecyclerView parent, RecyclerView.a0 state) {
                // The last item gets no right gap, so spacing only appears between items. The
                // count is read at layout time, so it follows data changes.
                if (parent.h0(view) != getItemCount() - 1) {
                    outRect.right = itemSpacing;
                }
            }
        });
    }

}
