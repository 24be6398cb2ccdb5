/*
 * Lists Typeface objects as item_typeface rows and draws each row's text in that typeface. The row
 * at selectedPosition gets the highlighted background and black text.
 */
package poster.make.software.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import poster.make.software.R;

public class TypefaceAdapter extends SelectableAdapter<Typeface, BaseViewHolder> {

    public TypefaceAdapter() {
        // It starts with no data, and selectedPosition keeps the int default of 0, so the first
        // typeface added shows as selected.
        super(R.layout.item_typeface);
    }

    @Override
    protected void convert(BaseViewHolder helper, Typeface item) {

        TextView tv_item = helper.getView(R.id.tv_item);
        tv_item.setTypeface(item);

        int selected = getItemPosition(item);
        if (selected == selectedPosition) {
            tv_item.setBackgroundResource(R.mipmap.ic_txt_typeface_item_t);
            tv_item.setTextColor(Color.BLACK);
        } else {
            tv_item.setBackgroundResource(R.mipmap.ic_txt_typeface_item);
            tv_item.setTextColor(Color.WHITE);
        }

    }
}
