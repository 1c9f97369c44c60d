/*
 * Lets the user pick one value in each specification group of a product, plus a quantity, in a
 * bottom dialog, then passes the choice to an OnGoodsListener. setlist has to supply the context,
 * product and current selection before bindView runs, because bindView reads all three. The
 * SpecificationBottomAdapter reports every change of selection back through onGoods. onGoods joins
 * the chosen ids and, once every group has one, lets setSelectCount find the matching spec group
 * to refresh stock, price and the confirm button. onclick steps the quantity, closes the dialog or
 * confirms.
 */
package com.ixnovia.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obrimex.kuaishou.myproject.utils.ToastUtil;
import com.ixnovia.R;
import com.ixnovia.adapter.SpecificationBottomAdapter;
import com.ixnovia.model.GoodsDetailBean;
import com.ixnovia.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class SpecificationBottomDialog extends BaseBottomDialog implements SpecificationBottomAdapter.OnShopCartListener {
    @BindView(R.id.goods_img)
    CustomShapeImageView goodsImg;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.goods_inventory)
    TextView goodsInventory;
    @BindView(R.id.remove_img)
    ImageView removeImg;
    @BindView(R.id.color_recycler)
    RecyclerView colorRecycler;
    @BindView(R.id.jian_num)
    ImageView jianNum;
    @BindView(R.id.num_text)
    TextView numText;
    @BindView(R.id.jia_num)
    ImageView jiaNum;
    @BindView(R.id.sure)
    TextView sure;
    private Context context;
    private SpecificationBottomAdapter specificationBottomAdapter;
    private GoodsDetailBean goodsDetailBean;
    /**
     * Comma-joined selected ids, compared with each spec group's getGroupIds. The value "" means
     * nothing has been joined yet, and confirm then refuses.
     */
    private String groupIds = "";
    /**
     * True when every group has a selection and, once setSelectCount has run, a spec group
     * matched. Confirm requires it.
     */
    private boolean saleCountType = true;
    /**
     * Stock of the last matched spec group. It stays 0 until a match, and 0 greys the confirm
     * button.
     */
    private int goodsSaleCount;
    private OnGoodsListener onGoodsListener;
    private String goodsSpecs = "";
    private String goodsSpecsName = "";
    private String price;
    private String saleprice;
    /**
     * One entry per specification group, with "" for a group that has no choice yet, as onGoods
     * reads it.
     */
    private List<String> spaceIdList = new ArrayList<>();
    /**
     * Index of the first group that has no selection, as found by onGoods.
     */
    private int noSpaceIdPosition;
    Unbinder unbinder;
    Unbinder unbinderOther;

    public void setlist(Context context, GoodsDetailBean goodsDetailBean, List<String> spaceIdList) {
        this.context = context;
        this.goodsDetailBean = goodsDetailBean;
        this.spaceIdList = spaceIdList;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.detail_specification_bottom;
    }

    @Override
    public void bindView(View v) {

        unbinder = ButterKnife.bind(this, v);
        specificationBottomAdapter = new SpecificationBottomAdapter();
        // context comes from setlist, which is why setlist has to be called before the dialog
        // builds its view.
        colorRecycler.setLayoutManager(new LinearLayoutManager(context));
        colorRecycler.setAdapter(specificationBottomAdapter);
        specificationBottomAdapter.setlist(spaceIdList);
        specificationBottomAdapter.setNewData(goodsDetailBean.getData().getGoodsSpecs().getGoodsSKUs());
        specificationBottomAdapter.setOnShopCartListener(SpecificationBottomDialog.this);
        ImageLoader.centerCropUrl(context, goodsDetailBean.getData().getImage(), goodsImg);
        // A non-empty earlier selection is replayed through onGoods to restore stock and price.
        // Otherwise the product-level sale price and total stock are shown.
        if (spaceIdList.size() > 0) {
            onGoods(spaceIdList);
        } else {
            goodsPrice.setText("￥" + goodsDetailBean.getData().getSalePrice());
            goodsInventory.setText("库存" + goodsDetailBean.getData().getRemainStockKeeping() + "件");
        }

    }

    @OnClick({R.id.remove_img, R.id.jian_num, R.id.jia_num, R.id.sure})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.jia_num:
                // The increment stops once the count equals the matched group's stock and shows an
                // out-of-stock toast instead.
                if (goodsSaleCount == Integer.valueOf(numText.getText().toString())) {
                    ToastUtil.showToast("库存不足");
                } else {
                    numText.setText(Integer.valueOf(numText.getText().toString()) + 1 + "");
                }
                break;
            case R.id.jian_num:
                // The decrement never takes the count below 1.
                if (Integer.valueOf(numText.getText().toString()) > 1) {
                    numText.setText(Integer.valueOf(numText.getText().toString()) - 1 + "");
                }
                break;
            case R.id.remove_img:
                dismiss();
                break;
            case R.id.sure:
                // Refused until onGoods has joined an id for every group and a group matches them.
                if (groupIds.equals("") || !saleCountType) {
                    ToastUtil.showToast("请选择规格数量");
                } else {
                    // Expects a listener registered through setOnShopCartListener. It receives the
                    // matched group's id, name, price and sale price, the quantity text and the
                    // selection list.
                    onGoodsListener.onGoods(goodsSpecs, numText.getText().toString(), goodsSpecsName, price, saleprice, spaceIdList);
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views and click listeners bound in bindView.
        unbinder.unbind();
    }

    // 拼接已选规格 id，全部选中时才刷新库存和价格
    @Override
    public void onGoods(List<String> spaceIdList) {
        // For example, ["12","34"] builds "12,34", keeps saleCountType true and calls
        // setSelectCount at the last index. ["12",""] builds "12,", sets saleCountType false and
        // noSpaceIdPosition to 1, then stops.
        this.spaceIdList = spaceIdList;
        groupIds = "";
        for (int i = 0; i < spaceIdList.size(); i++) {
            if (i + 1 == spaceIdList.size()) {
                groupIds = groupIds + spaceIdList.get(i);
            } else {
                groupIds = groupIds + spaceIdList.get(i) + ",";
            }
            // An empty id means a group is still unselected. Breaking here skips setSelectCount,
            // so the stock and price shown earlier stay on screen.
            if (spaceIdList.get(i).equals("")) {
                saleCountType = false;
                noSpaceIdPosition = i;
                break;
            } else {
                saleCountType = true;
                if (i == spaceIdList.size() - 1) {
                    setSelectCount();
                }
            }

        }
    }

    /**
     * Finds the group whose ids equal groupIds and copies its stock, prices, id and name. With no
     * match, the fields keep their earlier values and saleCountType turns false, so confirm is
     * refused.
     */
    public void setSelectCount() {
        // Skipped when onGoods found an empty id. The flag is cleared first so that only a
        // matching group sets it back to true.
        if (saleCountType) {
            saleCountType = false;
            for (int i = 0; i < goodsDetailBean.getData().getGoodsSpecs().getGoodsSpecGroups().size(); i++) {
                if (groupIds.equals(goodsDetailBean.getData().getGoodsSpecs().getGoodsSpecGroups().get(i).getGroupIds())) {
                    saleCountType = true;
                    goodsSaleCount = goodsDetailBean.getData().getGoodsSpecs().getGoodsSpecGroups().get(i).getRemainStockKeeping();
                    goodsInventory.setText("库存" + goodsSaleCount + "件");
                    goodsPrice.setText("￥" + goodsDetailBean.getData().getGoodsSpecs().getGoodsSpecGroups().get(i).getSalePrice());
                    goodsSpecs = goodsDetailBean.getData().getGoodsSpecs().getGoodsSpecGroups().get(i).getId();
                    goodsSpecsName = goodsDetailBean.getData().getGoodsSpecs().getGoodsSpecGroups().get(i).getName();
                    price = goodsDetailBean.getData().getGoodsSpecs().getGoodsSpecGroups().get(i).getPrice() + "";
                    saleprice = goodsDetailBean.getData().getGoodsSpecs().getGoodsSpecGroups().get(i).getSalePrice() + "";
                    // Clamps the quantity to the new stock. With 5 chosen and a stock of 3, the
                    // count becomes 3; with a stock of 0 it becomes 0.
                    if (goodsSaleCount < Integer.valueOf(numText.getText().toString())) {
                        numText.setText(goodsSaleCount + "");
                    }
                }
            }
        }
        // Runs even when no group matched, using the last stock found (0 before any match). The
        // button colour therefore follows the last matched group.
        if (goodsSaleCount == 0) {
            sure.setBackgroundResource(R.color.black_text3);
        } else {
            sure.setBackgroundResource(R.color.app_color);
        }
    }

    public void setOnShopCartListener(OnGoodsListener onGoodsListener) {
        this.onGoodsListener = onGoodsListener;
    }

    public interface OnGoodsListener {
        public void onGoods(String goodsSpecs, String numText, String goodsSpecsName, String price, String saleprice, List<String> spaceIdList);

    }
}
