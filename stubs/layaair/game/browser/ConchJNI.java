// Stand-in for the HTML5 engine's bridge to the game script: the engine is not part of this project.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    /** Logs the script that the engine would run. */
    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
