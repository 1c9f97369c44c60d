// Stand-in for Umeng U-Share's PlatformConfig: only the members this app calls.
package com.umeng.socialize;

/**
 * The stand-in reaches no platform, so the keys are not used.
 */
public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
