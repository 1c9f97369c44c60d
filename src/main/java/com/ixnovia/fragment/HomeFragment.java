/*
 * Runs the home screen: a vertical list of series items, with a header holding an advert banner, a
 * four-column grid and a two-column grid, and a footer holding an advert image and a non-scrolling
 * list of consumption records. initView binds the views and calls init, which builds the adapters,
 * header and footer before any data arrives. The portal response later fills them through
 * responseData, and a separate advert request fills the banner. Click handlers read
 * portalFunctionBean or advertBean by position, so they depend on those responses having arrived.
 * A Timer refreshes the footer list every 10 seconds, and a Handler message fetches the scrolling
 * tip again every 10 minutes; onDestroyView stops both.
 */
package com.ixnovia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrimex.kuaishou.myproject.app.BaseEventBean;
import com.obrimex.kuaishou.myproject.app.BaseFragment;
import com.obrimex.kuaishou.myproject.net.core.HttpLoader;
import com.obrimex.kuaishou.myproject.net.core.RequestHttpLoader;
import com.obrimex.kuaishou.myproject.net.listener.ResultListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.ixnovia.R;
import com.ixnovia.activity.HomeAdvertActivity;
import com.ixnovia.activity.HomeDetailActivity;
import com.ixnovia.activity.HomeListActivity;
import com.ixnovia.activity.HomeTypeActivity;
import com.ixnovia.activity.NoticeActivity;
import com.ixnovia.activity.PhoneSeachActivity;
import com.ixnovia.adapter.HomeAdapter;
import com.ixnovia.adapter.HomeBottomAdapter;
import com.ixnovia.adapter.HomeCateInfoAdapter;
import com.ixnovia.adapter.HomeRecycleAdapter;
import com.ixnovia.model.AdvertBean;
import com.ixnovia.model.ConsumeListBean;
import com.ixnovia.model.PortalFunctionBean;
import com.ixnovia.utils.Contants;
import com.ixnovia.utils.ImageLoader;
import com.ixnovia.view.TipView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Describe:首页界面
 */

public class HomeFragment extends BaseFragment<PortalFunctionBean> implements OnBannerListener {
    @BindView(R.id.home_recycler)
    RecyclerView homeRecycler;
    /**
     * Returned by ButterKnife.bind in initView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tip_view)
    TipView tipView;
    @BindView(R.id.txt_search)
    TextView txtSearch;
    @BindView(R.id.img_news)
    ImageView imgNews;
    @BindView(R.id.seach_line)
    LinearLayout seachLine;
    /**
     * Header and footer child lists, found in the views inflated by AddHeadiew and AddFootview
     * rather than bound by annotation.
     */
    private RecyclerView home_type_recycler, home_cate_recycler, home_bottom_recycler;
    /**
     * Latest portal response; the click listeners index into its lists, so it stays null until
     * responseData runs.
     */
    private PortalFunctionBean portalFunctionBean;
    private HomeCateInfoAdapter homeCateInfoAdapter;
    private ImageView home_bottom_advert;
    private HomeAdapter homeAdapter;
    private HomeRecycleAdapter homeRecycleAdapter;
    private HomeBottomAdapter homeBottomAdapter;
    private Banner banner;
    /**
     * Latest advert list; OnBannerClick indexes it by banner position, which lines up because the
     * banner images are built from this list in the same order.
     */
    private AdvertBean advertBean;
    private TextView home_bottom_emty;
    /**
     * Shared by getUserConsumeList and getUserConsumetip; each clears it on success, and only
     * getUserConsumeList refills it.
     */
    private List<ConsumeListBean.DataBean> dataBean = new ArrayList<>();

    /**
     * The timer task runs on the Timer's own thread, so it posts through mHandler to run the
     * request on the thread that created mHandler.
     */
    private TimerTask mTimerTask;
    private Handler mHandler;
    private Timer mTimer;

    @Override
    public boolean isShowTitle() {
        return false;
    }

