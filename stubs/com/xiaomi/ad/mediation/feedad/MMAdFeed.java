// Stand-in for the ad SDK's feed ad loader (the ad SDK is not to be had here).
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

import com.xiaomi.ad.mediation.AdInventory;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdFeed {
    private final String posId;

    public MMAdFeed(Context context, String posId) {
        this.posId = posId;
    }

    /** The inventory holds one ad a position, so at most one comes whatever adCount asks for. */
    public void load(MMAdConfig config, final FeedAdListener listener) {
        AdInventory.load(posId, ad -> listener.onFeedAdLoaded(Collections.singletonList(new MMFeedAd(ad))),
                listener::onFeedAdLoadError);
    }

    public interface FeedAdListener {
        void onFeedAdLoadError(MMAdError error);

        void onFeedAdLoaded(List<MMFeedAd> ads);
    }
}
