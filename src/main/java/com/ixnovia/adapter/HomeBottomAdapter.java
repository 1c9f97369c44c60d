/*
 * Lists consumption records with the user name masked, the name field, a negative total price
 * tagged with its category, and the creation date.
 */
package com.ixnovia.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnovia.R;
import com.ixnovia.model.ConsumeListBean;

public class HomeBottomAdapter extends BaseQuickAdapter<ConsumeListBean.DataBean, BaseViewHolder> {
    public HomeBottomAdapter() {
        super(R.layout.home_bottom_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumeListBean.DataBean item) {
        // Each run of eleven digits keeps its first three and last four, so 13812345678 becomes
        // 138****5678; a name without such a run passes unchanged.
        String maskedName = item.getUserName().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1" + "****" + "$2");
        helper.setText(R.id.home_bottom_name, maskedName);
        helper.setText(R.id.home_bottom_phone, item.getName());
        helper.setText(R.id.home_bottom_price, "-" + item.getSaleTotalPrice() + "(" + item.getPCategoryName() + ")");
        helper.setText(R.id.home_bottom_time, item.getCreateDate());

    }
}
