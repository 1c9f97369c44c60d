// Stand-in for Umeng U-Share's UMShareAPI: only the members this app calls.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** No target app is ever opened, so no result comes back to handle. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
