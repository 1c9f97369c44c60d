/*
 * Shows each home category entry as a single image, loaded from its advert URL and center-cropped
 * into cate_img; the adapter holds no text, state or click handling of its own.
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

public class HomeCateInfoAdapter extends BaseQuickAdapter<PortalFunctionBean.CateInfosBean, BaseViewHolder> {

    public HomeCateInfoAdapter() {
        super(R.layout.home_cate_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PortalFunctionBean.CateInfosBean item) {
        ImageView cate_img = helper.getView(R.id.cate_img);
        ImageLoader.centerCropUrl(mContext, item.getAdvertUrl(), cate_img);
    }


}
