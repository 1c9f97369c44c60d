// Stand-in for Umeng U-Share's Config: only the members this app calls.
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG;
}
