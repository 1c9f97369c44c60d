/*
 * Shows one goods record and lets the user share it or buy it. The base class requests the record
 * by the intent's id, and responseData fills the banner, the prices, the rows for each type and an
 * HTML description. The bottom spec dialog reports the chosen spec back through onGoods. The buy
 * button sends a logged-out user to login. Otherwise it opens the spec dialog until a spec is
 * chosen, then opens reservation or settlement with the fields onGoods stored. The share icon
 * opens a board of platforms, and picking one fetches share data for the same id before sharing.
 */
package com.ixnovia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.obrimex.kuaishou.myproject.app.BaseActivity;
import com.obrimex.kuaishou.myproject.app.BaseEventBean;
import com.obrimex.kuaishou.myproject.net.core.HttpLoader;
import com.obrimex.kuaishou.myproject.net.core.RequestHttpLoader;
import com.obrimex.kuaishou.myproject.net.listener.ResultListener;
import com.obrimex.kuaishou.myproject.view.HeaderView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;
import com.ixnovia.R;
import com.ixnovia.app.MyApplication;
import com.ixnovia.model.GoodsDetailBean;
import com.ixnovia.model.ShareBean;
import com.ixnovia.utils.Contants;
import com.ixnovia.utils.CustomShareListener;
import com.ixnovia.utils.Tools;
import com.ixnovia.view.SpecificationBottomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the dialog's listener so that the spec chosen there arrives in onGoods.
 */
