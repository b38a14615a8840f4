// Stand-in for the Umeng share SDK (not served by any registry): a platform panel that reports the share as done.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMWeb media;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public UMWeb getMedia() {
        return media;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) names[i] = displayList[i].getName();
        // Unlike Umeng's own share board, this shows only a plain list dialog of the display
        // names, and tapping one shares straight away.
        new AlertDialog.Builder(activity).setItems(names, (d, which) -> {
            platform = displayList[which];
            share();
        }).show();
    }

    /**
     * Unlike Umeng, this never opens the platform's app: it calls onStart and then onResult at
     * once, so onError and onCancel never fire.
     */
    public void share() {
        if (callback == null) return;
        callback.onStart(platform);
        callback.onResult(platform);
    }
}
