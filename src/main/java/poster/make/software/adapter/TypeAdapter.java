package poster.make.software.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import poster.make.software.R;
import poster.make.software.entity.TypeModel;

public class TypeAdapter extends g.a.a.a.a.a<TypeModel, BaseViewHolder> {


    public TypeAdapter() {
        super(R.layout.item_type);
    }

    @Override
    protected void i(BaseViewHolder helper, TypeModel item) {
        // iconid is used as an image resource and name as the row text.
        helper.setImageResource(R.id.iv, item.iconid);
        helper.setText(R.id.tv, item.name);
    }


}
