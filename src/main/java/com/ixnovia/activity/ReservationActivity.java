/*
 * Shows a reservation summary built from the launching intent's extras and submits it as an order.
 * initView copies the extras into fields and fills the views, including a total computed from unit
 * price times quantity. The submit click checks that name and phone are filled, then getReasonData
 * posts those fields plus the stored goodsId, num and goodsSpecs to Contants.INSERTORDER. A
 * successful reply opens MyBookDetailActivity with the returned order id and closes this screen.
 * initView must therefore run before any submit, since the request reads the fields it sets.
 */
package com.ixnovia.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.ixnovia.model.InsertOrderBean;
import com.ixnovia.utils.Contants;
import com.ixnovia.utils.ImageLoader;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class ReservationActivity extends BaseActivity {

    @BindView(R.id.my_book_img)
    ImageView myBookImg;
    @BindView(R.id.my_book_title)
    TextView myBookTitle;
    @BindView(R.id.my_book_content)
    TextView myBookContent;
    @BindView(R.id.my_book_price)
    TextView myBookPrice;
    @BindView(R.id.my_book_num)
    TextView myBookNum;
    @BindView(R.id.delivery_time)
    TextView deliveryTime;
    @BindView(R.id.my_book_totalprice)
    TextView myBookTotalprice;
    @BindView(R.id.goods_name)
    EditText goodsName;
    @BindView(R.id.goods_phone)
    EditText goodsPhone;
    @BindView(R.id.message_edit)
    EditText messageEdit;
    @BindView(R.id.reser_submit)
    TextView reserSubmit;
    /**
     * These fields hold the intent extras copied in initView; getStringExtra returns null for an
     * absent extra, so the empty-string defaults do not survive initView.
     */
    private String goodsSpecs = "";
    private String num = "";
    private String title = "";
    private String path = "";
    private String goodsSpecsName = "";
    private String price; //商品单价
    private String goodsId = "";
    /**
     * Delivery time is only displayed and is not sent with the order.
     */
    private String time = "";

    @Override
    protected String titleName() {
        return "预定信息";
    }

    @Override
    protected void initView() {
        // Binding must come first, because every line below writes into the injected view fields.
        ButterKnife.bind(this);
        goodsSpecs = getIntent().getStringExtra("goodsSpecs");
        num = getIntent().getStringExtra("num");
        title = getIntent().getStringExtra("title");
        path = getIntent().getStringExtra("path");
        goodsSpecsName = getIntent().getStringExtra("goodsSpecsName");
        price = getIntent().getStringExtra("price");
        goodsId = getIntent().getStringExtra("goodsId");
        time = getIntent().getStringExtra("time");

        ImageLoader.centerCropUrl(this, path, myBookImg);
        myBookTitle.setText(title);
        myBookContent.setText(goodsSpecsName);
        // The display strings are plain concatenations, so a missing extra shows up as the text
        // "null" after its label.
        deliveryTime.setText("预计到货时间:"+time);
        myBookPrice.setText("￥"+price);
        myBookNum.setText("x"+num);
        // The total is price times num, e.g. price "12.5" and num "3" give ￥37.5 inside the
        // colored font tag. Both extras must be numeric strings, because BigDecimal throws on
        // null or non-numeric text.
        String html = "共:"+num+"件   合计:<font color='#ff5b4c'>"+"￥"+new BigDecimal(price).multiply(new BigDecimal(num))+"</font>";
        // Html.fromHtml turns the font tag into a colored span, so only the amount is drawn in the
        // accent color.
        myBookTotalprice.setText(Html.fromHtml(html));
    }

    @OnClick(R.id.reser_submit)
    public void onlick() {
        // The message text is read but never checked, so an empty note is still submitted.
        String preUser = goodsName.getText().toString();
        String preMobile = goodsPhone.getText().toString();
        String preDesc = messageEdit.getText().toString();
        // Name is checked before phone, so at most one prompt appears per tap; the request is sent
        // only when both are non-empty.
        if (TextUtils.isEmpty(preUser)) {
            ToastUtil.showToast("请输入姓名");
        } else if (TextUtils.isEmpty(preMobile)) {
            ToastUtil.showToast("请输入手机号");
        } else  {
            getReasonData(preUser,preMobile,preDesc);
        }
    }

    @Override
    protected void responseData(GsonBaseProtocol model, String data) throws Exception {

    }

    @Override
    protected HttpLoader initHttpLoader() {
        // No loader is given to the base class; the order request is built locally in
        // getReasonData.
        return null;
    }

    @Override
    protected int initContentView() {
        return R.layout.reservation_info_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }

    /**
     * Builds the order form from the three typed values plus the goodsId, num and goodsSpecs
     * fields set in initView.
     */
    private void getReasonData(String preUser, String preMobile, String preDesc) {
        Map<String,String> map = new HashMap<>();

        // userId comes from the logged-in user held by MyApplication.
        map.put("userId",MyApplication.getUserInfo().getId());
        map.put("preUser",preUser);
        map.put("preMobile",preMobile);
        map.put("goodsId",goodsId);
        map.put("preDesc",preDesc);
        map.put("num",num);
        map.put("goodsSpecs",goodsSpecs);

        // The reply is parsed into InsertOrderBean, whose data carries the new order id.
        RequestHttpLoader httpLoader = new RequestHttpLoader(InsertOrderBean.class);
        httpLoader.setParams(Contants.INSERTORDER,map);
        httpLoader.executor(new ResultListener<InsertOrderBean>() {
            @Override
            public void success(InsertOrderBean model, String data) throws Exception {
                Bundle bundle = new Bundle();
                // The detail screen receives the order id under the key "id".
                bundle.putString("id",model.getData().getOrderId());
                openActivity(MyBookDetailActivity.class,bundle);
                // Finishing removes this form from the back stack, so Back from the detail screen
                // skips it.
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
