/*
 * Renders each pre-order as a row with goods image, name, spec, unit price, quantity and a summary
 * line of count and total.
 */
package com.ixnovia.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnovia.R;
import com.ixnovia.model.PreOrderListBean;
import com.ixnovia.utils.ImageLoader;

/**
* @对象: 我的预约列表
*/
public class MyBookAdapter extends BaseQuickAdapter<PreOrderListBean.DataBean, BaseViewHolder> {

    public MyBookAdapter() {
        super(R.layout.my_book_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreOrderListBean.DataBean item) {
        ImageView my_book_img = helper.getView(R.id.my_book_img);
        ImageView my_book_img_type=helper.getView(R.id.my_book_img_type);
        ImageLoader.centerCropUrl(mContext, item.getGoodsImage(), my_book_img);
        helper.setText(R.id.my_book_title, item.getName());
        helper.setText(R.id.my_book_content, item.getGoodsSpecsName());
        helper.setText(R.id.my_book_price, "￥" + item.getSalePrice());
        helper.setText(R.id.my_book_num, "x" + item.getNum());
        // The total comes from getTotalFeel() rather than price times quantity; num 2 with total
        // 198 shows 共2件  合计:￥198.
        helper.setText(R.id.my_book_totalprice, "共" + item.getNum() + "件  合计:￥" + item.getTotalFeel());

    }


}
