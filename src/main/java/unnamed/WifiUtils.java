/*
 * Static helpers that fetch the Wi-Fi system services from a context. getWifiService and
 * getConnectionInfo return exactly what getWifiManager and getWifiInfo return.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Reads the Wi-Fi state from the system's WifiManager and ConnectivityManager.
 */
public class WifiUtils {

    public static WifiManager getWifiManager(Context context) {
        // Taken from the application context, so the returned manager does not hold on to an
        // activity.
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static WifiManager getWifiService(Context context) {
        return getWifiManager(context);
    }

    public static WifiInfo getWifiInfo(Context context) {
        return getWifiManager(context).getConnectionInfo();
    }

    public static WifiInfo getConnectionInfo(Context context) {
        return getWifiInfo(context);
    }

    public static NetworkInfo.State getNetworkState(Context context) {
        // Reads the Wi-Fi network's state through the NetworkInfo API, for example CONNECTED or
        // DISCONNECTED.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
    }
}
