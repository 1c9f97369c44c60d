// Stand-in for tsy PayAndroid's WXPay: answers unpaid, only the members this app calls.
package com.tsy.sdk.pay.weixin;

import android.content.Context;

/**
 * There is no WeChat app to pay with: every payment reports error 1 (WeChat missing or too old).
 */
public class WXPay {
    private static WXPay instance;

    public static void init(Context context, String wxAppId) {
        if (instance == null) {
            instance = new WXPay();
        }
    }

    public static WXPay getInstance() {
        return instance;
    }

    public void doPay(String payParam, WXPayResultCallBack callback) {
        callback.onError(1);
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
