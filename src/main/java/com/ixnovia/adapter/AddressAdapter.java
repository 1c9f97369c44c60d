/*
 * Binds each saved address to a row of the address_item layout (contact name, phone, address text
 * and a default marker) and registers the edit button as a child click so the owning screen
 * handles edits.
 */
package com.ixnovia.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnovia.R;
import com.ixnovia.model.AddressBean;

/**
 * 我的地址
 */

public class AddressAdapter extends BaseQuickAdapter<AddressBean.DataBean, BaseViewHolder> {

    public AddressAdapter() {
        super(R.layout.address_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.DataBean item) {
        helper.setText(R.id.address_name, item.getLinkMan());
        helper.setText(R.id.address_phone, item.getTelephone());
        TextView address_default=helper.getView(R.id.address_default);
        // Only "1" shows the marker, and getSelected() must be non-null. INVISIBLE keeps the
        // marker's space so rows stay aligned, and both branches set visibility because rows are
        // recycled.
        if (item.getSelected().equals("1")){
            address_default.setVisibility(View.VISIBLE);
        }else{
            address_default.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.address_text, item.getAddress());
        helper.addOnClickListener(R.id.adress_editor);

    }


}
