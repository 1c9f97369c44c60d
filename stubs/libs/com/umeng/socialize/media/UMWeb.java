// Stand-in for Umeng U-Share's media.UMWeb: only the members this app calls.
package com.umeng.socialize.media;

/**
 * The shared page. The stand-in sends nothing, so the content is not kept.
 */
public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
