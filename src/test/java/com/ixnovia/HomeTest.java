/*
 * Tests the home tab of MainActivity: portal rows, category tiles, banner pages, the purchase
 * ticker and its empty state, and the pages they open. Each tap is checked through the next
 * started intent's class and extras, and several target screens are then started to check the
 * content they load from the test server. Other tests cover the customer tab's web page and the
 * notice list's paging down to its detail and empty screens. The helpers find banner pages,
 * WebViews and list rows inside the activity's views.
 */
package com.ixnovia;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.ixnovia.activity.HomeDetailActivity;
import com.ixnovia.activity.HomeListActivity;
import com.ixnovia.activity.HomeTypeActivity;
import com.ixnovia.activity.NoticeActivity;
import com.ixnovia.activity.NoticeDetailActivity;
import com.ixnovia.activity.PhoneSeachActivity;
import com.ixnovia.model.AdvertBean;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screen height is set to 3000 dp so that lists far down the home page bind their rows and
 * their texts can be found and clicked.
 */
@Config(qualifiers = "h3000dp")
public class HomeTest extends AppTest {

    @Test
    public void homeShowsPortalFeedAndOpensPages() {
        MainActivity main = home();
        assertTrue(texts(main).contains("新手指南, 会员权益, 返现规则, 售后服务"));
        assertTrue(shows(main, "热门机型") && shows(main, "旗舰芯片 4800万像素"));
        assertTrue(main.findViewById(R.id.tip_view).isShown() && shows(main, "成功购买"));
        assertTrue(main.findViewById(R.id.home_bottom_recycler).isShown() && shows(main, "138****0001"));

        // Keeping three pages on each side makes every banner page a child of the pager, so each
        // one can be clicked in turn.
        banner(main).setOffscreenPageLimit(3);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < banner(main).getChildCount(); i++) {
            banner(main).getChildAt(i).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            opened.add(intent == null ? "-" : intent.getComponent().getShortClassName() + " " + intent.getStringExtra("id"));
            if (intent != null && intent.hasExtra("advert")) assertEquals("活动专题", ((AdvertBean.DataBean) intent.getSerializableExtra("advert")).getAdvertTitle());
        }
        // The second page opens an advert screen without an id, and the fourth opens nothing,
        // shown as "-".
        assertEquals("[.activity.HomeDetailActivity 2001, .activity.HomeAdvertActivity null, .activity.HomeTypeActivity art5, -]", opened.toString());

        clickRow(main, "返现规则");
        assertOpened(main, HomeTypeActivity.class, "id", "art3");
        ((ViewGroup) main.findViewById(R.id.home_cate_recycler)).getChildAt(1).performClick();
        Intent tile = assertOpened(main, HomeListActivity.class, "pCategoryId", "c3");
        assertEquals("新品预订", tile.getStringExtra("title"));
        clickRow(main, "返现爆款");
        Intent series = assertOpened(main, HomeListActivity.class, "categoryId", "s2");
        assertEquals("c2", series.getStringExtra("pCategoryId"));
        clickRow(main, "旗舰芯片 4800万像素");
        assertOpened(main, HomeDetailActivity.class, "id", "2001");
        main.findViewById(R.id.home_bottom_advert).performClick();
        assertOpened(main, HomeDetailActivity.class, "id", "2013");
        click(main, "搜索");
        assertOpened(main, PhoneSeachActivity.class, null, null);
        main.findViewById(R.id.img_news).performClick();
        assertOpened(main, NoticeActivity.class, null, null);

        // After the stored user's mobile is changed, the ticker's reload must show it masked as
        // 137****0003.
        user("13800000001").put("mobile", "13700000003");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        waitFor("ticker reload", () -> shows(main, "137****0003成功购买"));
        assertEquals(10, ((RecyclerView) main.findViewById(R.id.home_bottom_recycler)).getAdapter().getItemCount());
        // With no orders left, the next ticker reload swaps the list for the empty view.
        server.getData().getJSONArray("mallOrders").clear();
        waitFor("empty text after the 10 s reload", () -> main.findViewById(R.id.home_bottom_emty).isShown());
        assertFalse(main.findViewById(R.id.home_bottom_recycler).isShown());
    }

    @Test
    public void typeAndAdvertPagesShowTheirContent() {
        MainActivity main = home();
        clickRow(main, "会员权益");
        Activity type = next(main);
        waitFor("article", () -> lastData(type) != null);
        assertTrue(shows(type, "会员权益"));
        assertTrue(lastData(type).contains("<p>会员专区商品享会员价。</p>"));

        banner(main).getChildAt(1).performClick();
        Activity advert = next(main);
        assertTrue(shows(advert, "活动专题"));
        // The advert page loads the advert's image path resolved against the server's base URL.
        assertEquals(server.getBaseUrl() + "static/img.png", shadowOf(web(advert)).getLastLoadedUrl());
    }

    @Test
    public void customerTabLoadsServiceAddress() {
        MainActivity main = start(MainActivity.class);
        click(main, "客服");
        waitFor("customer page", () -> web(main) != null && shadowOf(web(main)).getLastLoadedUrl() != null);
        assertEquals(server.getBaseUrl() + "static/page.html", shadowOf(web(main)).getLastLoadedUrl());
    }

    @Test
    public void noticesPageToTheEndAndOpenDetail() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.img_news).performClick();
        Activity notices = next(main);
        waitForText(notices, "端午活动");
        RecyclerView list = notices.findViewById(R.id.notice_recycler);
        assertEquals(10, list.getAdapter().getItemCount());
        // Each 1.5 s idle lets the notice list load its next page, from 10 rows up to the final
        // 12.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitForText(notices, "系统上线");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        clickRow(notices, "公告一");
        Activity detail = next(notices);
        assertEquals(NoticeDetailActivity.class, detail.getClass());
        waitFor("notice body", () -> lastData(detail) != null);
        assertTrue(shows(detail, "公告一") && shows(detail, "2024-05-01 09:00:00"));
        assertTrue(lastData(detail).contains("<p>公告一内容</p>"));
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(list.isShown());

        // With an empty notice array, the list is hidden and 没有数据 is shown.
        server.getData().put("notices", new JSONArray());
        Activity empty = start(NoticeActivity.class);
        waitForText(empty, "没有数据");
        assertFalse(empty.findViewById(R.id.notice_recycler).isShown());
    }

    private MainActivity home() {
        MainActivity main = start(MainActivity.class);
        // Waits until the portal row, the ticker and the banner have all filled in, so the later
        // taps find their views.
        waitFor("home page", () -> shows(main, "热门机型") && shows(main, "139****0002") && banner(main).getChildCount() > 0);
        return main;
    }

    private static ViewPager banner(Activity a) {
        // The banner's first child is the pager holding its pages.
        return (ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
    }

    private static WebView web(Activity a) {
        return a.findViewById(R.id.cus_web);
    }

    private static String lastData(Activity a) {
        // Notice details load into notice_content, and every other page into cus_web. The method
        // returns null until loadDataWithBaseURL has been called.
        WebView w = a.findViewById(a instanceof NoticeDetailActivity ? R.id.notice_content : R.id.cus_web);
        return shadowOf(w).getLastLoadDataWithBaseURL() == null ? null : shadowOf(w).getLastLoadDataWithBaseURL().data;
    }

    private static void clickRow(Activity a, String text) {
        View v = view(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    private static Intent assertOpened(Activity from, Class<?> cls, String key, String value) {
        // Takes the next started intent off the queue, so each call checks a different tap. A null
        // key skips the extra check.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        if (key != null) assertEquals(value, i.getStringExtra(key));
        return i;
    }
}
