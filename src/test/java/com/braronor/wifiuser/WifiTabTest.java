/*
 * Tests the Wi-Fi tab, page 0 of the main screen, and the screens its tiles open. Most tests run
 * against the connection that Screens.connect builds: "Home", Screens.ADDRESS, -55 dBm, 2412 MHz,
 * 72 Mbps and network id 3. Before each test the shadowed TrafficStats totals start at 1000 bytes
 * received and 500 sent, and they are restored after. The per-second rates the screens show are
 * therefore the growth over those starting totals. A test that restores the defaults first sees
 * the shadow's unsupported value instead. Each test sets the network before Screens.main, then
 * taps tiles and follows the intents they start.
 */
package com.braronor.wifiuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.braronor.wifiuser.Activity.Info;
import com.braronor.wifiuser.Activity.Routerpassword;
import com.braronor.wifiuser.Activity.SignalStrength;
import com.braronor.wifiuser.Activity.Signalmeter;
import com.braronor.wifiuser.speedometer.ui.MainActivity_12;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.WifiStatusFragment;

@RunWith(RobolectricTestRunner.class)
public class WifiTabTest {

    @Before
    public void countTraffic() {
        // Non-default totals keep the tab off its unsupported-stats path; the dialog test undoes
        // this on purpose.
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(500);
    }

    @After
    public void forgetTraffic() {
        ShadowTrafficStats.restoreDefaults();
    }

    private static WifiStatusFragment wifiTab(MainActivity main) {
        return (WifiStatusFragment) Screens.page(main, 0);
    }

    private static <T extends android.app.Activity> T openTile(MainActivity main, int tile, Class<T> screen) {
        wifiTab(main).getView().findViewById(tile).performClick();
        return Screens.follow(main, screen);
    }

    private static WifiManager wifiManager() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    @Test
    public void wifiTabShowsTheNetworkAndTheBytesOfEachSecond() throws Exception {
        Screens.connect("Home");
        WifiStatusFragment tab = wifiTab(Screens.main());
        // A connected tab shows the SSID after "Network name:", with no quotes, and shows its
        // progress bar.
        assertEquals("Network name:Home", tab.ssidText.getText().toString());
        assertEquals(View.VISIBLE, tab.progressBar.getVisibility());

        // 3,500,000 bytes received in one second show as "3MBs", whole megabytes with the fraction
        // dropped; 600 bytes sent stay in bytes as "600Bs". downloadText is read through the class
        // and uploadText through the instance, as the fragment declares them.
        ShadowTrafficStats.setTotalRxBytes(1000 + 3_500_000);
        ShadowTrafficStats.setTotalTxBytes(500 + 600);
        Screens.idle(Duration.ofSeconds(1));
        assertEquals("3MBs", WifiStatusFragment.downloadText.getText().toString());
        assertEquals("600Bs", tab.uploadText.getText().toString());

        // A second with no new bytes shows "0Bs": the shown rate is the change since the last
        // tick, not the running total.
        Screens.idle(Duration.ofSeconds(1));
        assertEquals("0Bs", WifiStatusFragment.downloadText.getText().toString());
    }

