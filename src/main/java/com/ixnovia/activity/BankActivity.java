/*
 * Shows the list of bank types fetched from the server and returns the tapped one. The loader from
 * initHttpLoader sends an empty parameter map, and responseData stores the rows and hands them to
 * the adapter. A row tap posts that row with code 2 on the event bus and closes the screen.
 */
package com.ixnovia.activity;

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
import com.ixnovia.adapter.BankAdapter;
import com.ixnovia.model.BankBean;
import com.ixnovia.utils.Contants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BankActivity extends BaseActivity<BankBean> implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.bank_recycler)
    RecyclerView bankRecycler;
    private BankAdapter bankAdapter;
    /**
     * Holds the same rows the adapter shows, so a tap position maps to the row that was displayed.
     */
    private List<BankBean.DataBean> dataBeans;

    @Override
    protected String titleName() {
        return "选择开户行";
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        bankAdapter = new BankAdapter();
        bankRecycler.setLayoutManager(new LinearLayoutManager(this));
        bankRecycler.setAdapter(bankAdapter);
        bankAdapter.setOnItemClickListener(this);
    }

    @Override
    protected boolean isRequestData() {
        return true;
    }

    @Override
    protected void responseData(BankBean model, String data) throws Exception {
        dataBeans = model.getData();
        bankAdapter.setNewData(model.getData());
    }

    @Override
    protected HttpLoader initHttpLoader() {
        RequestHttpLoader httpLoader = new RequestHttpLoader(BankBean.class);
        Map<String, String> map = new HashMap<>();
        // No parameters are sent, so the result depends only on the endpoint.
        httpLoader.setParams(Contants.BANKTYPE, map);
        return httpLoader;
    }

    @Override
    protected int initContentView() {
        return R.layout.bank_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // dataBeans is set only in responseData. Rows can be tapped only after a load has filled
        // the adapter, so the list is present by then.
        EventBus.getDefault().post(new BaseEventBean<>(2, dataBeans.get(position)));
        finish();
    }
}
