// Stand-in for the BeiZi ad SDK (not served by any registry): a splash ad showing a plain "AD" view.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAd {
    private final Context context;
    private final AdListener listener;

    public SplashAd(Context context, View skipView, String adId, AdListener listener, long timeout) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAd(int width, int height) {
        new Handler(Looper.getMainLooper()).post(listener::onAdLoaded);
    }

    public void show(ViewGroup container) {
        TextView ad = new TextView(context);
        ad.setText("AD");
        ad.setOnClickListener(v -> listener.onAdClicked());
        container.addView(ad);
        listener.onAdShown();
    }
}
