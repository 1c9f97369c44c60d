/*
 * Shows one mall order's details and runs the actions its state allows. The flow starts in
 * initView, which reads the order id from the launching Intent; initHttpLoader builds the detail
 * request from that id and the logged-in user's id, and responseData stores the returned
 * MyOrderDetailBean and shows, hides or relabels views according to the order state string. Clicks
 * in onclick read that stored bean again, so the same state string that chose the layout also
 * chooses the action: cancel, delete, buy again, pay or confirm. Cancel, delete, confirm and pay
 * each send a separate request with the same user and order ids, and the first three close the
 * screen on success.
 */
package com.ixnovia.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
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
import com.ixnovia.model.MyOrderDetailBean;
import com.ixnovia.model.PayOrderBean;
import com.ixnovia.utils.Contants;
import com.ixnovia.utils.ImageLoader;
import com.ixnovia.utils.PayTypePop;
import com.ixnovia.utils.PayUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyOrderDetailActivity extends BaseActivity<MyOrderDetailBean> {


    @BindView(R.id.address_img)
    ImageView addressImg;
    @BindView(R.id.my_adddress_img)
    ImageView myAdddressImg;
    @BindView(R.id.my_order_name)
    TextView myOrderName;
    @BindView(R.id.my_order_address)
    TextView myOrderAddress;
    @BindView(R.id.logistics_img)
    ImageView logisticsImg;
    @BindView(R.id.logistics_company)
    TextView logisticsCompany;
    @BindView(R.id.logistics_order_id)
    TextView logisticsOrderId;
    @BindView(R.id.logistics_rela)
    RelativeLayout logisticsRela;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.order_time)
    TextView orderTime;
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
    @BindView(R.id.cancel_order)
    TextView cancelOrder;
    @BindView(R.id.payment)
    TextView payment;
    @BindView(R.id.my_order_bottom)
    RelativeLayout myOrderBottom;
    @BindView(R.id.my_order_type)
    TextView myOrderType;
    @BindView(R.id.my_order_tag)
    TextView myOrderTag;
    @BindView(R.id.my_order_message)
    TextView myOrderMessage;
    @BindView(R.id.my_order_price)
    TextView myOrderPrice;
    @BindView(R.id.my_order_id)
    TextView myOrderId;
    @BindView(R.id.order_detial_type)
    TextView orderDetialType;
    @BindView(R.id.order_pretime)
    TextView orderPretime;
    @BindView(R.id.order_createtime)
    TextView orderCreatetime;
    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.copy_kuaidi)
    TextView copyKuaidi;
    @BindView(R.id.copy_order)
    TextView copyOrder;
    /**
     * Order id from the Intent extra "id". It is sent as "id" in the detail, cancel, delete and
     * confirm requests, and as "orderId" in the pay request.
     */
    private String id;
    /**
     * Last detail response, set by responseData. onclick reads the order state, the express and
     * order numbers, and the first goods item from it.
     */
    private MyOrderDetailBean myOrderDetailBean;
    /**
     * Pay popup, built anew on each payment click in state "0". It is kept in a field so the
     * anonymous listener can dismiss it.
     */
    private PayTypePop payTypePop = null;

    @Override
    protected String titleName() {
        return "订单详情";
    }

    @Override
    protected void initView() {
        // Fills every @BindView field and wires the four @OnClick views, so it must run before any
        // view field is touched.
        ButterKnife.bind(this);
        // id must be set before initHttpLoader runs, because that method puts it into the request
        // params.
        id = getIntent().getStringExtra("id");
    }

    /**
     * Single handler for the four clickable views. Every branch reads myOrderDetailBean, which
     * responseData fills, and switches on the view id.
     */
    @OnClick({R.id.cancel_order, R.id.payment,R.id.copy_kuaidi,R.id.copy_order})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.copy_kuaidi:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the express number to the clipboard as plain text, then confirms with a
                // toast.
                cm.setText(myOrderDetailBean.getData().getExpressNo());
                ToastUtil.showToast("复制成功");
                break;
            case R.id.copy_order:
                //获取剪贴板管理器：
                ClipboardManager cm1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Same as the express copy, but copies the order number.
                cm1.setText(myOrderDetailBean.getData().getOrderNumber());
                ToastUtil.showToast("复制成功");
                break;
            // The cancel button does what its label says once responseData has run. State "0"
            // cancels the order. State "5" was relabelled "再次购买" and opens the goods page. The
            // else branch is only reachable from responseData's last branch, where the button
            // reads "删除订单". States "2" and "4" hide this button or its bar.
            case R.id.cancel_order:
                if (myOrderDetailBean.getData().getOrderState().equals("0")) {
                    getCancel();
                } else if (myOrderDetailBean.getData().getOrderState().equals("5")) {
                    Intent intent = new Intent(this, HomeDetailActivity.class);
                    // Only the first goods item's id is passed, so buying again opens that item's
                    // page.
                    intent.putExtra("id", myOrderDetailBean.getData().getGoods().get(0).getGoodsId());
                    startActivity(intent);
                } else {
                    getDelete();
                }
                break;
            case R.id.payment:
                // State "0" opens the pay popup. In state "4", responseData set this button's text
                // to "确认收货", and the click confirms the order. Other states do nothing here.
                if (myOrderDetailBean.getData().getOrderState().equals("0")) {
                    // The popup is given the order's total fee from getTotalFeel.
                    payTypePop = new PayTypePop(this, myOrderDetailBean.getData().getTotalFeel());
                    payTypePop.showPopupWindow();
                    payTypePop.setOnPayListener(new PayTypePop.OnPayListener() {
                        @Override
                        public void onPayListener(int type, double payPrice) {
                            payTypePop.dismiss();
                            // Only the chosen type goes on to the request. The popup's payPrice is
                            // not passed along.
                            MyOrderDetailActivity.this.getPayOrder(type);
                        }
                    });
                } else if (myOrderDetailBean.getData().getOrderState().equals("4")) {
                    getConfirmMallOrder();
                }
                break;
        }
    }

    @Override
    protected boolean isRequestData() {
        return true;
    }

    @Override
    protected void responseData(MyOrderDetailBean model, String data) throws Exception {
        myOrderDetailBean = model;
        myOrderName.setText(model.getData().getLinkMan() + "  " + model.getData().getTelephone());
        myOrderAddress.setText(model.getData().getAddress());
        logisticsCompany.setText("物流公司:" + model.getData().getExpressName());
        logisticsOrderId.setText("快递单号:" + model.getData().getExpressNo());
        // Each branch changes only some views, and any view a branch leaves alone keeps the
        // visibility set in the layout. For example, only the "4" and "5" branches leave
        // logisticsRela untouched.
        if (model.getData().getOrderState().equals("0")) {
            logisticsRela.setVisibility(View.GONE);
            myOrderBottom.setVisibility(View.VISIBLE);
            orderDetialType.setVisibility(View.GONE);
            orderCreatetime.setVisibility(View.GONE);
        } else if (model.getData().getOrderState().equals("2")) {
            logisticsRela.setVisibility(View.GONE);
            myOrderBottom.setVisibility(View.GONE);
            myOrderType.setVisibility(View.GONE);
            orderTime.setVisibility(View.GONE);
            orderCreatetime.setVisibility(View.GONE);
        } else if (model.getData().getOrderState().equals("4")) {
            myOrderBottom.setVisibility(View.VISIBLE);
            orderPrice.setVisibility(View.GONE);
            cancelOrder.setVisibility(View.GONE);
            payment.setText("确认收货");
            orderTime.setVisibility(View.GONE);
            myOrderType.setVisibility(View.GONE);
        } else if (model.getData().getOrderState().equals("5")) {
            myOrderBottom.setVisibility(View.VISIBLE);
            orderPrice.setVisibility(View.GONE);
            cancelOrder.setText("再次购买");
            payment.setVisibility(View.GONE);
            orderTime.setVisibility(View.GONE);
            myOrderType.setVisibility(View.GONE);
        } else {
            logisticsRela.setVisibility(View.GONE);
            myOrderType.setVisibility(View.GONE);
            orderTime.setVisibility(View.GONE);
            orderDetialType.setVisibility(View.GONE);
            myOrderBottom.setVisibility(View.VISIBLE);
            orderPrice.setVisibility(View.GONE);
            cancelOrder.setText("删除订单");
            orderCreatetime.setVisibility(View.GONE);
            payment.setVisibility(View.GONE);
        }
        // The goods rows use index 0 only, so an order with several items shows its first item.
        ImageLoader.centerCropUrl(this, model.getData().getGoods().get(0).getImage(), myBookImg);
        myBookTitle.setText(model.getData().getGoods().get(0).getName());
        myBookContent.setText(model.getData().getGoods().get(0).getGoodsSpecsName());
        myOrderTag.setText(model.getData().getGoods().get(0).getPCategoryName());
        myBookPrice.setText("￥" + model.getData().getGoods().get(0).getSalePrice());
        myBookNum.setText("x" + model.getData().getGoods().get(0).getNum());
        myOrderMessage.setText("买家留言:" + model.getData().getContent());
        myOrderId.setText("订单编号:      " + model.getData().getOrderNumber());
        // Only "1" picks the first label. Any other payType string shows the second one.
        if (model.getData().getPayType().equals("1")) {
            orderDetialType.setText("支付方式:     微信");
        } else {
            orderDetialType.setText("支付方式:     支付宝");
        }
        orderPretime.setText("下单时间:      " + model.getData().getCreateDate());
        orderCreatetime.setText("发货时间:      " + model.getData().getSendTime());
        // The amount comes from the first goods item's getTotalPrice. Html.fromHtml turns the font
        // tag into a coloured span, so a total of 12.5 renders as "应付:￥12.5" with "￥12.5" in
        // #ff5b4c.
        String html = "应付:<font color='#ff5b4c'>" + "￥" + model.getData().getGoods().get(0).getTotalPrice() + "</font>";
        myOrderPrice.setText(Html.fromHtml(html));
        // The same text goes to both price views. The state branch above decides which of them
        // stays visible.
        orderPrice.setText(Html.fromHtml(html));
        orderType.setText(model.getData().getOrderStateName());
    }

    @Override
    protected HttpLoader initHttpLoader() {
        // The loader parses the reply into MyOrderDetailBean, the type responseData receives.
        RequestHttpLoader httpLoader = new RequestHttpLoader(MyOrderDetailBean.class);
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserInfo().getId());
        map.put("id", id);
        // Contants.MALLORDERBY selects the endpoint, and the map supplies the user id and the
        // order id.
        httpLoader.setParams(Contants.MALLORDERBY, map);
        return httpLoader;
    }

    @Override
    protected int initContentView() {
        return R.layout.my_order_detail_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        // Handles no events and returns false for every one.
        return false;
    }

    /**
     * 取消订单
     */
    private void getCancel() {
        // The map has the same two keys as the detail request, userId and id.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserInfo().getId());
        map.put("id", id);
        RequestHttpLoader httpLoader = new RequestHttpLoader(PayOrderBean.class);
        httpLoader.setParams(Contants.CANCELMALLORDER, map);
        httpLoader.showDialog(this);
        httpLoader.executor(new ResultListener<PayOrderBean>() {
            @Override
            public void success(PayOrderBean model, String data) throws Exception {
                // On success it posts an event with code 6, shows the server's message and closes
                // this screen.
                EventBus.getDefault().post(new BaseEventBean<>(6));
                ToastUtil.showToast(model.getMsg());
                finish();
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
     * 删除订单
     */
    private void getDelete() {
        // Same request shape and success sequence as getCancel, but sent to
        // Contants.DELETEMALLORDER.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserInfo().getId());
        map.put("id", id);
        RequestHttpLoader httpLoader = new RequestHttpLoader(PayOrderBean.class);
        httpLoader.setParams(Contants.DELETEMALLORDER, map);
        httpLoader.showDialog(this);
        httpLoader.executor(new ResultListener<PayOrderBean>() {
            @Override
            public void success(PayOrderBean model, String data) throws Exception {
                EventBus.getDefault().post(new BaseEventBean<>(6));
                ToastUtil.showToast(model.getMsg());
                finish();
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
     * 确认收货
     */
    private void getConfirmMallOrder() {
        // Same request shape and success sequence as getCancel, but sent to
        // Contants.CONFIRMALLORDER.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserInfo().getId());
        map.put("id", id);
        RequestHttpLoader httpLoader = new RequestHttpLoader(PayOrderBean.class);
        httpLoader.setParams(Contants.CONFIRMALLORDER, map);
        httpLoader.showDialog(this);
        httpLoader.executor(new ResultListener<PayOrderBean>() {
            @Override
            public void success(PayOrderBean model, String data) throws Exception {
                EventBus.getDefault().post(new BaseEventBean<>(6));
                ToastUtil.showToast(model.getMsg());
                finish();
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
     * Asks the server for pay parameters for this order and the chosen type, then hands them to
     * PayUtil with the order id. Unlike the other three actions, it shows no dialog, posts no
     * event and keeps the screen open.
     */
    private void getPayOrder(final int payType) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserInfo().getId());
        map.put("orderId", id);
        // The int is sent as a decimal string, so type 1 becomes "1".
        map.put("payType", payType + "");
        RequestHttpLoader httpLoader = new RequestHttpLoader(PayOrderBean.class);
        httpLoader.setParams(Contants.PAYORDER, map);
        httpLoader.executor(new ResultListener<PayOrderBean>() {
            @Override
            public void success(PayOrderBean model, String data) throws Exception {
                // For type 1, getThirdPayParams must be a JSON object with a string "msg", and
                // only that string goes to doWXPay. If the params are not valid JSON or have no
                // "msg", JSONException is thrown out of success.
                if (payType == 1) {
                    String params = model.getData().getThirdPayParams();
                    JSONObject obj = new JSONObject(params);
                    String msg = obj.getString("msg");
                    PayUtil.doWXPay(msg, MyOrderDetailActivity.this, id);
                } else {
                    // Every other type passes the raw params string to doAlipay unchanged.
                    PayUtil.doAlipay(model.getData().getThirdPayParams(), MyOrderDetailActivity.this, id);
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
