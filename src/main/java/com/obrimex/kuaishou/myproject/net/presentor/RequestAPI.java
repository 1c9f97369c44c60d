/*
 * Retrofit endpoint that posts a map as form-encoded fields to a URL supplied per call and
 * resolved against the base URL.
 */
package com.obrimex.kuaishou.myproject.net.presentor;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RequestAPI {

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> getRequest(@Url String url, @FieldMap Map<String, String> map);
}
