/*
 * Requests a reward video for the single position SdkConfig.REWARD_AD_0 and shows it as soon as it
 * loads, so one init call gives one request and, on success, one show. The game script hears back
 * through ConchJNI.RunJS. A reward gives rewardVideoSuccess(), and a load error or show error
 * gives rewardVideoFail(). Shown and closed events only go to analytics, tagged with
 * AdManager.VideoPos. AdManager.activity must be set before init, because it is both the loader's
 * context and the activity the video shows on.
 */
package miAd.rewardvideoad;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import demo.MainActivity;

import layaair.game.browser.ConchJNI;

import miAd.AdManager;
import miAd.SdkConfig;

/**
 * Loads one reward video and shows it on the host activity. The game hears rewardVideoSuccess() once
 * the reward is earned, and rewardVideoFail() when the video can't be loaded or shown.
 */
public class RewardVideoActivity {

    private MMAdRewardVideo mAdRewardVideo;
    private MMRewardVideoAd mRewardVideoAd;

    public void init() {
        // A new loader is built on each init, so repeated calls make independent requests.
        mAdRewardVideo = new MMAdRewardVideo(AdManager.activity, SdkConfig.REWARD_AD_0);
        mAdRewardVideo.onCreate();
        mAdRewardVideo.load(new MMAdConfig(), new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                MainActivity.umEvent("video_event;拉取失败_" + AdManager.VideoPos + "_" + error.errorCode);
                ConchJNI.RunJS("rewardVideoFail()");
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                mRewardVideoAd = ad;
                // Shown straight away; this class has no separate show call for the game.
                showAd();
            }
        });
    }

    private void showAd() {
        mRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown() {
                MainActivity.umEvent("video_event;视频显示_" + AdManager.VideoPos);
            }

            @Override
            public void onAdReward() {
                MainActivity.umEvent("video_event;获得奖励_" + AdManager.VideoPos);
                ConchJNI.RunJS("rewardVideoSuccess()");
            }

            @Override
            public void onAdClosed() {
                // Closing without a reward sends the game neither callback; only this analytics
                // event records it.
                MainActivity.umEvent("video_event;视频关闭_" + AdManager.VideoPos);
            }

            @Override
            public void onAdError(MMAdError error) {
                // The show error reaches the game the same way a load error does, so the script
                // cannot tell the two apart.
                MainActivity.umEvent("video_event;显示失败_" + AdManager.VideoPos + "_" + error.errorCode);
                ConchJNI.RunJS("rewardVideoFail()");
            }
        });
        mRewardVideoAd.showAd(AdManager.activity);
    }
}
