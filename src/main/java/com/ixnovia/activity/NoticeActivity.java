/*
 * Shows a paged list of notices with pull-to-refresh and load-more. Each request is built by
 * initHttpLoader from the current pageNo and pageSize, and the parsed NoticeListBean arrives in
 * responseData. The fields pageNo, refresh and totalPage are shared state: onRefresh and
 * onLoadMoreRequested set pageNo and refresh before calling requestData. As a result, the request
 * asks for the right page and responseData knows whether to replace the rows or append them.
 * Tapping a row opens NoticeDetailActivity with that row's id.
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
import com.ixnovia.adapter.NoticeAdapter;
import com.ixnovia.model.NoticeListBean;
import com.ixnovia.utils.Contants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeActivity extends BaseActivity<NoticeListBean> implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.notice_recycler)
    RecyclerView noticeRecycler;
    @BindView(R.id.notice_swip)
    SwipeRefreshLayout noticeSwip;
    private NoticeAdapter noticeAdapter;
    /**
     * Page number sent with the next request. It starts at 1, is reset to 1 on refresh and goes up
     * by one for each accepted load-more.
     */
    private int pageNo = START_PAGE_INDEX;
    private int pageSize = 10;
    /**
     * Page count from the last response that was not an empty refresh. It stays 0 until then, so a
     * load-more before any response compares 1 < 0 and ends loading.
     */
    private int totalPage;
    private static final int START_PAGE_INDEX = 1;
    /**
     * True when the pending response should replace the rows, false when it should be appended. It
     * starts true so the first page replaces.
     */
    private boolean refresh = true;
    /**
     * Rows handed to the adapter on refresh; onItemClick reads ids from this list by row position.
     */
    private List<NoticeListBean.DataBean> dataBeans = new ArrayList<>();

    @Override
    protected String titleName() {
        return "消息通知";
    }

    @Override
    protected void initView() {
        // Binding must come first, because the lines below use noticeRecycler and noticeSwip,
        // which are null until bound.
        ButterKnife.bind(this);
        noticeAdapter = new NoticeAdapter();
        noticeAdapter.setOnLoadMoreListener(this, noticeRecycler);//上拉加载
        noticeSwip.setOnRefreshListener(this);//下拉刷新
        noticeRecycler.setLayoutManager(new LinearLayoutManager(this));
        noticeRecycler.setAdapter(noticeAdapter);
        noticeAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void responseData(NoticeListBean model, String data) throws Exception {
        // An empty refresh clears the shown list and shows the empty page. An empty later page
        // leaves the rows shown.
        if (model.getData().size() == 0 && refresh) {
            dataBeans.clear();
            noticeAdapter.setNewData(dataBeans);
            mLoadingPage.showEmptyPage();
        } else {
            // totalPage is taken from every response but an empty refresh, and
            // onLoadMoreRequested compares pageNo against it.
            totalPage = model.getTotalPage();
            if (refresh) {//刷新
                // Clearing and refilling keeps the same dataBeans instance, and that instance is
                // passed to setNewData again.
                if (dataBeans.size() > 0) {
                    dataBeans.clear();
                }
                dataBeans.addAll(model.getData());
                noticeAdapter.setNewData(dataBeans);
            } else {
                noticeAdapter.addData(model.getData());//加载更多
            }
        }
    }

    @Override
    protected HttpLoader initHttpLoader() {
        RequestHttpLoader httpLoader = new RequestHttpLoader(NoticeListBean.class);
        Map<String, String> map = new HashMap<>();
        // Sent as decimal strings: loading the second page gives pageNo "2" and pageSize "10".
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "" + pageSize);
        httpLoader.setParams(Contants.NOTICELIST, map);
        return httpLoader;
    }

    @Override
    public boolean isRequestData() {
        return true;
    }

    @Override
    protected int initContentView() {
        return R.layout.notice_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }

    @Override
    public void onRefresh() {
        // The reset runs 1.5 s later through a Handler created on the calling thread. The spinner
        // is hidden before the page-1 request is made.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNo = START_PAGE_INDEX;
                refresh=true;
                noticeSwip.setRefreshing(false);
                requestData(false);
            }
        }, 1500);
    }

    @Override
    public void onLoadMoreRequested() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: with totalPage 3, calls made while on pages 1 and 2 fetch pages 2 and
                // 3. On page 3 the adapter is told no more data exists.
                if (pageNo < totalPage) {
                    pageNo = pageNo + 1;
                    refresh=false;
                    requestData(false);
                    noticeAdapter.loadMoreComplete();
                } else {
                    noticeAdapter.loadMoreEnd(false);//给false 显示“没有更多数据了”。
                }
            }
        }, 1500);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The row's id goes under the key "id", which NoticeDetailActivity reads in its initView.
        bundle.putString("id", dataBeans.get(position).getId());
        openActivity(NoticeDetailActivity.class, bundle);
    }
}
