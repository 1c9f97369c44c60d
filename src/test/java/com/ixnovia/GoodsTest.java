/*
 * Tests the goods lists: a category list in HomeListActivity, the phone tab of MainActivity with
 * its brand and price filters, and the search screen. Rows come from the test server's goods data,
 * which the tests change and then refresh to see the effect. Shared helpers read row counts, names
 * and tag markers straight from each RecyclerView, and assertDetailOpens taps a row and checks
 * that the detail intent carries the right goods id. One test swaps RxJava's io scheduler, and
 * resetRx restores it after every test.
 */
package com.ixnovia;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixnovia.activity.HomeDetailActivity;
import com.ixnovia.activity.HomeListActivity;
import com.ixnovia.activity.PhoneSeachActivity;
import com.ixnovia.fragment.PhoneFragment;
import com.obrimex.kuaishou.myproject.view.HeaderView;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

public class GoodsTest extends AppTest {

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void categoryListLoadsMoreAndOpensDetail() {
        HomeListActivity a = start(HomeListActivity.class, new Intent()
                .putExtra("pCategoryId", "c1").putExtra("title", "热门机型").putExtra("categoryId", "s1"));
        RecyclerView list = a.findViewById(R.id.seach_recycler);
        // Pages hold 10 rows. The second page adds the last 2, for 12, and row 11 is goods 2012.
        waitFor("page 1", () -> rows(list) == 10);
        assertTrue(shows(a, "热门机型"));
        loadMore(list);
        waitFor("page 2", () -> rows(list) == 12);
        assertEquals("[星辰 X1, 星辰 X1 Pro, 星辰 S, 海蓝 M60, 海蓝 N12, 海蓝 E70, 青禾 14, 青禾 Note 13, 青禾 Civi, 远航 F7, 远航 R11, 远航 A2]",
                names(list).toString());
        assertDetailOpens(a, list, 11, "2012");
    }

    @Test
    public void listStopsAtTotalPageRefreshesAndShowsEmpty() throws Exception {
        HomeListActivity a = start(HomeListActivity.class, new Intent().putExtra("pCategoryId", "c1").putExtra("title", "会员专区"));
        RecyclerView list = a.findViewById(R.id.seach_recycler);
        SwipeRefreshLayout swipe = a.findViewById(R.id.home_list_swip);
        waitFor("page 1", () -> rows(list) == 10);
        loadMore(list);
        waitFor("page 2", () -> rows(list) == 12);
        // requests now complete before their reply is posted, so one idle shows any page past totalPage
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        loadMore(list);
        shadowOf(Looper.getMainLooper()).idle();
        // Loading past the last page neither adds rows nor switches to the empty text.
        assertEquals(12, rows(list));
        assertFalse(shows(a, "没有数据"));
        RxJavaPlugins.reset();

        // Blanking the first goods' category name and giving it type "1" lets the refreshed list
        // show how such a row is drawn.
        server.getData().getJSONArray("goods").getJSONObject(0).fluentPut("name", "星辰 X1 新版").fluentPut("pCategoryName", "").put("type", "1");
        pull(swipe);
        waitFor("page 1 again", () -> rows(list) == 10);
        assertEquals("星辰 X1 新版", names(list).get(0));
        String tags = tags(list, R.id.phone_img_type);
        // The first row must read "-;", with its tag hidden and no icon background. No later row
        // may have a hidden tag.
        assertTrue(tags, tags.startsWith("-;") && tags.lastIndexOf('-') == 0);
        // Dropping every c1 goods makes the refreshed list empty, which must show 没有数据 with zero
        // rows.
        server.getData().getJSONArray("goods").removeIf(g -> "c1".equals(((JSONObject) g).getString("pCategoryId")));
        pull(swipe);
        waitForText(a, "没有数据");
        assertEquals(0, rows(list));
    }

