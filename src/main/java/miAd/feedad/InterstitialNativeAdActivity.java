package miAd.feedad;

import com.ily.znlsj.mi.R;

/**
 * The interstitial native ad: BannerNativeAdActivity's flow in view_inad_container, native kind 3
 * for the game.
 */
public class InterstitialNativeAdActivity extends BannerNativeAdActivity {
    public InterstitialNativeAdActivity() {
        containerId = R.id.view_inad_container;
        viewId = R.id.view_inad_view;
        ctaId = R.id.view_inad_cta;
        kind = "3";
    }
}
