/*
 * Checks the goods detail screen, HomeDetailActivity, against goods records in the test server's
 * data. The tests edit a record's spec groups before the screen is started, so the screen loads
 * the changed prices and stock. The spec dialog is driven through a few static helpers, and each
 * of them idles the main looper before reading the latest dialog, so clicks and toasts have
 * settled. Further tests cover the login and spec checks before buying or reserving, the extras
 * handed to the settlement and reservation screens, and the share board's result.
 */
package com.ixnovia;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixnovia.activity.HomeDetailActivity;
import com.ixnovia.activity.LoginActivity;
import com.ixnovia.activity.ReservationActivity;
import com.ixnovia.activity.SettlementActivity;
import com.ixnovia.stub.AppHost;
import com.ixnovia.utils.Tools;
import com.obrimex.kuaishou.myproject.view.HeaderView;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailTest extends AppTest {

    @Test
    public void detailFillsImagesPricesTypeLinesAndDescription() {
        HomeDetailActivity a = detail("2013");
        assertTrue(texts(a), shows(a, "返现专区, 海蓝 M60 返现版, 购买参与返现, ￥6999.0, ￥7999.0, 购买即参与返现排队，排满返现300元, 已购买12人 现在购买将排队3人, 运费"));
        assertEquals(1, ((ViewPager) ((Banner) a.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals(Tools.getNewContent(goods("2013").getString("description")),
                shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);

        HomeDetailActivity plain = detail("2003");
        assertTrue(texts(plain), shows(plain, "商品详情, 星辰 S, 小屏轻薄, ￥2999.0, ￥3499.0, 运费, 规格"));
        HomeDetailActivity pre = detail("2016");
        assertTrue(texts(pre), shows(pre, "新品预订, 海蓝 P70, 新品首发, ￥5499.0, ￥5999.0, 预计到货时间:2024-07-30, 规格"));
        assertTrue(shows(pre, "我要预订"));
    }

    @Test
    public void specDialogShowsMatchingGroupAndLimitsCount() {
        JSONArray groups = goods("2001").getJSONObject("goodsSpecs").getJSONArray("goodsSpecGroups");
        // These edits change the server's stored spec groups before the screen loads them. Group 3
        // gets new prices, and group 1 gets stock 3 along with new prices.
        groups.getJSONObject(3).fluentPut("salePrice", 6099.0).fluentPut("price", 7099.0);
        groups.getJSONObject(1).fluentPut("remainStockKeeping", 3).fluentPut("salePrice", 5899.0).fluentPut("price", 6899.0);
        HomeDetailActivity a = detail("2001");
        a.findViewById(R.id.detail_specification).performClick();
        // Before any spec is chosen, the dialog shows the goods' own price and stock of 100 with a
        // count of 1.
        assertEquals("[￥5999.0, 库存100件, 颜色, 黑色, 白色, 内存, 128G, 256G, 数量, 1, 确定]", dialogTexts());
        tap(R.id.sure);
        assertEquals("请选择规格数量", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Picking only a color still leaves the choice incomplete: the price stays the same and
        // confirming is refused.
        pick("白色");
        assertTrue(dialogTexts().startsWith("[￥5999.0, 库存100件"));
        ShadowToast.reset();
        tap(R.id.sure);
        assertEquals("请选择规格数量", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // 白色 with 256G matches group 3, so the price becomes 6099.0 and the stock 10.
        pick("256G");
        assertTrue(dialogTexts().startsWith("[￥6099.0, 库存10件"));
        // The count never drops below 1. Nine taps on plus reach 10, which equals the stock, and
        // one more tap is refused with 库存不足.
        tap(R.id.jian_num);
        assertEquals("1", num());
        for (int i = 0; i < 9; i++) tap(R.id.jia_num);
        assertEquals("10", num());
        ShadowToast.reset();
        tap(R.id.jia_num);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("10", num());
        // Switching to 黑色 matches group 1, whose stock is 3, and the count of 10 is cut down to 3.
        pick("黑色");
        assertTrue(dialogTexts().startsWith("[￥5899.0, 库存3件"));
        assertEquals("3", num());
        tap(R.id.sure);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Confirming a full choice closes the dialog and copies that group's two prices and the
        // chosen text with its count onto the page.
        assertTrue(texts(a), shows(a, "￥5899.0, ￥6899.0") && shows(a, "已选  黑色 256Gx3"));

        // Once the first group is removed, a full pick of 黑色 and 128G no longer matches any group,
        // so confirming is still refused.
        groups.remove(0);
        detail("2001").findViewById(R.id.detail_specification).performClick();
        pick("黑色", "128G");
        ShadowToast.reset();
        tap(R.id.sure);
        assertEquals("请选择规格数量", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyNeedsLoginAndSpecThenOpensCheckoutOrReservation() {
        // Group 2 gets its own sale price, so the checkout must carry 5899.0 and spec id 2001-g3.
        goods("2001").getJSONObject("goodsSpecs").getJSONArray("goodsSpecGroups").getJSONObject(2).put("salePrice", 5899.0);
        HomeDetailActivity a = detail("2001");
        click(a, "立即购买");
        // When logged out, the buy button starts the login screen instead of checkout.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        loginSeededUser();
        // When logged in but with no spec chosen, the buy button opens the spec dialog.
        click(a, "立即购买");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        pick("白色", "128G");
        tap(R.id.jia_num);
        tap(R.id.sure);
        click(a, "立即购买");
        // Unlike the get call used elsewhere, peek leaves the intent in the started-activity queue
        // for next(a).
        Intent buy = shadowOf(a).peekNextStartedActivity();
        assertEquals(SettlementActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("[2001-g3, 2, 5899.0, 白色 128G, 2001]", Arrays.asList(buy.getStringExtra("goodsSpecs"), buy.getStringExtra("num"),
                buy.getStringExtra("price"), buy.getStringExtra("goodsSpecsName"), buy.getStringExtra("goodsId")).toString());
        SettlementActivity settle = (SettlementActivity) next(a);
        // Two pieces at 5899.0 give 11798.0.
        assertTrue(texts(settle), shows(settle, "星辰 X1, 白色 128G, 5899.0, x2") && shows(settle, "共:2件 合计:￥11798.0"));

        // Group 1 of the pre-order item carries 5699.0 and spec id 2016-g2. With no plus taps the
        // count stays "1", and the arrival date goes along as "time".
        goods("2016").getJSONObject("goodsSpecs").getJSONArray("goodsSpecGroups").getJSONObject(1).put("salePrice", 5699.0);
        HomeDetailActivity pre = detail("2016");
        click(pre, "我要预订");
        pick("黑色", "256G");
        tap(R.id.sure);
        click(pre, "我要预订");
        Intent book = shadowOf(pre).getNextStartedActivity();
        assertEquals(ReservationActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("[2016-g2, 1, 5699.0, 黑色 256G, 2024-07-30]", Arrays.asList(book.getStringExtra("goodsSpecs"), book.getStringExtra("num"),
                book.getStringExtra("price"), book.getStringExtra("goodsSpecsName"), book.getStringExtra("time")).toString());
    }

    @Test
    public void shareBoardPickFetchesUrlAndShowsOutcome() {
        HomeDetailActivity a = detail("2001");
        a.findViewById(HeaderView.RIGHT).performClick();
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("[微信, 朋友圈, QQ]", Arrays.toString(shadowOf(board).getItems()));
        // Item 1 is 朋友圈. The toast expected afterwards starts with a space.
        shadowOf(board).clickOnItem(1);
        waitFor("share outcome", () -> " 分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Starts the detail screen for an id and waits until the name stored for that id is shown, so
     * the server reply has been applied.
     */
    private HomeDetailActivity detail(String id) {
        HomeDetailActivity a = start(HomeDetailActivity.class, new Intent().putExtra("id", id));
        waitForText(a, goods(id).getString("name"));
        return a;
    }

    /**
     * Searches the server's goods array by id and returns the live record, so edits to it reach
     * screens started afterwards. An unknown id fails the test.
     */
    private JSONObject goods(String id) {
        for (Object g : server.getData().getJSONArray("goods")) {
            if (id.equals(((JSONObject) g).getString("id"))) return (JSONObject) g;
        }
        throw new AssertionError("no goods " + id);
    }

    private static View dialogRoot() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static String dialogTexts() {
        return AppHost.texts(dialogRoot()).toString();
    }

    private static String num() {
        return ((TextView) dialogRoot().findViewById(R.id.num_text)).getText().toString();
    }

    /** Taps spec items by their names in the open spec dialog. */
    private static void pick(String... items) {
        for (String item : items) {
            TextView v = view(dialogRoot(), item);
            assertNotNull("no spec item " + item, v);
            v.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void tap(int id) {
        dialogRoot().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
