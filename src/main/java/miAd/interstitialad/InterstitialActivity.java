/*
 * Loads a full-screen interstitial for the position chosen by init and, when asked, shows it as
 * soon as it arrives. Load failure, load success, show and close each go to analytics through
 * MainActivity.umEvent, tagged with AdManager.InterPos. Callers must run init and setActivity
 * before requestAd, because requestAd builds the loader from posId and mActivity. showAd reads
 * mInterstitialAd, which only the load callback sets, so it can run only after a successful load.
 */
package miAd.interstitialad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import demo.MainActivity;

import miAd.AdManager;
import miAd.SdkConfig;

/**
 * Loads one full-screen interstitial: type 1 the horizontal position, type 2 the horizontal video
 * position. Each instance performs one load and one show.
 */
public class InterstitialActivity {

    private String posId;
    private Activity mActivity;
    private MMAdFullScreenInterstitial mAdInterstitial;
    private MMFullScreenInterstitialAd mInterstitialAd;

    public void init(int type) {
        // Only type 2 picks the video position; any other value, such as 1 or 0, falls to the
        // plain horizontal one.
        posId = type == 2 ? SdkConfig.INTERSITIAL_HORIZONTAL_VIDEO_POS_ID : SdkConfig.INTERSITIAL_HORIZONTAL_POS_ID;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void requestAd(boolean isHorizontal, final boolean showWhenLoaded) {
        // A new loader is built on every request from posId and mActivity as they stand now, so a
        // later init or setActivity affects only the next request.
        mAdInterstitial = new MMAdFullScreenInterstitial(mActivity, posId);
        mAdInterstitial.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.horizontal = isHorizontal;
        mAdInterstitial.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                // Event format is "inters_event;<action>_<position>_<error code>", as for the banner.
                MainActivity.umEvent("inters_event;拉取失败_" + AdManager.InterPos + "_" + error.errorCode);
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                MainActivity.umEvent("inters_event;拉取成功_" + AdManager.InterPos);
                // Kept in the field because showAd takes no argument and reads the ad from here.
                mInterstitialAd = ad;
                // With showWhenLoaded false the ad is only stored in mInterstitialAd.
                if (showWhenLoaded)
                    showAd();
            }
        });
    }

    private void showAd() {
        // The listener is set before showAd is called, so the shown and closed callbacks reach
        // analytics even when they fire during showAd itself.
        mInterstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown() {
                MainActivity.umEvent("inters_event;插屏显示_" + AdManager.InterPos);
            }

            @Override
            public void onAdClosed() {
                MainActivity.umEvent("inters_event;插屏关闭_" + AdManager.InterPos);
            }
        });
        mInterstitialAd.showAd(mActivity);
    }
}
