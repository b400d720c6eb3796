package demo;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import miAd.AdManager;
import miAd.SdkConfig;

/**
 * The app's launcher activity. The engine's own view belongs to the host; this activity lays the ad
 * layer over it and reports analytics events.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SdkConfig.umAnalyticsSwitch)
            UMConfigure.init(this, SdkConfig.umKey, "mi", UMConfigure.DEVICE_TYPE_PHONE, null);
        AdManager.initManager(this);
    }

    /**
     * Takes "<event id>;<label>", logs it and, when the analytics switch is on, sends it to Umeng.
     */
    public static void umEvent(String event) {
        Log.d("umEvent", event);
        if (SdkConfig.umAnalyticsSwitch) {
            String[] parts = event.split(";", 2);
            MobclickAgent.onEvent(AdManager.activity, parts[0], parts.length > 1 ? parts[1] : "");
        }
    }
}
