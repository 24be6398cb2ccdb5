/*
 * Binds each entry of g.e.a.k.b.a.a to an item_filter1 row, taking its image from g.e.a.k.b.b.b
 * and its text from g.e.a.k.b.b.a, and gives the row at selectedPosition the alternate background.
 */
package poster.make.software.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Arrays;

import poster.make.software.R;

public class FilterAdapter extends SelectableAdapter<g.e.a.l.b.c.b, BaseViewHolder> {

    public FilterAdapter() {
        super(R.layout.item_filter1, Arrays.asList(g.e.a.k.b.a.a));
        // The first entry starts out selected, unlike JigsawModelAdapter, which starts at -1 with
        // nothing selected.
        selectedPosition = 0;
    }


    @Override
    protected void convert(BaseViewHolder holder, g.e.a.l.b.c.b item) {
        holder.setImageResource(R.id.iv_item, g.e.a.k.b.b.b(item));
        holder.setText(R.id.tv_item, g.e.a.k.b.b.a(item));
        holder.setBackgroundResource(R.id.fl_item, getItemPosition(item) == selectedPosition ? R.mipmap.ic_filter_item_bg1 : R.mipmap.ic_filter_item_bg);
    }
}
