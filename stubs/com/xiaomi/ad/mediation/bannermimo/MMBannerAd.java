// Stand-in for the ad SDK's banner (the ad SDK is not to be had here): a plain coloured strip with
// the ad's title and a Close button, put into the config's banner container.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.AdInventory;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMBannerAd {
    private final AdInventory ad;
    private final MMAdConfig config;
    private LinearLayout view;

    MMBannerAd(AdInventory ad, MMAdConfig config) {
        this.ad = ad;
        this.config = config;
    }

    public void show(final AdBannerActionListener listener) {
        if (config.bannerContainer == null || config.bannerActivity == null) {
            listener.onAdRenderFail(MMAdError.RENDER_ERROR, "no banner container or activity");
            return;
        }
        view = new LinearLayout(config.bannerActivity);
        view.setBackgroundColor(Color.rgb(21, 101, 192));
        TextView title = new TextView(config.bannerActivity);
        title.setText(ad.title);
        title.setTextColor(Color.WHITE);
        view.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button close = new Button(config.bannerActivity);
        close.setText("Close");
        view.addView(close);
        view.setOnClickListener(v -> listener.onAdClicked());
        close.setOnClickListener(v -> listener.onAdDismissed());
        config.bannerContainer.addView(view);
        Log.i("MMBannerAd", ad.posId + ": " + ad.title);
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null && view.getParent() != null)
            ((ViewGroup) view.getParent()).removeView(view);
    }

    public interface AdBannerActionListener {
        void onAdDismissed();

        void onAdShow();

        void onAdRenderFail(int code, String message);

        void onAdClicked();
    }
}
