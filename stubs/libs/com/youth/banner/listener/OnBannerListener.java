// Stand-in for the youth Banner's listener.OnBannerListener: only the members this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
