// Stand-in for the youth Banner's BannerConfig: only the members this app calls.
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
}
