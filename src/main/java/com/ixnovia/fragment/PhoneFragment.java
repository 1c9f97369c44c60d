/*
 * Shows a paged, filterable list of phone goods, with three tabs that pick all goods, a price band
 * or a brand. Each tab choice resets paging to the first page and requests data again. Changing a
 * filter or pulling to refresh sets refresh to true, so responseData replaces the rows; scrolling
 * to the end sets it to false, so the next page is appended. initHttpLoader builds the request
 * parameters from the pageNo, pageSize, brandId, minPrice and maxPrice fields. The brand list is
 * fetched once per view in initView and must arrive before the brand tab will open its popup.
 */
package com.ixnovia.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.obrimex.kuaishou.myproject.view.HeaderView;
import com.ixnovia.R;
import com.ixnovia.activity.HomeDetailActivity;
import com.ixnovia.activity.PhoneSeachActivity;
import com.ixnovia.adapter.PhoneAdapter;
import com.ixnovia.model.BrandsBean;
import com.ixnovia.model.GoodsBean;
import com.ixnovia.utils.Contants;
import com.ixnovia.view.PopBrandList;
import com.ixnovia.view.PopList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gets GoodsBean responses through responseData, and is both the adapter's load-more listener and
 * the swipe layout's refresh listener.
 */
public class PhoneFragment extends BaseFragment<GoodsBean> implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.phone_recycler)
    RecyclerView phoneRecycler;
    @BindView(R.id.phone_line)
    LinearLayout phoneLine;
    @BindView(R.id.phone_swip)
    SwipeRefreshLayout phoneSwip;
    @BindView(R.id.empty_no)
    TextView emptyNo;
    Unbinder unbinder;
    private PhoneAdapter phoneAdapter;
    @BindView(R.id.phone_compre)
    TextView phoneCompre;
    @BindView(R.id.phone_price)
    TextView phonePrice;
    @BindView(R.id.phone_brand)
    TextView phoneBrand;
    /**
     * Popup for the price tab; its rows come from allList each time it is shown.
     */
    private PopList allPopLIst;
    /**
     * Price band labels; each is either "min-max" or a number followed by "以上", the only two
     * shapes the price listener in initPop can parse.
     */
    private List<String> allList = new ArrayList<>();
    private PopBrandList popBrandList;
    /**
     * One-based page to request; every filter change and refresh puts it back to START_PAGE_INDEX,
     * and only load-more advances it.
     */
    private int pageNo = START_PAGE_INDEX;
    private int pageSize = 10;
    /**
     * Chooses how responseData applies a response: true replaces the rows, false appends them.
     * Each request path sets it just before calling requestData.
     */
    private boolean refresh = true;
    /**
     * Holds the rows of the latest first-page response; the item click handler reads ids from it
     * by position.
     */
    private GoodsBean goodsBeans = new GoodsBean();
    /**
     * Updated by every response but an empty refresh. Load-more compares pageNo against it.
     */
    private int totalPage;
    /**
     * Empty string means no brand filter; only a brand popup choice sets it, and the price and
     * all-goods choices clear it.
     */
    private String brandId = "";
    private String minPrice = "";
    private String maxPrice = "";
    /**
     * Null until getBrandsData succeeds; its failure callbacks do nothing, so a failed request
     * leaves it null.
     */
    private BrandsBean brandsBean;
    /**
     * Runs the delayed refresh and load-more; onDestroyView drops what is still pending.
     */
    private Handler mHandler = new Handler();
    private static final int START_PAGE_INDEX = 1;

    @Override
    public boolean isShowTitle() {
        return true;
    }

    @Override
    protected String titleName() {
        // Sets up the header icons as a side effect, since this is where the base class asks for
        // the title.
        mHeadView.setRightIcon(R.mipmap.nav_btn_search);
        mHeadView.setLeftIconVisibility(View.GONE);
        return "手机";
    }

    /**
     * Only the all-goods tab requests here, after clearing every filter. The price and brand tabs
     * just open a popup below phoneLine, and the request starts from that popup's item listener in
     * initPop.
     */
    @OnClick({R.id.phone_compre, R.id.phone_price, R.id.phone_brand})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.phone_compre: //综合
                phoneCompre.setTextColor(getResources().getColor(R.color.black_text1));
                phonePrice.setTextColor(getResources().getColor(R.color.black_text1));
                phoneBrand.setTextColor(getResources().getColor(R.color.black_text1));
                allPopLIst.clear();
                phoneCompre.setTextColor(getResources().getColor(R.color.app_color));
                pageNo = START_PAGE_INDEX;
                brandId = "";
                minPrice = "";
                maxPrice = "";
                refresh = true;
                requestData(true);
                break;
            case R.id.phone_price://价格
                // Offsetting by the bar height places the popup just under the tab row.
                allPopLIst.setData(allList);
                allPopLIst.setOffsetY(phoneLine.getHeight());
                allPopLIst.showPopupWindow(phoneLine);
                break;
            case R.id.phone_brand: //品牌
                // Until the brand list has loaded there is nothing to choose from.
                if (brandsBean == null) break;
                popBrandList.setData(brandsBean.getData());
                popBrandList.setOffsetY(phoneLine.getHeight());
                popBrandList.showPopupWindow(phoneLine);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // onDestroyView drops the list, so each new view starts with an empty one.
        goodsBeans = new GoodsBean();
        initPop();
        // The four price bands offered by the price popup; the listener reads this list when an
        // item is clicked, so filling it after initPop is fine.
        allList.add("0-1600");
        allList.add("1600-3500");
        allList.add("3500-6000");
        allList.add("6000以上");
        mHeadView.bindOnclickListener(new HeaderView.OnClick() {
            @Override
            public void onTitleClick() {

            }

            @Override
            public void onRightClick() {
                openActivity(PhoneSeachActivity.class);
            }

            @Override
            public void onRightSecondClick() {

            }
        });
        phoneAdapter = new PhoneAdapter();
        // Load-more fires when phoneRecycler scrolls to the adapter's end and is handled by
        // onLoadMoreRequested.
        phoneAdapter.setOnLoadMoreListener(this, phoneRecycler);
        phoneSwip.setOnRefreshListener(this);
        phoneRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        phoneRecycler.setAdapter(phoneAdapter);
        // Fetched once per view; the brand tab stays inert until it succeeds.
        getBrandsData();
        //点击item详情
        phoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), HomeDetailActivity.class);
                // Uses the clicked position as an index into goodsBeans to get the goods id sent
                // to the detail screen.
                intent.putExtra("id",goodsBeans.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void responseData(GoodsBean model, String data) throws Exception {
        // An empty refresh clears the list and swaps the swipe layout for the empty-state text.
        // totalPage is left unchanged. An empty later page leaves the rows shown.
        if (model.getData().size() == 0 && refresh) {
            goodsBeans.getData().clear();
            phoneAdapter.setNewData(goodsBeans.getData());
            emptyNo.setVisibility(View.VISIBLE);
            phoneSwip.setVisibility(View.GONE);
        } else {
            emptyNo.setVisibility(View.GONE);
            phoneSwip.setVisibility(View.VISIBLE);
            totalPage = model.getTotalPage();
            // A refresh replaces the contents of the kept list and hands it to the adapter; a
            // later page is added to the adapter only.
            if (refresh) {
                if (goodsBeans.getData().size() > 0) {
                    goodsBeans.getData().clear();
                }
                goodsBeans.getData().addAll(model.getData());
                phoneAdapter.setNewData(goodsBeans.getData());

            } else {
                phoneAdapter.addData(model.getData());
            }
        }
    }

    /**
     * Builds both filter popups. Each item listener resets all three tab colours, highlights its
     * own tab, sets the filter fields, goes back to page 1 with refresh on, and requests.
     */
    public void initPop() {

        allPopLIst = new PopList(getActivity());
        allPopLIst.setOnPopListItemClick(new PopList.OnPopListItemClick() {
            @Override
            public void onPopListItemClick(int position) {
                phoneCompre.setTextColor(getResources().getColor(R.color.black_text1));
                phonePrice.setTextColor(getResources().getColor(R.color.black_text1));
                phoneBrand.setTextColor(getResources().getColor(R.color.black_text1));
                allPopLIst.clear();
                phonePrice.setText(allList.get(position));
                phonePrice.setTextColor(getResources().getColor(R.color.app_color));
                String price = allList.get(position);
                brandId = "";
                // For "1600-3500", the dash is at index 4, so minPrice is "1600", priceTail is
                // "-3500" and maxPrice is "3500". For "6000以上", minPrice is "6000" and maxPrice
                // stays empty.
                if (price.indexOf("以上") != -1) {
                    minPrice = price.substring(0, price.indexOf("以上")); //如果是6000以上
                    maxPrice = "";
                } else {//其他
                    minPrice = price.substring(0, price.indexOf("-"));
                    String priceTail = price.substring(price.indexOf("-"));
                    maxPrice = priceTail.substring(1);
                }
                pageNo = START_PAGE_INDEX;
                refresh = true;
                requestData(true);
            }
        });


        popBrandList = new PopBrandList(getActivity());
        // The popup is only shown once brandsBean is set, so the position indexes that same list.
        popBrandList.setOnPopListItemClick(new PopBrandList.OnPopListItemClick() {
            @Override
            public void onPopListItemClick(int position) {
                phoneCompre.setTextColor(getResources().getColor(R.color.black_text1));
                phonePrice.setTextColor(getResources().getColor(R.color.black_text1));
                phoneBrand.setTextColor(getResources().getColor(R.color.black_text1));
                allPopLIst.clear();
                phoneBrand.setText(brandsBean.getData().get(position).getName());
                phoneBrand.setTextColor(getResources().getColor(R.color.app_color));
                brandId = brandsBean.getData().get(position).getId();
                pageNo = START_PAGE_INDEX;
                refresh = true;
                requestData(true);
            }
        });
    }

    @Override
    protected boolean isRequestData() {
        return true;
    }

    /**
     * Builds the goods-list request from the current fields, so the handlers set the page and
     * filters before calling requestData. Empty filter strings are sent as they are.
     */
    @Override
    protected HttpLoader initHttpLoader() {
        RequestHttpLoader httpLoader = new RequestHttpLoader(GoodsBean.class);
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        map.put("brandId", brandId);
        map.put("minPrice", minPrice);
        map.put("maxPrice", maxPrice);
        httpLoader.setParams(Contants.GOODSLIST, map);
        return httpLoader;
    }

    @Override
    protected int initContentView() {
        return R.layout.phone_fragment;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; goodsBeans is dropped too, and initView creates a fresh
        // one for the next view.
        unbinder.unbind();
        goodsBeans = null;
        // Pending refresh or load-more runnables would otherwise run against the unbound views,
        // such as a null phoneSwip.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRefresh() {//下拉刷新
        // After 1.5 s, goes back to page 1 with refresh on, hides the spinner and requests.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNo = START_PAGE_INDEX;
                refresh = true;
                phoneSwip.setRefreshing(false);
                requestData(false);
            }
        }, 1500);//1.5s延时
    }

    @Override
    public void onLoadMoreRequested() {//上拉加载
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With totalPage 3, two load-more calls request pages 2 and 3; the third finds
                // pageNo equal to totalPage and ends loading.
                if (pageNo < totalPage) {
                    pageNo++;
                    refresh = false;
                    requestData(false);
                    phoneAdapter.loadMoreComplete();
                } else {
                    // Tells the adapter no more pages follow.
                    phoneAdapter.loadMoreEnd(false);
                }
            }
        }, 1500);
    }

    /**
     * Requests the brand list, sending width 70 and height 30. Only success stores a result, so on
     * failure the brand tab keeps doing nothing.
     */
    private void getBrandsData() { //品牌数据
        Map<String, String> map = new HashMap<>();
        map.put("width", "70");
        map.put("height", "30");
        RequestHttpLoader httpLoader = new RequestHttpLoader(BrandsBean.class);
        httpLoader.setParams(Contants.Brands, map);
        httpLoader.executor(new ResultListener<BrandsBean>() {
            @Override
            public void success(BrandsBean model, String data) throws Exception {
                brandsBean = model;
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