    @Override
    protected void initView(View inflate) {
        // Binding must come first, because init uses homeRecycler at once and it is null until
        // bound.
        unbinder = ButterKnife.bind(this, inflate);
        init();
    }

    /**
     * Both views route here, and the binding calls this through a debouncing listener.
     */
    @OnClick({R.id.txt_search, R.id.img_news})
    public void onclic(View view) {
        switch (view.getId()) {
            case R.id.txt_search:
                openActivity(PhoneSeachActivity.class);
                break;
            case R.id.img_news:
                openActivity(NoticeActivity.class);
                break;
        }
    }


    @Override
    protected void responseData(PortalFunctionBean model, String data) throws Exception {
        portalFunctionBean = model;
        homeRecycleAdapter.setNewData(portalFunctionBean.getData().getDescInfos());
        // An empty series list leaves the main list's previous items in place instead of clearing
        // them.
        if (portalFunctionBean.getData().getSeriesInfos().size() > 0) {
            homeAdapter.setNewData(portalFunctionBean.getData().getSeriesInfos());
        }
        homeCateInfoAdapter.setNewData(portalFunctionBean.getData().getCateInfos());
        // Only the first advert location is shown, so the list is expected to hold at least one
        // entry.
        ImageLoader.centerCropUrl(getContext(), portalFunctionBean.getData().getAdvertLocas().get(0).getAdvertUrl(), home_bottom_advert);
    }

    @Override
    protected boolean isRequestData() {
        return true;//是否从服务器请求数据
    }

