/*
 * Tests the address list and editor against the server's addresses array. Seeded user 10001 starts
 * with A1001 and A1002, and the array holds three entries, so one belongs to another user. The
 * first test adds a default address through the region picker, edits it and deletes another by
 * long press. The second checks the order of the save checks. The helpers read server data
 * directly, so what the screens show can be compared with what was stored.
 */
package com.ixnovia;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.ixnovia.activity.AddressActivity;
import com.ixnovia.activity.EditorAddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends AppTest {

    @Test
    public void addEditAndDeleteAddresses() {
        // Sets the login state directly instead of going through LoginActivity.
        loginSeededUser();
        MainActivity main = start(MainActivity.class);
        click(main, "我的");
        waitForText(main, "我的地址");
        click(main, "我的地址");
        Activity list = next(main);
        assertTrue(list instanceof AddressActivity);
        waitForText(list, "李四");
        assertEquals("[A1001, A1002]", ids());

        click(list, "新增地址");
        Activity editor = next(list);
        type(editor, R.id.et_name, "赵六");
        type(editor, R.id.et_phone, "13700000006");
        pickRegion(editor, "广东省", "深圳市", "福田区");
        // The editor shows the picked names joined by two spaces.
        assertTrue(shows(editor, "广东省  深圳市  福田区"));
        type(editor, R.id.et_address_detail, "深南大道6号");
        click(editor, "默认地址");
        click(editor, "保存");
        waitFor("insert", () -> editor.isFinishing());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JSONObject added = find("linkMan", "赵六");
        // The server stores codes for the picked region, not names, and selected is 1 because the
        // default switch was clicked.
        assertEquals("赵六 13700000006 深南大道6号 440000 440300 440304 1", fields(added));
        waitForText(list, "赵六");
        // Saving a new default unsets the previous default, A1001.
        assertEquals("0", find("id", "A1001").getString("selected"));

        // The first shown edit link in view order belongs to the new address, as the update check
        // on its id confirms.
        click(list, "编辑");
        Activity edit = next(list);
        assertTrue(edit instanceof EditorAddressActivity);
        assertTrue(shows(edit, "广东省  深圳市  福田区"));
        type(edit, R.id.et_phone, "13700000007");
        click(edit, "保存");
        waitFor("update", () -> edit.isFinishing());
        // Only the phone changes; the region and the other fields keep their values.
        assertEquals("赵六 13700000007 深南大道6号 440000 440300 440304 1", fields(find("id", added.getString("id"))));
        waitForText(list, "13700000007");

        RecyclerView rows = list.findViewById(R.id.address_recycler);
        // A long press on the row showing 李四 opens the confirm dialog, and its positive button
        // deletes the address.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (showsIn(rows.getChildAt(i), "李四")) rows.getChildAt(i).performLongClick();
        }
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(showsIn(ask.getWindow().getDecorView(), "是否删除地址"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("delete", () -> !shows(list, "李四"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // A1002 is gone, so 李四 was A1002, and the new address stays after A1001.
        assertEquals("[A1001, " + added.getString("id") + "]", ids());
    }

    @Test
    public void saveChecksFieldsInFormOrder() {
        loginSeededUser();
        Activity editor = start(EditorAddressActivity.class);
        // Each pass fills one more field before saving, so each toast shows that the fields before
        // it passed: nothing filled gives the name toast, and after the name come phone, region
        // and detail.
        String[] toasts = {"请输入收货人姓名", "请输入联系电话", "请选择省市区", "请填写详细地址"};
        for (int i = 0; i < toasts.length; i++) {
            if (i == 1) type(editor, R.id.et_name, "赵六");
            if (i == 2) type(editor, R.id.et_phone, "13700000006");
            if (i == 3) pickRegion(editor, "北京市", "北京市", "东城区");
            click(editor, "保存");
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // No failed save reached the server; the array still has three entries.
        assertEquals(3, server.getData().getJSONArray("addresses").size());
    }

    private void pickRegion(Activity editor, String... names) {
        editor.findViewById(R.id.tv_address).performClick();
        Activity picker = next(editor);
        // The area list is the second child of the selector. Each pick loads the next level, which
        // waitFor waits for, and the picker finishes after the third pick.
        ListView areas = (ListView) ((ViewGroup) picker.findViewById(R.id.address_selector)).getChildAt(1);
        for (String name : names) {
            waitFor(name, () -> position(areas, name) >= 0);
            areas.performItemClick(null, position(areas, name), 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(picker.isFinishing());
    }

    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            // Exact match on the item; -1 when the name is not listed.
            if (name.equals(list.getItemAtPosition(i))) return i;
        }
        return -1;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static boolean showsIn(android.view.View root, String text) {
        // A substring match over the text AppHost.texts gathers from root.
        return com.ixnovia.stub.AppHost.texts(root).toString().contains(text);
    }

    private String ids() {
        // Only user 10001's addresses, in the server's array order.
        List<JSONObject> mine = server.getData().getJSONArray("addresses").stream().map(o -> (JSONObject) o)
                .filter(a -> a.getString("userId").equals("10001")).collect(Collectors.toList());
        return mine.stream().map(a -> a.getString("id")).collect(Collectors.toList()).toString();
    }

    private JSONObject find(String key, String value) {
        // The first address whose field equals value, or null.
        return server.getData().getJSONArray("addresses").stream().map(o -> (JSONObject) o)
                .filter(a -> value.equals(a.getString(key))).findFirst().orElse(null);
    }

    private static String fields(JSONObject a) {
        // Joins the fields with spaces, in this order: name, phone, detail, province, town, zone,
        // selected, so one string compares a whole address.
        return a.getString("linkMan") + " " + a.getString("telephone") + " " + a.getString("address") + " " + a.getString("province")
                + " " + a.getString("town") + " " + a.getString("zone") + " " + a.getString("selected");
    }
}