    @Test
    public void withoutWifiTheTabSaysSoAndConnectedTilesOnlyToast() {
        Screens.disconnect();
        MainActivity main = Screens.main();
        WifiStatusFragment tab = wifiTab(main);
        // The text is asserted as the tab spells it.
        assertEquals("Plese Connect a Wifi", tab.ssidText.getText().toString());
        assertEquals(View.INVISIBLE, tab.progressBar.getVisibility());

        // Without Wi-Fi these four tiles only toast and start nothing, while the router-password
        // tile still opens its screen.
        for (int tile : new int[]{R.id.Signalmeter, R.id.wifimaster, R.id.info, R.id.speed}) {
            tab.getView().findViewById(tile).performClick();
            assertEquals("Please Connect a Wifi", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        tab.getView().findViewById(R.id.Routerpassword).performClick();
        assertEquals(Routerpassword.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anSsidWithoutQuotesLeavesTheTabsNameUnsetAndSignalStrengthShowsItAsItIs() throws Exception {
        Screens.connect("Home");
        // A connection whose name the system does not know: "<unknown ssid>", with no quotes.
        shadowOf(wifiManager()).setConnectionInfo(ShadowWifiInfo.newInstance());
        MainActivity main = Screens.main();
        // Without surrounding quotes the tab shows an empty name. SignalStrength, below, shows the
        // raw value.
        assertEquals("", wifiTab(main).ssidText.getText().toString());

        wifimaster11 chart = openTile(main, R.id.wifimaster, wifimaster11.class);
        chart.signalstrength.performClick();
        SignalStrength strength = Screens.follow(chart, SignalStrength.class);
        assertEquals("<unknown ssid>", Screens.text(strength, R.id.ssid));
    }

    @Test
    public void leavingTheWifiTabOrTheSignalMeterStopsTheirRepeatingWork() throws Exception {
        Screens.connect("Home");
        MainActivity main = Screens.main();
        WifiStatusFragment tab = wifiTab(main);
        FragmentManager fragments = main.getSupportFragmentManager();
        // The first detach proves the tab removes trafficUpdater when it leaves. Attaching again
        // proves it posts the updater and restarts the bar animation; the last detach stops that
        // animation.
        fragments.beginTransaction().detach(tab).commitNow();
        assertFalse(tab.handler.hasCallbacks(tab.trafficUpdater));
        fragments.beginTransaction().attach(tab).commitNow();
        assertTrue(tab.handler.hasCallbacks(tab.trafficUpdater));
        assertTrue(tab.progressBarAnimation.isStarted());
        fragments.beginTransaction().detach(tab).commitNow();
        assertFalse(tab.progressBarAnimation.isStarted());

        // The meter is only created, and the listener is added afterwards, so the cancel flag can
        // only come from destroy. The one-element array lets the anonymous listener set it.
        ActivityController<Signalmeter> meter = Robolectric.buildActivity(Signalmeter.class).create();
        boolean[] cancelled = {false};
        meter.get().valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled[0] = true;
            }
        });
        meter.destroy();
        assertTrue(cancelled[0]);
    }

    @Test
    public void unsupportedTrafficStatsShowTheUhOhDialog() throws Exception {
        // Restored totals carry the shadow's unsupported value, so opening the tab shows the
        // appcompat alert titled "Uh Oh!". The speed screen puts its message in the download
        // field.
        ShadowTrafficStats.restoreDefaults();
        Screens.connect("Home");
        MainActivity main = Screens.main();
        // page(0) idles the looper, which creates the tab and lets it show the dialog.
        wifiTab(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Uh Oh!", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        MainActivity_12 speed = openTile(main, R.id.speed, MainActivity_12.class);
        assertEquals("Your device does not support traffic stat monitoring.", speed.download.getText().toString());
    }

    @Test
    public void infoShowsTheConnection() throws Exception {
        Screens.connect("Home");
        Info info = openTile(Screens.main(), R.id.info, Info.class);
        assertEquals("Home", Screens.text(info, R.id.connect));
        assertEquals("Home", Screens.text(info, R.id.ssid));
        assertEquals(Screens.ADDRESS, Screens.text(info, R.id.orga));
        // The network id 3 is followed by four spaces and "Wifi".
        assertEquals("3    Wifi", Screens.text(info, R.id.Networkid));
        assertEquals("02:00:00:00:00:01", Screens.text(info, R.id.Bssid));
        assertEquals("72Mbps", Screens.text(info, R.id.speed));
        assertEquals("-55dBm", Screens.text(info, R.id.Signal));
        assertEquals("2412MHZ", Screens.text(info, R.id.fq));
        assertEquals("255.255.255.0", Screens.text(info, R.id.subnetmask));
        assertEquals("127.0.0.1", Screens.text(info, R.id.gateip));
        assertEquals("127.0.0.3", Screens.text(info, R.id.dnsadd));
        assertEquals("127.0.0.1", Screens.text(info, R.id.Server));
        List<String> addresses = new ArrayList<>();
        // The external address comes from the JVM's network interfaces, so the test only checks
        // that the screen shows one of the host's non-loopback addresses.
        for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(intf.getInetAddresses())) {
                if (!address.isLoopbackAddress()) addresses.add(address.getHostAddress());
            }
        }
        assertTrue(addresses.contains(Screens.text(info, R.id.Exip)));
    }