    @Test
    public void phoneTabFiltersByPriceAndBrand() {
        MainActivity main = start(MainActivity.class);
        click(main, "手机");
        View phone = fragment(main).getView();
        RecyclerView list = phone.findViewById(R.id.phone_recycler);
        waitFor("all goods", () -> rows(list) == 10);
        click(main, "品牌");
        // Row 3 of the brand popup filters the list down to the three 远航 goods and puts that
        // brand's name on the tab.
        popupRow(3);
        waitFor("brand 远航", () -> names(list).toString().equals("[远航 F7, 远航 R11, 远航 A2]"));
        assertTrue(shows(main, "远航"));
        // Each entry holds the popup label, a lower bound and an upper bound (null means no upper
        // bound).
        String[][] ranges = {{"0-1600", "0", "1600"}, {"1600-3500", "1600", "3500"}, {"3500-6000", "3500", "6000"}, {"6000以上", "6000", null}};
        for (int i = 0; i < ranges.length; i++) {
            String[] r = ranges[i];
            List<String> expected = new ArrayList<>();
            for (Object o : server.getData().getJSONArray("goods")) {
                double price = ((JSONObject) o).getDoubleValue("salePrice");
                // The ranges are half-open: a price of exactly 1600 is expected under "1600-3500",
                // not under "0-1600".
                if (price >= Double.parseDouble(r[1]) && (r[2] == null || price < Double.parseDouble(r[2]))) {
                    expected.add(((JSONObject) o).getString("name"));
                }
            }
            phone.findViewById(R.id.phone_price).performClick();
            popupRow(i);
            waitFor(r[0], () -> names(list).equals(expected));
            // The chosen range label replaces the price button's text.
            assertEquals(r[0], ((TextView) phone.findViewById(R.id.phone_price)).getText().toString());
        }

        // names() scrolled to the end, so load-more requests wait 1.5 s: let them end on the one-page list first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        server.getData().getJSONArray("goods").getJSONObject(0).fluentPut("pCategoryName", "").put("type", "1");
        click(main, "综合");
        waitFor("filters cleared", () -> rows(list) == 10);
        // Clearing the filters brings back the full first page, beginning with goods 2001.
        assertEquals("星辰 X1", names(list).get(0));
        String tags = tags(list, R.id.phone_product);
        assertTrue(tags, tags.startsWith("-;") && tags.lastIndexOf('-') == 0);
        assertDetailOpens(main, list, 0, "2001");

        phone.findViewById(HeaderView.RIGHT).performClick();
        assertEquals(PhoneSeachActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the brand request fails with a server error; the brand tab then does nothing
        server.getData().put("brands", 0);
        MainActivity broken = start(MainActivity.class);
        click(broken, "手机");
        waitFor("goods without brands", () -> rows(fragment(broken).getView().findViewById(R.id.phone_recycler)) == 10);
        click(broken, "品牌");
        // With no brand data the tab keeps its plain label.
        assertTrue(shows(broken, "品牌"));
        // leaving the tab's screen within the refresh delay
        ((PhoneFragment) fragment(broken)).onRefresh();
        // The test has no assertion after the delayed refresh; it passes as long as running that
        // refresh after destroy throws nothing.
        controller(broken).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void searchSendsTypedNameAndOpensDetail() {
        PhoneSeachActivity a = start(PhoneSeachActivity.class);
        RecyclerView list = a.findViewById(R.id.seach_recycler);
        ((EditText) a.findViewById(R.id.seach_edit)).setText("海蓝");
        click(a, "搜索");
        // Only the five goods whose names contain 海蓝 come back, and row 4 is goods 2016.
        waitFor("search result", () -> rows(list) == 5);
        assertEquals("[海蓝 M60, 海蓝 N12, 海蓝 E70, 海蓝 M60 返现版, 海蓝 P70]", names(list).toString());
        assertDetailOpens(a, list, 4, "2016");
    }

    /**
     * Returns the PhoneFragment from MainActivity's fragment manager, and fails the test if there
     * is none.
     */
    private static Fragment fragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PhoneFragment) return f;
        }
        throw new AssertionError("no PhoneFragment");
    }

    private static void popupRow(int position) {
        // The grid comes from the most recently shown popup window, so the popup must have been
        // opened just before.
        RecyclerView grid = shadowOf(getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler);
        // Idling first lets the grid bind its rows; without it the view holder lookup can return
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void assertDetailOpens(Activity a, RecyclerView list, int position, String id) {
        // Scrolling and idling bind the target row so that a far position such as 11 has a view
        // holder to click.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("id"));
    }

    private static int rows(RecyclerView list) {
        // Counts adapter items rather than laid-out children, so rows off screen are included.
        return list.getAdapter().getItemCount();
    }

    /** Each row's category tag, "-" where it is hidden, and "*" where a type icon shows. */
    private static String tags(RecyclerView list, int icon) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows(list); i++) {
            View r = row(list, i);
            TextView tag = r.findViewById(R.id.seach_phone_type);
            // A row with a hidden tag and no icon background adds "-;"; a shown tag with an icon
            // adds its text then "*;".
            out.append(tag.getVisibility() == View.VISIBLE ? tag.getText() : "-").append(r.findViewById(icon).getBackground() == null ? ";" : "*;");
        }
        return out.toString();
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            out.add(((TextView) row(list, i).findViewById(R.id.phone_name)).getText().toString());
        }
        return out;
    }
}
