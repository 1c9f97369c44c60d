package com.obrimex.kuaishou.myproject.net.core;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import com.obrimex.kuaishou.myproject.net.presentor.UploadFileAPI;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public class UploadHttpLoader extends HttpLoader {
    //文件路径
    private List<File> paths;
    //文件以外的请求参数
    private Map<String, String> map;
    private String url;
    //图片key
    private String imgKey = "info_img";

    public UploadHttpLoader(Class<? extends GsonBaseProtocol> parseClass) {
        super(parseClass);
    }

    public void setParams(String url, List<File> paths, Map<String, String> map) {
        this.paths = paths;
        this.map = map;
        this.url = url;
    }

    public void setParams(String url, List<File> paths, Map<String, String> map, String imgKey) {
        this.paths = paths;
        this.map = map;
        this.url = url;
        this.imgKey = imgKey;
    }

    @Override
    public Observable<ResponseBody> structureObservable(Retrofit retrofit) {
        UploadFileAPI uploadFileAPI = retrofit.create(UploadFileAPI.class);
        Map<String, RequestBody> photos = new HashMap<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            photos.put(entry.getKey(), RequestBody.create(MediaType.parse("text/plain"), entry.getValue()));
        }
        if (paths.size() > 0)
            for (int i = 0; i < paths.size(); i++) {
                // Putting the filename inside the key makes the Content-Disposition read
                // name="info_img";filename="a.jpg" for file a.jpg. Files with the same name
                // produce the same key, so the later file replaces the earlier one.
                photos.put(imgKey + "\";filename=\"" + paths.get(i).getName(), RequestBody.create(MediaType.parse("image/*"), paths.get(i)));
            }
        return uploadFileAPI.upload(url, photos);
    }
}
