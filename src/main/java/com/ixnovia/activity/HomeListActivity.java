/*
 * Lists the goods of a category ten at a time, with pull-to-refresh and load-more. pageNo and
 * refresh are set before each request. initHttpLoader puts the current pageNo into the request
 * parameters, and responseData reads refresh to either replace the rows or append to them.
 * totalPage bounds how far load-more goes. Tapping a row opens the detail screen with that row's
 * id.
 */
package com.ixnovia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class HomeListActivity extends BaseActivity<GoodsBean>
        implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.seach_recycler)
    RecyclerView seachRecycler;
    @BindView(R.id.home_list_swip)
    SwipeRefreshLayout homeListSwip;
    @BindView(R.id.empty_no)
    TextView emptyNo;
    private static final int START_PAGE_INDEX = 1;
    private int pageNo = START_PAGE_INDEX;//当前页数
    private int pageSize = 10;//条数
    /**
     * Zero until a non-empty response arrives. While it is zero, page 1 is not below it, so a
     * load-more request ends the list.
     */
    private int totalPage;//总页数
    /**
     * True for the first load and after a pull. Load-more sets it to false so that responseData
     * appends instead of replacing.
     */
    private boolean refresh = true;
    private PhoneSeachAdapter phoneSeachAdapter;
    /**
     * Holds the rows set on a refresh. Row clicks read their id from this list by position.
     */
    private GoodsBean goodsBeans = new GoodsBean();
    private String pCategoryId;
    private String title;
    private String categoryId = "";
    @Override
    protected String titleName() {
        return title;
    }



    @Override
    protected void initView() {
        ButterKnife.bind(this);

        pCategoryId = getIntent().getStringExtra("pCategoryId");
        title = getIntent().getStringExtra("title");
        // Read through getExtras. categoryId falls back to an empty string when the extra is
        // absent.
        categoryId=getIntent().getExtras().getString("categoryId","");
        mHeadView.setTitle(title);

        phoneSeachAdapter = new PhoneSeachAdapter();
        phoneSeachAdapter.setOnLoadMoreListener(this, seachRecycler);
        homeListSwip.setOnRefreshListener(this);
        seachRecycler.setLayoutManager(new LinearLayoutManager(this));
        seachRecycler.setAdapter(phoneSeachAdapter);

        phoneSeachAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes goodsBeans' list, so that list has to match the rows shown.
                bundle.putString("id", goodsBeans.getData().get(position).getId());
                openActivity(HomeDetailActivity.class, bundle);
            }
        });
    }




    @Override
    protected boolean isRequestData() {
        return true;
    }

    @Override
    protected HttpLoader initHttpLoader() {

        RequestHttpLoader http = new RequestHttpLoader(GoodsBean.class);
        Map<String, String> map = new HashMap<>();
        // Numbers are sent as strings. For example, the second page sends pageNo "2" and pageSize
        // "10".
        map.put("pageNo", pageNo + "");//当前页数
        map.put("pageSize", pageSize + "");//每页条数
        map.put("pCategoryId", pCategoryId);//分类id
        map.put("categoryId", categoryId);//分类id
        http.setParams(Contants.GOODSLIST, map);
        return http;
    }

    @Override
    protected void responseData(GoodsBean model, String data) throws Exception {
        // An empty refresh clears every row and shows the empty text. An empty load-more page
        // leaves the rows shown.
        if (model.getData().size() == 0 && refresh) {
            goodsBeans.getData().clear();
            phoneSeachAdapter.setNewData(goodsBeans.getData());
            emptyNo.setVisibility(View.VISIBLE);
            homeListSwip.setVisibility(View.GONE);
        } else {
            emptyNo.setVisibility(View.GONE);
            homeListSwip.setVisibility(View.VISIBLE);
            // Updated from every response but an empty refresh. It bounds load-more.
            totalPage = model.getTotalPage();
            if (refresh) {
                // Clears the old rows before adding the new page, so a refresh never leaves
                // duplicates.
                if (goodsBeans.getData().size() > 0) {
                    goodsBeans.getData().clear();
                }
                goodsBeans.getData().addAll(model.getData());
                phoneSeachAdapter.setNewData(goodsBeans.getData());
            } else {
                // Load-more pages are appended through the adapter only.
                phoneSeachAdapter.addData(model.getData());
            }
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.home_list_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }


    @Override
    public void onRefresh() {
        // Waits 1500 ms, then resets to page 1, stops the spinner and requests again. refresh is
        // set to true so that the response replaces the rows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNo = START_PAGE_INDEX;
                refresh = true;
                homeListSwip.setRefreshing(false);
                requestData(false);
            }
        }, 1500);
    }

    @Override
    public void onLoadMoreRequested() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, with totalPage 3, pages 2 and 3 are fetched and the next call ends
                // load-more. loadMoreComplete is called as soon as the request is started, not
                // when its response arrives.
                if (pageNo < totalPage) {
                    pageNo++;
                    refresh = false;
                    requestData(false);
                    phoneSeachAdapter.loadMoreComplete();
                } else {
                    phoneSeachAdapter.loadMoreEnd(false);
                }
            }
        }, 1500);
    }
}
