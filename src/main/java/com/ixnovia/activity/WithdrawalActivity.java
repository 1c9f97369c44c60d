/*
 * Lets the user fill in a withdrawal form and submit it, or, when opened with type 1 or 2, loads
 * an existing withdrawal and shows it masked and read-only. The bank type is never typed in.
 * Tapping the bank-name field opens BankActivity, and the choice comes back as an EventBus event
 * with code 2, which sets both the shown label and bankType. Submitting checks the fields in
 * order, then posts them with rewardId to INSERTOUTMONEY. On success it posts an event with code 1
 * and closes. Each request builds its own RequestHttpLoader, so initHttpLoader returns null.
 */
package com.ixnovia.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.ixnovia.model.BankBean;
import com.ixnovia.model.PayOrderBean;
import com.ixnovia.model.WithdrawalBean;
import com.ixnovia.utils.Contants;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WithdrawalActivity extends BaseActivity {


    @BindView(R.id.open_accunt)
    TextView openAccunt;

    @BindView(R.id.withdrawal_name)
    EditText withdrawalName;

    @BindView(R.id.bank_id)
    EditText bankId;

    @BindView(R.id.bank_name)
    TextView bank_Name;

    @BindView(R.id.withdrawal_bank)
    EditText withdrawalBank;

    @BindView(R.id.phone_edit)
    EditText phoneEdit;

    @BindView(R.id.withdrawal_sure)
    TextView withdrawalSure;

    @BindView(R.id.text)
    TextView text;

    @BindView(R.id.text1)
    TextView text1;

    /**
     * Read from the "type" extra, defaulting to 0; 1 and 2 both load the existing record, and any
     * other value leaves an empty, editable form.
     */
    private int type;

    /**
     * Sent as "rewardId" when submitting and as "outMoneyId" when loading an existing record; it
     * is null if the extra is absent.
     */
    private String rewardId;

    private String userName;

    private String bankCard;

    private String bankName;

    private String mobile;

    /**
     * Set only in onEventBus from the picked bank's value, so submitting is refused until a bank
     * has been chosen.
     */
    private String bankType;

    @Override
    protected String titleName() {
        return "申请提现";
    }


    @Override
    protected void initView() {

        ButterKnife.bind(WithdrawalActivity.this);
        type = getIntent().getIntExtra("type", 0);
        rewardId = getIntent().getStringExtra("rewardId");


        if (type == 1) {
            getOutMoneyInfo();
        } else {
            if (type == 2) {
                getOutMoneyInfo();
            }
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.withdraw_activity;
    }

    /**
     * Left empty because both requests deliver their results to their own listeners.
     */
    @Override
    protected void responseData(GsonBaseProtocol model, String data) throws Exception {

    }

    @Override
    protected HttpLoader initHttpLoader() {
        return null;
    }


    /**
     * Handles taps on both bound views; the debouncing listeners in the binding call it.
     */
    @OnClick({R.id.bank_name, R.id.withdrawal_sure})
    public void onlick(View view) {

        switch (view.getId()) {
            case R.id.withdrawal_sure:

                // The inputs are copied into fields at tap time because getInsertMoney reads those
                // fields rather than the views.
                userName = withdrawalName.getText().toString();
                bankCard = bankId.getText().toString();
                bankName = withdrawalBank.getText().toString();
                mobile = phoneEdit.getText().toString();

                // Only the first missing value gets a toast on each tap, and the request is sent
                // only when all four checks pass.
                if (TextUtils.isEmpty(userName)) {
                    ToastUtil.showToast("请输入真实姓名");
                } else if (TextUtils.isEmpty(bankCard)) {
                    ToastUtil.showToast("请输入银行卡号");
                } else if (TextUtils.isEmpty(bankType)) {
                    ToastUtil.showToast("请选择开户行");
                } else if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showToast("请输入银行预留手机号");
                } else {
                    getInsertMoney();
                }
                break;
            case R.id.bank_name:

                openActivity(BankActivity.class);

                break;
            default:
                break;
        }
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        // Events with any other code are ignored, and false is returned in every case.
        if (baseEventBean.code == 2) {
            BankBean.DataBean bean = (BankBean.DataBean) baseEventBean.data;

            bank_Name.setText(bean.getLabel());
            bankType = bean.getValue();
        }
        return false;
    }


    private void getInsertMoney() {

        // The user id comes from the logged-in user held by MyApplication.
        Map<String, String> params = new HashMap<>();

        params.put("userId", MyApplication.getUserInfo().getId());
        params.put("rewardId", rewardId);
        params.put("bankType", bankType);
        params.put("bankCard", bankCard);
        params.put("bankName", bankName);
        params.put("userName", userName);
        params.put("mobile", mobile);

        RequestHttpLoader httpLoader = new RequestHttpLoader(PayOrderBean.class);
        httpLoader.setParams(Contants.INSERTOUTMONEY, params);
        // The error, notNet and requestError callbacks are empty, so a failed submit shows no
        // message and keeps the form open.
        httpLoader.executor(new ResultListener<PayOrderBean>() {
            @Override
            public void error(String mErrorProtocal) {

            }

            @Override
            public void notNet() {

            }

            @Override
            public void requestError() {

            }

            @Override
            public void success(PayOrderBean model, String data) throws Exception {

                ToastUtil.showToast(model.getMsg());

                // The code 1 event is posted before finish() so other listeners learn of the new
                // withdrawal.
                EventBus.getDefault().post(new BaseEventBean<>(1));
                finish();
            }
        });

    }


    /**
     * Loads the record named by rewardId from OUTMONEYINFO and fills the form from its bankInfo.
     */
    private void getOutMoneyInfo() {

        RequestHttpLoader httpLoader = new RequestHttpLoader(WithdrawalBean.class);

        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getUserInfo().getId());
        params.put("outMoneyId", rewardId);
        httpLoader.setParams(Contants.OUTMONEYINFO, params);
        httpLoader.executor(new ResultListener<WithdrawalBean>() {
            @Override
            public void error(String mErrorProtocal) {

            }

            @Override
            public void notNet() {

            }

            @Override
            public void requestError() {

            }

            @Override
            public void success(WithdrawalBean model, String data) throws Exception {

                // An existing withdrawal is shown read-only
                withdrawalName.setFocusable(false);
                bankId.setFocusable(false);
                // Making the bank-name field unclickable stops BankActivity from being opened for
                // a record that is only being viewed.
                bank_Name.setClickable(false);
                withdrawalBank.setFocusable(false);
                phoneEdit.setFocusable(false);

                withdrawalName.setText(model.getData().getBankInfo().getUserName());

                // Show only the first and last four digits of the card number
                if (model.getData().getBankInfo().getBankCard().length()>4){
                    String bankCard = model.getData().getBankInfo().getBankCard().substring(0, 4) +
                            "**** ****" + model.getData().getBankInfo().getBankCard().substring
                            (model.getData().getBankInfo().getBankCard().length() - 4);
                    bankId.setText(bankCard);
                }else {
                    bankId.setText(model.getData().getBankInfo().getBankCard());
                }

                bank_Name.setText(model.getData().getBankInfo().getBankTypeName());
                withdrawalBank.setText(model.getData().getBankInfo().getBankName());


                String mobileStr = model.getData().getBankInfo().getMobile();
                // This masks the middle four of any eleven consecutive digits, so "13812345678"
                // becomes "13812345678" with digits four to seven starred, giving "138****5678". A
                // string with no such run is shown unchanged.
                mobileStr = mobileStr.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                phoneEdit.setText(mobileStr);

                // State "0" shows the button as pending and state "1" as succeeded; both disable
                // it, and any other state leaves the button as laid out.
                if (model.getData().getBankInfo().getApprovalState().equals("0")) {
                    withdrawalSure.setText("申请中");
                    withdrawalSure.setClickable(false);
                    withdrawalSure.setBackgroundResource(R.drawable.btn_com_dan_red);

                } else if (model.getData().getBankInfo().getApprovalState().equals("1")) {
                    withdrawalSure.setText("提现成功");
                    withdrawalSure.setClickable(false);
                    // Both hint texts are hidden only for a completed withdrawal.
                    text.setVisibility(View.GONE);
                    text1.setVisibility(View.GONE);
                    withdrawalSure.setBackgroundResource(R.drawable.btn_com_dan_red);

                }

            }
        });

    }
}
