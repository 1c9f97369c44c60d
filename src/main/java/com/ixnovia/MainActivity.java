/*
 * Hosts the app's four bottom tabs, each a lazily created fragment inside fl_content, and also
 * checks the server for a newer app version. initView reads the local version code, sends it to
 * the server, restores any fragments left from a recreation and shows tab 0. Every tab click
 * deselects all tabs, hides every existing fragment and then shows or adds the chosen one, so at
 * most one tab fragment is visible at a time. The fragment tags "0" to "3" written by setFragment
 * are the same ones initFragment looks up, and this tie is what lets restored fragments be reused
 * instead of duplicated. A back press only exits when it follows another within two seconds.
 */
package com.ixnovia;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrimex.kuaishou.myproject.app.BaseActivity;
import com.obrimex.kuaishou.myproject.app.BaseEventBean;
import com.obrimex.kuaishou.myproject.app.LynActivityManager;
import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import com.obrimex.kuaishou.myproject.net.core.HttpLoader;
import com.obrimex.kuaishou.myproject.net.core.RequestHttpLoader;
import com.obrimex.kuaishou.myproject.net.listener.ResultListener;
import com.obrimex.kuaishou.myproject.utils.ToastUtil;
import com.ixnovia.activity.LoginActivity;
import com.ixnovia.app.MyApplication;
import com.ixnovia.fragment.CustomerFragment;
import com.ixnovia.fragment.HomeFragment;
import com.ixnovia.fragment.MyFragment;
import com.ixnovia.fragment.PhoneFragment;
import com.ixnovia.model.VersionInfoBean;
import com.ixnovia.utils.AppUpdateUtils;
import com.ixnovia.utils.Contants;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity {

    @Override
    public boolean isShowTitle() {
        // The tab screen draws no shared title bar, so titleName returning null is never needed as
        // text.
        return false;
    }

    @Override
    protected String titleName() {
        return null;
    }

    @BindView(R.id.txt_index)
    TextView txtIndex;
    @BindView(R.id.txt_classification)
    TextView txtClassification;
    @BindView(R.id.txt_cart)
    TextView txtCart;
    @BindView(R.id.txt_my)
    TextView txtMy;
    @BindView(R.id.fl_content)
    FrameLayout flContent;


    private HomeFragment homeFragment;//首页
    private PhoneFragment phoneFragment;//手机回收
    private CustomerFragment customerFragment;//联系客服
    private MyFragment myFragment;//个人中心
    private FragmentManager fragmentManager;

    /**
     * Toast显示间隔
     */
    private static final int BACK_PRESSED_INTERVAL = 2000;

    /**
     * 记录当前按下返回键的时间
     */
    private long currentBackPressedTime = 0;

    @Override
    protected void initView() {
        // Binding must come first because every later step touches txtIndex and the other bound
        // views.
        ButterKnife.bind(this);
        // Run only for its side effect of filling versioncode; it must precede
        // getServiceAppVersion, which both sends versioncode and compares the server's code
        // against it.
        getAppVersionName(this);
        getServiceAppVersion();
        // fragmentManager is assigned here, so this must run before hideFragments and setFragment
        // use it.
        initFragment();
        // On first start no fragment exists yet. After a recreation the restored tabs are hidden
        // before HomeFragment is shown.
        hideFragments();
        txtIndex.setSelected(true);
        setFragment(0);
    }

    /**
     * Each lookup yields null on a first start, which makes setFragment create and add that tab's
     * fragment on its first visit.
     */
    private void initFragment() {
        //fragment管理器
        fragmentManager = getSupportFragmentManager();
        // After a recreation the manager has restored the tabs' fragments; they are found by tag.
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("0");
        phoneFragment = (PhoneFragment) fragmentManager.findFragmentByTag("1");
        customerFragment = (CustomerFragment) fragmentManager.findFragmentByTag("2");
        myFragment = (MyFragment) fragmentManager.findFragmentByTag("3");
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }

    @Override
    protected void responseData(GsonBaseProtocol model, String data) throws Exception {

    }

    @Override
    protected HttpLoader initHttpLoader() {
        // Returns null; the version request builds its own RequestHttpLoader in
        // getServiceAppVersion.
        return null;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    @OnClick({R.id.txt_index, R.id.txt_classification, R.id.txt_cart, R.id.txt_my})
    public void onViewClicked(View view) {
        // The first three tabs share one sequence: clear the selected states, hide all fragments,
        // select the clicked tab and show its fragment.
        switch (view.getId()) {
            case R.id.txt_index://首页
                clear();
                hideFragments();
                txtIndex.setSelected(true);
                setFragment(0);
                break;
            case R.id.txt_classification://回收订单
                clear();
                hideFragments();
                txtClassification.setSelected(true);
                setFragment(1);
                break;
            case R.id.txt_cart://联系客服
                clear();
                hideFragments();
                txtCart.setSelected(true);
                setFragment(2);
                break;
            case R.id.txt_my://个人中心
                // Without a login the profile tab opens LoginActivity and changes nothing else, so
                // the previously selected tab stays highlighted and visible.
                if (!MyApplication.isLogin()) {
                    openActivity(LoginActivity.class);
                } else {
                    clear();
                    hideFragments();
                    txtMy.setSelected(true);
                    setFragment(3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 根据传入的参数设置Fragment显示
     */
    private void setFragment(int index) {
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        // Each fragment is created only on its first visit and added with a tag equal to its
        // index. Later visits only show the existing instance, so its view and state survive tab
        // switches. Any index outside 0 to 3 commits an empty transaction.
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    fragmentTransaction.add(R.id.fl_content, homeFragment, "0");
                } else {
                    fragmentTransaction.show(homeFragment);
                }
                break;

            case 1:
                if (phoneFragment == null) {
                    phoneFragment = new PhoneFragment();
                    fragmentTransaction.add(R.id.fl_content, phoneFragment, "1");
                } else {
                    fragmentTransaction.show(phoneFragment);
                }
                break;
            case 2:
                if (customerFragment == null) {
                    customerFragment = new CustomerFragment();
                    fragmentTransaction.add(R.id.fl_content, customerFragment, "2");
                } else {
                    fragmentTransaction.show(customerFragment);
                }
                break;
            case 3:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    fragmentTransaction.add(R.id.fl_content, myFragment, "3");
                } else {
                    fragmentTransaction.show(myFragment);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, where commit would throw. Such a change may then be missing after a restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有已创建的Fragment
     */
    private void hideFragments() {
        // The hides are committed as their own transaction before setFragment's. Both run in
        // commit order, so the chosen fragment is shown after the rest are hidden.
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (phoneFragment != null) {
            fragmentTransaction.hide(phoneFragment);
        }
        if (customerFragment != null) {
            fragmentTransaction.hide(customerFragment);
        }
        if (myFragment != null) {
            fragmentTransaction.hide(myFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void clear() {
        txtIndex.setSelected(false);
        txtClassification.setSelected(false);
        txtCart.setSelected(false);
        txtMy.setSelected(false);
    }

    /**
     * Stays 0 if the package lookup fails. Any positive server code then counts as newer.
     */
    int versioncode = 0;//获取本地实际的APP版本号
    String versionName = "";//获取本地实际的APP版本信息

    public String getAppVersionName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            /*获取指定包名的应用信息(versionName和versionCode),flag传0表示获取默认信息*/
            PackageInfo packageInfo = pm.getPackageInfo(
                    context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            versioncode = packageInfo.versionCode;
            // A null or empty versionName returns "" but leaves versioncode already set.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
        }
        return versionName;
    }

    /**
     * 获取最新的App版本具体信息
     */
    private void getServiceAppVersion() {
        RequestHttpLoader httpLoader = new RequestHttpLoader(VersionInfoBean.class);
        Map<String, String> map = new HashMap<>();
        // The server reports its latest version for the version code sent here.
        map.put("versionType", "0");
        map.put("versionCode", "" + versioncode);
        httpLoader.setParams(Contants.VERSIONINFO, map);
        httpLoader.executor(new ResultListener<VersionInfoBean>() {
            @Override
            public void success(VersionInfoBean model, String data) throws Exception {
                // A dialog appears only for a strictly greater code. With a local code of 5, a
                // server code of 6 shows it and 5 does nothing. Error and no-network callbacks are
                // ignored, so a failed check is silent.
                if (model.getData().getVersionCode() > versioncode) {
                    AppUpdateUtils appUpdateUtils = new AppUpdateUtils(MainActivity.this);
                    appUpdateUtils.showDialog(model);
                }
            }

            @Override
            public void error(String mErrorProtocal) {

            }

            @Override
            public void requestError() {

            }

            @Override
            public void notNet() {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN)) {
            // currentBackPressedTime starts at 0, so the first press always shows the toast. For
            // example, a press at t=10000 ms records 10000; a second at 11500 is 1500 apart (≤
            // 2000) and closes every activity. A second at 12500 is 2500 apart, so it shows the
            // toast again and restarts the window.
            if ((System.currentTimeMillis() - currentBackPressedTime) > BACK_PRESSED_INTERVAL) {
                currentBackPressedTime = System.currentTimeMillis();
                ToastUtil.showToast("再按一次退出程序");
            } else {
                LynActivityManager.getScreenManager().removeAllActivity();
            }
            // Returning true consumes the back key, so the default finish never runs and the
            // activity only closes through the manager.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
