/*
 * Loads each Scmodel's image with Glide into the iv view of an item_bzi row; no selection is kept.
 */
package poster.make.software.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import poster.make.software.R;
import poster.make.software.entity.Scmodel;

public class ScmodelAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Scmodel, BaseViewHolder> {


    public ScmodelAdapter() {
        // No list is passed here, so the adapter starts empty and gets its data later through the
        // base adapter.
        super(R.layout.item_bzi);
    }

    @Override
    protected void convert(BaseViewHolder helper, Scmodel item) {
        com.bumptech.glide.Glide.with(getContext()).load(item.getImg()).into((ImageView) helper.getView(R.id.iv));
    }


}
