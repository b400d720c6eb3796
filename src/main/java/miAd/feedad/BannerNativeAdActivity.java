package miAd.feedad;

import android.arch.lifecycle.MutableLiveData;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ily.znlsj.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import demo.MainActivity;

import java.util.ArrayList;
import java.util.List;

import layaair.game.browser.ConchJNI;

import miAd.AdManager;
import miAd.SdkConfig;

import org.json.JSONObject;

/**
 * Shows a feed ad as an image banner in view_bad_container. It tries FEED_POS_ID first and falls
 * back once to FEED_POS_ID2.
 */
public class BannerNativeAdActivity {
    public static final String FEED_POS_ID = SdkConfig.FEED_POS_ID_0;
    public static final String FEED_POS_ID2 = SdkConfig.FEED_POS_ID_1;

    /** 广告对象、广告错误抛出数据 **/
    private MutableLiveData<MMFeedAd> bmAd;
    private MutableLiveData<MMAdError> bmAdError;

    /** 广告容器、广告内容、点击按钮 **/
    private FrameLayout bmAdViewContainer;
    private ImageView bmAdContent;
    private ImageView bmCTAView;

    private MMAdFeed bmmAdFeed;

    /** The views and the native kind sent to the game; subclasses set their own. */
    protected int containerId = R.id.view_bad_container;
    protected int viewId = R.id.view_bad_view;
    protected int ctaId = R.id.view_bad_cta;
    protected String kind = "2";

    Integer idType = 0;
    private int mSize = 0;

    String imgUrl = "";
    String titleText = "";
    String gescText = "";
    String logUrl = "";

    /**
     * Only types 1 and 2 set bmmAdFeed. Any other value leaves it unset, and requestAd then has no
     * feed to load.
     */
    public void init(int type)
    {
        idType = type;
        // Fresh LiveData on every init, so the fallback retry discards the earlier error value.
        bmAd = new MutableLiveData<>();
        bmAdError = new MutableLiveData<>();
        if (idType == 1) {
            bmmAdFeed = new MMAdFeed(AdManager.activity.getApplication(), FEED_POS_ID);
        } else if (idType == 2) {
            bmmAdFeed = new MMAdFeed(AdManager.activity.getApplication(), FEED_POS_ID2);
        }
        bmAdViewContainer = AdManager.activity.findViewById(containerId);
        bmAdContent = AdManager.activity.findViewById(viewId);
        bmCTAView = AdManager.activity.findViewById(ctaId);
        requestAd();
    }

    public void requestAd() {
        MMAdConfig adConfig = new MMAdConfig();
        // 预估的图片展示的宽度
        adConfig.imageWidth = 240;
        // 预估的图片展示的高度
        adConfig.imageHeight = 240;
        // 广告数量
        adConfig.adCount = 1;
        // 拉取广告，以获得MMFeedAd广告对象
        bmmAdFeed.load(adConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoadError(MMAdError error) {
                System.out.println("mediation ，原生广告加载出错" + error);
                // LiveData.setValue throws unless called on the main thread, so this relies on the
                // listener being called there.
                bmAdError.setValue(error);
                // A type 1 error hides the views and reinitialises with type 2. A type 2 error is
                // final and reports loadNaFail(<kind>) to the game. This gives at most two loads per
                // create call.
                if (idType == 1) {
                    hideNativeAdVance();
                    init(2);
                } else if (idType == 2) {
                    MainActivity.umEvent("native_event;banner原生拉取失败_" + AdManager.NativePos + "_"+ error.errorCode + "_"+ error.errorMessage);
                    ConchJNI.RunJS("loadNaFail( " + kind + ")");
                }
            }

            @Override
            public void onFeedAdLoaded(List<MMFeedAd> ads) {
                // An empty success takes the error path: fallback, then loadNaFail.
                if (ads == null || ads.size() == 0) {
                    System.out.println("mediation ，原生广告显示出错" );
                    onFeedAdLoadError(new MMAdError(MMAdError.NO_FILL, "no ad"));
                } else {
                    // Stored before onAdLoaded because renderAd reads the ad back through getAd().
                    bmAd.setValue(ads.get(0));
                    onAdLoaded(ads.get(0));
                }
            }
        });
    }

    private void onAdLoaded(MMFeedAd ad) {
        MainActivity.umEvent("native_event;拉取成功" );
        renderAd(ad);
    }

    private void renderAd(MMFeedAd ad) {
        // Returns quietly if the layout lacks these views. The game then never receives
        // showNative.
        if (null == bmAdViewContainer)
            return;
        if (null == bmAdContent)
            return;
        // 这里特别说的是，如果不是 JUST ONE IMAGE 类型的广告，需要将 ImageView 替换为 FrameLayout 类型的容器

        bmAdViewContainer.setVisibility(View.VISIBLE);
        bmAdContent.setVisibility(View.VISIBLE);

        List<View> adContentViews = new ArrayList<>();
        adContentViews.add(bmAdContent);

        List<View> adTriggerViews = new ArrayList<>();
        adTriggerViews.add(bmCTAView);

        // 注册广告到各个 view 上：父容器、展示图片的子View、内容View列表和点击触发View列表
        getAd().getValue().registerView(AdManager.activity, bmAdViewContainer, bmAdContent, adContentViews, adTriggerViews, new FrameLayout.LayoutParams(0,0), new MMFeedAd.FeedAdInteractionListener() {
            @Override
            public void onAdError(MMFeedAd mmNativeAd, MMAdError error) {
                // 广告渲染失败时的回调
                MainActivity.umEvent("native_event;banner原生显示失败_" + AdManager.NativePos + "_"+ error.errorMessage);
                bmAdContent.getResources().getString(R.string.ad_load_error,
                        error.errorMessage);
            }

            @Override
            public void onAdShown(MMFeedAd mmNativeAd) {
                // 广告展示时的回调
            }

            @Override
            public void onAdClicked(MMFeedAd mmNativeAd) {
                // 广告被点击时的回调
                MainActivity.umEvent("native_event;点击banner原生_" + AdManager.NativePos);
            }
        },null);

        // Reset on every render so that a null title or description becomes "" in the JSON.
        titleText = "";
        if (ad.getTitle() != null)
            titleText = ad.getTitle();
        gescText = "";
        if (ad.getDescription() != null)
            gescText = ad.getDescription();
        logUrl = "";
        if (ad.getDescription() != null)
            logUrl = ad.getBrand();
        // showNative is sent only when the ad has at least one image, using its first URL. The
        // call looks like showNative({"imgUrl":...,"titleText":...,"gescText":...},'<kind>').
        if(ad.getImageList().size() > 0)
        {
            imgUrl = ad.getImageList().get(0).getUrl();
            JSONObject jObject = new JSONObject();
            try
            {
                jObject.put("imgUrl",imgUrl);
                jObject.put("titleText",titleText);
                jObject.put("gescText",gescText);
                ConchJNI.RunJS("showNative(" + jObject.toString() + ",'" + kind + "')");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only hides the views; the loaded ad and its view registration stay. Does nothing if init did
     * not find the views.
     */
    public void hideNativeAdVance()
    {
        if (null == bmAdViewContainer)
            return;
        if (null == bmAdContent)
            return;
        bmAdViewContainer.setVisibility(View.GONE);
        bmAdContent.setVisibility(View.GONE);
    }

    public MutableLiveData<MMFeedAd> getAd() {
        return bmAd;
    }

    public MutableLiveData<MMAdError> getAdError() {
        return bmAdError;
    }
}
