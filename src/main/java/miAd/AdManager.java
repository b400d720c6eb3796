package miAd;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ily.znlsj.mi.R;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import miAd.banner.BannerActivity;
import miAd.feedad.BannerNativeAdActivity;
import miAd.feedad.FeedAdActivity;
import miAd.feedad.InterstitialNativeAdActivity;
import miAd.interstitialad.InterstitialActivity;
import miAd.rewardvideoad.RewardVideoActivity;

/**
 * Static entry point for the game's ad calls. It holds the single host activity and the latest
 * instance of each ad helper. Every field is static, so each new request replaces the previous
 * instance and drops it without cleanup.
 */
public class AdManager {

    static String TAG = "AdManager";
    public static Activity activity;
    public static RewardVideoActivity rewardVideoActivity;
    public static InterstitialActivity interstitialActivity;
    private static FeedAdActivity feedAdActivity;
    private static BannerNativeAdActivity bannerNativeAdActivity;
    private static InterstitialNativeAdActivity interstitialNativeAdActivity;
    private static BannerActivity bannerActivity;

    public static boolean showSmallBanner = false;
    /**
     * Bound to the main looper so that work posted from any thread runs on the UI thread, where
     * views may be touched.
     */
    private static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static int intersAdType = 1;

    /**
     * Must run before any other method here. Every helper reads activity, and the inflated layout
     * provides the container ids they look up. Inflating with attachToRoot true adds activity_main
     * on top of the existing content instead of replacing it.
     */
    public static void initManager(Activity host) {
        activity = host;

        ViewGroup container = activity.getWindow().getDecorView()
                .findViewById(android.R.id.content);
        LayoutInflater inflater = LayoutInflater.from(activity);
        inflater.inflate(R.layout.activity_main, container, true);

        initAdSdk();
    }

    public static void initAdSdk() {

        // Debug and staging both follow the single ISDEBUG flag. The init result is only logged,
        // and later ad requests do not wait for onSuccess.
        MiMoNewSdk.init(activity, SdkConfig.APP_ID, activity.getString(R.string.app_name), new MIMOAdSdkConfig.Builder()
                .setDebug(SdkConfig.ISDEBUG)
                .setStaging(SdkConfig.ISDEBUG)
                .build(), new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                MLog.d(TAG, "mediation config init success");
            }

            @Override
            public void onFailed(int i) {
                MLog.d(TAG, "mediation config init failed");
            }
        });
    }


    /**
     * The permissions are only requested here; results arrive later in the activity's
     * onRequestPermissionsResult.
     */
    public static void requestPermission() {// 6.0动态申请权限
        System.out.println("权限申请--------------------");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat
                        .checkSelfPermission(activity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat
                            .requestPermissions(
                                    activity,
                                    new String[]{
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_PHONE_STATE},
                                    100);// 自定义常量,任意整型，读取文件权限请求码
                }
            }
            // 注意：进一步申请位置，读写sd卡，等权限，同上类似
            if (ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // Location and phone-state requests share request code 1, so a result handler must
                // read the permissions array, not the code. The storage request already includes
                // READ_PHONE_STATE, so phone state can be asked for twice.
                String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
                ActivityCompat
                        .requestPermissions(activity, permissions, 1);
            }
            if (ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.READ_PHONE_STATE};
                ActivityCompat
                        .requestPermissions(activity, permissions, 1);
            }
        } catch (Exception e) {
            // Any exception, such as activity still being null, is printed and swallowed, and the
            // remaining requests are skipped.
            e.printStackTrace();
        }
    }


    /**
     * InterPos is recorded at once, before the posted request runs. It keeps that value until the
     * next interstitial call.
     */
    public static void showInterstitial(String str) {
        InterPos = str;
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                interstitialActivity = new InterstitialActivity();
                interstitialActivity.init(1);
                interstitialActivity.setActivity(activity);
                interstitialActivity.requestAd(true, true);
            }
        });
    }

    /**
     * Same flow as showInterstitial, but the helper is initialised with type 2.
     */
    public static void showVideoInterstitial(String str) {
        System.out.println("mediation 11111111111showBanner" + str);
        InterPos = str;
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                interstitialActivity = new InterstitialActivity();
                interstitialActivity.init(2);
                interstitialActivity.setActivity(activity);
                interstitialActivity.requestAd(true, true);
            }
        });
    }

    public static void showRewardVideo(String str) {
        VideoPos = str;
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                rewardVideoActivity = new RewardVideoActivity();
                rewardVideoActivity.init();
            }
        });
    }

    /**
     * BannerPos is read inside the runnable. If showBanner is called twice before the first post
     * runs, both instances see the second position. A banner still shown is destroyed first.
     */
    public static void showBanner(String str) {
        System.out.println("mediation 11111111111showBanner");
        BannerPos = str;
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (bannerActivity != null)
                    bannerActivity.destroyBanner();
                bannerActivity = new BannerActivity();
                bannerActivity.init(BannerPos);
            }
        });
    }

    /**
     * Does nothing if no banner was ever created. Hiding ends in the same destroy as
     * destroyBanner.
     */
    public static void hideBanner() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (bannerActivity == null)
                    return;
                bannerActivity.hideBanner();
            }
        });
    }

    public static void destroyBanner(String str) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (bannerActivity == null)
                    return;
                bannerActivity.destroyBanner();
            }
        });
    }
    /**
     * Runs on the calling thread rather than through m_Handler. The view lookups in init therefore
     * need the caller to already be on the UI thread.
     */
    public static void createNativeAdVance(String str) {
        NativePos = str;
        feedAdActivity = new FeedAdActivity();
        feedAdActivity.init(1);
    }

    /**
     * Forwards a tap from the game to the native ad container. The view must exist in the layout
     * inflated by initManager, otherwise performClick throws a NullPointerException.
     */
    public static void onTouchNativeAd(String str) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AdManager.activity.findViewById(R.id.view_ad_container).performClick();
            }
        });
    }

    public static void hideNativeAdVance() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (feedAdActivity != null)
                    feedAdActivity.hideNativeAdVance();
            }
        });
    }

    /**
     * NativePos is shared by all three native kinds, so the latest create call sets the position
     * logged for every native event.
     */
    public static void createBannerNativeAdVance(String str) {
        NativePos = str;
        bannerNativeAdActivity = new BannerNativeAdActivity();
        bannerNativeAdActivity.init(1);
    }

    public static void onTouchBannerNativeAd(String str) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AdManager.activity.findViewById(R.id.view_bad_container).performClick();
            }
        });
    }

    public static void hideBannerNativeAdVance() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (bannerNativeAdActivity != null)
                    bannerNativeAdActivity.hideNativeAdVance();
            }
        });
    }

    public static void createInterstitialNativeAdVance(String str) {
        NativePos = str;
        interstitialNativeAdActivity = new InterstitialNativeAdActivity();
        interstitialNativeAdActivity.init(1);
    }

    public static void onTouchInterstitialNativeAd(String str) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AdManager.activity.findViewById(R.id.view_inad_container).performClick();
            }
        });
    }

    public static void hideInterstitialNativeAdVance() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (interstitialNativeAdActivity != null)
                    interstitialNativeAdActivity.hideNativeAdVance();
            }
        });
    }

    /**
     * Toast needs a looper thread, so it is posted to the main handler.
     */
    public static void showToast(String str) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AdManager.activity,str,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Positions start as "" so that event names built before the first call never contain "null".
     */
    public static String VideoPos = "";
    public static String InterPos = "";
    public static String NativePos = "";
    public static String BannerPos = "";
}
