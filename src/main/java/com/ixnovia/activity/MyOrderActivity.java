/*
 * Hosts five MyOrderListFragment pages in a ViewPager linked to a TabLayout, one page per status
 * title. initViewPager installs an adapter whose getItem maps each position to an orderState code
 * and hands the position and code to a new fragment as arguments. initTab then links the tabs,
 * which take their labels from getPageTitle. Last, initView selects the page given by the
 * "pageType" extra, which defaults to 0.
 */
package com.ixnovia.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrimex.kuaishou.myproject.app.BaseActivity;
import com.obrimex.kuaishou.myproject.app.BaseEventBean;
import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import com.obrimex.kuaishou.myproject.net.core.HttpLoader;
import com.ixnovia.R;
import com.ixnovia.fragment.MyOrderListFragment;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.order_tab)
    TabLayout orderTab;
    @BindView(R.id.order_viewpager)
    ViewPager orderViewpager;
    /**
     * Its length sets the page count, and its order must match the position mapping in getItem.
     */
    private String[] titles = new String[]{"全部", "待付款", "待发货", "待收货", "已完成"};
    /**
     * Shared field that getItem overwrites on each call; each fragment receives its own copy
     * through its Bundle.
     */
    private String orderState;

    @Override
    protected String titleName() {
        return "全部订单";
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Installs the adapter before the tabs are linked, so setupWithViewPager can read the
        // pages and their titles.
        initViewPager();
        initTab();
        orderState = getIntent().getStringExtra("orderState");
        // Runs after the adapter is set. For example, pageType 2 selects the "待发货" page, whose
        // fragment gets orderState "2".
        orderViewpager.setCurrentItem(getIntent().getIntExtra("pageType", 0));

    }

    @Override
    protected void responseData(GsonBaseProtocol model, String data) throws Exception {

    }

    @Override
    protected HttpLoader initHttpLoader() {
        return null;
    }

    @Override
    protected int initContentView() {
        return R.layout.my_order_list_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }


    private void initTab() {
        orderTab.setupWithViewPager(orderViewpager);
    }

    private void initViewPager() {
        orderViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Maps positions to codes: 0→"", 1→"0", 2→"2", 3→"4", 4→"5".
                if (position == 0)
                    orderState = "";
                else if (position == 1)
                    orderState = "0";
                else if (position == 2)
                    orderState = "2";
                else if (position == 3)
                    orderState = "4";
                else if (position == 4)
                    orderState = "5";
                Bundle bundle = new Bundle();
                // The fragment gets its page index and status code as arguments, not through
                // shared state.
                bundle.putInt("pageType", position);
                bundle.putString("orderState", orderState);
                MyOrderListFragment myOrderListFragment = new MyOrderListFragment();
                myOrderListFragment.setArguments(bundle);
                return myOrderListFragment;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }
}
