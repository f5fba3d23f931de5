/*
 * Ad and tracking hooks with empty bodies. The exception is launchActivity, which hands the intent
 * to ActivityLauncher, so the screen opens at once.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

/**
 * Stand-in for the app's ad network helper: it shows no ads and sends nothing. Only
 * launchActivity does real work, because the app's navigation goes through it.
 */
public class AdHelper {

    public static void handleIntent(Intent intent) {
    }

    public static void showNativeAd(Activity activity, int containerId) {
    }

    public static void showBanner(Activity activity, int containerId) {
    }

    public static void showDialogNativeAd(Activity activity, Dialog dialog, int containerId) {
    }

    public static void trackEvent() {
    }

    /**
     * Callers get a plain startActivity, and any exception it throws reaches them unchanged.
     */
    public static void launchActivity(Activity activity, Intent intent) {
        ActivityLauncher.start(activity, intent);
    }
}
