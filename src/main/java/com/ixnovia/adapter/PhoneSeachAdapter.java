/*
 * Renders search results with the same fields as the category goods list, in the phone_seach_item
 * layout, but places the type badge on phone_img_type beside the image. Optional views are set in
 * both branches, so a recycled row drops the previous goods' tag or badge.
 */
package com.ixnovia.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnovia.R;
import com.ixnovia.model.GoodsBean;
import com.ixnovia.utils.ImageLoader;

/**
 * 搜索
 */

public class PhoneSeachAdapter extends BaseQuickAdapter<GoodsBean.DataBean, BaseViewHolder> {

    public PhoneSeachAdapter() {
        super(R.layout.phone_seach_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean.DataBean item) {
        ImageView phone_img = helper.getView(R.id.phone_img);
        ImageView phone_img_type=helper.getView(R.id.phone_img_type);

        ImageLoader.centerCropUrl(mContext, item.getImage(), phone_img);
        helper.setText(R.id.phone_name, item.getName());
        helper.setText(R.id.phone_content, item.getTitle());
        TextView seach_phone_type = helper.getView(R.id.seach_phone_type);
        // TextUtils.isEmpty treats null and "" alike, so either value hides the category tag.
        if (TextUtils.isEmpty(item.getPCategoryName())) {
            seach_phone_type.setVisibility(View.GONE);
        } else {
            seach_phone_type.setVisibility(View.VISIBLE);
            seach_phone_type.setText(item.getPCategoryName());
        }

        // "0" shows the VIP icon, "2" the new-goods icon and other types none. getType() must be
        // non-null.
        if (item.getType().equals("0")){
            phone_img_type.setBackgroundResource(R.mipmap.goods_vip_icon);
        }else if (item.getType().equals("2")){
            phone_img_type.setBackgroundResource(R.mipmap.goods_new_icon);
        }else {
            // Resource 0 clears any badge left on a recycled row.
            phone_img_type.setBackgroundResource(0);
        }

        helper.setText(R.id.phone_vip_price, "￥" + item.getSalePrice());
        TextView phone_price=helper.getView(R.id.phone_price);
        // setFlags overwrites the existing paint flags, leaving strike-through as the only one
        // set; the text then reads ￥ followed by getPrice().
        phone_price.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
        phone_price.setText("￥" + item.getPrice());
    }


}
