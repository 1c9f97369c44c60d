/*
 * Renders reward orders as rows showing the first goods entry, a queue progress bar and a
 * withdrawal area whose text depends on the reward and approval states. Reward state "2" reveals
 * the withdrawal area with the claimable amount, and any other state hides it and shows the queue
 * position instead. The withdrawal button is registered as a child click so the hosting screen can
 * react to it.
 */
package com.ixnovia.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnovia.R;
import com.ixnovia.model.RewarDorderBean;
import com.ixnovia.utils.ImageLoader;

/**
* @对象: 转播订单列表
*/
public class BroadCastAdapter extends BaseQuickAdapter<RewarDorderBean.DataBean.RewardsBean, BaseViewHolder> {

    public BroadCastAdapter() {
        super(R.layout.broadcast_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewarDorderBean.DataBean.RewardsBean item) {
        ImageView my_book_img = helper.getView(R.id.my_book_img);
        ProgressBar progressBar = helper.getView(R.id.progressBar);
        RelativeLayout withdrawal_rela = helper.getView(R.id.withdrawal_rela);
        // Every goods field comes from index 0, so each reward must carry at least one goods
        // entry.
        ImageLoader.centerCropUrl(mContext, item.getGoods().get(0).getImage(), my_book_img);
        helper.setText(R.id.my_book_title, item.getGoods().get(0).getName());
        helper.setText(R.id.my_book_content, item.getGoods().get(0).getGoodsSpecsName());
        helper.setText(R.id.goods_type, item.getGoods().get(0).getPCategoryName());
        helper.setText(R.id.my_book_price, "￥" + item.getGoods().get(0).getSalePrice());
        helper.setText(R.id.my_book_num, "x" + item.getGoods().get(0).getNum());
        // With num 3 and sale total 297, the line reads 共3件  合计:￥297.
        helper.setText(R.id.my_book_totalprice, "共" + item.getGoods().get(0).getNum() + "件  合计:￥" + item.getGoods().get(0).getSaleTotalPrice());
        // getProgress() must be a decimal integer string; for example "40" sets the bar to 40, and
        // anything unparseable throws NumberFormatException.
        progressBar.setProgress(Integer.valueOf(item.getProgress()));
        if (item.getRewardState().equals("2")) {
            //激活
            if (item.getApprovalState().equals("")) {
                withdrawal_rela.setVisibility(View.VISIBLE);
                helper.setText(R.id.progress_text, "完成排队" + item.getStartNum() + "/" + item.getEndNum());
                helper.setText(R.id.withdrawal, "申请提现");

            } else if (item.getApprovalState().equals("0")) {
                helper.setText(R.id.progress_text, "完成排队" + item.getStartNum() + "/" + item.getEndNum());
                helper.setText(R.id.withdrawal, "申请中");

            } else if (item.getApprovalState().equals("1")) {
                helper.setText(R.id.progress_text, "完成排队" + item.getStartNum() + "/" + item.getEndNum());
                helper.setText(R.id.withdrawal, "提现成功");
            } else if (item.getApprovalState().equals("2")) {
                helper.setText(R.id.progress_text, "完成排队" + item.getStartNum() + "/" + item.getEndNum());
                helper.setText(R.id.withdrawal, "提现失败");
            }

            withdrawal_rela.setVisibility(View.VISIBLE);
            // The amount alone is wrapped in a font tag, so Html.fromHtml colors only the number
            // red.
            helper.setText(R.id.withdrawal_amount, Html.fromHtml("可提现金额" + "<font color='#ff5b4c'>￥" + item.getCharge() + "</font>"));
        } else {
            helper.setText(R.id.progress_text, "排队进度" + item.getStartNum() + "/" + item.getEndNum());
            // GONE rather than INVISIBLE, so unactivated rows collapse the withdrawal area.
            withdrawal_rela.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.withdrawal);
    }


}
