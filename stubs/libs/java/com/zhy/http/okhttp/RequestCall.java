// Stand-in for okhttputils' RequestCall (not served by any registry): runs the request, answers on the main thread.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        callback.onBefore(request, 0);
        OkHttpUtils.CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                OkHttpUtils.MAIN.post(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    T result = callback.parseNetworkResponse(r, 0);
                    OkHttpUtils.MAIN.post(() -> callback.onResponse(result, 0));
                } catch (Exception e) {
                    OkHttpUtils.MAIN.post(() -> callback.onError(call, e, 0));
                }
            }
        });
    }
}
