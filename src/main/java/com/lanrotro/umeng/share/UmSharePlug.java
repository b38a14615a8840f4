/*
 * Wraps the Umeng share SDK behind one lazily created instance. init registers the WeChat and QQ
 * keys and file provider authorities. share opens a panel for four platforms with a web link, a
 * fixed description and the launcher icon as thumbnail, and remembers the URL and listener. The
 * no-argument shareQQ reuses those remembered values, which is how UmShareListener retries a
 * failed QQ share, while the other shareQQ sends a given link straight to QQ. onActivityResult
 * forwards an activity result to UMShareAPI.
 */
package com.lanrotro.umeng.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lanrotro.umeng.R;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * desc  : 友盟分享的插件类，可以进行快速接入
 */
public class UmSharePlug {
    /**
     * Set only by share and read by the one-argument shareQQ; both fields stay null until share
     * has run once, and each share call replaces them.
     */
    private UmShareListener mMUmShareListener;
    private String mUrl;

    private UmSharePlug() {
    }

    /**
     * 打开分享面板，可分享到QQ空间、微信、朋友圈、QQ
     *
     * @param context         上下文
     * @param webUrl          传入的url链接
     * @param mUmShareListener 分享回调
     */
    public void share(Context context, String webUrl, UmShareListener mUmShareListener) {
        // Stored before the share starts so that a retry from the listener's error path can reuse
        // this link and listener.
        this.mUrl = webUrl;
        this.mMUmShareListener = mUmShareListener;

        UMWeb web = new UMWeb(webUrl);
        web.setTitle("");//标题
        UMImage umImage = new UMImage(context, R.mipmap.ic_launcher);
        web.setThumb(umImage);  //缩略图
        web.setDescription("我发现一款不错的漫画软件，分享给你哦~");//描述
        // The context is cast to Activity, so callers must pass an Activity or the cast throws
        // ClassCastException; open shows the panel, and the chosen platform reports back to the
        // listener.
        new ShareAction((Activity) context)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .setCallback(mUmShareListener)
                .open();
    }


    /**
     * 以链接方式直接分享到QQ
     *
     * @param context         上下文
     * @param webUrl          传入的url链接
     * @param umShareListener 分享回调
     */
    public void shareQQ(Context context, String webUrl, UmShareListener umShareListener) {
        UMWeb web = new UMWeb(webUrl);
        web.setTitle("");//标题
        // Unlike share, this skips the panel, sends to QQ directly and stores nothing, so a later
        // retry still uses the link from the last share.
        new ShareAction((Activity) context)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 初始化友盟分享的参数
     */
    public void init(String wechatAppKey, String wechatAppSecret, String qqAppId, String qqAppKey) {
        //微信设置
        PlatformConfig.setWeixin(wechatAppKey, wechatAppSecret);
        // The same provider authority string is given for WeChat here and for QQ below.
        PlatformConfig.setWXFileProvider("com.tencent.sample2.fileprovider");
        //qq设置
        PlatformConfig.setQQZone(qqAppId, qqAppKey);
        PlatformConfig.setQQFileProvider("com.tencent.sample2.fileprovider");
    }

    /**
     * 用上次分享的链接和回调，以链接方式直接分享到QQ
     *
     * @param context         上下文
     */
    public void shareQQ(Context context) {
        // If share has not been called yet, mUrl and the listener are still null here.
        UMWeb web = new UMWeb(mUrl);
        web.setTitle("");//标题
        new ShareAction((Activity) context)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(mMUmShareListener)
                .share();
    }


    /**
     * 需要在Activity的onActivityResult中调用
     *
     * @param context     上下文
     * @param requestCode 回调参数code!
     * @param resultCode  回调参数code!
     * @param data        回调对象
     */
    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        // Static, so it delegates to the SDK instance for this context without going through
        // getInstance.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * volatile makes the fully built instance visible to threads that read it in the unlocked
     * first check.
     */
    private static volatile UmSharePlug instance = null; // 注意是 volatile

    public static UmSharePlug getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner one stops two threads that both saw null from each building an instance.
        if (instance == null) { //第一次检查
            synchronized (UmSharePlug.class) {
                if (instance == null) { //第二次检查，DCL
                    instance = new UmSharePlug();
                }
            }
        }
        return instance;
    }
}
