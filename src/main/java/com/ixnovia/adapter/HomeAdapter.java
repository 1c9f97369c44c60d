/*
 * Builds the home screen sections: each row shows a series title and hosts a horizontal
 * RecyclerView of that series' goods through a fresh HomeGoodsAdapter. Tapping a goods tile opens
 * HomeDetailActivity with that goods' id and category name as extras.
 */
package com.ixnovia.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnovia.R;
import com.ixnovia.activity.HomeDetailActivity;
import com.ixnovia.model.PortalFunctionBean;

/**
 * 首页
 */

public class HomeAdapter extends BaseQuickAdapter<PortalFunctionBean.SeriesInfosBean, BaseViewHolder> {

    public HomeAdapter() {
        super(R.layout.home_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PortalFunctionBean.SeriesInfosBean item) {
        helper.setText(R.id.home_title, item.getTitle());
        RecyclerView home_goods_recycler = helper.getView(R.id.home_goods_recycler);

        // With vertical scrolling disabled, the nested list never takes vertical drags away from
        // the outer list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //屏蔽recyclerview的滚动事件
                return false;
            }
        };
        // A new adapter and layout manager are created on every bind, so a recycled row never
        // keeps the previous series' goods.
        HomeGoodsAdapter homeGoodsAdapter = new HomeGoodsAdapter();
        //设置recyclerview方向
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        home_goods_recycler.setLayoutManager(linearLayoutManager);
        home_goods_recycler.setAdapter(homeGoodsAdapter);
        homeGoodsAdapter.setNewData(item.getGoods());

        homeGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the inner adapter, whose data is item.getGoods(), so it
                // indexes the same list; for example, tapping the third tile reads goods entry 2.
                Intent intent = new Intent(mContext, HomeDetailActivity.class);
                intent.putExtra("id", item.getGoods().get(position).getId());
                intent.putExtra("title", item.getGoods().get(position).getPCategoryName());
                mContext.startActivity(intent);
            }
        });
    }


}
