// Stand-in for the BeiZi ad SDK (not served by any registry): splash ad events.
package com.beizi.fusion;

public interface AdListener {
    void onAdShown();

    void onAdFailedToLoad(int code);

    void onAdClosed();

    void onAdTick(long millisUntilFinished);

    void onAdClicked();

    void onAdLoaded();
}
