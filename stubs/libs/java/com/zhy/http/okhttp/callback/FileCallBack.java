// Stand-in for okhttputils' FileCallBack (not served by any registry): saves the body to destDir/destName with progress.
package com.zhy.http.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {
    private final String destDir;
    private final String destName;

    public FileCallBack(String destDir, String destName) {
        this.destDir = destDir;
        this.destName = destName;
    }

    public abstract void inProgress(float progress, long total, int id);

    @Override
    public File parseNetworkResponse(Response response, int id) throws Exception {
        Handler main = new Handler(Looper.getMainLooper());
        File dir = new File(destDir);
        dir.mkdirs();
        File file = new File(dir, destName);
        long total = response.body().contentLength();
        byte[] buf = new byte[8192];
        long sum = 0;
        int last = -1;
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                sum += n;
                float progress = total > 0 ? sum * 1f / total : 0f;
                // Unlike okhttputils, which reports progress after every buffer read, this stub
                // posts inProgress only when the whole percentage changes.
                if ((int) (progress * 100) == last) continue;
                last = (int) (progress * 100);
                main.post(() -> inProgress(progress, total, id));
            }
        }
        return file;
    }
}
