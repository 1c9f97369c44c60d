/*
 * Extends WXCallbackActivity unchanged, adding no fields or methods of its own.
 */
package com.ixnovia.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
