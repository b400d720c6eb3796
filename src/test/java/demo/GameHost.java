package demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Method;

import miAd.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Stand-in for the game engine, and the start example: it launches MainActivity, then makes the game
 * script's calls given as -Dgame="showBanner b1;createBannerNativeAdVance n1;hideBanner" (a method of
 * AdManager and its string argument, "" when left out, called by reflection as the engine does),
 * idling the main looper after each. Every RunJS and umEvent is printed. Run it with mvn test -Dtest=GameHost.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        for (String call : System.getProperty("game", "").split(";")) {
            String[] words = call.trim().split(" ", 2);
            if (words[0].isEmpty())
                continue;
            Method method = null;
            for (Method m : AdManager.class.getMethods())
                if (m.getName().equals(words[0]))
                    method = m;
            if (method == null)
                throw new NoSuchMethodException(words[0]);
            method.invoke(null, method.getParameterCount() == 0 ? new Object[0] : new Object[]{words.length > 1 ? words[1] : ""});
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