    public void init() {
        // The main adapter must exist before AddHeadiew and AddFootview, because they attach their
        // views to it.
        homeAdapter = new HomeAdapter();
        homeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeRecycler.setAdapter(homeAdapter);
        getReasonData();
        AddHeadiew();
        AddFootview();
        // A Handler built with no arguments uses the looper of the thread running init, so work
        // posted to it runs there.
        mHandler = new Handler();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getUserConsumeList();
                    }
                });
            }
        };
        // The tip is fetched once here; after that, it schedules its own refresh through handler.
        getUserConsumetip();
        // A delay of 0 and a period of 10000 ms load the footer list right away and then every 10
        // seconds until mTimer.cancel is called.
        mTimer.schedule(mTimerTask, 0, 10000);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes seriesInfos, the same list given to homeAdapter, and three of
                // that item's fields go to HomeListActivity.
                bundle.putString("pCategoryId", portalFunctionBean.getData().getSeriesInfos().get(position).getParentId());
                bundle.putString("title", portalFunctionBean.getData().getSeriesInfos().get(position).getTitle());
                bundle.putString("categoryId", portalFunctionBean.getData().getSeriesInfos().get(position).getId());
                openActivity(HomeListActivity.class, bundle);
            }
        });


    }

    public void AddHeadiew() {
        // Passing the parent gives the header the right layout params; attachToRoot is false
        // because addHeaderView adds the view itself.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.home_header_item, (ViewGroup) homeRecycler.getParent(), false);
        banner = headView.findViewById(R.id.banner);
        home_type_recycler = headView.findViewById(R.id.home_type_recycler);
        home_cate_recycler = headView.findViewById(R.id.home_cate_recycler);
        homeAdapter.addHeaderView(headView);
        banner.setOnBannerListener(this);
        // The type grid shows four cells per row and is filled from descInfos in responseData.
        GridLayoutManager mgr = new GridLayoutManager(getContext(), 4);
        home_type_recycler.setLayoutManager(mgr);
        homeRecycleAdapter = new HomeRecycleAdapter();
        home_type_recycler.setAdapter(homeRecycleAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        home_cate_recycler.setLayoutManager(gridLayoutManager);
        homeCateInfoAdapter = new HomeCateInfoAdapter();
        home_cate_recycler.setAdapter(homeCateInfoAdapter);
        homeCateInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The first category cell and every other cell open the same list screen with the
                // item's relateId; they differ only in the fixed title.
                if (position == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pCategoryId", portalFunctionBean.getData().getCateInfos().get(position).getRelateId());
                    bundle.putString("title", "会员专区");
                    openActivity(HomeListActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("pCategoryId", portalFunctionBean.getData().getCateInfos().get(position).getRelateId());
                    bundle.putString("title", "新品预订");
                    openActivity(HomeListActivity.class, bundle);
                }

            }
        });
        homeRecycleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes descInfos, the list that responseData gives to
                // homeRecycleAdapter.
                bundle.putString("id", portalFunctionBean.getData().getDescInfos().get(position).getRelateId());
                openActivity(HomeTypeActivity.class, bundle);
            }
        });

    }

    public void AddFootview() {
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.home_foot_item, (ViewGroup) homeRecycler.getParent(), false);
        home_bottom_advert = footView.findViewById(R.id.home_bottom_advert);
        home_bottom_recycler = footView.findViewById(R.id.home_bottom_recycler);
        home_bottom_emty = footView.findViewById(R.id.home_bottom_emty);
        homeAdapter.addFooterView(footView);
        // Vertical scrolling is turned off so the footer list lays out all its rows and the outer
        // homeRecycler does the scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeBottomAdapter = new HomeBottomAdapter();
        home_bottom_recycler.setLayoutManager(linearLayoutManager);
        home_bottom_recycler.setAdapter(homeBottomAdapter);
        home_bottom_advert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The advertType code picks the target: "3" and "7" pass relateId as id to two
                // different screens, "4" passes the whole advert object, and "0", "5", "6" or any
                // other value does nothing. This reads the same first advert location as the
                // footer image.
                String advertType = portalFunctionBean.getData().getAdvertLocas().get(0).getAdvertType();
                switch (advertType) {
                    case "0":
                        break;
                    case "3":
                        Bundle bundle = new Bundle();
                        bundle.putString("id", portalFunctionBean.getData().getAdvertLocas().get(0).getRelateId());
                        openActivity(HomeDetailActivity.class, bundle);
                        break;
                    case "4":
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("advert", portalFunctionBean.getData().getAdvertLocas().get(0));
                        openActivity(HomeAdvertActivity.class, bundle1);
                        break;
                    case "5":
                        break;
                    case "6":
                        break;
                    case "7":
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("id", portalFunctionBean.getData().getAdvertLocas().get(0).getRelateId());
                        openActivity(HomeTypeActivity.class, bundle3);
                        break;
                }
            }
        });
    }

    @Override
    protected HttpLoader initHttpLoader() {
        // The loader is set up for the portal endpoint and built for PortalFunctionBean, with
        // category width 160 and height 70 sent as string parameters.
        RequestHttpLoader httpLoader = new RequestHttpLoader(PortalFunctionBean.class);
        Map<String, String> map = new HashMap<>();
        map.put("cateWidth", "160");
        map.put("cateHeight", "70");
        httpLoader.setParams(Contants.PORTALFUNCTION, map);
        return httpLoader;
    }

    @Override
    protected int initContentView() {
        return R.layout.home_fragment;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancel stops further timer runs, and removeCallbacksAndMessages(null) drops every
        // pending tip message, which ends the 10-minute chain.
        unbinder.unbind();
        mTimer.cancel();
        handler.removeCallbacksAndMessages(null);
    }

    //获取首页数据
    private void getReasonData() {
        Map<String, String> map = new HashMap<>();
        // The advert list request sends an empty parameter map.
        RequestHttpLoader httpLoader = new RequestHttpLoader(AdvertBean.class);
        httpLoader.setParams(Contants.ADVERTLIST, map);
        httpLoader.executor(new ResultListener<AdvertBean>() {
            @Override
            public void notNet() {

            }

            @Override
            public void success(AdvertBean model, String data) throws Exception {
                advertBean = model;
                List<String> bannerListImg = new ArrayList<>();
                // Collects one URL per advert in list order, so banner position i maps to
                // advertBean.getData().get(i).
                for (int i = 0; i < advertBean.getData().size(); i++) {
                    bannerListImg.add(advertBean.getData().get(i).getAdvertUrl());
                }
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                // The banner passes each URL to the loader as an Object, and GlideImageLoader
                // casts it back to String.
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(bannerListImg);
                banner.start();
            }

            @Override
            public void error(String mErrorProtocal) {

            }

            @Override
            public void requestError() {

            }

        });
    }

    //获取首页数据
    private void getUserConsumeList() {//滚动框的数据
        Map<String, String> map = new HashMap<>();
        // Asks for page 1 with page size 10 on every timer run; the result replaces the list
        // rather than adding to it.
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        RequestHttpLoader httpLoader = new RequestHttpLoader(ConsumeListBean.class);
        httpLoader.setParams(Contants.USERCONSUMELIST, map);
        httpLoader.executor(new ResultListener<ConsumeListBean>() {
            @Override
            public void notNet() {

            }

            @Override
            public void success(ConsumeListBean model, String data) throws Exception {
                // Clearing before addAll keeps dataBean equal to the latest response.
                if (dataBean.size() > 0) {
                    dataBean.clear();
                }
                dataBean.addAll(model.getData());
                // A non-empty result hides the empty-state text, shows the list and hands the
                // records to the adapter; an empty result does the reverse.
                if (model.getData().size() > 0) {
                    home_bottom_emty.setVisibility(View.GONE);
                    home_bottom_recycler.setVisibility(View.VISIBLE);
                    homeBottomAdapter.setNewData(model.getData());
                } else {
                    home_bottom_recycler.setVisibility(View.GONE);
                    home_bottom_emty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void error(String mErrorProtocal) {

            }

            @Override
            public void requestError() {

            }

        });
    }

    //获取首页数据
    private void getUserConsumetip() {//提示的数据
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        RequestHttpLoader httpLoader = new RequestHttpLoader(ConsumeListBean.class);
        httpLoader.setParams(Contants.USERCONSUMELIST, map);
        httpLoader.executor(new ResultListener<ConsumeListBean>() {
            @Override
            public void notNet() {

            }

            @Override
            public void success(ConsumeListBean model, String data) throws Exception {
                if (dataBean.size() > 0) {
                    dataBean.clear();
                }
                // Non-empty data shows the tip and schedules message 0 after 10 * 60000 = 600000
                // ms (10 minutes), when handler calls this method again. An empty result hides the
                // tip and schedules nothing, so the refreshes stop.
                if (model.getData().size() > 0) {
                    tipView.setVisibility(View.VISIBLE);
                    tipView.setTipList(model.getData());
                    handler.sendEmptyMessageDelayed(0, 10 * 60000);
                } else {
                    tipView.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(String mErrorProtocal) {

            }

            @Override
            public void requestError() {

            }

        });
    }

    @Override
    public void OnBannerClick(int position) {
        // position comes from the banner and indexes advertBean's list in the order getReasonData
        // built the images.
        String advertType = advertBean.getData().get(position).getAdvertType();
        // The same advertType dispatch as the footer advert image, applied to the clicked banner
        // advert.
        switch (advertType) {
            case "0":
                break;
            case "3":
                Bundle bundle = new Bundle();
                bundle.putString("id", advertBean.getData().get(position).getRelateId());
                openActivity(HomeDetailActivity.class, bundle);
                break;
            case "4":
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("advert", advertBean.getData().get(position));
                openActivity(HomeAdvertActivity.class, bundle1);
                break;
            case "5":
                break;
            case "6":
                break;
            case "7":
                Bundle bundle3 = new Bundle();
                bundle3.putString("id", advertBean.getData().get(position).getRelateId());
                openActivity(HomeTypeActivity.class, bundle3);
                break;
        }
    }

    /**
     * Adapts the banner library's loader to ImageLoader.centerCropUrl, so banner images are
     * center-cropped like the footer advert.
     */
    public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            ImageLoader.centerCropUrl(context, (String) path, imageView);
        }
    }

    /**
     * Any message triggers another tip fetch, and getUserConsumetip posts the next message only
     * when data comes back, which keeps the 10-minute cycle going.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getUserConsumetip();
        }
    };
}
