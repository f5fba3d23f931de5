/*
 * Puts the device into a chosen network state through Robolectric's shadows, then opens screens
 * the way a user reaches them. The network state is either a Wi-Fi connection with its link
 * details, DHCP lease and scan results, or a disconnected Wi-Fi entry. Tests call connect or
 * disconnect first and main after, so the screens are built over that state. The screens are
 * opened through the launcher's Start button, a tab of the main pager, or whatever activity the
 * last tap started. follow must come right after the tap it checks, because it takes the next
 * started intent from the activity's queue.
 */
package com.braronor.wifiuser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.braronor.wifiuser.Activity.ActivityStart;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.net.InetAddress;
import java.time.Duration;
import java.util.Arrays;

/**
 * Test helpers: Wi-Fi set through Robolectric's shadows, and screens reached as the app reaches
 * them.
 */
public final class Screens {
    /**
     * The connection's IP address, given as a literal so getByName parses it without any name
     * lookup; tests compare screen text against this constant.
     */
    public static final String ADDRESS = "127.0.0.5";

    /**
     * Makes ssid the current Wi-Fi connection at -55 dBm, 2412 MHz and 72 Mbps, with network id 3.
     * WifiManager also gets a DHCP lease and scan results, and ConnectivityManager gets a
     * connected Wi-Fi entry. Returns the WifiInfo so a test can change it further.
     */
    public static WifiInfo connect(String ssid) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadow = shadowOf(info);
        shadow.setSSID(ssid);
        shadow.setInetAddress(InetAddress.getByName(ADDRESS));
        shadow.setRssi(-55);
        shadow.setFrequency(2412);
        shadow.setLinkSpeed(72);
        shadow.setBSSID("02:00:00:00:00:01");
        shadow.setMacAddress("02:00:00:00:00:02");
        shadow.setNetworkId(3);
        ShadowWifiManager wifi = shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE));
        wifi.setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.serverAddress = 0x0100007f; // 127.0.0.1, in the system's byte order
        dhcp.netmask = 0x00ffffff; // 255.255.255.0
        dhcp.dns1 = 0x0300007f;
        wifi.setDhcpInfo(dhcp);
        // Only the second result carries the connected SSID, BSSID, frequency and level, so a
        // screen that finds the current network among the scan results gets
        // "[WPA2-PSK-CCMP][ESS]". The first result is a different network on 2437 MHz.
        wifi.setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Other", "02:00:00:00:00:09", "[WEP][ESS]", 2437, -70),
                ShadowScanResult.newInstance(ssid, "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", 2412, -55)));
        // Code that asks ConnectivityManager about the Wi-Fi network sees it connected too,
        // agreeing with WifiManager.
        setWifiState(NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED);
        return info;
    }

    /**
     * Changes only ConnectivityManager's Wi-Fi entry; WifiManager's connection info and scan
     * results keep whatever an earlier connect set.
     */
    public static void disconnect() {
        setWifiState(NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
    }

    private static void setWifiState(NetworkInfo.DetailedState detailed, NetworkInfo.State state) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The entry is marked available, with subtype 0, in both states; only the detailed state
        // and the state change between connect and disconnect.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    /**
     * The launcher, then Start: the main screen with its tabs.
     */
    public static MainActivity main() {
        // setup() takes the launcher through create, start and resume. Clearing its
        // started-activity queue drops anything it started by itself, so follow sees only the
        // intent from the Start button.
        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        shadowOf(start).clearNextStartedActivities();
        start.start.performClick();
        return follow(start, MainActivity.class);
    }

    /**
     * The fragment of the main screen's page.
     */
    public static Fragment page(MainActivity main, int position) {
        ViewPager pager = main.viewPager;
        pager.setCurrentItem(position);
        // Runs the main-looper tasks due now, so the pager's fragment transaction for the new page
        // has committed before the lookup.
        idle(Duration.ZERO);
        // Looks the page up by the "android:switcher:<pager id>:<position>" tag that
        // FragmentPagerAdapter gives its fragments; page 1 is "android:switcher:" + R.id.viewpager
        // + ":1". Gives null if no fragment carries that tag.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    /**
     * Builds the activity that from last started, with the intent it started.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each tap's intent can be
        // followed once only.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getName() + " to start, got " + intent);
        }
        // The new activity is built with the very intent that was started, so extras the app put
        // in it reach the screen under test.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The id must name a TextView or a subclass such as Button; gives the text shown now, without
     * spans.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Moves the paused main looper's clock on by duration and runs every task that falls due;
     * Duration.ZERO runs only what is already due.
     */
    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
