package miAd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ily.znlsj.mi.R;

import demo.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The game's ad calls, made on AdManager after MainActivity has started, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private static final String FEED_0 = SdkConfig.FEED_POS_ID_0 + "=T0|D0|B0|http://ads/0.png";
    private static final String FEED_1 = SdkConfig.FEED_POS_ID_1 + "=T1|D1|B1|http://ads/1.png";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity activity;

    @Before
    public void start() {
        // setup() runs the activity through create, start and resume, so MainActivity.onCreate has
        // already called AdManager.initManager when each test body starts.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void shippedInventory() {
        // Clearing the property makes the next test read the default inventory path again.
        System.clearProperty("mimo.inventory");
    }

    /** The ad SDK stand-in serves only these inventory lines. */
    private void serve(String... lines) throws IOException {
        // Each call writes a new file, so a later serve fully replaces the earlier one. serve()
        // with no lines writes an empty file, and every position then fails with NO_FILL, code
        // 204, which is where the "_204" expectations come from.
        File file = folder.newFile();
        Files.write(file.toPath(), Arrays.asList(lines));
        System.setProperty("mimo.inventory", file.getPath());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ShadowLog keeps every message for the whole test, so assertLogged checks presence anywhere
     * in that history, not order or count.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            messages.add(item.msg);
        return messages;
    }

    private static void assertLogged(String tag, String message) {
        assertTrue(logs(tag) + " lacks " + message, logs(tag).contains(message));
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void startLaysAdLayoutOverContentAndInitialisesSdk() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        // The ad layout is expected to be the single child of the content view, and ad_container
        // sits directly inside it.
        assertEquals(activity.findViewById(R.id.ad_container).getParent(), content.getChildAt(0));
        assertEquals(View.GONE, visibility(R.id.view_bad_container));
        // The SDK's init is expected to log its app id, name and flags, and AdManager to log the
        // success callback it receives.
        assertLogged("MiMoNewSdk", "init YOUR_APP_ID miAd debug=false staging=false");
        assertLogged("AdManager", "mediation config init success");
    }

    @Test
    public void requestPermissionAsksForWhatIsNotGranted() {
        AdManager.requestPermission();
        ShadowActivity.PermissionsRequest last = shadowOf(activity).getLastRequestedPermission();
        // With nothing granted, the first request is expected under code 1 and asks only for
        // READ_PHONE_STATE.
        assertEquals(1, last.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, last.requestedPermissions);

        // After granting these two, the next request is expected under code 100 and lists
        // WRITE_EXTERNAL_STORAGE and then READ_PHONE_STATE, even though the latter is now granted.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        AdManager.requestPermission();
        last = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, last.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                last.requestedPermissions);
    }

    @Test
    public void showToastShowsText() {
        AdManager.showToast("hello");
        idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerShowsInContainerUntilHidden() {
        AdManager.showBanner("b0");
        idle();
        AdManager.showBanner("b1");
        idle();
        ViewGroup container = activity.findViewById(R.id.ad_container);
        // One child after two showBanner calls, and a click logged as b1, means the second call
        // replaces the first banner and the event tag follows the latest call.
        assertEquals(1, container.getChildCount());
        // Clicking the strip itself, not its Close button, is what should log the click event.
        container.getChildAt(0).performClick();
        assertLogged("umEvent", "banner_event;banner点击_b1");

        AdManager.hideBanner();
        idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerCloseTellsGame() {
        AdManager.showBanner("b1");
        idle();
        ViewGroup container = activity.findViewById(R.id.ad_container);
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        assertLogged("umEvent", "banner_event;banner关闭_b1");
        assertLogged("ConchJNI", "closeBanners()");
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerLoadFailureIsLogged() throws IOException {
        serve();
        AdManager.showBanner("b2");
        idle();
        assertLogged("umEvent", "banner_event;拉取失败_b2_204");
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ad_container)).getChildCount());
    }

    /** Create shows the views and tells the game, a touch logs the click, hide hides the views. */
    private void assertNativeAd(Runnable create, Runnable touch, Runnable hide, int containerId, String kind) {
        create.run();
        idle();
        // The expected JSON has the image URL's slashes escaped as \/ and the kind appended in
        // single quotes after a comma.
        assertLogged("ConchJNI", "showNative({\"imgUrl\":\"http:\\/\\/ads\\/0.png\",\"titleText\":\"T0\",\"gescText\":\"D0\"},'" + kind + "')");
        assertEquals(View.VISIBLE, visibility(containerId));
        touch.run();
        idle();
        // The tests pass n1, n2 and n3 alongside kinds 1, 2 and 3, so this check cannot tell
        // whether the _n suffix comes from the position argument or the kind.
        assertLogged("umEvent", "native_event;点击banner原生_n" + kind);
        hide.run();
        idle();
        assertEquals(View.GONE, visibility(containerId));
    }

    @Test
    public void nativeAdsShowTouchAndHideInTheirOwnViews() throws IOException {
        // Only FEED_0 is served, and all three kinds expect T0 and D0, so each kind must ask
        // FEED_POS_ID_0 first.
        serve(FEED_0);
        assertNativeAd(() -> AdManager.createNativeAdVance("n1"), () -> AdManager.onTouchNativeAd(""),
                AdManager::hideNativeAdVance, R.id.view_ad_container, "1");
        assertNativeAd(() -> AdManager.createBannerNativeAdVance("n2"), () -> AdManager.onTouchBannerNativeAd(""),
                AdManager::hideBannerNativeAdVance, R.id.view_bad_container, "2");
        assertNativeAd(() -> AdManager.createInterstitialNativeAdVance("n3"), () -> AdManager.onTouchInterstitialNativeAd(""),
                AdManager::hideInterstitialNativeAdVance, R.id.view_inad_container, "3");
    }

    @Test
    public void nativeAdFallsBackToSecondPositionThenFails() throws IOException {
        // Only the second position is served; getting its ad shows that a 204 on FEED_POS_ID_0
        // makes the request fall back to FEED_POS_ID_1.
        serve(FEED_1);
        AdManager.createBannerNativeAdVance("n1");
        idle();
        assertLogged("ConchJNI", "showNative({\"imgUrl\":\"http:\\/\\/ads\\/1.png\",\"titleText\":\"T1\",\"gescText\":\"D1\"},'2')");

        serve();
        AdManager.createBannerNativeAdVance("n1");
        // Two requests are pending before a single idle, and each must report its own failure to
        // the game, with a space before the kind.
        AdManager.createNativeAdVance("n1");
        idle();
        assertLogged("ConchJNI", "loadNaFail( 2)");
        assertLogged("ConchJNI", "loadNaFail( 1)");
        // The event carries the second position's message, so the failure reported is the last one
        // tried.
        assertLogged("umEvent", "native_event;banner原生拉取失败_n1_204_no ad for " + SdkConfig.FEED_POS_ID_1);
    }

    @Test
    public void interstitialsShowTheirOwnPosition() throws IOException {
        // Only the plain horizontal position is served. showInterstitial should log both shown and
        // closed, since the interstitial reports both during show, while showVideoInterstitial
        // fails with 204.
        serve(SdkConfig.INTERSITIAL_HORIZONTAL_POS_ID + "=I|D|B|");
        AdManager.showInterstitial("i1");
        idle();
        assertLogged("umEvent", "inters_event;插屏显示_i1");
        assertLogged("umEvent", "inters_event;插屏关闭_i1");
        AdManager.showVideoInterstitial("v1");
        idle();
        assertLogged("umEvent", "inters_event;拉取失败_v1_204");

        serve(SdkConfig.INTERSITIAL_HORIZONTAL_VIDEO_POS_ID + "=V|D|B|");
        AdManager.showVideoInterstitial("v2");
        idle();
        assertLogged("umEvent", "inters_event;插屏显示_v2");
    }

    @Test
    public void rewardVideoTellsGameOfRewardOrFailure() throws IOException {
        AdManager.showRewardVideo("r1");
        idle();
        // Equality, not containment, means the default inventory must yield exactly one RunJS call
        // here: the success, with no failure before it.
        assertEquals(Arrays.asList("rewardVideoSuccess()"), logs("ConchJNI"));
        assertLogged("umEvent", "video_event;获得奖励_r1");

        serve();
        // serve() above empties the inventory, so this load fails and the game must hear
        // rewardVideoFail().
        AdManager.showRewardVideo("r2");
        idle();
        assertLogged("ConchJNI", "rewardVideoFail()");
        assertLogged("umEvent", "video_event;拉取失败_r2_204");
    }
}
