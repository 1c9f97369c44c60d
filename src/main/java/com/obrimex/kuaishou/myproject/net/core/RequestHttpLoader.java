/*
 * Sends a form-encoded POST of a string map to a given URL. setParams must be called before
 * executor, because structureObservable reads url and map only when the request is executed.
 */
package com.obrimex.kuaishou.myproject.net.core;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import com.obrimex.kuaishou.myproject.net.presentor.RequestAPI;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public class RequestHttpLoader<T extends GsonBaseProtocol> extends HttpLoader {
    private Map<String, String> map;
    private String url;

    public RequestHttpLoader(Class<? extends GsonBaseProtocol> parseClass) {
        super(parseClass);
    }

    public void setParams(String url, Map<String, String> map) {
        this.map = map;
        this.url = url;
    }

    @Override
    public Observable<ResponseBody> structureObservable(Retrofit retrofit) {
        RequestAPI requestAPI = retrofit.create(RequestAPI.class);
        // A relative url resolves against BaseUrl.BASE_URL.
        return requestAPI.getRequest(url, map);
    }
}
