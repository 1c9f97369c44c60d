/*
 * Shows the signed-in user's profile page: a header with a settings icon, the avatar and name, and
 * entry points to addresses, broadcasts, books and order lists filtered by state. It overrides
 * BaseFragment hooks: initView binds the views and header callbacks, and initHttpLoader builds the
 * user lookup request with the current user's id. responseData fills the avatar and name and keeps
 * the model for the settings button. Event code 5 from the event bus requests the profile again.
 * The Butter Knife binding made in initView is released in onDestroyView.
 */
package com.ixnovia.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obrimex.kuaishou.myproject.app.BaseEventBean;
import com.obrimex.kuaishou.myproject.app.BaseFragment;
import com.obrimex.kuaishou.myproject.net.core.HttpLoader;
import com.obrimex.kuaishou.myproject.net.core.RequestHttpLoader;
import com.obrimex.kuaishou.myproject.view.HeaderView;
import com.ixnovia.R;
import com.ixnovia.activity.AddressActivity;
import com.ixnovia.activity.BroadcaseActivity;
import com.ixnovia.activity.LoginActivity;
import com.ixnovia.activity.MyBookActivity;
import com.ixnovia.activity.MyOrderActivity;
import com.ixnovia.activity.SettingActivity;
import com.ixnovia.app.MyApplication;
import com.ixnovia.model.UserBean;
import com.ixnovia.utils.Contants;
import com.ixnovia.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class MyFragment extends BaseFragment<UserBean> {
    @BindView(R.id.my_img)
    CircleImageView myImg;
    @BindView(R.id.my_name)
    TextView myName;
    /**
     * Holds the binding created in initView; onDestroyView calls unbind on it, so initView must
     * have run before the view is destroyed.
     */
    Unbinder unbinder;

    @Override
    public boolean isShowTitle() {
        return true;
    }

    @Override
    protected String titleName() {
        // titleName also sets up the header as a side effect: the left icon is hidden and the
        // right icon becomes the settings button that onRightClick handles.
        mHeadView.setLeftIconVisibility(View.GONE);
        mHeadView.setRightIcon(R.mipmap.nav_btn_set);
        return "我的";
    }

    /**
     * Routes every bound click. The address, broadcast and book entries open their screen only
     * when MyApplication.isLogin() is true and open LoginActivity otherwise; the order entries
     * open MyOrderActivity without that check.
     */
    @OnClick({R.id.address_text, R.id.broadcast_rela, R.id.order_all, R.id.obligation_order
            , R.id.delivery_order, R.id.goods_order, R.id.complete_order, R.id.book_text})
    public void onclick(View view) {
        // One Bundle is made per click, but only the order cases fill it and pass it on.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.address_text:
                if (MyApplication.isLogin()) {
                    openActivity(AddressActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }

                break;
            case R.id.broadcast_rela:
                if (MyApplication.isLogin()) {
                    openActivity(BroadcaseActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }

                break;
            case R.id.order_all:
                // Each order entry sends a fixed pair: pageType 0 with an empty orderState for all
                // orders, then 1 with "0", 2 with "2", 3 with "4" and 4 with "5". The list screen
                // sends orderState to the server as its filter.
                bundle.putInt("pageType", 0);
                bundle.putString("orderState", "");
                openActivity(MyOrderActivity.class, bundle);
                break;
            case R.id.obligation_order:
                bundle.putInt("pageType", 1);
                bundle.putString("orderState", "0");
                openActivity(MyOrderActivity.class, bundle);
                break;
            case R.id.delivery_order:
                bundle.putInt("pageType", 2);
                bundle.putString("orderState", "2");
                openActivity(MyOrderActivity.class, bundle);
                break;
            case R.id.goods_order:
                bundle.putInt("pageType", 3);
                bundle.putString("orderState", "4");
                openActivity(MyOrderActivity.class, bundle);
                break;
            case R.id.complete_order:
                bundle.putInt("pageType", 4);
                bundle.putString("orderState", "5");
                openActivity(MyOrderActivity.class, bundle);
                break;
            case R.id.book_text:
                if (MyApplication.isLogin()) {
                    openActivity(MyBookActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }

                break;
        }
    }

    @Override
    protected void initView(View view) {
        // Binds myImg and myName; responseData writes to both, so they must be bound before a
        // response is handled.
        unbinder = ButterKnife.bind(this, view);
        mHeadView.bindOnclickListener(new HeaderView.OnClick() {
            @Override
            public void onTitleClick() {

            }

            @Override
            public void onRightClick() {
                Bundle bundle = new Bundle();
                // userBean is assigned only in responseData, so this passes the photo from the
                // last loaded user, or none before the profile has loaded.
                bundle.putString("photo", userBean == null ? null : userBean.getData().getMinPhoto());
                openActivity(SettingActivity.class, bundle);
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

    private UserBean userBean;

    @Override
    protected void responseData(UserBean model, String data) throws Exception {
        // Kept so onRightClick can pass this user's small photo to SettingActivity.
        userBean = model;
        // The small photo URL is loaded center-cropped into the circular avatar, and the name is
        // shown after a fixed label.
        ImageLoader.centerCropUrl(getContext(), model.getData().getMinPhoto(), myImg);
        myName.setText("会员:" + model.getData().getName());

    }

    @Override
    protected HttpLoader initHttpLoader() {
        // The response is parsed as UserBean, the type responseData receives; the only parameter
        // is the current user's id, read from MyApplication when this loader is built.
        RequestHttpLoader httpLoader = new RequestHttpLoader(UserBean.class);
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserInfo().getId());
        httpLoader.setParams(Contants.USERBY, map);

        return httpLoader;
    }

    @Override
    protected int initContentView() {
        return R.layout.my_fragment;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        // Only code 5 triggers a reload; every event returns false.
        if (baseEventBean.code == 5) {
            requestData(true);
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is gone.
        unbinder.unbind();
    }
}
