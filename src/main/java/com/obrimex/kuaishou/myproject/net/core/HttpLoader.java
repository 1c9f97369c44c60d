/*
 * Runs one HTTP call per executor invocation and routes the result to a ResultListener. Subclasses
 * build the Retrofit Observable in structureObservable; executor runs it on the IO scheduler and
 * receives it on the Android main thread. The body is parsed with fastjson into parseClass, and a
 * code of 0 counts as success while any other code counts as an error. Missing network, transport
 * failures and parse failures each reach their own listener callback. showDialog must be called
 * before executor for a loading dialog to appear, and every ending path dismisses it.
 */
package com.obrimex.kuaishou.myproject.net.core;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.obrimex.kuaishou.myproject.app.BaseApplication;
import com.obrimex.kuaishou.myproject.net.BaseUrl;
import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import com.obrimex.kuaishou.myproject.net.listener.ResultListener;
import com.obrimex.kuaishou.myproject.utils.LogUtils;
import com.obrimex.kuaishou.myproject.utils.NetworkUtils;
import com.obrimex.kuaishou.myproject.utils.ToastUtil;
import com.obrimex.kuaishou.myproject.view.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public abstract class HttpLoader {
    private static final String TAG = "HttpLoader";
    private boolean isShowDialog = false;
    private LoadingDialog loadingDialog;

    private Retrofit mRetrofit;
    /**
     * Seconds used for the connect, write and read timeouts; read only when a loader is
     * constructed, so a change affects loaders created afterwards.
     */
    public static int DEFAULT_TIMEOUT = 30;
    private Activity activity;
    /**
     * Target type fastjson fills from the response body; it must be a GsonBaseProtocol subtype for
     * the cast in dispatchResult.
     */
    public Class parseClass;

    public HttpLoader(Class<? extends GsonBaseProtocol> parseClass) {
        this.parseClass = parseClass;
        // Each loader builds its own Retrofit and OkHttp client.
        mRetrofit = buildRetrofit();
    }

    /**
     * Asks the subclass for a fresh Observable on each call, so parameters set before the call are
     * the ones sent.
     */
    public void executor(final ResultListener mResultListener) {
        if (isShowDialog && loadingDialog != null) loadingDialog.show();
        // Without a network no request is made; the listener gets notNet and the toast says the
        // network connection failed.
        if (!NetworkUtils.checkNetwork(BaseApplication.getContext())) {
            mResultListener.notNet();
            if (loadingDialog != null) loadingDialog.dismiss();
            ToastUtil.showToast("网络连接错误");
        } else {
            Observable<ResponseBody> mObservable = structureObservable(mRetrofit);
            // Network work runs on the IO pool, and callbacks land on the main thread so listeners
            // may update the UI.
            mObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ResponseBody mResponseBody) {
                            try {
                                // Parse failures and exceptions thrown by the listener's success
                                // both end here as requestError, so a throwing success handler is
                                // followed by requestError.
                                dispatchResult(mResponseBody, mResultListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                                mResultListener.requestError();
                            }
                            if (loadingDialog != null) loadingDialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mResultListener.requestError();
                            if (loadingDialog != null) loadingDialog.dismiss();
                            // The toast text means the request failed.
                            ToastUtil.showToast("请求失败");
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    private Retrofit buildRetrofit() {

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder().baseUrl(BaseUrl.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient).build();
    }

    private void dispatchResult(ResponseBody mResponseBody, @NonNull ResultListener mResultListener) throws Exception {
        // Reads the whole body into memory; a body can be consumed only once.
        String resultString = mResponseBody.string();
        LogUtils.e(TAG, "返回数据:" + resultString);
        GsonBaseProtocol model = (GsonBaseProtocol) JSONObject.parseObject(resultString, parseClass);
        // For example {"code":0} calls success with the model and raw JSON, while
        // {"code":5,"msg":"x"} calls error("x") and toasts "x".
        if (model.getCode() == 0) {
            mResultListener.success(model, resultString);
        } else {
            mResultListener.error(model.getMsg());
            // An empty or null message still reaches error, but no toast is shown.
            if (model.getMsg() != null && !"".equals(model.getMsg())) {
                ToastUtil.showToast(model.getMsg());
            }
        }
    }

    /**
     * Returns the request to run; called once per executor call with this loader's Retrofit.
     */
    public abstract Observable<ResponseBody> structureObservable(Retrofit retrofit);

    /**
     * 设置显示dialog
     */
    public void showDialog(Activity activity) {
        isShowDialog = true;
        this.activity = activity;
        // The dialog is created once and reused, so only the first Activity passed here backs it.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(activity);
    }
}
