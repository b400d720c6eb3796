package miAd;

/**
 * Ad position ids and app keys read by the ad helpers. ISDEBUG switches the SDK to debug and
 * staging together.
 */
public class SdkConfig {

    public final static String SPLASH_AD = "YOUR_SPLASH_POS_ID";
    public final static String FEED_POS_ID_0 = "YOUR_FEED_POS_ID_0" ;
    public final static String FEED_POS_ID_1 = "YOUR_FEED_POS_ID_1" ;
    public final static String REWARD_AD_0 = "YOUR_REWARD_POS_ID" ;
    public final static String BANNER_ID_0 = "YOUR_BANNER_POS_ID" ;
    /**
     * Holds the same value as BANNER_ID_0, so both banner sizes request the same position.
     */
    public final static String SMALL_BANNER_ID_0 = "YOUR_BANNER_POS_ID" ;
    public final static String INTERSITIAL_HORIZONTAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID" ;
    public final static String INTERSITIAL_HORIZONTAL_VIDEO_POS_ID = "YOUR_INTERSTITIAL_VIDEO_POS_ID";//横屏视频插屏广告
    public final static boolean ISDEBUG = false;
    public final static String APP_KEY = "YOUR_APP_KEY";
    public final static boolean umAnalyticsSwitch = false;
    public final static String APP_ID = "YOUR_APP_ID";
    public final static String umKey = "YOUR_UMENG_KEY";
}
