/*
 * Server base URL, overridable through the app.baseUrl system property.
 */
package com.obrimex.kuaishou.myproject.net;

public class BaseUrl {
     public final static String BASE_URL = System.getProperty("app.baseUrl", "http://appserver.example/service/app/");


}
