/*
 * Lists the spec groups of a product, each as a name above a three-column grid of its options.
 * spaceIdList keeps one chosen option id per group, with the index equal to the group's row
 * position. When an option is clicked, the nested adapter marks it, that group's slot is replaced
 * with the option id, and the whole list goes to the OnShopCartListener. The listener must be set
 * before the first click, because the click handler calls it directly.
 */
package com.ixnovia.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnovia.R;
import com.ixnovia.model.GoodsDetailBean;

import java.util.ArrayList;
import java.util.List;

public class SpecificationBottomAdapter extends BaseQuickAdapter<GoodsDetailBean.DataBean.GoodsSpecsBean.GoodsSKUsBean, BaseViewHolder> {

    /**
     * Entries stay as empty strings until their group gets a choice.
     */
    private List<String> spaceIdList = new ArrayList<>();
    private OnShopCartListener onShopCartListener;

    public SpecificationBottomAdapter() {
        super(R.layout.detail_specif_item);
    }
    /**
     * Replaces the list with the caller's own list object, so changes are shared with the caller.
     */
    public void setlist(List<String> spaceIdList){
        this.spaceIdList=spaceIdList;
    }
    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.DataBean.GoodsSpecsBean.GoodsSKUsBean item) {
        // Adds at most one empty slot per bind until the size reaches the group count. For
        // example, with 3 groups and an empty list, binding all three rows gives size 3.
        if (spaceIdList.size()<getItemCount()){
            spaceIdList.add("");
        }
        helper.setText(R.id.detial_bottom_name, item.getName());
        RecyclerView version_recycler = helper.getView(R.id.version_recycler);
        // A new nested adapter is made on every bind, so the tag of an earlier one is lost when
        // its row is rebound.
        SpecificationAdapter specificationAdapter = new SpecificationAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
        version_recycler.setLayoutManager(layoutManager);
        version_recycler.setAdapter(specificationAdapter);
        specificationAdapter.setNewData(item.getSpecsItems());
        specificationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                  specificationAdapter.setTag(position);
                version_recycler.setAdapter(specificationAdapter);
                specificationAdapter.notifyDataSetChanged();
                // Removing and then inserting at the same index keeps the size unchanged. For
                // example, picking option 2 in group 1 puts that option's id at index 1.
                spaceIdList.remove(helper.getLayoutPosition());
                spaceIdList.add(helper.getLayoutPosition(),item.getSpecsItems().get(position).getId());
                onShopCartListener.onGoods(spaceIdList);
            }
        });
    }

    public interface OnShopCartListener{
        void onGoods(List<String> spaceIdList);
    }

    public void setOnShopCartListener(OnShopCartListener onShopCartListener){
        this.onShopCartListener=onShopCartListener;
    }
}
