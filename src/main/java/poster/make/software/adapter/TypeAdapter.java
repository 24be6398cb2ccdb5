/*
 * Binds each TypeModel to an item_type row, setting the icon from iconid on iv and the name on tv.
 */
package poster.make.software.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import poster.make.software.R;
import poster.make.software.entity.TypeModel;

public class TypeAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<TypeModel, BaseViewHolder> {


    public TypeAdapter() {
        super(R.layout.item_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeModel item) {
        // iconid goes straight to setImageResource, so it must be a drawable resource id.
        helper.setImageResource(R.id.iv, item.iconid);
        helper.setText(R.id.tv, item.name);
    }


}
