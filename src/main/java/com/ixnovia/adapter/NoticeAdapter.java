/*
 * Shows each announcement as a row of title, creation date and subtitle text; nothing here reacts
 * to clicks or keeps state between binds.
 */
package com.ixnovia.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnovia.R;
import com.ixnovia.model.NoticeListBean;

/**
 * 公告列表
 */

public class NoticeAdapter extends BaseQuickAdapter<NoticeListBean.DataBean, BaseViewHolder> {

    public NoticeAdapter() {
        super(R.layout.notice_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean.DataBean item) {
        helper.setText(R.id.notice_title,item.getTitle());
        helper.setText(R.id.notice_time,item.getCreateDate());
        helper.setText(R.id.notice_content,item.getSubTitle());
    }

}
