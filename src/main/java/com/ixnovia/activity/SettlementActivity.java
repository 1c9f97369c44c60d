/*
 * Checkout screen for one goods item, which arrives in intent extras together with its price,
 * quantity and specs. The screen shows the line total and preselects the first saved address from
 * the address-list request built in initHttpLoader. An address picked in AddressActivity arrives
 * by event and replaces that choice; both paths write addressId, which the payment request reads.
 * Pressing payment posts a direct-pay order. Depending on payState, it then opens a pay-type
 * popup, requests pay parameters and hands them to WeChat or Alipay through PayUtil, or it jumps
 * to the order detail screen.
 */
package com.ixnovia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrimex.kuaishou.myproject.app.BaseActivity;
import com.obrimex.kuaishou.myproject.app.BaseEventBean;
import com.obrimex.kuaishou.myproject.net.core.HttpLoader;
import com.obrimex.kuaishou.myproject.net.core.RequestHttpLoader;
import com.obrimex.kuaishou.myproject.net.listener.ResultListener;
import com.obrimex.kuaishou.myproject.utils.ToastUtil;
import com.ixnovia.R;
import com.ixnovia.app.MyApplication;
import com.ixnovia.model.AddressBean;
import com.ixnovia.model.DirectPayBean;
import com.ixnovia.model.PayOrderBean;
import com.ixnovia.utils.Contants;
import com.ixnovia.utils.ImageLoader;
import com.ixnovia.utils.PayTypePop;
import com.ixnovia.utils.PayUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SettlementActivity extends BaseActivity<AddressBean> {

    @BindView(R.id.my_adddress_img)
    ImageView myAdddressImg;
    @BindView(R.id.address_img)
    ImageView addressImg;
    @BindView(R.id.my_order_name)
    TextView myOrderName;
    @BindView(R.id.my_order_address)
    TextView myOrderAddress;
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
    @BindView(R.id.settle_message)
    EditText settleMessage;
    @BindView(R.id.my_book_totalprice)
    TextView myBookTotalprice;
    private String goodsSpecs = "";
    private String num = "";
    private String title = "";
    private String path = "";
    private String content;
    private String goodsSpecsName = "";
    private String price;
    private AddressBean.DataBean addressbean;
    /**
     * Stays empty until an address loads or is picked; the direct-pay request then sends an empty
     * addressId.
     */
    private String addressId = "";
    private String goodsId ="";
@BindView(R.id.payment)
TextView payment;
    @BindView(R.id.payment_text)
    TextView paymentText;
    @BindView(R.id.payment_rela)
    RelativeLayout paymentRela;
    @Override
    protected String titleName() {
        return "结算";
    }
    /**
     * Held in a field so the pay listener can dismiss the same popup that showed it.
     */
    private PayTypePop payTypePop = null;
    @OnClick({R.id.check_address,R.id.payment})
    public void onclick(View view) {
        switch (view.getId()) {
            // Opens AddressActivity with type 1 in the bundle; the chosen address comes back
            // through onEventBus.
            case R.id.check_address:
                Bundle bundle = new Bundle();
                bundle.putInt("type",1);
                openActivity(AddressActivity.class,bundle);
                break;
            case R.id.payment:
                // The buyer's message is read at click time, so edits up to the tap are sent.
                content = settleMessage.getText().toString();
                getReasonData(content);
                break;
        }
    }



    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // All extras come from the caller. price and num must parse as numbers, or the totals
        // below throw.
        goodsSpecs = getIntent().getStringExtra("goodsSpecs");
        num = getIntent().getStringExtra("num");
        title = getIntent().getStringExtra("title");
        path = getIntent().getStringExtra("path");
        goodsSpecsName = getIntent().getStringExtra("goodsSpecsName");
        price = getIntent().getStringExtra("price");
        goodsId = getIntent().getStringExtra("goodsId");
        ImageLoader.centerCropUrl(SettlementActivity.this, path, myBookImg);
        myBookTitle.setText(title);
        myBookContent.setText(goodsSpecsName);
        myBookPrice.setText(price);
        myBookNum.setText("x" + num);
        // price "12.5" and num "3" render 合计 ￥37.5. The product is worked out in decimal, so
        // "19.9" and "3" give ￥59.7, and Html.fromHtml applies the font colour.
        String html1 = "共:" + num + "件   合计:<font color='#ff5b4c'>￥" + new BigDecimal(price).multiply(new BigDecimal(num)) + "</font>";

        myBookTotalprice.setText(Html.fromHtml(html1));
        // The same product is computed again for the payable line, so both lines show the same
        // amount, for example ￥59.7 for "19.9" × "3".
        String  html2 = "应付:<font color='#ff5b4c'>￥" + new BigDecimal(price).multiply(new BigDecimal(num)) + "</font>";
        paymentText.setText(Html.fromHtml(html2));

    }

    @Override
    protected void responseData(AddressBean model, String data) throws Exception {
        // Preselect the first address of the user
        if (model.getData().size()>0){
            // Contact name and phone are joined by two spaces on one line.
            myOrderName.setText(model.getData().get(0).getLinkMan()+"  "+model.getData().get(0).getTelephone());
            myOrderAddress.setText(model.getData().get(0).getAddress());
            // An empty list leaves addressId unchanged, so the buyer must pick an address
            // manually.
            addressId = model.getData().get(0).getId();
        }
    }

    @Override
    public boolean isRequestData() {
        return true;
    }

    @Override
    protected HttpLoader initHttpLoader() {
        // Parsed as AddressBean, the generic type of this activity, which matches responseData's
        // model.
        RequestHttpLoader httpLoader = new RequestHttpLoader(AddressBean.class);
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserInfo().getId());
        httpLoader.setParams(Contants.ADDRESSLIST, map);
        return httpLoader;
    }

    @Override
    protected int initContentView() {
        return R.layout.settlement_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        // Event code 7 carries the address picked in AddressActivity
        if (baseEventBean.code==7){
            // The cast assumes code 7 always carries an AddressBean.DataBean; any other payload
            // throws ClassCastException.
            addressbean = (AddressBean.DataBean)baseEventBean.data;
            myOrderName.setText(addressbean.getLinkMan()+"  "+addressbean.getTelephone());
            myOrderAddress.setText(addressbean.getAddress());
            addressId = addressbean.getId();

        }
        // Returns false for every event, including code 7.
        return false;
    }
    /**
     * Builds the direct-pay order from the user id, the chosen addressId, the goods id, the
     * message, and the num and goodsSpecs extras received in initView.
     */
    private void getReasonData(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserInfo().getId());
        map.put("addressId", addressId);
        map.put("goodsId",goodsId);
        map.put("content", content);
        map.put("num", num);
        map.put("goodsSpecs", goodsSpecs);
        RequestHttpLoader httpLoader = new RequestHttpLoader(DirectPayBean.class);
        httpLoader.setParams(Contants.DIRECTPAY, map);
        httpLoader.executor(new ResultListener<DirectPayBean>() {
            @Override
            public void success(DirectPayBean model, String data) throws Exception {
                // "2": payment still due, "1": order already paid
                if (model.getData().getPayState().equals("2")){
                    // The popup shows payMoney from the server, not the total computed locally in
                    // initView.
                    payTypePop = new PayTypePop(SettlementActivity.this,model.getData().getPayMoney());
                    payTypePop.showPopupWindow();
                    payTypePop.setOnPayListener(new PayTypePop.OnPayListener() {
                        @Override
                        public void onPayListener(int type, double payPrice) {
                            payTypePop.dismiss();
                            getPayOrder(type,model.getData().getOrderId());
                        }
                    });
                    // The dismiss callback is empty, so closing the popup without choosing leaves
                    // the order unpaid and the screen open.
                    payTypePop.setonDismissListener(new PayTypePop.OnDismiss() {
                        @Override
                        public void onDismiss(boolean dismiss) {

                        }
                    });
                }else if (model.getData().getPayState().equals("1")){
                    Intent intent = new Intent(SettlementActivity.this,MyOrderDetailActivity.class);
                    intent.putExtra("id",model.getData().getOrderId());
                    startActivity(intent);
                    finish();
                }else {
                    // Any payState other than "1" or "2" only shows the server's message.
                    ToastUtil.showToast(model.getMsg());
                }
            }

            @Override
            public void error(String mErrorProtocal) {

            }

            @Override
            public void notNet() {

            }

            @Override
            public void requestError() {

            }
        });
    }
    /**
     * Requests third-party payment parameters for an existing order; payType is sent as its
     * decimal string, for example 1 becomes "1".
     */
    private void getPayOrder(int payType,String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserInfo().getId());
        map.put("orderId", orderId);
        map.put("payType", payType+"");
        RequestHttpLoader httpLoader = new RequestHttpLoader(PayOrderBean.class);
        httpLoader.setParams(Contants.PAYORDER, map);
        httpLoader.executor(new ResultListener<PayOrderBean>() {
            @Override
            public void success(PayOrderBean model, String data) throws Exception {
                // Pay type 1 is WeChat, anything else goes to Alipay
                if (payType==1){
                    String params = model.getData().getThirdPayParams();
                    // WeChat parameters are a JSON string whose "msg" member is passed to PayUtil;
                    // getString throws JSONException if "msg" is missing.
                    JSONObject jsonObject = new JSONObject(params);
                    String msg = jsonObject.getString("msg");
                    PayUtil.doWXPay(msg,SettlementActivity.this,orderId);
                }else {
                    // The Alipay path passes the parameter string through unparsed.
                    PayUtil.doAlipay(model.getData().getThirdPayParams(),SettlementActivity.this,orderId);
                }
            }

            @Override
            public void error(String mErrorProtocal) {

            }

            @Override
            public void notNet() {

            }

            @Override
            public void requestError() {

            }
        });
    }

}
