/*
 * Lists the current user's mall orders for one order state as a paged, pull-to-refresh list, and
 * lets the user pay, cancel, confirm, delete or reopen goods from a row. pageType and orderState
 * come from the fragment arguments, and initHttpLoader sends pageNo, pageSize and orderState with
 * the list request. responseData either replaces the rows in myOrderBean, when refresh is true, or
 * appends a page. onRefresh, onLoadMoreRequested, event code 6 and a successful cancel each set
 * pageNo and refresh before calling requestData, and that pairing decides whether the result
 * replaces or extends the list.
 */
package com.ixnovia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrimex.kuaishou.myproject.app.BaseEventBean;
import com.obrimex.kuaishou.myproject.app.BaseFragment;
import com.obrimex.kuaishou.myproject.net.core.HttpLoader;
import com.obrimex.kuaishou.myproject.net.core.RequestHttpLoader;
import com.obrimex.kuaishou.myproject.net.listener.ResultListener;
import com.ixnovia.R;
import com.ixnovia.activity.HomeDetailActivity;
import com.ixnovia.activity.MyOrderDetailActivity;
import com.ixnovia.adapter.MyOrderAdapter;
import com.ixnovia.app.MyApplication;
import com.ixnovia.model.MyOrderBean;
import com.ixnovia.model.PayOrderBean;
import com.ixnovia.utils.Contants;
import com.ixnovia.utils.PayTypePop;
import com.ixnovia.utils.PayUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyOrderListFragment extends BaseFragment<MyOrderBean> implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.my_order_recycler)
    RecyclerView myOrderRecycler;
    @BindView(R.id.my_order_swip)
    SwipeRefreshLayout myOrderSwip;
    Unbinder unbinder;
    private MyOrderAdapter myOrderAdapter;
    /**
     * Paging starts at 1; every reload path resets pageNo to this value.
     */
    private static final int START_PAGE_INDEX = 1;
    private int pageNo = START_PAGE_INDEX;
    private int pageSize = 10;
    /**
     * True when the next response should replace the rows, false when it should be appended; each
     * caller sets it just before requestData.
     */
    private boolean refresh = true;
    /**
     * Holds the shown rows; setNewData hands the adapter this object's list, so removing from it
     * and notifying the adapter updates the screen.
     */
    private MyOrderBean myOrderBean = new MyOrderBean();
    /**
     * Starts at 0, so load-more ends until a non-empty response has set it.
     */
    private int totalPage;
    private int pageType;
    /**
     * Sent as the list filter; the all-orders entry passes an empty string.
     */
    private String orderState;

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // The arguments must carry pageType and orderState, as MyFragment's order entries put
        // them.
        pageType = getArguments().getInt("pageType");
        orderState = getArguments().getString("orderState");
        myOrderAdapter = new MyOrderAdapter();
        // Load-more is tied to this RecyclerView, so scrolling to the end calls
        // onLoadMoreRequested.
        myOrderAdapter.setOnLoadMoreListener(this, myOrderRecycler);
        myOrderSwip.setOnRefreshListener(this);
        myOrderRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        myOrderRecycler.setAdapter(myOrderAdapter);
        myOrderAdapter.setOnItemClickListener(this);
        myOrderAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected boolean isRequestData() {
        return true;
    }

    @Override
    protected void responseData(MyOrderBean model, String data) throws Exception {
        // An empty refresh clears the whole list and shows the empty page. An empty later page
        // leaves the rows shown.
        if (model.getData().size() == 0 && refresh) {
            myOrderBean.getData().clear();
            myOrderAdapter.setNewData(myOrderBean.getData());
            mLoadingPage.showEmptyPage();
        } else {
            // totalPage is updated from every response but an empty refresh.
            // onLoadMoreRequested uses it to stop paging.
            totalPage = model.getTotalPage();
            if (refresh) {
                // Old rows are dropped before the new first page is added, so a refresh never
                // duplicates rows.
                if (myOrderBean.getData().size() > 0) {
                    myOrderBean.getData().clear();
                }
                myOrderBean.getData().addAll(model.getData());
                // The adapter is given myOrderBean's list itself, so row positions and myOrderBean
                // indexes stay the same.
                myOrderAdapter.setNewData(myOrderBean.getData());
                myOrderAdapter.notifyDataSetChanged();
            } else {
                // Appends to the adapter's list, which after setNewData is myOrderBean's list, so
                // row actions still index the right order.
                myOrderAdapter.addData(model.getData());
                myOrderAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected HttpLoader initHttpLoader() {
        RequestHttpLoader httpLoader = new RequestHttpLoader(MyOrderBean.class);
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserInfo().getId());
        // pageNo goes out as text; after two load-mores from page 1 it is "3".
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "" + pageSize);
        map.put("orderState", orderState);
        httpLoader.setParams(Contants.MALLORDERLIST, map);
        return httpLoader;
    }


    @Override
    protected int initContentView() {
        return R.layout.my_order_fragment;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        // Event code 6 reloads the list from the first page.
        if (baseEventBean.code == 6) {
            pageNo = START_PAGE_INDEX;
            refresh = true;
            requestData(true);
        }
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.cancel_order:
                if (myOrderBean.getData().get(position).getOrderState().equals("0")) {
                    getCancel(myOrderBean.getData().get(position).getId(), position);
                } else if (myOrderBean.getData().get(position).getOrderState().equals("5")) {
                    Intent intent = new Intent(getContext(), HomeDetailActivity.class);
                    // Opens the detail of the order's first goods entry, so the order must hold at
                    // least one.
                    intent.putExtra("id", myOrderBean.getData().get(position).getGoods().get(0).getGoodsId());
                    startActivity(intent);
                } else if (myOrderBean.getData().get(position).getOrderState().equals("7")) {
                    getDelete(myOrderBean.getData().get(position).getId(), position);
                } else if (myOrderBean.getData().get(position).getOrderState().equals("8")) {
                    getDelete(myOrderBean.getData().get(position).getId(), position);
                } else if (myOrderBean.getData().get(position).getOrderState().equals("9")) {
                    getDelete(myOrderBean.getData().get(position).getId(), position);
                }
                break;
            case R.id.withdrawal:
                if (myOrderBean.getData().get(position).getOrderState().equals("0")) {
                    // The popup shows the order's total fee; the position is final so the pay
                    // listener can look the order up again.
                    payTypePop = new PayTypePop(getActivity(), myOrderBean.getData().get(position).getTotalFeel());
                    payTypePop.showPopupWindow();
                    payTypePop.setOnPayListener(new PayTypePop.OnPayListener() {
                        @Override
                        public void onPayListener(int type, double payPrice) {
                            payTypePop.dismiss();
                            // The popup is closed first, then the chosen pay type is sent with
                            // this order's id.
                            getPayOrder(type, myOrderBean.getData().get(position).getId(), position);
                        }
                    });
                } else if (myOrderBean.getData().get(position).getOrderState().equals("4")) {
                    getConfirmMallOrder(myOrderBean.getData().get(position).getId(), position);
                }
                break;
        }
    }

    private PayTypePop payTypePop = null;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // A row tap opens the order detail with only the order id.
        bundle.putString("id", myOrderBean.getData().get(position).getId());
        openActivity(MyOrderDetailActivity.class, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // After a 1500 ms delay it resets to page 1, stops the spinner and requests again; the
        // spinner stops before the response arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNo = START_PAGE_INDEX;
                refresh = true;
                myOrderSwip.setRefreshing(false);
                requestData(false);
            }
        }, 1500);
    }

    @Override
    public void onLoadMoreRequested() {
        // After 1500 ms it fetches the next page only while pageNo < totalPage: with pageNo 2 and
        // totalPage 3, page 3 is requested, and the next call sees 3 < 3 false and ends load-more.
        // loadMoreComplete runs right after the request is started.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pageNo < totalPage) {
                    pageNo++;
                    refresh = false;
                    requestData(false);
                    myOrderAdapter.loadMoreComplete();
                } else {
                    myOrderAdapter.loadMoreEnd(false);
                }
            }
        }, 1500);
    }

    /**
     * 取消订单
     */
    private void getCancel(String id, final int position) {
        // Sends the cancel request; on success the list reloads from page 1 instead of editing the
        // row, since the order's state changes. The error, notNet and requestError callbacks do
        // nothing, so a failed cancel leaves the list as it is.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserInfo().getId());
        map.put("id", id);
        RequestHttpLoader httpLoader = new RequestHttpLoader(PayOrderBean.class);
        httpLoader.setParams(Contants.CANCELMALLORDER, map);
        httpLoader.executor(new ResultListener<PayOrderBean>() {
            @Override
            public void success(PayOrderBean model, String data) throws Exception {
                pageNo = START_PAGE_INDEX;
                refresh = true;
                requestData(true);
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
    private void getDelete(String id, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserInfo().getId());
        map.put("id", id);
        RequestHttpLoader httpLoader = new RequestHttpLoader(PayOrderBean.class);
        httpLoader.setParams(Contants.DELETEMALLORDER, map);
        httpLoader.executor(new ResultListener<PayOrderBean>() {
            @Override
            public void success(PayOrderBean model, String data) throws Exception {
                // Removes the row at the position captured at click time and redraws the list.
                myOrderBean.getData().remove(myOrderBean.getData().get(position));
                myOrderAdapter.notifyDataSetChanged();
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
     * 确定订单
     */
    private void getConfirmMallOrder(String id, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserInfo().getId());
        map.put("id", id);
        RequestHttpLoader httpLoader = new RequestHttpLoader(PayOrderBean.class);
        // Same pattern as delete: on success the confirmed order leaves this list locally, without
        // a reload.
        httpLoader.setParams(Contants.CONFIRMALLORDER, map);
        httpLoader.executor(new ResultListener<PayOrderBean>() {
            @Override
            public void success(PayOrderBean model, String data) throws Exception {
               myOrderBean.getData().remove(myOrderBean.getData().get(position));
               myOrderAdapter.notifyDataSetChanged();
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
     * 支付订单（微信或支付宝）
     */
    private void getPayOrder(final int payType, final String id, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserInfo().getId());
        map.put("orderId", id);
        // payType is the value the popup reported; success handling branches on it.
        map.put("payType", "" + payType);
        RequestHttpLoader httpLoader = new RequestHttpLoader(PayOrderBean.class);
        httpLoader.setParams(Contants.PAYORDER, map);
        httpLoader.executor(new ResultListener<PayOrderBean>() {
            @Override
            public void success(PayOrderBean model, String data) throws Exception {
                // For type 1, thirdPayParams is a JSON object whose "msg" string goes to doWXPay;
                // any other type passes the whole thirdPayParams string to doAlipay. Both also get
                // the order id.
                if (payType == 1) {
                    String params = model.getData().getThirdPayParams();
                    String msg = new JSONObject(params).getString("msg");
                    PayUtil.doWXPay(msg, getActivity(), id);
                } else {
                    PayUtil.doAlipay(model.getData().getThirdPayParams(), getActivity(), id);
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
