/*
 * Fills the home header list: each entry shows its advert image, center-cropped through
 * ImageLoader, and its advert title in the zc_home_header_item layout. No click handling is
 * registered here.
 */
package com.ixnovia.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnovia.R;
import com.ixnovia.model.PortalFunctionBean;
import com.ixnovia.utils.ImageLoader;

/**
 * 首页头部
 */

public class HomeRecycleAdapter extends BaseQuickAdapter<PortalFunctionBean.DescInfosBean, BaseViewHolder> {

    public HomeRecycleAdapter() {
        super(R.layout.zc_home_header_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PortalFunctionBean.DescInfosBean item) {
        ImageView home_header_img = helper.getView(R.id.home_header_img);
        ImageLoader.centerCropUrl(mContext,item.getAdvertUrl(),home_header_img);
        helper.setText(R.id.home_header_name,item.getAdvertTitle());
    }
}
