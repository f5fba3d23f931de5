/*
 * Opens a screen by passing the intent straight to the activity's startActivity, with nothing
 * shown before it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the ad network's "interstitial, then open" launcher: it shows no ad and only starts
 * the given activity.
 */
public class ActivityLauncher {

    public static void start(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
