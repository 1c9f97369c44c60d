/*
 * Drives checkout end to end against the test server: SettlementActivity and ReservationActivity
 * are started with the extras a spec choice produces, then the test reads the records the server
 * stored to check what the screens sent. In the settlement test an address is picked from
 * AddressActivity and two orders are submitted through the pay popup: one goes through the WeChat
 * path and one is cancelled in Alipay. Both stay unpaid, and the cancelled one leads to an order
 * detail page. The reservation test walks the form's name and phone checks before a pre-order is
 * stored and shown.
 */
package com.ixnovia;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixnovia.activity.AddressActivity;
import com.ixnovia.activity.MyBookDetailActivity;
import com.ixnovia.activity.MyOrderDetailActivity;
import com.ixnovia.activity.ReservationActivity;
import com.ixnovia.activity.SettlementActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

public class CheckoutTest extends AppTest {

    @Test
    public void checkoutWithPickedAddressLeavesOrderUnpaid() {
        loginSeededUser();
        // The "num" extra set here replaces the "2" put by goods(), so the total is 19.9 × 3 =
        // 59.7; the second screen keeps two pieces, 5999.0 × 2 = 11998.0.
        Activity decimal = start(SettlementActivity.class, goods("2001", "2001-g1", "19.9").putExtra("num", "3"));
        assertTrue(texts(decimal), shows(decimal, "合计:￥59.7") && shows(decimal, "应付:￥59.7"));
        Activity settle = start(SettlementActivity.class, goods("2001", "2001-g1", "5999.0"));
        // The default address must have loaded before the picker opens, so the later change to 李四
        // shows that picking a row replaced it.
        waitForText(settle, "张三  13800000001");
        assertTrue(shows(settle, "应付:￥11998.0"));
        settle.findViewById(R.id.check_address).performClick();
        Activity address = next(settle);
        assertTrue(address instanceof AddressActivity);
        waitForText(address, "李四");
        RecyclerView rows = address.findViewById(R.id.address_recycler);
        // Adapter position 1 is the second address row; its id A1002 is what the submitted order
        // must carry.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("address picked", () -> shows(settle, "李四  13800000009"));
        assertTrue(address.isFinishing());

        ((EditText) settle.findViewById(R.id.settle_message)).setText("下午送");
        click(settle, "提交");
        // The pay popup shows the amount with two decimals, unlike the one-decimal totals on the
        // screen.
        View pop = popup("11998.00");
        // The order is read before paying and its payType and orderState are checked after it.
        // Those checks rely on the server updating this same stored record in place.
        JSONObject order = last("mallOrders");
        assertEquals("A1002", order.getString("addressId"));
        assertEquals("下午送", order.getString("content"));
        assertEquals("2001-g1", order.getJSONArray("goods").getJSONObject(0).getString("goodsSpecs"));
        assertEquals(2, order.getIntValue("num"));
        pop.findViewById(R.id.txt_submit).performClick();
        waitFor("WeChat answer", () -> "未安装微信或微信版本过低".equals(ShadowToast.getTextOfLatestToast()));
        // With no Alipay tap, payType "1" is sent; orderState "0" shows the order stays unpaid
        // once the WeChat step fails.
        assertEquals("1", order.getString("payType"));
        assertEquals("0", order.getString("orderState"));
        assertFalse(settle.isFinishing());

        click(settle, "提交");
        pop = popup("11998.00");
        JSONObject second = last("mallOrders");
        // Choosing the Alipay row before submit turns this order's payType into "2".
        pop.findViewById(R.id.view_zhifubao).performClick();
        pop.findViewById(R.id.txt_submit).performClick();
        // A cancelled Alipay payment finishes the settlement screen and, as the next lines check,
        // opens the order detail in its 待付款 state.
        waitFor("Alipay cancel", settle::isFinishing);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals("2", second.getString("payType"));
        assertEquals("0", second.getString("orderState"));
        Activity detail = next(settle);
        assertTrue(detail instanceof MyOrderDetailActivity);
        waitForText(detail, second.getString("orderNumber"));
        assertTrue(shows(detail, "待付款"));
    }

    @Test
    public void reservationChecksNameAndPhoneThenShowsPreOrder() {
        loginSeededUser();
        // Two pieces at 5499.0 give 10998.0, and the "time" extra is shown as the expected arrival
        // date.
        Activity form = start(ReservationActivity.class, goods("2016", "2016-g1", "5499.0").putExtra("time", "2024-07-30"));
        assertTrue(shows(form, "预计到货时间:2024-07-30"));
        assertTrue(shows(form, "合计:￥10998.0"));
        assertTrue(shows(start(ReservationActivity.class, goods("2016", "2016-g1", "19.9").putExtra("num", "3")), "合计:￥59.7"));
        // Submitting checks the name before the phone, so each toast appears only once the earlier
        // field is filled.
        click(form, "提交");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.goods_name)).setText("王小明");
        click(form, "提交");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.goods_phone)).setText("13800000005");
        ((EditText) form.findViewById(R.id.message_edit)).setText("到了打电话");
        // The pre-order count is taken before submitting so that exactly one new record can be
        // asserted.
        int before = server.getData().getJSONArray("preOrders").size();
        click(form, "提交");
        waitFor("pre-order submitted", form::isFinishing);

        JSONArray preOrders = server.getData().getJSONArray("preOrders");
        assertEquals(before + 1, preOrders.size());
        JSONObject pre = last("preOrders");
        assertEquals("13800000005", pre.getString("preMobile"));
        assertEquals("到了打电话", pre.getString("preDesc"));
        // num is the "2" that goods() puts, since this screen got no "num" override.
        assertEquals(2, pre.getIntValue("num"));
        Activity detail = next(form);
        assertTrue(detail instanceof MyBookDetailActivity);
        waitForText(detail, "订单编号:   " + pre.getString("orderNumber"));
        // The detail screen lists its labels and values in order: name, phone, then message.
        assertTrue(shows(detail, "姓名, 王小明, 手机号, 13800000005, 留言, 到了打电话"));
    }

    /** The extras HomeDetailActivity gives after a spec choice of 2 pieces. */
    private static Intent goods(String id, String specs, String price) {
        // "path" is left empty. Callers override "num" or add "time" by chaining putExtra on the
        // returned Intent.
        return new Intent().putExtra("goodsSpecs", specs).putExtra("num", "2").putExtra("title", "商品" + id)
                .putExtra("path", "").putExtra("price", price).putExtra("goodsSpecsName", "黑色 128G").putExtra("goodsId", id);
    }

    /**
     * Polls until the latest popup window is showing the given amount in txt_price, then returns
     * that window's content view so its pay rows and submit button can be clicked.
     */
    private View popup(String amount) {
        waitFor("pay popup", () -> {
            PopupWindow p = shadowOf(getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && amount.equals(((TextView) p.getContentView().findViewById(R.id.txt_price)).getText().toString());
        });
        return shadowOf(getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Returns the newest record of a named array in the server data. On an empty array the index
     * becomes -1 and the read fails.
     */
    private JSONObject last(String name) {
        JSONArray a = server.getData().getJSONArray(name);
        return a.getJSONObject(a.size() - 1);
    }
}
