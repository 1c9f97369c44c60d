/*
 * Renders order rows from each order's first goods entry and maps the order state to the action
 * bar below it. The bar holds two buttons, cancel_order and withdrawal, both registered as child
 * clicks. Their labels and visibility change per state, so a click handler must read the item's
 * state to know which action was meant.
 */
package com.ixnovia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnovia.R;
import com.ixnovia.model.MyOrderBean;
import com.ixnovia.utils.ImageLoader;

/**
 * @对象: 我的订单列表
 */

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean.DataBean, BaseViewHolder> {

    public MyOrderAdapter() {
        super(R.layout.my_order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.DataBean item) {
        ImageView my_book_img = helper.getView(R.id.my_book_img);
        // All goods fields read index 0, so every order needs a non-empty goods list.
        ImageLoader.centerCropUrl(mContext, item.getGoods().get(0).getImage(), my_book_img);
        helper.setText(R.id.my_book_title, item.getGoods().get(0).getName());
        helper.setText(R.id.my_book_content, item.getGoods().get(0).getGoodsSpecsName());
        helper.setText(R.id.my_book_price, "￥" + item.getGoods().get(0).getSalePrice());
        helper.setText(R.id.my_book_num, "x" + item.getGoods().get(0).getNum());
        helper.setText(R.id.my_type, item.getGoods().get(0).getPCategoryName());
        helper.setText(R.id.sure_progress, item.getOrderStateName());
        // my_book_num shows the first goods' quantity, but this summary uses the order-level count
        // and total.
        helper.setText(R.id.my_book_totalprice, "共" + item.getNum() + "件 合计:￥" + item.getTotalFeel());
        helper.addOnClickListener(R.id.cancel_order);
        helper.addOnClickListener(R.id.withdrawal);
        RelativeLayout order_rela = helper.getView(R.id.order_rela);
        TextView withdrawal = helper.getView(R.id.withdrawal);
        TextView cancel_order = helper.getView(R.id.cancel_order);
        //判断订单状态

        if (item.getOrderState().equals("0")) {
            withdrawal.setVisibility(View.VISIBLE);
            cancel_order.setVisibility(View.VISIBLE);
            order_rela.setVisibility(View.VISIBLE);
            cancel_order.setText("取消订单");
            withdrawal.setText("付款");
        } else if (item.getOrderState().equals("2")) {
            order_rela.setVisibility(View.GONE);
        } else if (item.getOrderState().equals("4")) {
            withdrawal.setVisibility(View.VISIBLE);
            cancel_order.setVisibility(View.GONE);
            order_rela.setVisibility(View.VISIBLE);
            // withdrawal keeps its view id, so a tap here arrives as the same child click as the
            // payment button in state "0".
            withdrawal.setText("确认收货");
        } else if (item.getOrderState().equals("5")) {
            withdrawal.setVisibility(View.GONE);
            cancel_order.setVisibility(View.VISIBLE);
            // Here cancel_order is reused for buying again, so the same id no longer means cancel.
            cancel_order.setText("再次购买");
            order_rela.setVisibility(View.VISIBLE);
        } else if (item.getOrderState().equals("7")) {
            cancel_order.setText("删除订单");
            withdrawal.setVisibility(View.GONE);
            cancel_order.setVisibility(View.VISIBLE);
            order_rela.setVisibility(View.VISIBLE);
        } else if (item.getOrderState().equals("8")) {
            cancel_order.setText("删除订单");
            withdrawal.setVisibility(View.GONE);
            cancel_order.setVisibility(View.VISIBLE);
            order_rela.setVisibility(View.VISIBLE);
        } else if (item.getOrderState().equals("9")) {
            withdrawal.setVisibility(View.GONE);
            cancel_order.setVisibility(View.VISIBLE);
            cancel_order.setText("删除订单");
            order_rela.setVisibility(View.VISIBLE);
        } else {
            // Other states offer no action, like "2".
            order_rela.setVisibility(View.GONE);
        }
    }


}
