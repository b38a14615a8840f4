/*
 * Turns share failures reported by the Umeng social SDK into user feedback or a retry. onError
 * matches the error message against known substrings. A missing QQ or WeChat app gives a toast
 * naming that app. A QQ image storage failure asks for read-storage permission and, once it is
 * granted, retries through UmSharePlug's stored-link QQ share; an unsupported plain-text error
 * retries that QQ link share at once. Other messages go into a failure toast, and the start,
 * result and cancel callbacks do nothing.
 */
package com.lanrotro.umeng.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class UmShareListener implements UMShareListener {

    /**
     * Used for every toast, and cast to Activity for the permission request, so it must be an
     * Activity when the storage branch runs.
     */
    private Context mContext;
    //错误信息
    private final String SHARE_ERROR_NO_INSTALL_APP = "2008 错误信息：没有安装应用";
    private final String SHARE_ERROR_NO_STORAGE_PERMISSION = "[SQ10004]QQ图片存储失败";
    private final String SHARE_ERROR_NO_SUPPORT_TEXT = "该平台不支持纯文本分享";

    public UmShareListener(Context context) {
        mContext = context;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Concatenating with "" makes the logged text the word null when there is no throwable.
        Log.e("demo==onError==", (throwable != null ? throwable.getMessage() : null) + "");
        if (null != throwable && !TextUtils.isEmpty(throwable.getMessage())) {
            String message = throwable.getMessage();
            // The not-installed check is paired with the platform name, so a not-installed error
            // from any other platform falls through to the later branches and ends in the generic
            // toast unless another substring matches.
            if (message.contains(SHARE_ERROR_NO_INSTALL_APP) && (
                    TextUtils.equals(share_media.getName(), SHARE_MEDIA.QQ.getName())
                            || TextUtils.equals(share_media.getName(), SHARE_MEDIA.QZONE.getName()))) {
                Toast.makeText(mContext, "没有安装QQ，分享失败", Toast.LENGTH_SHORT).show();
            } else if (message.contains(SHARE_ERROR_NO_INSTALL_APP) && (
                    TextUtils.equals(share_media.getName(), SHARE_MEDIA.WEIXIN.getName())
                            || TextUtils.equals(share_media.getName(), SHARE_MEDIA.WEIXIN_CIRCLE.getName()))) {
                Toast.makeText(mContext, "没有安装微信，分享失败", Toast.LENGTH_SHORT).show();
            } else if (message.contains(SHARE_ERROR_NO_STORAGE_PERMISSION)) {
                //分享到qq先要申请sdcard权限
                requestPermissionByShareQQ();
            } else if (message.contains(SHARE_ERROR_NO_SUPPORT_TEXT)) {
                //平台不支持纯文本时，改用链接方式分享到QQ
                UmSharePlug.getInstance().shareQQ(mContext);
            } else {
                Toast.makeText(mContext, "分享失败" + message, Toast.LENGTH_SHORT).show();
            }

        } else {
            // Reached when there is no throwable or its message is null or empty.
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }


    private void requestPermissionByShareQQ() {
        // On grant, the share is repeated as a QQ link using the URL and listener that UmSharePlug
        // kept from its last share call; denial only shows a toast.
        AndPermission.with((Activity) mContext)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .onGranted((List<String> permission) -> {
                    // Storage permission is allowed.
                    UmSharePlug.getInstance().shareQQ(mContext);
                })
                .onDenied((List<String> permission) -> {
                    // Storage permission is not allowed.
                    Toast.makeText(mContext, "QQ分享需要存储权限", Toast.LENGTH_SHORT).show();
                })
                .start();
    }
}
