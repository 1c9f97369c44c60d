// Stand-in for Umeng U-Share's media.UMImage: only the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * The shared thumbnail. The stand-in sends nothing, so the image is not kept.
 */
public class UMImage {
    public UMImage(Context context, String imageUrl) {
    }
}
