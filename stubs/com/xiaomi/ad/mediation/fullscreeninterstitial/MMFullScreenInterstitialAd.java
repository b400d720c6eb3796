// Stand-in for the ad SDK's full-screen interstitial (the ad SDK is not to be had here): showing it
// logs the ad, reports it shown, then closed.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.ad.mediation.AdInventory;

public class MMFullScreenInterstitialAd {
    private final AdInventory ad;
    private final boolean horizontal;
    private FullScreenInterstitialAdInteractionListener listener;

    MMFullScreenInterstitialAd(AdInventory ad, boolean horizontal) {
        this.ad = ad;
        this.horizontal = horizontal;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        Log.i("MMFullScreenInterstitialAd", (horizontal ? "landscape " : "portrait ") + ad.posId + ": " + ad.title
                + " on " + activity.getLocalClassName());
        listener.onAdShown();
        listener.onAdClosed();
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown();

        void onAdClosed();
    }
}