    @Test
    public void signalMeterShowsTheSignalAndTheNetworksCapabilities() throws Exception {
        Screens.connect("Home");
        Signalmeter meter = openTile(Screens.main(), R.id.Signalmeter, Signalmeter.class);
        assertEquals("Home", Screens.text(meter, R.id.ssid));
        // This screen writes "dbm" and "Mhz", unlike Info's "dBm" and "MHZ". For a 2412 MHz link
        // the channel field spans 2412-2472Mhz, and the capability string comes from the matching
        // scan result.
        assertEquals("-55dbm", Screens.text(meter, R.id.signalst));
        assertEquals("72Mbps", Screens.text(meter, R.id.speed));
        assertEquals(Screens.ADDRESS, Screens.text(meter, R.id.ipadd));
        assertEquals("2412Mhz", Screens.text(meter, R.id.frequency));
        assertEquals("2412-2472Mhz", Screens.text(meter, R.id.ch_frequency));
        assertEquals("[WPA2-PSK-CCMP][ESS]", Screens.text(meter, R.id.Capability));
    }

    @Test
    public void signalStrengthOpensFromTheChartScreen() throws Exception {
        Screens.connect("Home");
        wifimaster11 chart = openTile(Screens.main(), R.id.wifimaster, wifimaster11.class);
        chart.signalstrength.performClick();
        SignalStrength strength = Screens.follow(chart, SignalStrength.class);
        assertEquals("Home", Screens.text(strength, R.id.ssid));
        assertEquals(Screens.ADDRESS, Screens.text(strength, R.id.netip));
        assertEquals("2412MHz", Screens.text(strength, R.id.netfreq));
        assertEquals("72Mbps", Screens.text(strength, R.id.netspeed));
        // The MAC field shows the SSID with the BSSID in parentheses; 2412 MHz is reported as
        // channel 1, and -55 dBm fills the bar to 100.
        assertEquals("Home(02:00:00:00:00:01)", Screens.text(strength, R.id.macadd));
        assertEquals("-55dbm", Screens.text(strength, R.id.signal_dbm));
        assertEquals("info Channel:1(2412)MHZ", Screens.text(strength, R.id.channel));
        assertEquals(100, strength.progress.getProgress());
        assertEquals("[WPA2-PSK-CCMP][ESS]", Screens.text(strength, R.id.cap));
    }

    @Test
    public void speedScreenShowsTheRatesOfEachSecond() throws Exception {
        Screens.connect("Home");
        MainActivity_12 speed = openTile(Screens.main(), R.id.speed, MainActivity_12.class);
        // 5 × 1024 × 1024 bytes in a second show as "5.0 MB/s" and 2048 bytes as "2.0 KB/s". This
        // screen divides in steps of 1024 and keeps one decimal, and the gauge reads 50 at that
        // rate.
        ShadowTrafficStats.setTotalRxBytes(1000 + 5 * 1024 * 1024);
        ShadowTrafficStats.setTotalTxBytes(500 + 2048);
        Screens.idle(Duration.ofSeconds(1));
        assertEquals("Download: 5.0 MB/s", speed.download.getText().toString());
        assertEquals("Upload: 2.0 KB/s", speed.upload.getText().toString());
        assertEquals(50, speed.gauge.getProgress());
    }
}