public class HomeDetailActivity extends BaseActivity<GoodsDetailBean> implements SpecificationBottomDialog.OnGoodsListener {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.immediately_buy)
    TextView immediatelyBuy;
    @BindView(R.id.detail_title)
    TextView detailTitle;
    @BindView(R.id.detail_content)
    TextView detailContent;
    @BindView(R.id.detail_vip_pirce)
    TextView detailVipPirce;
    @BindView(R.id.detail_price)
    TextView detailPrice;
    @BindView(R.id.detail_type)
    TextView detailType;
    @BindView(R.id.detail_time)
    TextView detailTime;
    @BindView(R.id.detail_sendprice)
    TextView detailSendprice;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.detail_paidui)
    TextView detailPaidui;
    @BindView(R.id.detail_specification)
    RelativeLayout detailSpecification;
    @BindView(R.id.detail_sendprice_rela)
    RelativeLayout detailSendpriceRela;
    @BindView(R.id.specific_num_text)
    TextView specificNumText;
    /**
     * Goods id from the intent extra "id". It is sent as "id" in the detail request and as
     * "goodsId" in the share request.
     */
    private String id;
    /**
     * Set by responseData. It is handed to the dialog each time the dialog opens.
     */
    private GoodsDetailBean goodsDetailBean;
    private SpecificationBottomDialog specificationBottomDialog;
    /**
     * Empty until onGoods stores a spec. The buy click treats the empty value as "open the spec
     * dialog" instead of going to checkout.
     */
    private String goodsSpecs = "";
    private String num = "";
    private String goodsSpecsName = "";
    /**
     * Sale price of the chosen spec, from onGoods. It is passed as "price" to the next screen and
     * is null before any spec is chosen.
     */
    private String vipprice;
    private String goodsId;
    /**
     * Spec ids last reported by onGoods, handed back to setlist each time the dialog opens. The
     * list starts empty.
     */
    private List<String> spaceIdList = new ArrayList<>();

    @Override
    protected String titleName() {
        // No title here. responseData sets the header title once the goods type is known.
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        mHeadView.setRightIcon(R.mipmap.nav_btn_share);
        // One dialog instance lives as long as the activity and is reused by both click paths.
        specificationBottomDialog = new SpecificationBottomDialog();
        specificationBottomDialog.setOnShopCartListener(this);
        mHeadView.bindOnclickListener(new HeaderView.OnClick() {
            @Override
            public void onTitleClick() {

            }

            @Override
            public void onRightClick() {
                // Only shows the board. Nothing is shared until a platform is picked in
                // shareBoardlistener.
                new ShareAction(HomeDetailActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                        .setShareboardclickCallback(shareBoardlistener)
                        .open();


            }

            @Override
            public void onRightSecondClick() {

            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.home_detail_activity;
    }

    /**
     * On a platform pick, this requests share data for the current goods id and shares a web link
     * built from it. The no-network and error callbacks are empty, so a failed request shares
     * nothing and shows nothing.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

            RequestHttpLoader http = new RequestHttpLoader(ShareBean.class);
            Map<String, String> map = new HashMap<>();
            map.put("goodsId", id);
            http.setParams(Contants.SHATEURL, map);
            http.executor(new ResultListener<ShareBean>() {
                @Override
                public void success(ShareBean model, String data) throws Exception {
                    // The link's URL, title and description, and the thumbnail image, all come
                    // from the response's data object.
                    UMWeb web = new UMWeb(model.getData().getUrl());
                    web.setTitle(model.getData().getTitle());
                    web.setDescription(model.getData().getContent());
                    UMImage image = new UMImage(HomeDetailActivity.this, model.getData().getLogo());
                    web.setThumb(image);
                    // share_media is the platform picked on the board, so the share goes straight
                    // to it without showing the board again.
                    new ShareAction(HomeDetailActivity.this).setPlatform(share_media).setCallback(new CustomShareListener(HomeDetailActivity.this)).withMedia(web).share();
                }

                @Override
                public void notNet() {

                }

                @Override
                public void error(String mErrorProtocal) {

                }

                @Override
                public void requestError() {

                }
            });

        }
    };


    @OnClick({R.id.immediately_buy, R.id.detail_specification})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.immediately_buy:
                // Login is checked first, so a logged-out user never reaches the spec dialog from
                // this button.
                if (!MyApplication.isLogin()) {
                    openActivity(LoginActivity.class);
                    return;
                }
                // No spec has been chosen yet, so the dialog opens and the click returns. A later
                // onGoods fills goodsSpecs, and the next tap goes on to checkout.
                if (goodsSpecs.equals("")) {
                    specificationBottomDialog.show(getSupportFragmentManager());
                    specificationBottomDialog.setlist(HomeDetailActivity.this, goodsDetailBean, spaceIdList);
                    return;
                }
                // Relies on responseData having set goodsDetailBean. Type "2" goes to reservation
                // with the spec price from onGoods and the record's preDate. Every other type goes
                // to settlement with the spec price from onGoods.
                if (goodsDetailBean.getData().getType().equals("2")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsSpecs", goodsSpecs);
                    bundle.putString("num", num);
                    bundle.putString("title", goodsDetailBean.getData().getName());
                    bundle.putString("path", goodsDetailBean.getData().getImage());
                    bundle.putString("price", vipprice);
                    bundle.putString("goodsSpecsName", goodsSpecsName);
                    bundle.putString("goodsId", goodsDetailBean.getData().getId());
                    bundle.putString("time", goodsDetailBean.getData().getPreDate());
                    openActivity(ReservationActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsSpecs", goodsSpecs);
                    bundle.putString("num", num);
                    bundle.putString("title", goodsDetailBean.getData().getName());
                    bundle.putString("path", goodsDetailBean.getData().getImage());
                    bundle.putString("price", vipprice);
                    bundle.putString("goodsSpecsName", goodsSpecsName);
                    bundle.putString("goodsId", goodsDetailBean.getData().getId());
                    openActivity(SettlementActivity.class, bundle);

                }


                break;
            // Opens the same dialog whether or not the user is logged in or has already chosen a
            // spec.
            case R.id.detail_specification:
                specificationBottomDialog.show(getSupportFragmentManager());
                specificationBottomDialog.setlist(HomeDetailActivity.this, goodsDetailBean, spaceIdList);

                break;
        }
    }


    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        // Returns false for every event.
        return false;
    }

    @Override
    protected boolean isRequestData() {
        return true;
    }

    @Override
    protected HttpLoader initHttpLoader() {
        // Builds the detail request, which sends the goods id under the key "id" to the goods
        // detail endpoint.
        RequestHttpLoader http = new RequestHttpLoader(GoodsDetailBean.class);
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        http.setParams(Contants.GOODSDETAIL, map);
        return http;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded to UMShareAPI after the base handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void responseData(GoodsDetailBean model, String data) throws Exception {
        goodsDetailBean = model;
        // The header title depends on the type. Types "2" and "0" get fixed titles, and any other
        // type shows the parent category name.
        if (goodsDetailBean.getData().getType().equals("2")) {
            mHeadView.setTitle("新品预订");
        } else if (goodsDetailBean.getData().getType().equals("0")) {
            mHeadView.setTitle("商品详情");
        } else {
            mHeadView.setTitle(goodsDetailBean.getData().getPCategoryName());
        }

        // Copies each image name, in order, into the banner's list. An empty image list hands the
        // banner an empty list.
        List<String> listImage = new ArrayList<>();
        for (int i = 0; i < model.getData().getImages().size(); i++) {
            listImage.add(model.getData().getImages().get(i).getImageName());
        }
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(listImage);
        banner.start();
        detailTitle.setText(model.getData().getName());
        detailContent.setText(model.getData().getTitle());
        detailVipPirce.setText("￥" + model.getData().getSalePrice());
        // The strike-through flag marks the list price as crossed out next to the sale price. The
        // flag stays on the paint when onGoods later rewrites the text.
        detailPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        detailPrice.setText("￥" + model.getData().getPrice());
        // Type "0" hides the reward, queue and time rows. Type "1" shows the reward info and a
        // sold/queue line. Any other type shows the expected arrival date, hides the shipping row
        // and relabels the buy button.
        if (model.getData().getType().equals("0")) {
            detailType.setVisibility(View.GONE);
            detailPaidui.setVisibility(View.GONE);
            detailTime.setVisibility(View.GONE);
        } else if (model.getData().getType().equals("1")) {
            detailType.setText(model.getData().getRewardInfo());
            // The two counts are wrapped in coloured font tags. For example, saleNum 12 and
            // rewardNum 3 put 12 and 3 inside the two tags, and Html.fromHtml renders them styled.
            String html = "已购买<font color='#ff5b4c'>" + model.getData().getSaleNum() + "人  </font>现在购买将排队<font color='#ff5b4c'>" + model.getData().getRewardNum() + "人</font>";
            detailPaidui.setText(Html.fromHtml(html));
            detailType.setVisibility(View.VISIBLE);
            detailPaidui.setVisibility(View.VISIBLE);
            detailTime.setVisibility(View.GONE);
        } else {
            detailType.setVisibility(View.GONE);
            detailPaidui.setVisibility(View.GONE);
            detailTime.setVisibility(View.VISIBLE);
            detailSendpriceRela.setVisibility(View.GONE);
            detailTime.setText("预计到货时间:" + model.getData().getPreDate());
            immediatelyBuy.setText("我要预订");
        }


        // JavaScript, wide viewport and zoom are set before loading, so they apply to the
        // description markup.
        final WebSettings webSettings = webview.getSettings();

        webSettings.setJavaScriptEnabled(true);// 开启JS交互

        webSettings.setUseWideViewPort(true);//让网页自适应屏幕宽度
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // The description goes through Tools.getNewContent before loading. With a null base URL,
        // relative links in the markup have no base to resolve against.
        String content = Tools.getNewContent(model.getData().getDescription());
        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);


    }

    @Override
    public void onGoods(String goodsSpecs, String num, String goodsSpecsName, String price, String saleprice, List<String> spaceIdList) {
        // Stores each value the dialog reports and overwrites the previous pick. goodsSpecs
        // turning non-empty is what lets the buy click proceed.
        this.spaceIdList = spaceIdList;
        this.goodsSpecs = goodsSpecs;
        this.num = num;
        this.goodsSpecsName = goodsSpecsName;
        vipprice = saleprice;
        // The displayed prices switch from the goods' own prices to the chosen spec's prices.
        detailVipPirce.setText("￥" + saleprice);
        detailPrice.setText("￥" + price);
        // For example, spec name "Red" and num "2" make the chosen line end in "Redx2".
        specificNumText.setText("已选  " + goodsSpecsName + "x" + num);
    }

    /**
     * The banner calls this once per image. path is an image name string from listImage, which is
     * why the cast to String holds for that list.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            com.ixnovia.utils.ImageLoader.centerCropUrl(context, (String) path, imageView);
        }
    }

}
