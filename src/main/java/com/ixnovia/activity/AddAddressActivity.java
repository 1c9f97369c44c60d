/*
 * Lets the user pick a province, then a city, then a district, and hands the choice back over the
 * event bus. The area tree comes from the loader built in initHttpLoader and arrives in
 * responseData, which fills the first tab. Each tap stores the id and name for its level and puts
 * the chosen node's children into the next tab. The third tap copies all six values into an
 * AddressNameBean, posts it with code 3 and closes the screen. The taps must come in tab order,
 * because each case reads the list that the previous case stored.
 */
package com.ixnovia.activity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrimex.kuaishou.myproject.app.BaseActivity;
import com.obrimex.kuaishou.myproject.app.BaseEventBean;
import com.obrimex.kuaishou.myproject.net.core.HttpLoader;
import com.obrimex.kuaishou.myproject.net.core.RequestHttpLoader;
import com.ixnovia.R;
import com.ixnovia.app.MyApplication;
import com.ixnovia.model.AddressNameBean;
import com.ixnovia.model.RessAreaBean;
import com.ixnovia.utils.Contants;
import com.ixnovia.view.address.AddressSelector;
import com.ixnovia.view.address.CityInterface;
import com.ixnovia.view.address.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddAddressActivity extends BaseActivity<RessAreaBean> {

    @BindView(R.id.address_selector)
    AddressSelector addressSelector;
    /**
     * Top level of the area tree. Tab 0 taps index into it, so responseData must have set it
     * before any tap arrives.
     */
    private ArrayList<RessAreaBean.DataBean> ressAreaBeans;
    private ArrayList<RessAreaBean.DataBean.SubBeanX> townBeans; //市
    private ArrayList<RessAreaBean.DataBean.SubBeanX.SubBean> zoneBeans;  //区域
    private String province;//省id
    private String town;//市id
    private String zone;//区id
    private String provincename;//省名
    private String townname;//市名
    private String zonename;//区名

    @Override
    protected String titleName() {
        return "地区选择";
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Three tabs, one for each level handled by the switch below.
        addressSelector.setTabAmount(3);
        addressSelector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector selector, CityInterface city, int tabPosition, int position) {
                switch (tabPosition) {
                    case 0:
                        // position indexes the list most recently given to the selector for this
                        // tab, so the same list is read here.
                        province = ressAreaBeans.get(position).getId();
                        provincename = ressAreaBeans.get(position).getName();
                        // The chosen province's children become the options shown in tab 1.
                        townBeans = (ArrayList<RessAreaBean.DataBean.SubBeanX>) ressAreaBeans.get(position).getSub();
                        selector.setCities(townBeans);
                        break;
                    case 1:
                        town = townBeans.get(position).getId();
                        townname = townBeans.get(position).getName();
                        zoneBeans = (ArrayList<RessAreaBean.DataBean.SubBeanX.SubBean>) townBeans.get(position).getSub();
                        selector.setCities(zoneBeans);
                        break;
                    case 2:
                        // This is the last level, so the ids and names for all three levels are
                        // set by now and can be copied into one bean.
                        zone = zoneBeans.get(position).getId();
                        zonename = zoneBeans.get(position).getName();
                        AddressNameBean addressNameBean = new AddressNameBean();
                        addressNameBean.setProvince(province);
                        addressNameBean.setProvincename(provincename);
                        addressNameBean.setTown(town);
                        addressNameBean.setTownname(townname);
                        addressNameBean.setZone(zone);
                        addressNameBean.setZonename(zonename);
                        // Receivers match on code 3 to take this bean. finish follows, so the
                        // picker closes once the result has been sent.
                        EventBus.getDefault().post(new BaseEventBean<>(3, addressNameBean));
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    protected boolean isRequestData() {
        return true;
    }

    @Override
    protected void responseData(RessAreaBean model, String data) throws Exception {
        // Kept so that tab 0 taps can look up the id and name by position.
        ressAreaBeans = (ArrayList<RessAreaBean.DataBean>) model.getData();
        addressSelector.setCities(ressAreaBeans);
    }

    @Override
    protected HttpLoader initHttpLoader() {
        RequestHttpLoader httpLoader = new RequestHttpLoader(RessAreaBean.class);
        Map<String, String> map = new HashMap<>();
        // The request carries the current user's id under userId. The user info must be present,
        // because its id is read directly.
        map.put("userId", MyApplication.getUserInfo().getId());
        httpLoader.setParams(Contants.RESSAREALIST, map);
        return httpLoader;
    }

    @Override
    protected int initContentView() {
        return R.layout.select_address_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }
}
