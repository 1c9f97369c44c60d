/*
 * Registers the social platform keys, turns on the share SDK, and offers static accessors for
 * saved login data. The user object is stored under "user_info" in the "object_table" store. The
 * login flag is kept with putSP.
 */
package com.ixnovia.app;

import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.obrimex.kuaishou.myproject.app.BaseApplication;
import com.obrimex.kuaishou.myproject.utils.SaveObjectUtils;
import com.ixnovia.model.UserInfo;

public class MyApplication extends BaseApplication {
    public MyApplication() {
        // The platform keys are set in the constructor, so they are already in place before
        // onCreate starts the share API.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Config.DEBUG = true;
        UMShareAPI.get(this);

    }

    public static void putUserInfo(UserInfo.User userInfo) {
        SaveObjectUtils objectUtils = new SaveObjectUtils(getContext(),
                "object_table");
        objectUtils.setObject("user_info", userInfo);
    }

    public static UserInfo.User getUserInfo() {
        SaveObjectUtils objectUtils = new SaveObjectUtils(getContext(),
                "object_table");
        return objectUtils.getObject("user_info", UserInfo.User.class);
    }

    public static void setLogin(boolean isLogin) {
        putSP("is_login", isLogin);
    }

    public static boolean isLogin() {
        // Returns false when the flag has never been saved.
        return getSPValue("is_login", false);
    }


}
