/*
 * Searches goods by name, with paging. Pressing the search text stores the typed name and reloads
 * from page 1, pull-to-refresh reloads page 1 with the same name, and reaching the list end
 * fetches the next page while pages remain. initHttpLoader builds each request from the shared
 * fields pageNo, pageSize and name. responseData replaces or appends rows according to refresh,
 * and switches between the list and the emptyNo label. Tapping a row opens HomeDetailActivity with
 * that row's id, taken from goodsBeans.
 */
package com.ixnovia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrimex.kuaishou.myproject.app.BaseActivity;
import com.obrimex.kuaishou.myproject.app.BaseEventBean;
import com.obrimex.kuaishou.myproject.net.core.HttpLoader;
import com.obrimex.kuaishou.myproject.net.core.RequestHttpLoader;
import com.ixnovia.R;
import com.ixnovia.adapter.PhoneSeachAdapter;
import com.ixnovia.model.GoodsBean;
import com.ixnovia.utils.Contants;

import java.util.HashMap;
import java.util.Map;

public class PhoneSeachActivity extends BaseActivity<GoodsBean> implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.seach_edit)
    EditText seachEdit;
    @BindView(R.id.seach_text)
    TextView seachText;
    @BindView(R.id.seach_recycler)
    RecyclerView seachRecycler;
    @BindView(R.id.seach_swip)
    SwipeRefreshLayout seachSwip;
    @BindView(R.id.empty_no)
    TextView emptyNo;
    private PhoneSeachAdapter phoneSeachAdapter;
    private int pageNo = START_PAGE_INDEX;
    private int pageSize = 10;
    /**
     * Page count from the last response that was not an empty refresh. While it is 0, load-more
     * ends at once.
     */
    private int totalPage;
    private static final int START_PAGE_INDEX = 1;
    /**
     * True when the pending response replaces the rows, false when it is appended.
     */
    private boolean refresh = true;
    /**
     * Rows for the refresh path and for the item click handler; its data list is cleared and
     * refilled in place.
     */
    private GoodsBean goodsBeans = new GoodsBean();
    /**
     * Search term sent as "name". It changes only when the search text is pressed; refresh and
     * load-more reuse it.
     */
    private String name = "";

    @Override
    protected String titleName() {
        return null;
    }

    @Override
    public boolean isShowTitle() {
        return false;
    }

    @OnClick({R.id.back, R.id.seach_text})
    public void onlick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.seach_text:
                // The name is captured only here, so editing the field without pressing search
                // leaves later refresh and load-more requests unchanged.
                name = seachEdit.getText().toString();
                pageNo = START_PAGE_INDEX;
                refresh=true;
                seachSwip.setRefreshing(false);
                requestData(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        phoneSeachAdapter = new PhoneSeachAdapter();
        phoneSeachAdapter.setOnLoadMoreListener(this, seachRecycler);//上拉加载
        seachSwip.setOnRefreshListener(this);//下拉刷新
        seachRecycler.setLayoutManager(new LinearLayoutManager(this));
        seachRecycler.setAdapter(phoneSeachAdapter);
        //设置item点击事件
        phoneSeachAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id is looked up in goodsBeans by the clicked row's position.
                bundle.putString("id", goodsBeans.getData().get(position).getId());
                openActivity(HomeDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void responseData(GoodsBean model, String data) throws Exception {
        // An empty refresh hides the list and shows emptyNo. An empty later page leaves the rows
        // shown.
        if (model.getData().size() == 0 && refresh) {
            goodsBeans.getData().clear();
            phoneSeachAdapter.setNewData(goodsBeans.getData());
            emptyNo.setVisibility(View.VISIBLE);
            seachSwip.setVisibility(View.GONE);
        } else {
            // Any response except an empty refresh shows the list again, which undoes the empty
            // state from an earlier search.
            emptyNo.setVisibility(View.GONE);
            seachSwip.setVisibility(View.VISIBLE);
            // totalPage comes from each response but an empty refresh and limits
            // onLoadMoreRequested.
            totalPage = model.getTotalPage();
            if (refresh) {//刷新
                if (goodsBeans.getData().size() > 0) {
                    goodsBeans.getData().clear();
                }
                goodsBeans.getData().addAll(model.getData());
                phoneSeachAdapter.setNewData(goodsBeans.getData());
            } else {
                phoneSeachAdapter.addData(model.getData());//加载更多
            }
        }
    }


    @Override
    protected HttpLoader initHttpLoader() {
        RequestHttpLoader httpLoader = new RequestHttpLoader(GoodsBean.class);
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "" + pageSize);
        // Narrows the goods list to the stored search term, alongside the paging parameters.
        map.put("name", name);
        httpLoader.setParams(Contants.GOODSLIST, map);
        return httpLoader;
    }

    @Override
    protected int initContentView() {
        return R.layout.phone_seach_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Restarts from page 1 with the last searched name, 1.5 s after the pull gesture.
                pageNo = START_PAGE_INDEX;
                refresh=true;
                seachSwip.setRefreshing(false);
                requestData(false);
            }
        }, 1500);
    }

    @Override
    public void onLoadMoreRequested() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: with totalPage 2, the first call on page 1 fetches page 2; the next
                // call finds 2 < 2 false and ends loading.
                if (pageNo < totalPage) {
                    pageNo = pageNo + 1;
                    refresh=false;
                    requestData(false);
                    phoneSeachAdapter.loadMoreComplete();
                } else {
                    phoneSeachAdapter.loadMoreEnd(false);//给false 显示“没有更多数据了”。
                }
            }
        }, 1500);
    }
}
