/*
 * Shows each option of one spec group as a text chip in a list and marks which chip is selected.
 * The tag field holds the clicked row position. While tag is set, only the row at that position is
 * styled red and flagged selected through setType, and every other row has its flag cleared. While
 * tag is still -1, each row's style follows its own stored flag instead.
 */
package com.ixnovia.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnovia.R;
import com.ixnovia.model.GoodsDetailBean;

public class SpecificationAdapter extends BaseQuickAdapter<GoodsDetailBean.DataBean.GoodsSpecsBean.GoodsSKUsBean.SpecsItemsBean, BaseViewHolder> {
    /**
     * -1 means no chip has been clicked in this adapter yet.
     */
    private int tag = -1;
    public SpecificationAdapter() {
        super(R.layout.specification_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.DataBean.GoodsSpecsBean.GoodsSKUsBean.SpecsItemsBean item) {
        TextView specification_text = helper.getView(R.id.specification_text);
        specification_text.setText(item.getName());
        // The item's flag is written as a side effect of binding, so a selection survives rebinds
        // even though the adapter does not track it elsewhere.
        if (tag != -1){
            if (tag==helper.getLayoutPosition()){
                specification_text.setBackgroundResource(R.drawable.btn_com_write_red);
                specification_text.setTextColor(mContext.getResources().getColor(R.color.app_color));
                item.setType(true);
            }else {
                item.setType(false);
            }
        }else {
            if (item.isType()){
                specification_text.setBackgroundResource(R.drawable.btn_com_write_red);
                specification_text.setTextColor(mContext.getResources().getColor(R.color.app_color));
            }else {
                item.setType(false);
                specification_text.setBackgroundResource(R.drawable.btn_com_write_gray1);
                specification_text.setTextColor(mContext.getResources().getColor(R.color.black_text2));
            }
        }
    }

    public void setTag(int position){
        tag = position;
    }
}
