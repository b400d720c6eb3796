package miAd.banner;

import android.widget.FrameLayout;

import com.ily.znlsj.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import demo.MainActivity;

import java.util.List;

import layaair.game.browser.ConchJNI;

import miAd.AdManager;
import miAd.SdkConfig;

/**
 * Loads one banner into ad_container of the host activity. Each instance performs one load and one
 * show.
 */
public class BannerActivity {

    private MMAdBanner mAdBanner;
    /**
     * The banner position comes from this constant. The init argument is not used; event names
     * take AdManager.BannerPos.
     */
    private static final String AD_TAG_ID = SdkConfig.BANNER_ID_0;
    private static final String TAG = "BannerActivity";
    private MMBannerAd mBannerAd;
    private FrameLayout mContainer;


    public void init(String pos) {
        mContainer = AdManager.activity.findViewById(R.id.ad_container);
        mAdBanner = new MMAdBanner(AdManager.activity, AD_TAG_ID);
        mAdBanner.onCreate();
        loadAd();
    }

    private void loadAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // 预估的图片展示的宽高
        adConfig.imageWidth = 450;
        adConfig.imageHeight = 67;
        adConfig.viewWidth = 450;
        adConfig.viewHeight = 67;
        // 传入要展示广告的容器
        adConfig.setBannerContainer(mContainer);
        // 传入要展示广告的activity
        adConfig.setBannerActivity(AdManager.activity);
        // 拉取广告
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError error) {
                // Event format is "banner_event;<action>_<position>_<error code>".
                MainActivity.umEvent("banner_event;拉取失败_" + AdManager.BannerPos +"_"+error.errorCode);
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                // Only the first banner is shown. A null or empty list shows nothing and logs no
                // event.
                if (ads != null && ads.size() > 0) {
                    mBannerAd = ads.get(0);
                    BannerActivity.this.showAd();
                }
            }
        });
    }

    private void showAd() {
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdDismissed() {
                // 横幅广告被关闭时的回调
                MainActivity.umEvent("banner_event;banner关闭_" + AdManager.BannerPos);
                // Closing destroys the ad, then notifies the game script through closeBanners().
                hideBanner();
                ConchJNI.RunJS("closeBanners()");
            }

            @Override
            public void onAdShow() {
                // 横幅广告显示时的回调
            }

            @Override
            public void onAdRenderFail(int code, String message) {
                // 横幅广告展示失败时的回调
                BannerActivity.this.hideBanner();
                MainActivity.umEvent("banner_event;banner显示失败_" + AdManager.BannerPos);
            }

            @Override
            public void onAdClicked() {
                //  横幅广告被点击时的回调
                MainActivity.umEvent("banner_event;banner点击_" + AdManager.BannerPos);
            }
        });
    }

    /**
     * Hiding destroys the ad, so showing a banner again needs a fresh load.
     */
    public void hideBanner() {
        destroyBanner();
    }

    public void destroyBanner() {
        // Does nothing if no banner has loaded yet.
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
    }

}
