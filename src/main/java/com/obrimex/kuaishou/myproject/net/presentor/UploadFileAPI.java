/*
 * Retrofit endpoint that sends a multipart POST to a per-call URL; each map key becomes a part
 * name and each value its body.
 */
package com.obrimex.kuaishou.myproject.net.presentor;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface UploadFileAPI {
    @Multipart
    @POST
    Observable<ResponseBody> upload(@Url String url, @PartMap Map<String, RequestBody> params);

}
