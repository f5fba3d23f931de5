/*
 * Two hooks, for a tool run and a received intent, whose bodies are empty, so calls to them have
 * no effect.
 */
package unnamed;

import android.content.Intent;

/**
 * Stand-in for the app's analytics events of the tool screens: it records and sends nothing.
 */
public class ActivityEvents {

    public static void onToolRun() {
    }

    public static void onIntentReceived(Intent intent) {
    }
}
