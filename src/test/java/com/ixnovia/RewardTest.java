/*
 * Tests the reward broadcast list and the withdrawal flow built on it: applying, viewing an
 * application, and the withdrawal details list, against the stub's rewards and outMoney data.
 * button takes a row's withdrawal button, whose label and started intent follow each reward's
 * queue and approval state. pickBank goes through the bank chooser, and type sets a text field
 * directly.
 */
package com.ixnovia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixnovia.activity.BroadcaseActivity;
import com.ixnovia.activity.WithdrawalActivity;
import com.ixnovia.activity.WithdrawalSubsidiaryActivity;
import com.obrimex.kuaishou.myproject.view.HeaderView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RewardTest extends AppTest {

    @Test
    public void applyForWithdrawalThenViewItAndTheDetails() {
        loginSeededUser();
        JSONArray rewards = server.getData().getJSONArray("rewards");
        // Seven clones of the first reward, R901 to R907 on seven successive days, fill a second
        // page: ten rows on the first page and twelve after loading more.
        for (int i = 1; i <= 7; i++) {
            rewards.add(((JSONObject) rewards.getJSONObject(0).clone()).fluentPut("id", "R90" + i).fluentPut("createDate", "2024-04-0" + i + " 08:00:00"));
        }
        MainActivity main = start(MainActivity.class);
        click(main, "我的");
        waitForText(main, "返现播报");
        click(main, "返现播报");
        Activity broad = next(main);
        waitForText(broad, "近7天已有1人完成排队");
        // Row 0 is at 4 of 10 in the queue, shown as progress 40.
        assertEquals(40, ((ProgressBar) row(broad, 0).findViewById(R.id.progressBar)).getProgress());
        assertEquals("申请提现", button(row(broad, 1)).getText().toString());
        RecyclerView list = broad.findViewById(R.id.broad_recycler);
        loadMore(list);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 12);
        button(row(broad, 1)).performClick();
        Activity form = next(broad);
        // Row 1's reward R1002 reaches the form as the rewardId extra.
        assertEquals("R1002", form.getIntent().getStringExtra("rewardId"));
        type(form, R.id.withdrawal_name, "张三");
        type(form, R.id.bank_id, "6222020000001234");
        pickBank(form, "建设银行");
        type(form, R.id.withdrawal_bank, "北京朝阳支行");
        type(form, R.id.phone_edit, "13800000001");
        form.findViewById(R.id.withdrawal_sure).performClick();
        waitFor("insertOutMoney", form::isFinishing);
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        JSONArray out = server.getData().getJSONArray("outMoney");
        JSONObject w = out.getJSONObject(out.size() - 1);
        // The stub stores the chosen bank as CCB and gives a new application approvalState "0".
        assertEquals("R1002 CCB 6222020000001234 北京朝阳支行 张三 13800000001 0", w.getString("rewardId") + " " + w.getString("bankType") + " "
                + w.getString("bankCard") + " " + w.getString("bankName") + " " + w.getString("userName") + " " + w.getString("mobile") + " " + w.getString("approvalState"));
        // After the submit, the list reloads to its first page of 10, and row 1's button reads
        // pending.
        waitFor("reloaded list", () -> "申请中".equals(button(row(broad, 1)).getText().toString()));
        assertEquals(10, list.getAdapter().getItemCount());

        // The pending button reopens the form in view mode, with the card showing only its first
        // and last four digits, the phone masked, and the card field and submit button disabled.
        button(row(broad, 1)).performClick();
        Activity view = next(broad);
        waitForText(view, "6222**** ****1234");
        assertTrue(shows(view, "张三, 6222**** ****1234, 开户行, 建设银行, 北京朝阳支行, 138****0001, 申请中"));
        assertFalse(view.findViewById(R.id.withdrawal_sure).isClickable());
        assertFalse(view.findViewById(R.id.bank_id).isFocusable());

        // The header's right view opens the withdrawal details list, where each row joins title,
        // createDate, amount and state.
        broad.findViewById(HeaderView.RIGHT).performClick();
        Activity details = next(broad);
        assertTrue(details instanceof WithdrawalSubsidiaryActivity);
        waitForText(details, "申请中");
        assertTrue(texts(details), shows(details, w.getString("title") + ", " + w.getString("createDate") + ", 300.0元, 申请中"));
        assertTrue(shows(details, "提现成功") && shows(details, "提现失败"));
    }

    @Test
    public void rewardRowButtonFollowsRewardAndApprovalState() {
        loginSeededUser();
        Activity broad = start(BroadcaseActivity.class);
        waitForText(broad, "近7天已有1人完成排队");
        // Each expected string joins the progress text, the button label or "-" when the button
        // area is hidden, and the started rewardId and type or "none". Row 0 is still queuing, so
        // its hidden button starts nothing. Row 4's failed withdrawal reopens the form for R1005
        // with type 0, as a new application, while the pending and succeeded rows pass the
        // withdrawal id with type 1 or 2.
        String[] expected = {"排队进度4/10 - none", "完成排队10/10 申请提现 R1002/0", "完成排队10/10 申请中 W1001/1",
                "完成排队10/10 提现成功 W1002/2", "完成排队10/10 提现失败 R1005/0"};
        for (int i = 0; i < expected.length; i++) {
            View row = row(broad, i);
            button(row).performClick();
            Intent opened = shadowOf(broad).getNextStartedActivity();
            String shown = ((TextView) row.findViewById(R.id.progress_text)).getText() + " "
                    + (row.findViewById(R.id.withdrawal_rela).isShown() ? button(row).getText() : "-") + " "
                    + (opened == null ? "none" : opened.getStringExtra("rewardId") + "/" + opened.getIntExtra("type", 0));
            assertEquals(expected[i], shown);
            // The succeeded withdrawal opens in view mode with the card masked and no explanation
            // section.
            if (i == 3) {
                Activity view = start(WithdrawalActivity.class, opened);
                waitForText(view, "6217**** ****7891");
                assertTrue(shows(view, "提现成功") && !shows(view, "提现说明:"));
            }
        }
        assertTrue(showsIn(row(broad, 1), "可提现金额￥300.0"));
    }

    @Test
    public void applyChecksFieldsInOrder() {
        loginSeededUser();
        Activity form = start(WithdrawalActivity.class, new Intent().putExtra("rewardId", "R1002"));
        // Each toast names the first empty field. Each pass fills one more field before
        // submitting, so the checks must run in this order, and the looper is idled before the
        // toast is read.
        String[] toasts = {"请输入真实姓名", "请输入银行卡号", "请选择开户行", "请输入银行预留手机号"};
        for (int i = 0; i < toasts.length; i++) {
            if (i == 1) type(form, R.id.withdrawal_name, "张三");
            if (i == 2) type(form, R.id.bank_id, "6222020000001234");
            if (i == 3) pickBank(form, "工商银行");
            form.findViewById(R.id.withdrawal_sure).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        type(form, R.id.phone_edit, "13800000001");
        // With the checked fields filled but no active network, submitting toasts the network
        // error, keeps the form open and adds nothing, so outMoney stays at 3.
        shadowOf((ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        form.findViewById(R.id.withdrawal_sure).performClick();
        assertEquals("网络连接错误", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(3, server.getData().getJSONArray("outMoney").size());
    }

    private void pickBank(Activity form, String bank) {
        // Opens the bank chooser, waits for bank's label, taps it, and then checks that the
        // chooser finishes and the form shows the name.
        form.findViewById(R.id.bank_name).performClick();
        Activity banks = next(form);
        waitForText(banks, bank);
        click(banks, bank);
        assertTrue(banks.isFinishing());
        assertEquals(bank, ((TextView) form.findViewById(R.id.bank_name)).getText().toString());
    }

    private static View row(Activity broad, int position) {
        return row((RecyclerView) broad.findViewById(R.id.broad_recycler), position);
    }

    private static TextView button(View row) {
        return row.findViewById(R.id.withdrawal);
    }

    private static boolean showsIn(View root, String text) {
        // Matches against the subtree's texts in their list string form, so text can span
        // neighbouring views joined by ", ".
        return com.ixnovia.stub.AppHost.texts(root).toString().contains(text);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
