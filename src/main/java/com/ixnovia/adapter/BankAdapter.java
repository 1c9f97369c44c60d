/*
 * Shows each bank entry as one row of bank_item holding only its label text; no clicks or state
 * are handled here.
 */
package com.ixnovia.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnovia.R;
import com.ixnovia.model.BankBean;

/**
* @对象: 银行卡列表
*/
public class BankAdapter extends BaseQuickAdapter<BankBean.DataBean, BaseViewHolder> {

    public BankAdapter() {
        super(R.layout.bank_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankBean.DataBean item) {

        helper.setText(R.id.bank_name, item.getLabel());
    }


}
