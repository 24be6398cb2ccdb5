/*
 * Loads each Scmodel's image with Glide into the iv view of an item_mb row; it matches
 * ScmodelAdapter except for the row layout.
 */
package poster.make.software.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import poster.make.software.R;
import poster.make.software.entity.Scmodel;

public class TemplateAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Scmodel, BaseViewHolder> {


    public TemplateAdapter() {
        super(R.layout.item_mb);
    }

    @Override
    protected void convert(BaseViewHolder helper, Scmodel item) {
        com.bumptech.glide.Glide.with(getContext()).load(item.getImg()).into((ImageView) helper.getView(R.id.iv));
    }


}
