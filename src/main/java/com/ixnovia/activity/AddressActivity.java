/*
 * Lists the user's saved addresses and lets the user add, edit or delete one, or pick one when the
 * screen is opened for choosing. The list comes from the loader built in initHttpLoader and lands
 * in responseData, which keeps the rows in dataBeans and gives them to the adapter. Every click
 * handler reads dataBeans by position, so it has to match the adapter's rows. Adding and editing
 * open EditorAddressActivity with type 0 or 1, and a bus event with code 4 reloads the list. A
 * long press asks for confirmation, sends a delete request for that row's id and reloads on
 * success.
 */
package com.ixnovia.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrimex.kuaishou.myproject.app.BaseActivity;
import com.obrimex.kuaishou.myproject.app.BaseEventBean;
import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import com.obrimex.kuaishou.myproject.net.core.HttpLoader;
import com.obrimex.kuaishou.myproject.net.core.RequestHttpLoader;
import com.obrimex.kuaishou.myproject.net.listener.ResultListener;
import com.obrimex.kuaishou.myproject.utils.ToastUtil;
import com.ixnovia.R;
import com.ixnovia.adapter.AddressAdapter;
import com.ixnovia.app.MyApplication;
import com.ixnovia.model.AddressBean;
import com.ixnovia.utils.Contants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddressActivity extends BaseActivity<AddressBean> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {

    @BindView(R.id.address_recycler)
    RecyclerView addressRecycler;
    @BindView(R.id.address_empty)
    TextView addressEmpty;
    private AddressAdapter addressAdapter;
    private List<AddressBean.DataBean> dataBeans;
    /**
     * Read from the intent extra. With 1 a row tap returns that address; with any other value, or
     * 0 when the extra is absent, row taps do nothing.
     */
    private int type;

    @Override
    protected String titleName() {
        return "地址管理";
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        addressAdapter = new AddressAdapter();
        addressRecycler.setLayoutManager(new LinearLayoutManager(this));
        addressRecycler.setAdapter(addressAdapter);
        addressAdapter.setOnItemChildClickListener(this);
        addressAdapter.setOnItemLongClickListener(this);
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 1) {
                    // Posts the tapped row with code 7 and closes, so a listener for code 7 gets
                    // the chosen address.
                    EventBus.getDefault().post(new BaseEventBean<>(7, dataBeans.get(position)));
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.add_address})
    public void onlick() {
        // The add path sends type 0 and no addressBean extra, unlike the edit path below, which
        // sends type 1 and the row.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        openActivity(EditorAddressActivity.class, bundle);
    }


    @Override
    public void responseData(AddressBean model, String data) throws Exception {
        // Replaced on every load, so the positions used by the click handlers refer to the latest
        // list.
        dataBeans = model.getData();
        addressAdapter.setNewData(dataBeans);
    }


    @Override
    public boolean isRequestData() {
        return true;
    }


    @Override
    protected HttpLoader initHttpLoader() {
        RequestHttpLoader httpLoader = new RequestHttpLoader(AddressBean.class);
        Map<String, String> map = new HashMap<>();
        // Every request on this screen is keyed by the current user's id.
        map.put("userId", MyApplication.getUserInfo().getId());
        httpLoader.setParams(Contants.ADDRESSLIST, map);
        return httpLoader;
    }

    @Override
    protected int initContentView() {
        return R.layout.address_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        // Only code 4 triggers a reload; the method returns false for every code.
        if (baseEventBean.code == 4) {
            requestData(true);
        }
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.adress_editor:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // The tapped row goes to the editor together with type 1.
                bundle.putSerializable("addressBean", dataBeans.get(position));
                openActivity(EditorAddressActivity.class, bundle);
                break;
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否删除地址");
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Map<String, String> map = new HashMap<>();
                map.put("userId", MyApplication.getUserInfo().getId());
                // position was captured when the dialog opened, but the id is read only when the
                // delete button is pressed, from whatever dataBeans holds at that moment.
                map.put("id", dataBeans.get(position).getId());
                RequestHttpLoader httpLoader = new RequestHttpLoader(GsonBaseProtocol.class);
                httpLoader.setParams(Contants.DETELEADDRESS, map);
                // This one-off loader is separate from the list loader. Only success is acted on;
                // the error, no-network and request-failure callbacks do nothing.
                httpLoader.executor(new ResultListener<GsonBaseProtocol>() {
                    @Override
                    public void success(GsonBaseProtocol model, String data) throws Exception {
                        // Reloads the list so the deleted row disappears, then shows the server's
                        // message.
                        requestData(true);
                        ToastUtil.showToast(model.getMsg());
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
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // The dialog can't be dismissed by back or by an outside tap, so the user has to press one
        // of the two buttons.
        builder.setCancelable(false);
        builder.show();
        // Returns false, so the long press is not reported as consumed.
        return false;
    }
}
