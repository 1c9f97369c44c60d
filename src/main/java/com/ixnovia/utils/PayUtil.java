/*
 * Starts WeChat Pay or Alipay through the tsy pay SDK with a pay_param string and maps each
 * callback to a toast. On success or cancel, both methods open MyOrderDetailActivity with the
 * order id under "id" and finish the calling screen, so context must be an Activity or the cast
 * throws ClassCastException. Errors and the Alipay pending state only show a toast and leave the
 * user on the current screen.
 */
package com.ixnovia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.weixin.WXPay;
import com.ixnovia.activity.MyOrderDetailActivity;

public class PayUtil {
        //微信支付
        public static void doWXPay(String pay_param,final Context context,final String id){
            //微信支付
            final String wx_appid = "YOUR_WX_APP_ID";
            // init runs before getInstance, so the singleton used below is set up with this app
            // id.
            WXPay.init(context,wx_appid);
            WXPay.getInstance().doPay(pay_param, new WXPay.WXPayResultCallBack() {
                @Override
                public void onSuccess() {
                    // Success and cancel share this flow: open the order detail with the "id"
                    // extra, then finish the paying screen.
                    Intent intent = new Intent(context,MyOrderDetailActivity.class);
                    intent.putExtra("id",id);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    Toast.makeText(context,"支付成功",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(int error_code) {
                    // Codes outside 1–3 show nothing here, unlike the Alipay path, which has a
                    // default message.
                    switch (error_code) {
                        case 1:
                            Toast.makeText(context,"未安装微信或微信版本过低",Toast.LENGTH_SHORT).show();
                            break;
                        case 2:
                            Toast.makeText(context,"参数错误",Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                            Toast.makeText(context,"支付失败",Toast.LENGTH_SHORT).show();
                            break;
                    }
                }

                @Override
                public void onCancel() {
                    // Cancel lands on the same detail screen as success; only the toast text
                    // differs.
                    Intent intent = new Intent(context,MyOrderDetailActivity.class);
                    intent.putExtra("id",id);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    Toast.makeText(context,"支付取消",Toast.LENGTH_SHORT).show();
                }
            });
        }

        //支付宝支付
        public static void doAlipay(String pay_param,final Context context,final String id){
            Alipay alipay = new Alipay(context,pay_param,new Alipay.AlipayResultCallBack() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(context,MyOrderDetailActivity.class);
                    intent.putExtra("id",id);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    Toast.makeText(context,"支付成功",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onDealing() {
                    // The pending result only shows a toast, with no navigation, so the paying
                    // screen stays open.
                    Toast.makeText(context,"支付处理中...",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(int error_code) {
                    switch (error_code) {
                        case 1:
                            Toast.makeText(context,"支付失败:支付结果解析错误",Toast.LENGTH_SHORT).show();
                            break;
                        case 2:
                            Toast.makeText(context,"支付错误:支付码支付失败",Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                            Toast.makeText(context,"支付失败:网络连接错误",Toast.LENGTH_SHORT).show();
                            break;
                        // Any code other than 1–3 falls back to a generic error message.
                        default:
                            Toast.makeText(context,"支付错误",Toast.LENGTH_SHORT).show();
                            break;
                    }
                }

                @Override
                public void onCancel() {
                    Intent intent = new Intent(context,MyOrderDetailActivity.class);
                    intent.putExtra("id",id);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    Toast.makeText(context,"支付取消",Toast.LENGTH_SHORT).show();
                }
            });

            // The Alipay object above only holds the parameters and callback; the payment starts
            // here.
            alipay.doPay();
        }


}
