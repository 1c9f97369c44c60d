/*
 * Renders category goods: image, name, title, an optional category tag, the sale price, the
 * struck-through list price and a type badge. Each optional view is set in both branches, so
 * recycled rows drop the previous goods' tag and badge.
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
 * 分类商品列表
 */

public class PhoneAdapter extends BaseQuickAdapter<GoodsBean.DataBean, BaseViewHolder> {

    public PhoneAdapter() {
        super(R.layout.phone_fragment_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean.DataBean item) {
        ImageView phone_img = helper.getView(R.id.phone_img);
        ImageLoader.centerCropUrl(mContext, item.getImage(), phone_img);
        helper.setText(R.id.phone_name, item.getName());
        helper.setText(R.id.phone_content, item.getTitle());
        TextView seach_phone_type = helper.getView(R.id.seach_phone_type);
        // TextUtils.isEmpty treats null and "" alike, so either value hides the tag entirely with
        // GONE.
        if (TextUtils.isEmpty(item.getPCategoryName())) {
            seach_phone_type.setVisibility(View.GONE);
        } else {
            seach_phone_type.setVisibility(View.VISIBLE);
            seach_phone_type.setText(item.getPCategoryName());
        }
        helper.setText(R.id.phone_vip_price, "￥" + item.getSalePrice());
        TextView phone_price=helper.getView(R.id.phone_price);
        // setFlags replaces the paint's whole flag set with strike-through alone rather than
        // adding to it.
        phone_price.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
        phone_price.setText("￥" + item.getPrice());


        ImageView phone_product=helper.getView(R.id.phone_product);
        //商品类型
        // 0 : vip专区商品 2：新品推荐商品
        if (item.getType().equals("2")){
            phone_product.setBackgroundResource(R.mipmap.goods_new_icon);

        }else if (item.getType().equals("0")){
            phone_product.setBackgroundResource(R.mipmap.goods_vip_icon);
        }else {
            // Resource 0 clears the background, so type "1" or any other value shows no badge.
            phone_product.setBackgroundResource(0);
        }

    }


}
