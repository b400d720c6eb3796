// Stand-in for the ad SDK's feed ad (the ad SDK is not to be had here). Images are not fetched: the
// ad's view shows a plain colour in their place.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.AdInventory;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.ArrayList;
import java.util.List;

public class MMFeedAd {
    private final AdInventory ad;

    MMFeedAd(AdInventory ad) {
        this.ad = ad;
    }

    public String getTitle() {
        return ad.title;
    }

    public String getDescription() {
        return ad.description;
    }

    public String getBrand() {
        return ad.brand;
    }

    public List<Image> getImageList() {
        List<Image> images = new ArrayList<>();
        for (String url : ad.imageUrls)
            images.add(new Image(url));
        return images;
    }

    /**
     * Labels the ad in the container and reports it shown; a click on the container or a trigger
     * view reports it clicked.
     */
    public void registerView(Context context, ViewGroup container, View imageView, List<View> contentViews,
                             List<View> triggerViews, FrameLayout.LayoutParams closeParams,
                             final FeedAdInteractionListener listener, FeedAdVideoListener videoListener) {
        imageView.setBackgroundColor(Color.rgb(0, 137, 123));
        TextView label = new TextView(context);
        label.setText("Ad");
        container.addView(label);
        View.OnClickListener click = v -> listener.onAdClicked(this);
        container.setOnClickListener(click);
        for (View trigger : triggerViews) {
            trigger.setBackgroundColor(Color.rgb(255, 143, 0));
            trigger.setOnClickListener(click);
        }
        listener.onAdShown(this);
    }

    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public interface FeedAdInteractionListener {
        void onAdError(MMFeedAd ad, MMAdError error);

        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);
    }

    /** Video ads only; the inventory serves none. */
    public interface FeedAdVideoListener {
    }
}
