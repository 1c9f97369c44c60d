/*
 * Binds one goods tile of a home series: its title and a center-cropped image. HomeAdapter creates
 * one of these per series row and feeds it that series' goods list.
 */
package com.ixnovia.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnovia.R;
import com.ixnovia.model.PortalFunctionBean;
import com.ixnovia.utils.ImageLoader;

/**
 * 首页
 */

public class HomeGoodsAdapter extends BaseQuickAdapter<PortalFunctionBean.GoodBean, BaseViewHolder> {

    public HomeGoodsAdapter() {
        super(R.layout.home_goods_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PortalFunctionBean.GoodBean item) {

        helper.setText(R.id.home_goods_name, item.getTitle());
        ImageView home_goods_img = helper.getView(R.id.home_goods_img);
        ImageLoader.centerCropUrl(mContext, item.getImage(), home_goods_img);


    }


}
