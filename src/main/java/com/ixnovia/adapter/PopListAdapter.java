/*
 * Lists model names as text chips in a single-choice list: setPosition marks one row red and
 * redraws all rows, and clear drops the mark.
 */
package com.ixnovia.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnovia.R;

/**
 * 型号列表
 */

public class PopListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int position=-1;

    public PopListAdapter() {
        super(R.layout.phone_type_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView phone_type_name = helper.getView(R.id.phone_type_name);
        phone_type_name.setText(item);
        // Gray is applied first so recycled chips lose an old red mark before the position check.
        phone_type_name.setBackgroundResource(R.drawable.btn_com_write_gray);
        if(position!=-1&&position == helper.getPosition()){
            phone_type_name.setBackgroundResource(R.drawable.btn_com_write_red);
        }

    }

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }
    /**
     * Rows keep their look until they are next bound.
     */
    public void clear(){
        position = -1;
    }

}
