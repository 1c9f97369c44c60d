/*
 * Shows one preorder in detail. initView reads "id" from the intent, initHttpLoader sends that id
 * and the current user's id to Contants.MALLORDER, and responseData writes the ProOrderBean fields
 * into the image view and twelve text views. The text views cover name, specs, prices, count,
 * total, delivery date, contact details, note, order number and creation time.
 */
package com.ixnovia.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrimex.kuaishou.myproject.app.BaseActivity;
import com.obrimex.kuaishou.myproject.app.BaseEventBean;
import com.obrimex.kuaishou.myproject.net.core.HttpLoader;
import com.obrimex.kuaishou.myproject.net.core.RequestHttpLoader;
import com.ixnovia.R;
import com.ixnovia.app.MyApplication;
import com.ixnovia.model.ProOrderBean;
import com.ixnovia.utils.Contants;
import com.ixnovia.utils.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class MyBookDetailActivity extends BaseActivity<ProOrderBean> {

    @BindView(R.id.my_book_img)
    ImageView myBookImg;
    @BindView(R.id.my_book_title)
    TextView myBookTitle;
    @BindView(R.id.my_book_content)
    TextView myBookContent;
    @BindView(R.id.my_book_price)
    TextView myBookPrice;
    @BindView(R.id.my_book_num)
    TextView myBookNum;
    @BindView(R.id.my_book_totalprice)
    TextView myBookTotalprice;
    @BindView(R.id.my_book_money)
    TextView myBookMoney;
    @BindView(R.id.my_book_time)
    TextView myBookTime;
    @BindView(R.id.my_book_name)
    TextView myBookName;
    @BindView(R.id.my_book_phone)
    TextView myBookPhone;
    @BindView(R.id.my_book_liuyan)
    TextView myBookLiuyan;
    @BindView(R.id.my_book_orderid)
    TextView myBookOrderid;
    @BindView(R.id.my_book_createtime)
    TextView myBookCreatetime;
    /**
     * Read from the "id" extra, which MyBookActivity.onItemClick sets from the tapped row.
     */
    private String id;

    @Override
    protected String titleName() {
        return "预订详情";
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected boolean isRequestData() {
        return true;
    }

    @Override
    protected void responseData(ProOrderBean model, String data) throws Exception {
        // Loads the goods image into myBookImg through ImageLoader.centerCropUrl, with this
        // activity as the context.
        ImageLoader.centerCropUrl(this, model.getData().getGoodsImage(), myBookImg);
        myBookTitle.setText(model.getData().getName());
        myBookContent.setText(model.getData().getGoodsSpecsName());
        // Prices are prefixed with ￥ and joined as they come, with no number formatting; for
        // example a sale price of 12.5 shows as "￥12.5".
        myBookPrice.setText("￥" + model.getData().getSalePrice());
        myBookNum.setText("x" + model.getData().getNum());
        myBookMoney.setText("￥" + model.getData().getPrice());
        myBookTime.setText("预计到货时间:" + model.getData().getPreDate());
        // Joins count and total into one line; for example num 2 and totalFeel 25 show as "共2件
        // 合计:￥25".
        myBookTotalprice.setText("共" + model.getData().getNum() + "件  合计:￥" + model.getData().getTotalFeel());
        myBookName.setText(model.getData().getPreUser());
        myBookPhone.setText(model.getData().getPreMobile());
        myBookLiuyan.setText(model.getData().getPreDesc());
        // Labels are followed by three spaces before the value.
        myBookOrderid.setText("订单编号:   " + model.getData().getOrderNumber());
        myBookCreatetime.setText("创建时间:   " + model.getData().getCreateDate());
    }

    @Override
    protected HttpLoader initHttpLoader() {
        RequestHttpLoader httpLoader = new RequestHttpLoader(ProOrderBean.class);
        Map<String, String> map = new HashMap<>();
        // Needs a stored user, because getUserInfo() is used without a check; the order id comes
        // from the field set in initView.
        map.put("userId", MyApplication.getUserInfo().getId());
        map.put("id", id);
        httpLoader.setParams(Contants.MALLORDER, map);
        return httpLoader;
    }

    @Override
    protected int initContentView() {
        return R.layout.my_book_detail_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }


}
