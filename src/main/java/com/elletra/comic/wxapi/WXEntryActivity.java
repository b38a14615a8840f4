/*
 * An empty subclass of WXCallbackActivity; all its behavior comes from that parent class.
 */
package com.elletra.comic.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
