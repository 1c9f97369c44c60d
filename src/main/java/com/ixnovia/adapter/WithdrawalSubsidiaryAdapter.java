/*
 * Fills each withdrawal row with its amount, title, creation date and approval state name.
 */
package com.ixnovia.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnovia.R;
import com.ixnovia.model.OutMoneyBean;

public class WithdrawalSubsidiaryAdapter extends BaseQuickAdapter<OutMoneyBean.DataBean, BaseViewHolder> {
    public WithdrawalSubsidiaryAdapter() {
        super(R.layout.withdrawal_subsidiary_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, OutMoneyBean.DataBean item) {
        // Shows the amount with the 元 suffix added to it.
        helper.setText(R.id.withdrawal_price,item.getMoney()+"元");
        helper.setText(R.id.withdrawal_title,item.getTitle());
        helper.setText(R.id.withdrawal_time,item.getCreateDate());
        helper.setText(R.id.withdrawal_type,item.getApprovalStateName());
    }
}
