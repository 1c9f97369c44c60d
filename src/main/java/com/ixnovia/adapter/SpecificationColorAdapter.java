/*
 * Binds each string as the text of a spec option chip, with no selection styling.
 */
package com.ixnovia.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnovia.R;

public class SpecificationColorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SpecificationColorAdapter() {
        super(R.layout.specification_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.specification_text, item);
    }
}
