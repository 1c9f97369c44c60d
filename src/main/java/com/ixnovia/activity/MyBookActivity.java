/*
 * Lists the logged-in user's preorders one page at a time. initHttpLoader builds the
 * Contants.PREORDERLIST request from the current user id, pageNo and pageSize, and responseData
 * either replaces the list or appends a page, depending on refresh. Pull-to-refresh resets pageNo
 * and sets refresh. Load-more increments pageNo while it is below totalPage and clears refresh.
 * Both set these fields before calling requestData(false) after a 1500 ms delay. Tapping a row
 * opens MyBookDetailActivity with that row's id.
 */
package com.ixnovia.activity;

import android.os.Bundle;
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
import com.ixnovia.adapter.MyBookAdapter;
import com.ixnovia.app.MyApplication;
import com.ixnovia.model.PreOrderListBean;
import com.ixnovia.utils.Contants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBookActivity extends BaseActivity<PreOrderListBean> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Pages are numbered from 1, so the first request sends pageNo "1".
     */
    private static final int START_PAGE_INDEX = 1;
    @BindView(R.id.my_book_recycler)
    RecyclerView myBookRecycler;
    @BindView(R.id.my_book_swip)
    SwipeRefreshLayout myBookSwip;
    private MyBookAdapter myBookAdapter;
    private int pageNo = START_PAGE_INDEX;
    /**
     * Rows asked for per page; sent as a string with each request.
     */
    private int pageSize = 10;
    private int totalPage;
    /**
     * True means the next response replaces the list, false means it is appended. It starts true,
     * so the first load replaces.
     */
    private boolean refresh = true;
    /**
     * Backing list for onItemClick, which reads each tapped row's id from it by adapter position.
     */
    private List<PreOrderListBean.DataBean> dataBeans = new ArrayList<>();

    @Override
    protected String titleName() {
        return "我的预订";
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        myBookAdapter = new MyBookAdapter();
        myBookAdapter.setOnLoadMoreListener(this, myBookRecycler);
        myBookSwip.setOnRefreshListener(this);
        myBookRecycler.setLayoutManager(new LinearLayoutManager(this));
        myBookRecycler.setAdapter(myBookAdapter);
        myBookAdapter.setOnItemClickListener(this);
    }

    @Override
    protected boolean isRequestData() {
        return true;
    }

    @Override
    protected void responseData(PreOrderListBean model, String data) throws Exception {
        // An empty refresh clears the list and shows the empty page, and leaves totalPage
        // unchanged. An empty later page leaves the rows shown.
        if (model.getData().size() == 0 && refresh) {
            dataBeans.clear();
            myBookAdapter.setNewData(dataBeans);
            mLoadingPage.showEmptyPage();
        } else {
            totalPage = model.getTotalPage();
            if (refresh) {
                // Drops earlier rows so a refresh after paging shows only the new first page; for
                // example 30 loaded rows become the 10 just returned.
                if (dataBeans.size() > 0) {
                    dataBeans.clear();
                }
                dataBeans.addAll(model.getData());
                myBookAdapter.setNewData(dataBeans);
            } else {
                myBookAdapter.addData(model.getData());
            }
        }
    }

    @Override
    protected HttpLoader initHttpLoader() {
        RequestHttpLoader httpLoader = new RequestHttpLoader(PreOrderListBean.class);
        Map<String, String> map = new HashMap<>();
        // Needs a stored user, because getUserInfo() is used without a check.
        map.put("userId", MyApplication.getUserInfo().getId());
        // Numbers go out as strings, so pageNo 2 is sent as "2".
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "" + pageSize);
        httpLoader.setParams(Contants.PREORDERLIST, map);
        return httpLoader;
    }

    @Override
    protected int initContentView() {
        return R.layout.my_book_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position comes from the adapter and indexes dataBeans directly.
        bundle.putString("id", dataBeans.get(position).getId());
        openActivity(MyBookDetailActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNo = START_PAGE_INDEX;
                refresh = true;
                // Hides the refresh spinner before the new request is made.
                myBookSwip.setRefreshing(false);
                requestData(false);
            }
        }, 1500);
    }

    @Override
    public void onLoadMoreRequested() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // totalPage comes from the last response that was not an empty refresh. Example:
                // totalPage 3 loads pages 2 and 3, then the next call ends paging.
                if (pageNo < totalPage) {
                    pageNo++;
                    refresh = false;
                    requestData(false);
                    // Marks the load-more footer done straight after asking for the next page.
                    myBookAdapter.loadMoreComplete();
                } else {
                    myBookAdapter.loadMoreEnd(false);
                }
            }
        }, 1500);
    }
}
