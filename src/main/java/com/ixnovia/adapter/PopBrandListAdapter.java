/*
 * Shows brand logos in a single-choice list where the chosen row gets a red-framed background and
 * all others white.
 */
package com.ixnovia.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnovia.R;
import com.ixnovia.model.BrandsBean;
import com.ixnovia.utils.ImageLoader;

/**
 * 品牌列表
 */

public class PopBrandListAdapter extends BaseQuickAdapter<BrandsBean.DataBean, BaseViewHolder> {
    /**
     * Index of the highlighted row; -1 means none.
     */
    private int position=-1;

    public PopBrandListAdapter() {
        super(R.layout.phone_brand_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, BrandsBean.DataBean item) {
        ImageView phone_img = helper.getView(R.id.phone_type_img);
        ImageLoader.centerCropUrl(mContext, item.getImage(), phone_img);
        phone_img.setBackgroundResource(R.color.white);
        // White is set first so a recycled row loses an old highlight; after setPosition(2), only
        // the holder at position 2 turns red.
        if(position!=-1&&position == helper.getPosition()){
            phone_img.setBackgroundResource(R.drawable.btn_com_write_red);
        }

    }

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }
    /**
     * Only resets the field without notifying, so rows change on their next bind.
     */
    public void clear(){
        position = -1;
    }

}
