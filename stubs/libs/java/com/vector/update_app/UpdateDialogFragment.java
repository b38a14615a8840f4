// Stand-in for update-app's UpdateDialogFragment (not served by any registry): shows the new version and downloads the APK.
package com.vector.update_app;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import java.io.File;

public class UpdateDialogFragment extends DialogFragment {

    public static UpdateDialogFragment newInstance(Bundle args) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        UpdateAppBean bean = (UpdateAppBean) args.getSerializable("UPDATE_APP_KEY");
        setCancelable(!bean.isConstraint());
        Context c = requireContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        if (args.getInt("top_resId") != 0) {
            ImageView top = new ImageView(c);
            top.setImageResource(args.getInt("top_resId"));
            root.addView(top);
        }
        TextView title = new TextView(c);
        title.setTextSize(18);
        title.setText("发现新版本 " + bean.getNewVersion());
        root.addView(title);
        if (bean.getTargetSize() != null) {
            TextView size = new TextView(c);
            size.setText("大小：" + bean.getTargetSize());
            root.addView(size);
        }
        TextView log = new TextView(c);
        log.setText(bean.getUpdateLog());
        root.addView(log);
        Button update = new Button(c);
        update.setText("升级");
        if (args.getInt("theme_color") != 0) {
            update.setBackgroundColor(ContextCompat.getColor(c, args.getInt("theme_color")));
            update.setTextColor(Color.WHITE);
        }
        update.setOnClickListener(v -> download(bean, update));
        root.addView(update);
        if (!bean.isConstraint()) {
            Button cancel = new Button(c);
            cancel.setText("取消");
            cancel.setOnClickListener(v -> dismiss());
            root.addView(cancel);
        }
        return root;
    }

    private void download(UpdateAppBean bean, Button update) {
        if (bean.getHttpManager() == null) return;
        update.setEnabled(false);
        String name = Uri.parse(bean.getApkFileUrl()).getLastPathSegment();
        bean.getHttpManager().download(bean.getApkFileUrl(), bean.getTargetPath(), name == null ? "update.apk" : name,
                new HttpManager.FileCallback() {
                    @Override
                    public void onProgress(float progress, long totalSize) {
                        update.setText((int) (progress * 100) + "%");
                    }

                    @Override
                    public void onBefore() {
                        update.setText("0%");
                    }

                    @Override
                    public void onResponse(File file) {
                        // Unlike update-app, which goes on to install the downloaded APK, this
                        // stub only marks the download as finished and closes the dialog when it
                        // is not forced.
                        update.setText("下载完成");
                        if (!bean.isConstraint()) dismissAllowingStateLoss();
                    }

                    @Override
                    public void onError(String error) {
                        update.setEnabled(true);
                        update.setText("下载失败，重试");
                    }
                });
    }
}
