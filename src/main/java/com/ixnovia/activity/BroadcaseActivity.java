/*
 * Shows a paged list of reward orders with pull-to-refresh and load-more, and opens the withdrawal
 * screen for rows whose state allows it. Paging state lives in pageNo, totalPage and refresh. A
 * pull to refresh or bus code 1 resets to page 1 with refresh set to true, while load-more
 * increments pageNo and sets refresh to false, before requestData is called. responseData uses
 * refresh to decide between replacing the rows held in rewarDorderBean and appending the new page
 * through the adapter. The header's right button opens WithdrawalSubsidiaryActivity.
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
import com.obrimex.kuaishou.myproject.view.HeaderView;
import com.ixnovia.R;
import com.ixnovia.adapter.BroadCastAdapter;
import com.ixnovia.app.MyApplication;
import com.ixnovia.model.RewarDorderBean;
import com.ixnovia.utils.Contants;

import java.util.HashMap;
import java.util.Map;

public class BroadcaseActivity extends BaseActivity<RewarDorderBean> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.broad_recycler)
    RecyclerView broadRecycler;
    @BindView(R.id.broad_swip)
    SwipeRefreshLayout broadSwip;
    @BindView(R.id.sure_progress)
    TextView sureProgress;
    private BroadCastAdapter broadAdapter;
    /**
     * Page numbers start at 1. initHttpLoader sends the current value as pageNo.
     */
    private int pageNo = START_PAGE_INDEX;
    private int pageSize = 10;
    /**
     * Set from each non-empty response and compared with pageNo to decide whether load-more may
     * fetch another page.
     */
    private int totalPage;
    /**
     * True for a first-page load and false for an appended page; responseData branches on it.
     */
    private boolean refresh = true;
    private static final int START_PAGE_INDEX = 1;

    /**
     * Holds the rows that onItemChildClick reads by position, and its reward list is given to the
     * adapter on refresh.
     */
    private RewarDorderBean rewarDorderBean = new RewarDorderBean();

    @Override
    protected String titleName() {
        // The header's right text is set here, as a side effect of supplying the title.
        mHeadView.setRightText("提现明细");
        return "返现播报";
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        broadAdapter = new BroadCastAdapter();
        broadAdapter.setOnLoadMoreListener(this, broadRecycler);
        broadSwip.setOnRefreshListener(this);
        broadRecycler.setLayoutManager(new LinearLayoutManager(this));
        broadRecycler.setAdapter(broadAdapter);
        broadAdapter.setOnItemChildClickListener(this);
        mHeadView.bindOnclickListener(new HeaderView.OnClick() {
            @Override
            public void onTitleClick() {

            }

            @Override
            public void onRightClick() {
                openActivity(WithdrawalSubsidiaryActivity.class);
            }

            @Override
            public void onRightSecondClick() {

            }
        });

    }

    @Override
    protected boolean isRequestData() {
        return true;
    }

    @Override
    protected void responseData(final RewarDorderBean model, String data) throws Exception {
        // An empty refresh clears the shown rows and switches to the empty page. An empty later
        // page leaves the rows shown.
        if (model.getData().getRewards().size() == 0 && refresh) {
            rewarDorderBean.getData().getRewards().clear();
                    broadAdapter.setNewData(rewarDorderBean.getData().getRewards());
                    mLoadingPage.showEmptyPage();
        } else {
            // Example: day 7 and personNum 30 give the line 近7天已有30人完成排队.
            sureProgress.setText("近" + model.getData().getDay() + "天已有" + model.getData().getPersonNum() + "人完成排队");
            totalPage = model.getTotalPage();
            if (refresh) {
                // On refresh the held list is emptied, refilled with this page and set on the
                // adapter again.
                if (rewarDorderBean.getData().getRewards().size() > 0) {
                    rewarDorderBean.getData().getRewards().clear();
                }
                rewarDorderBean.getData().getRewards().addAll(model.getData().getRewards());
                broadAdapter.setNewData(rewarDorderBean.getData().getRewards());
            } else {
                // Later pages are appended through the adapter, not added to the held list here.
                broadAdapter.addData(model.getData().getRewards());
            }
        }
    }

    @Override
    protected HttpLoader initHttpLoader() {
        RequestHttpLoader httpLoader = new RequestHttpLoader(RewarDorderBean.class);
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserInfo().getId());
        // The page number is read when the loader is built, so pageNo must be updated before each
        // request.
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "" + pageSize);
        httpLoader.setParams(Contants.REWARDORDERLIST, map);
        return httpLoader;
    }

    @Override
    protected int initContentView() {
        return R.layout.broadcast_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        // Code 1 reloads the list from the first page.
        if (baseEventBean.code == 1) {
            pageNo = START_PAGE_INDEX;
            refresh = true;
            requestData(true);
        }
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {

            case R.id.withdrawal:
                // Only rows whose rewardState is "2" react. approvalState then chooses the extras:
                // empty or "2" pass the reward id with no type, "0" passes type 1 with outMoneyId,
                // and "1" passes type 2 with outMoneyId. Any other approvalState opens nothing.
                if (rewarDorderBean.getData().getRewards().get(position).getRewardState().equals("2")) {
                    if (rewarDorderBean.getData().getRewards().get(position).getApprovalState().equals("")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("rewardId", rewarDorderBean.getData().getRewards().get(position).getId());
                        openActivity(WithdrawalActivity.class, bundle);
                    } else if (rewarDorderBean.getData().getRewards().get(position).getApprovalState().equals("2")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("rewardId", rewarDorderBean.getData().getRewards().get(position).getId());
                        openActivity(WithdrawalActivity.class, bundle);
                    } else if (rewarDorderBean.getData().getRewards().get(position).getApprovalState().equals("0")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putString("rewardId", rewarDorderBean.getData().getRewards().get(position).getOutMoneyId());
                        openActivity(WithdrawalActivity.class, bundle);
                    } else if (rewarDorderBean.getData().getRewards().get(position).getApprovalState().equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        bundle.putString("rewardId", rewarDorderBean.getData().getRewards().get(position).getOutMoneyId());
                        openActivity(WithdrawalActivity.class, bundle);
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The reset and the request run 1.5 seconds after the pull. The spinner is stopped first,
        // and requestData gets false here, whereas the bus handler passes true.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNo = START_PAGE_INDEX;
                refresh = true;
                broadSwip.setRefreshing(false);
                requestData(false);
            }
        }, 1500);
    }

    @Override
    public void onLoadMoreRequested() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: with totalPage 3 and pageNo 3 nothing is fetched and the adapter is
                // told loading has ended. With pageNo 2, pageNo becomes 3 and page 3 is requested
                // with refresh set to false.
                if (pageNo < totalPage) {
                    pageNo++;
                    refresh = false;
                    requestData(false);
                    broadAdapter.loadMoreComplete();
                } else {
                    broadAdapter.loadMoreEnd(false);
                }
            }
        }, 1500);
    }
}
