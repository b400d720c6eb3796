package miAd.feedad;

import com.ily.znlsj.mi.R;

/**
 * The feed ad: BannerNativeAdActivity's flow in view_ad_container, native kind 1 for the game.
 */
public class FeedAdActivity extends BannerNativeAdActivity {
    public FeedAdActivity() {
        containerId = R.id.view_ad_container;
        viewId = R.id.view_ad_view;
        ctaId = R.id.view_ad_cta;
        kind = "1";
    }
}
