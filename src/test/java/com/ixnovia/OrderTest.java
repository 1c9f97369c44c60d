/*
 * Tests for the order list, order detail and pre-order screens against the stub's mallOrders and
 * preOrders data. order returns the stub's own order objects, so a put on one changes what the
 * next request returns, and a deleted order reads back as null. list finds the RecyclerView of the
 * tab the ViewPager currently shows. buttons reduces a row or a screen to the labels of its
 * visible action buttons, which is how each test checks what an order state offers. pay drives the
 * payment popup that both list rows and the detail screen open.
 */
package com.ixnovia;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixnovia.activity.HomeDetailActivity;
import com.ixnovia.activity.MyBookActivity;
import com.ixnovia.activity.MyBookDetailActivity;
import com.ixnovia.activity.MyOrderActivity;
import com.ixnovia.activity.MyOrderDetailActivity;
import com.ixnovia.fragment.MyOrderListFragment;
import com.ixnovia.stub.AppHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends AppTest {

    @Test
    public void ordersByStatePagedAndCancelledInDetail() {
        loginSeededUser();
        // pageType 1 with state "0" opens on the unpaid tab, where M1001 is the only row.
        MyOrderActivity orders = start(MyOrderActivity.class, new Intent().putExtra("pageType", 1).putExtra("orderState", "0"));
        RecyclerView unpaid = list(orders);
        waitFor("unpaid orders", () -> unpaid.getAdapter().getItemCount() == 1);
        assertTrue(AppHost.texts(row(unpaid, 0)).toString().contains("星辰 X1"));

        ((View) view(orders.findViewById(R.id.order_tab), "全部").getParent()).performClick();
        // list is called again after the switch because it returns the list of whichever tab is
        // current.
        RecyclerView all = list(orders);
        // A page holds ten rows; loading more brings the total to twelve.
        waitFor("page 1", () -> all.getAdapter().getItemCount() == 10);
        loadMore(all);
        waitFor("page 2", () -> all.getAdapter().getItemCount() == 12);
        row(all, 0).performClick();
        Activity detail = next(orders);
        assertTrue(detail instanceof MyOrderDetailActivity);
        // Row 0 of the full list is M1001, the newest order.
        JSONObject order = order("M1001");
        waitForText(detail, "订单编号:      " + order.getString("orderNumber"));
        click(detail, "复制");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(order.getString("orderNumber"), ((ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        click(detail, "取消订单");
        waitFor("cancelled", detail::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // Cancelling sets the order's state in the stub to "7".
        assertEquals("7", order.getString("orderState"));
        // Both lists reload. The unpaid tab empties and shows its empty label. The full list
        // returns to its first page, so it has 10 rows again rather than 12, and row 0 offers only
        // deletion.
        waitFor("unpaid list reloaded", () -> unpaid.getAdapter().getItemCount() == 0 && shows(orders, "没有数据"));
        waitFor("all list reloaded from page 1", () -> buttons(row(all, 0), R.id.cancel_order, R.id.withdrawal).equals("删除订单;"));
        assertEquals(10, all.getAdapter().getItemCount());
    }

    @Test
    public void listRowButtonsFollowOrderState() throws Exception {
        loginSeededUser();
        MyOrderActivity orders = start(MyOrderActivity.class, new Intent().putExtra("pageType", 0).putExtra("orderState", ""));
        RecyclerView rows = list(orders);
        waitFor("orders", () -> rows.getAdapter().getItemCount() == 10);
        // a state the list offers nothing for, bound into the row that showed the unpaid order
        order("M1001").put("orderState", "6");
        // Pulling to refresh rebinds row 0 with state "6", which must hide both buttons.
        pull((SwipeRefreshLayout) rows.getParent());
        waitFor("row without buttons", () -> buttons(row(rows, 0), R.id.cancel_order, R.id.withdrawal).isEmpty());
        // Restoring "0" and refreshing again checks that the rebound row shows its buttons after
        // they were hidden.
        order("M1001").put("orderState", "0");
        pull((SwipeRefreshLayout) rows.getParent());
        waitFor("unpaid row again", () -> !buttons(row(rows, 0), R.id.cancel_order, R.id.withdrawal).isEmpty());
        // newest first: M1001 "0", M1002 "2", M1003 "4", M1004 "5", M1005 "7", M1006 "8", M1007 "9"
        String[] shown = {"取消订单;付款;", "", "确认收货;", "再次购买;", "删除订单;", "删除订单;", "删除订单;"};
        for (int i = 0; i < shown.length; i++) {
            assertEquals("row " + i, shown[i], buttons(row(rows, i), R.id.cancel_order, R.id.withdrawal));
        }

        // The pay button of the unpaid row opens the popup with that order's amount. Choosing
        // WeChat ends in the not-installed toast, but the stub has already recorded payType "1".
        row(rows, 0).findViewById(R.id.withdrawal).performClick();
        pay(false, "5999.00");
        waitFor("WeChat answer", () -> "未安装微信或微信版本过低".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", order("M1001").getString("payType"));

        // Row 2 is M1003 in state "4". Confirming receipt moves it to "5" and removes it from this
        // list, leaving 9 rows.
        row(rows, 2).findViewById(R.id.withdrawal).performClick();
        waitFor("confirmed row removed", () -> rows.getAdapter().getItemCount() == 9);
        assertEquals("5", order("M1003").getString("orderState"));

        // With M1003 removed, row 2 is M1004 in state "5", whose left button buys again and opens
        // the goods detail for id "2007".
        row(rows, 2).findViewById(R.id.cancel_order).performClick();
        Intent again = shadowOf(orders).getNextStartedActivity();
        assertEquals(HomeDetailActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("2007", again.getStringExtra("id"));

        // Cancelling M1001 from its row reloads the list to 10 rows, with row 0 offering only
        // deletion.
        row(rows, 0).findViewById(R.id.cancel_order).performClick();
        waitFor("list reloaded", () -> rows.getAdapter().getItemCount() == 10 && buttons(row(rows, 0), R.id.cancel_order, R.id.withdrawal).equals("删除订单;"));
        assertEquals("7", order("M1001").getString("orderState"));

        // The first deletion takes row 0 (M1001). After that, M1002, M1003 and M1004 fill rows 0
        // to 2, so row 3 holds M1005, then M1006, then M1007 as each one is removed.
        String[] deleted = {"M1001", "M1005", "M1006", "M1007"};
        for (int i = 0; i < deleted.length; i++) {
            // The count is read before each click, so the wait expects exactly one row fewer.
            int count = rows.getAdapter().getItemCount();
            row(rows, i == 0 ? 0 : 3).findViewById(R.id.cancel_order).performClick();
            waitFor("row deleted", () -> rows.getAdapter().getItemCount() == count - 1);
            assertNull(order(deleted[i]));
        }
    }

    @Test
    public void detailButtonsFollowOrderState() {
        loginSeededUser();
        // M1002, in state "2", offers neither button on the detail screen.
        assertEquals("", buttons(detail("M1002").getWindow().getDecorView(), R.id.cancel_order, R.id.payment));

        Activity d = detail("M1004");
        assertEquals("再次购买;", buttons(d.getWindow().getDecorView(), R.id.cancel_order, R.id.payment));
        click(d, "再次购买");
        Intent again = shadowOf(d).getNextStartedActivity();
        assertEquals(HomeDetailActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("2007", again.getStringExtra("id"));

        // Each case gives an order id, its expected buttons and the toast shown after pressing its
        // one button. The button's label is the expected string without the ";", and the detail
        // screen must finish after the press.
        String[][] cases = {{"M1003", "确认收货;", "确认收货成功"}, {"M1005", "删除订单;", "删除成功"}};
        for (String[] c : cases) {
            Activity one = detail(c[0]);
            assertEquals(c[1], buttons(one.getWindow().getDecorView(), R.id.cancel_order, R.id.payment));
            click(one, c[1].replace(";", ""));
            waitFor(c[1], one::isFinishing);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertEquals("5", order("M1003").getString("orderState"));
        assertNull(order("M1005"));

        // The unpaid M1001 offers cancel and pay. Choosing Alipay ends with the cancel toast and
        // payType "2" recorded, and the detail screen finishes after starting a new detail screen
        // for the same order.
        d = detail("M1001");
        assertEquals("取消订单;付款;", buttons(d.getWindow().getDecorView(), R.id.cancel_order, R.id.payment));
        click(d, "付款");
        pay(true, "5999.00");
        waitFor("Alipay cancel", d::isFinishing);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals("2", order("M1001").getString("payType"));
        Intent shown = shadowOf(d).getNextStartedActivity();
        assertEquals(MyOrderDetailActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("M1001", shown.getStringExtra("id"));
    }

    @Test
    public void preOrdersPagedAndShownInDetail() {
        loginSeededUser();
        JSONArray pre = server.getData().getJSONArray("preOrders");
        // Adds ten clones of the first pre-order with ids P90 to P99 and createDate seconds 0 to
        // 9. Index 0 stays the original because add appends. A total of twelve after loading more
        // means two pre-orders were seeded, with ten on the first page.
        for (int i = 0; i < 10; i++) {
            pre.add(((JSONObject) pre.getJSONObject(0).clone()).fluentPut("id", "P9" + i).fluentPut("createDate", "2024-01-01 00:00:0" + i));
        }
        Activity books = start(MyBookActivity.class);
        RecyclerView rows = books.findViewById(R.id.my_book_recycler);
        waitFor("page 1", () -> rows.getAdapter().getItemCount() == 10);
        // The row's texts are matched in their list string form, so neighbouring views appear
        // joined by ", ".
        assertTrue(AppHost.texts(row(rows, 0)).toString().contains("青禾 Fold 4, 黑色 256G, ￥8999.0, x2, 共2件  合计:￥17998.0"));
        loadMore(rows);
        waitFor("page 2", () -> rows.getAdapter().getItemCount() == 12);

        row(rows, 0).performClick();
        Activity detail = next(books);
        assertTrue(detail instanceof MyBookDetailActivity);
        // Row 0 must be the second seeded pre-order, not a clone. This label's spacing differs
        // from the order detail screen's and must match exactly.
        waitForText(detail, "订单编号:   " + pre.getJSONObject(1).getString("orderNumber"));
        assertTrue(shows(detail, "青禾 Fold 4"));
    }

    private Activity detail(String id) {
        // Returns only once the stub's order number is on screen, so the buttons are bound by
        // then; id must exist in mallOrders.
        Activity d = start(MyOrderDetailActivity.class, new Intent().putExtra("id", id));
        waitForText(d, "订单编号:      " + order(id).getString("orderNumber"));
        return d;
    }

    /** Chooses WeChat or Alipay in the pay popup showing the amount, then submits. */
    private void pay(boolean alipay, String amount) {
        // Waits for a popup that is showing and whose price text equals amount, for example
        // "5999.00", so an earlier popup cannot satisfy the check.
        waitFor("pay popup", () -> {
            PopupWindow p = shadowOf(getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && amount.equals(((TextView) p.getContentView().findViewById(R.id.txt_price)).getText().toString());
        });
        View pop = shadowOf(getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(alipay ? R.id.view_zhifubao : R.id.view_weixin).performClick();
        pop.findViewById(R.id.txt_submit).performClick();
    }

    private static RecyclerView list(MyOrderActivity orders) {
        // The ViewPager's current index is matched against each list fragment's pageType argument,
        // so tab order and pageType must agree; if no fragment matches, the test fails.
        int current = ((ViewPager) orders.findViewById(R.id.order_viewpager)).getCurrentItem();
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderListFragment && f.getArguments().getInt("pageType") == current) {
                return f.getView().findViewById(R.id.my_order_recycler);
            }
        }
        throw new AssertionError("no list for tab " + current);
    }

    /**
     * Joins each id's label followed by ";" only while that view is shown, in ids order. For
     * example, cancel and pay both visible give "取消订单;付款;", and neither visible gives "". Each id
     * must exist under root, and a view under a hidden ancestor counts as not shown.
     */
    private static String buttons(View root, int... ids) {
        String s = "";
        for (int id : ids) {
            TextView b = root.findViewById(id);
            s += b.isShown() ? b.getText() + ";" : "";
        }
        return s;
    }

    private JSONObject order(String id) {
        // Scans mallOrders linearly and returns the stub's own object, or null when no order has
        // that id.
        for (Object o : server.getData().getJSONArray("mallOrders")) {
            if (id.equals(((JSONObject) o).getString("id"))) return (JSONObject) o;
        }
        return null;
    }
}
