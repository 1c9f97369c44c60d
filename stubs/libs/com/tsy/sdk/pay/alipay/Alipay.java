// Stand-in for tsy PayAndroid's Alipay: answers unpaid, only the members this app calls.
package com.tsy.sdk.pay.alipay;

import android.content.Context;

/**
 * There is no Alipay to pay with: every payment reports that the user cancelled.
 */
public class Alipay {
    private AlipayResultCallBack callback;

    public Alipay(Context context, String params, AlipayResultCallBack callback) {
        this.callback = callback;
    }

    public void doPay() {
        callback.onCancel();
    }

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }
}
