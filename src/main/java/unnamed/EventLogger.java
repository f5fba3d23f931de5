/*
 * Two logging hooks whose bodies are empty, so calls to them have no effect.
 */
package unnamed;

import android.content.Intent;

/**
 * Stand-in for the app's analytics logger: it records and sends nothing.
 */
public class EventLogger {

    public static void logIntent(Intent intent) {
    }

    public static void logEvent() {
    }
}
