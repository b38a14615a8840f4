/*
 * Wraps the two SDK calls a login screen needs, both built on the Context given at construction.
 * onActivityResult hands an activity result to the Umeng share API. isWechatInstall asks the
 * WeChat API whether the WeChat app is installed.
 */
package com.lanrotro.umeng.login;

import android.content.Context;
import android.content.Intent;

import com.lanrotro.pay.PayConfig;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;

/**
 * Third-party login helper: forwards activity results to Umeng and checks for WeChat.
 */
public class UmThreePlatformAuthManager {
    private final Context mContext;

    public UmThreePlatformAuthManager(Context context) {
        mContext = context;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    public boolean isWechatInstall() {
        // Reads PayConfig.WECHAT_PAY_APP_ID on every call, so a value assigned later is the one
        // used.
        return WXAPIFactory.createWXAPI(mContext, PayConfig.WECHAT_PAY_APP_ID).isWXAppInstalled();
    }
}
