// Stand-in for the BeiZi ad SDK (not served by any registry): a native ad delivering a plain "AD" view.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class NativeAd {
    private final Context context;
    private final NativeAdListener listener;

    public NativeAd(Context context, String adId, NativeAdListener listener, long timeout, int style) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAd(float width, float height) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView ad = new TextView(context);
            ad.setText("AD");
            ad.setOnClickListener(v -> listener.onAdClick());
            listener.onAdLoaded(ad);
        });
    }
}
