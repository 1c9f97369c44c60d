package com.obrimex.kuaishou.myproject.net;

public class BaseUrl {
     public final static String BASE_URL = "http://appserver.example/service/app/";


}
