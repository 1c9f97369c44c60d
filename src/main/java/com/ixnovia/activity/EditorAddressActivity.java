/*
 * Form screen that creates a new delivery address or edits an existing one, chosen by the "type"
 * extra (1 edits, anything else adds). In edit mode initView fills the fields from the passed
 * AddressBean.DataBean. The region codes come either from that bean or from an event with code 3
 * handled in onEventBus. Saving checks the inputs in order, then posts the form to the update or
 * insert endpoint. On success it shows the server message, posts an event with code 4 and closes
 * the screen.
 */
package com.ixnovia.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrimex.kuaishou.myproject.app.BaseActivity;
import com.obrimex.kuaishou.myproject.app.BaseEventBean;
import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import com.obrimex.kuaishou.myproject.net.core.HttpLoader;
import com.obrimex.kuaishou.myproject.net.core.RequestHttpLoader;
import com.obrimex.kuaishou.myproject.net.listener.ResultListener;
import com.obrimex.kuaishou.myproject.utils.ToastUtil;
import com.ixnovia.R;
import com.ixnovia.app.MyApplication;
import com.ixnovia.model.AddressBean;
import com.ixnovia.model.AddressNameBean;
import com.ixnovia.utils.Contants;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditorAddressActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.chbAgree)
    CheckBox chbAgree;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Flag sent to the server with the address. The check box listener sets it to "0" or "1", and
     * in edit mode it is copied from the bean.
     */
    private String selected = "";
    private String linkMan;
    private String address;
    private String telephone;
    /**
     * Region codes sent with the save; province is the only one checked before saving.
     */
    private String province;
    private String town;
    private String zone;
    private AddressNameBean addressNameBean;
    private int type;
    private AddressBean.DataBean dataBean;

    @Override
    protected String titleName() {
        return "编辑地址";
    }

    @Override
    protected void initView() {
        // type   1 修改   0 新增
        ButterKnife.bind(this);
        // A missing extra gives 0, which takes the add path.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            // Edit mode needs the address under this extra; its id is read again later by
            // getUpdateAddress.
            dataBean = (AddressBean.DataBean) getIntent().getSerializableExtra("addressBean");
            etName.setText(dataBean.getLinkMan());
            etPhone.setText(dataBean.getTelephone());
            etAddressDetail.setText(dataBean.getAddress());
            selected = dataBean.getSelected();
            province = dataBean.getProvince();
            town = dataBean.getTown();
            zone = dataBean.getZone();
            // Only the exact string "0" unchecks the box, and any other value checks it; calling
            // equals needs the bean's flag to be non-null.
            if (selected.equals("0")) {
                chbAgree.setChecked(false);
            } else {
                chbAgree.setChecked(true);
            }
            tvAddress.setText(dataBean.getProvinceName() + "  " + dataBean.getTownName() + "  " + dataBean.getZoneName());
        }
        // Registered after the initial setChecked above, so loading the edit data does not fire
        // it; only later changes to the box rewrite selected.
        chbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selected = "1";
                } else {
                    selected = "0";
                }
            }
        });
    }

    @OnClick({R.id.tv_address, R.id.tv_save})
    public void onlick(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // Opens the region picker; the codes and names are filled in by onEventBus when an
                // event with code 3 arrives, not on return.
                openActivity(AddAddressActivity.class);
                break;
            case R.id.tv_save:
                linkMan = etName.getText().toString();
                telephone = etPhone.getText().toString();
                address = etAddressDetail.getText().toString();
                // Checks stop at the first empty value, e.g. an empty name and an empty phone show
                // only the name prompt. Town and zone are not checked; province stands for the
                // region choice.
                if (TextUtils.isEmpty(linkMan)) {
                    ToastUtil.showToast("请输入收货人姓名");
                } else if (TextUtils.isEmpty(telephone)) {
                    ToastUtil.showToast("请输入联系电话");
                } else if (TextUtils.isEmpty(province)) {
                    ToastUtil.showToast("请选择省市区");
                } else if (TextUtils.isEmpty(address)) {
                    ToastUtil.showToast("请填写详细地址");
                } else {
                    // dataBean is set only when type is 1, and the update call needs it for the
                    // record id.
                    if (type == 1) {
                        getUpdateAddress();
                    } else {
                        getInsertAddress();
                    }
                }
                break;
        }
    }

    @Override
    protected void responseData(GsonBaseProtocol model, String data) throws Exception {

    }

    @Override
    protected HttpLoader initHttpLoader() {
        // No loader is supplied; requests are built in the two helper methods, each with its own
        // RequestHttpLoader.
        return null;
    }

    @Override
    protected int initContentView() {
        return R.layout.new_address_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        // Code 3 carries the picked region as an AddressNameBean; other codes are ignored here.
        if (baseEventBean.code == 3) {
            addressNameBean = (AddressNameBean) baseEventBean.data;
            province = addressNameBean.getProvince();
            town = addressNameBean.getTown();
            zone = addressNameBean.getZone();
            tvAddress.setText(addressNameBean.getProvincename() + "  " + addressNameBean.getTownname() + "  " + addressNameBean.getZonename());
        }
        return false;
    }

    /**
     * Sends the form with the logged-in user's id to INSERTADDRESS; no record id is sent, unlike
     * the update call.
     */
    private void getInsertAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserInfo().getId());
        map.put("linkMan", linkMan);
        map.put("telephone", telephone);
        map.put("address", address);
        map.put("province", province);
        map.put("town", town);
        map.put("zone", zone);
        map.put("selected", selected);
        RequestHttpLoader<GsonBaseProtocol> httpLoader = new RequestHttpLoader<>(GsonBaseProtocol.class);
        httpLoader.setParams(Contants.INSERTADDRESS, map);
        httpLoader.executor(new ResultListener<GsonBaseProtocol>() {
            @Override
            public void success(GsonBaseProtocol model, String data) throws Exception {
                ToastUtil.showToast(model.getMsg());
                // Posts an event with code 4 before closing; the update path posts the same code.
                EventBus.getDefault().post(new BaseEventBean<>(4));
                finish();
            }

            // The error, no-network and request-failure callbacks do nothing, so the screen stays
            // open with the form as entered.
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
     * Same fields as the insert, plus the record id from dataBean, sent to UPDATEADDRESS.
     */
    private void getUpdateAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserInfo().getId());
        map.put("id", dataBean.getId());
        map.put("linkMan", linkMan);
        map.put("telephone", telephone);
        map.put("address", address);
        map.put("province", province);
        map.put("town", town);
        map.put("zone", zone);
        map.put("selected", selected);
        RequestHttpLoader<GsonBaseProtocol> httpLoader = new RequestHttpLoader<>(GsonBaseProtocol.class);
        httpLoader.setParams(Contants.UPDATEADDRESS, map);
        httpLoader.executor(new ResultListener<GsonBaseProtocol>() {
            @Override
            public void success(GsonBaseProtocol model, String data) throws Exception {
                ToastUtil.showToast(model.getMsg());
                EventBus.getDefault().post(new BaseEventBean<>(4));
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

}
