// Stand-in for Umeng U-Share's bean.SHARE_MEDIA: only the members this app calls.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"), WEIXIN_CIRCLE("朋友圈"), QQ("QQ");

    private final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }

    /** The name shown on the share board. */
    @Override
    public String toString() {
        return label;
    }
}
