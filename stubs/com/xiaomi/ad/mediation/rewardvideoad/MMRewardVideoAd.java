// Stand-in for the ad SDK's reward video (the ad SDK is not to be had here): it plays the video
// through at once, reporting it shown, the reward, then closed; with no live activity it reports an
// error instead.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.ad.mediation.AdInventory;
import com.xiaomi.ad.mediation.MMAdError;

public class MMRewardVideoAd {
    private final AdInventory ad;
    private RewardVideoAdInteractionListener listener;

    MMRewardVideoAd(AdInventory ad) {
        this.ad = ad;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            listener.onAdError(new MMAdError(MMAdError.RENDER_ERROR, "no activity to play on"));
            return;
        }
        Log.i("MMRewardVideoAd", ad.posId + ": " + ad.title);
        listener.onAdShown();
        listener.onAdReward();
        listener.onAdClosed();
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown();

        void onAdReward();

        void onAdClosed();

        void onAdError(MMAdError error);
    }
}
