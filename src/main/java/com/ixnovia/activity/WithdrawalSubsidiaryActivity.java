/*
 * Shows the user's withdrawal records in a list with pull-to-refresh and paged load-more.
 * isRequestData returns true and initHttpLoader builds a MONEYLIST request from the current pageNo
 * and pageSize, and responseData merges each result into the adapter. The refresh flag tells
 * responseData whether a response replaces the list or is appended to it. onRefresh and
 * onLoadMoreRequested set pageNo and refresh after a 1500 ms delay, then call requestData(false).
 */
package com.ixnovia.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrimex.kuaishou.myproject.app.BaseActivity;
import com.obrimex.kuaishou.myproject.app.BaseEventBean;
import com.obrimex.kuaishou.myproject.net.core.HttpLoader;
import com.obrimex.kuaishou.myproject.net.core.RequestHttpLoader;
import com.ixnovia.R;
import com.ixnovia.adapter.WithdrawalSubsidiaryAdapter;
import com.ixnovia.app.MyApplication;
import com.ixnovia.model.OutMoneyBean;
import com.ixnovia.utils.Contants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawalSubsidiaryActivity extends BaseActivity<OutMoneyBean> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.withdrawal_recycler)
    RecyclerView withdrawalRecycler;

    @BindView(R.id.withdrawal_swip)
    SwipeRefreshLayout withdrawalSwip;

    private static final int START_PAGE_INDEX = 1;

    /**
     * Reset to 1 on refresh; it is raised by one only while it is below totalPage.
     */
    private int pageNo = START_PAGE_INDEX;

    private int pageSize = 10;

    /**
     * Stays 0 until the first non-empty response, so a load-more before then ends the list.
     */
    private int totalPage;

    /**
     * Starts true so the first response replaces the list rather than appending to it.
     */
    private boolean refresh = true;

    private WithdrawalSubsidiaryAdapter withdrawalSubsidiaryAdapter;

    /**
     * This list backs the adapter after setNewData; later pages are appended through addData
     * instead.
     */
    private List<OutMoneyBean.DataBean> mdataBean=new ArrayList<>();

    @Override
    protected String titleName() {
        return "提现明细";
    }

    @Override
    protected void initView() {

        ButterKnife.bind(WithdrawalSubsidiaryActivity.this);
        withdrawalSubsidiaryAdapter = new WithdrawalSubsidiaryAdapter();
        // Load-more is triggered when the user scrolls to the end of this recycler.
        withdrawalSubsidiaryAdapter.setOnLoadMoreListener(this, withdrawalRecycler);
        withdrawalSwip.setOnRefreshListener(this);
        withdrawalRecycler.setLayoutManager(new LinearLayoutManager(this));
        withdrawalRecycler.setAdapter(withdrawalSubsidiaryAdapter);

        withdrawalSubsidiaryAdapter.setOnItemClickListener(this);

    }

    @Override
    protected boolean isRequestData() {
        return true;
    }

    @Override
    protected int initContentView() {
        return R.layout.withdrawal_subsidiary_activity;
    }

    @Override
    protected void responseData(OutMoneyBean model, String data) throws Exception {

        // An empty refresh clears the whole list and shows the empty page. An empty later page
        // leaves the rows shown.
        if (model.getData().size() == 0 && refresh) {
            mdataBean.clear();
            withdrawalSubsidiaryAdapter.setNewData(mdataBean);
            mLoadingPage.showEmptyPage();
        } else {
            // totalPage is updated from every response but an empty refresh and limits
            // onLoadMoreRequested.
            totalPage=model.getTotalPage();
            if (refresh) {
                // The list is cleared and refilled in place, so the adapter keeps the same list
                // object.
                if (mdataBean.size() > 0) {
                    mdataBean.clear();
                }
                mdataBean.addAll(model.getData());
                withdrawalSubsidiaryAdapter.setNewData(mdataBean);
            } else {
                withdrawalSubsidiaryAdapter.addData(model.getData());
            }
        }
    }

    @Override
    protected HttpLoader initHttpLoader() {

        RequestHttpLoader httpLoader = new RequestHttpLoader(OutMoneyBean.class);

        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getUserInfo().getId());
        // The page values are sent as strings because the params map holds only strings.
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        httpLoader.setParams(Contants.MONEYLIST, params);


        return httpLoader;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


    }


    @Override
    public void onRefresh() {
        // The spinner is hidden before the request is sent, and pageNo is reset first so the
        // request asks for page 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNo = START_PAGE_INDEX;
                refresh = true;
                withdrawalSwip.setRefreshing(false);
                requestData(false);
            }
        }, 1500);
    }

    @Override
    public void onLoadMoreRequested() {


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // For example, with totalPage 3, page 1 moves to 2 and requests it, while at page
                // 3 the list is marked as ended.
                if (pageNo < totalPage) {
                    pageNo++;
                    refresh = false;
                    requestData(false);
                    // loadMoreComplete runs as soon as the request is started, not when its
                    // response arrives.
                    withdrawalSubsidiaryAdapter.loadMoreComplete();
                } else {
                    // With false, the adapter stops asking for more pages and keeps the
                    // end-of-list footer visible.
                    withdrawalSubsidiaryAdapter.loadMoreEnd(false);
                }
            }
        }, 1500);
    }
}
