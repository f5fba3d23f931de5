/*
 * Tests the network tools on the main screen's second tab, plus the router-password list reached
 * from the first tab. Each test opens a tool by tapping its tile and following the activity that
 * starts, fills the fields and taps Go. It then moves the main-looper clock to just before and
 * just at the delay the tool waits, checking the loading view and the rows that appear. Setup
 * connects to "Home" first, so the tools show Screens.ADDRESS as the device's IP. The static
 * animation switch is turned on for each test and off again after it.
 */
package com.braronor.wifiuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.braronor.wifiuser.Activity.Activity_DNSlookup;
import com.braronor.wifiuser.Activity.Activity_PortScanner;
import com.braronor.wifiuser.Activity.IPcalculater;
import com.braronor.wifiuser.Activity.PingActivty;
import com.braronor.wifiuser.Activity.Routerpassword;
import com.braronor.wifiuser.Activity.Traceroute;
import com.braronor.wifiuser.Activity.Whoisuse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;

import unnamed.RouterInfo;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    private MainActivity main;

    @Before
    public void openTheMainScreen() throws Exception {
        // Robolectric's own runner of view animations moves the clock on while the loading icon
        // spins; the platform's animations leave the clock to the waits that the tools set.
        ShadowView.setUseRealViewAnimations(true);
        // Must come before Screens.main, so the screens are built over a connected network.
        Screens.connect("Home");
        main = Screens.main();
    }

    @After
    public void runViewAnimationsAsBefore() {
        // setUseRealViewAnimations is static, so it is turned off after every test to keep it from
        // reaching other test classes.
        ShadowView.setUseRealViewAnimations(false);
    }

    /**
     * The tool tiles live in the view of the pager's page 1; the click's intent is then followed
     * into the tool's screen.
     */
    private <T extends Activity> T openTool(int tile, Class<T> screen) {
        Screens.page(main, 1).getView().findViewById(tile).performClick();
        return Screens.follow(main, screen);
    }

    /**
     * The port scanner and ping screens share the count, time and Go ids. The text is set before
     * the click so the click handler reads it, and empty strings exercise the input checks.
     */
    private static void fill(Activity activity, String count, String time) {
        ((TextView) activity.findViewById(R.id.count)).setText(count);
        ((TextView) activity.findViewById(R.id.time)).setText(time);
        activity.findViewById(R.id.Go).performClick();
    }

    @Test
    public void dnsLookupShowsTheChosenRecordTypeAfterASecond() {
        Activity_DNSlookup dns = openTool(R.id.dnslookup, Activity_DNSlookup.class);
        assertEquals(Screens.ADDRESS, Screens.text(dns, R.id.ip));
        // The spinner's list leaves out the selected item ("A"), so "MX" stands at 4.
        dns.spinner.getListView().performItemClick(null, 4, 4);
        // selectedType counts positions in the full type list. The left-out "A" stands before
        // "MX", so the shortened list's 4 is 5 there.
        assertEquals(5, dns.selectedType);

        dns.Go.performClick();
        assertEquals(View.VISIBLE, dns.rotra.getVisibility());
        // The loading view shows until a second has passed; then it is hidden and the result row
        // names the chosen type.
        Screens.idle(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, dns.rotra.getVisibility());
        assertEquals("MX", Screens.text(dns, R.id.list_iteam));
    }

    @Test
    public void portScannerListsPortsBelowTheCountAfterTheWait() {
        Activity_PortScanner scanner = openTool(R.id.portscanner, Activity_PortScanner.class);
        fill(scanner, "5", "300");
        // Nothing is listed 1 ms before the 300 ms typed into the time field. The rows appear at
        // exactly 300 ms.
        Screens.idle(Duration.ofMillis(299));
        assertEquals(0, scanner.ports.size());
        Screens.idle(Duration.ofMillis(1));
        // A count of 5 lists ports 1 to 4, so a count n gives n-1 rows; a count of 3 gives 2 and a
        // count of 1 gives none.
        assertEquals(4, scanner.portRecycler.getAdapter().getItemCount());
        assertEquals(1, scanner.ports.get(0).port);
        assertEquals(4, scanner.ports.get(3).port);
        assertEquals("Port Available", scanner.ports.get(3).status);

        // A second run replaces the earlier list rather than adding to it, giving 2 rows and not
        // 6. A time of 0 falls due at once, so an idle of zero is enough.
        fill(scanner, "3", "0");
        Screens.idle(Duration.ZERO);
        assertEquals(2, scanner.portRecycler.getAdapter().getItemCount());
    }

    @Test
    public void portScannerWithACountOfOneListsNothing() {
        Activity_PortScanner scanner = openTool(R.id.portscanner, Activity_PortScanner.class);
        fill(scanner, "1", "0");
        Screens.idle(Duration.ofMillis(10));
        assertEquals(0, scanner.ports.size());
        assertEquals(Screens.ADDRESS, Screens.text(scanner, R.id.ip));
    }

    @Test
    public void portScannerAndPingRefuseAFieldThatIsNoNumber() {
        Activity_PortScanner scanner = openTool(R.id.portscanner, Activity_PortScanner.class);
        // An empty time field only raises a toast. The loading view stays hidden and no scan is
        // scheduled.
        fill(scanner, "5", "");
        assertEquals("Enter a time in milliseconds", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, scanner.rotra.getVisibility());
        fill(scanner, "", "0");
        // Lets anything posted run, to show that an empty count also starts no scan.
        Screens.idle(Duration.ZERO);
        assertEquals("Enter a count", ShadowToast.getTextOfLatestToast());
        assertEquals(0, scanner.ports.size());

        PingActivty ping = openTool(R.id.ping, PingActivty.class);
        // Ping checks both fields under one message, and its progress layout stays hidden.
        fill(ping, "", "1");
        assertEquals("Enter a count and an interval in seconds", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, ping.progressBarLayout.getVisibility());
    }

    @Test
    public void pingAddsCountRowsAfterTheIntervalInSeconds() {
        PingActivty ping = openTool(R.id.ping, PingActivty.class);
        // Ping's interval is in seconds, so "1" waits 1000 ms: at 999 ms the progress layout still
        // shows, and at 1000 ms all three rows are there.
        fill(ping, "3", "1");
        Screens.idle(Duration.ofMillis(999));
        assertEquals(View.VISIBLE, ping.progressBarLayout.getVisibility());
        Screens.idle(Duration.ofMillis(1));
        assertEquals(3, ping.pingAdapter.getItemCount());
        assertEquals(View.INVISIBLE, ping.progressBarLayout.getVisibility());
        String reply = ping.pingResults.get(0).reply;
        // The reply embeds Screens.ADDRESS twice, so this expectation changes with that constant.
        assertEquals("Ping127.0.0.556(84)bytes of data 64 bytes127.0.0.5from:icmp_seq=1 ttl=64 time=0.210ms", reply);

        fill(ping, "2", "0");
        Screens.idle(Duration.ZERO);
        assertEquals(2, ping.pingAdapter.getItemCount());
    }

    @Test
    public void tracerouteListsTwentyFourHopsHoweverOftenGoIsTapped() {
        Traceroute trace = openTool(R.id.traceroute, Traceroute.class);
        // Two taps and one second still give 24 rows, so a repeated tap does not add a second set
        // of hops.
        trace.goLayout.performClick();
        trace.goLayout.performClick();
        Screens.idle(Duration.ofSeconds(1));
        assertEquals(24, trace.hopAdapter.getItemCount());
        assertEquals(Screens.ADDRESS, trace.hops.get(23).ip);
        assertEquals("3032.7412ms", trace.hops.get(23).time);
    }

    @Test
    public void whoisShowsTheChosenServersReplyAfterTwoSeconds() {
        Whoisuse whois = openTool(R.id.whois, Whoisuse.class);
        // The default server's reply is R.string.zero rendered by Html.fromHtml; it is compared as
        // plain text because Screens.text drops spans.
        whois.goButton.performClick();
        Screens.idle(Duration.ofSeconds(2));
        String zero = Html.fromHtml(whois.getString(R.string.zero)).toString();
        assertEquals(zero, Screens.text(whois, R.id.list_iteam));

        // The spinner's list leaves out the selected server.
        whois.serverSpinner.getListView().performItemClick(null, 1, 1);
        whois.goButton.performClick();
        Screens.idle(Duration.ofSeconds(2));
        assertEquals("Tonic Whoisd V1.1 No match for=" + Screens.ADDRESS, Screens.text(whois, R.id.list_iteam));

        // Picks position 3 of the shortened list, which leaves out the server chosen just before.
        whois.serverSpinner.getListView().performItemClick(null, 3, 3);
        whois.goButton.performClick();
        Screens.idle(Duration.ofSeconds(2));
        assertEquals(Html.fromHtml(whois.getString(R.string.five)).toString(), Screens.text(whois, R.id.list_iteam));
    }

    @Test
    public void ipCalculatorOpensWithEveryViewItBinds() {
        IPcalculater calculator = openTool(R.id.ipcalculator, IPcalculater.class);
        // Checks only that every bound field was set when the screen was created.
        for (Object view : new Object[]{calculator.spinner, calculator.ipAddressInput, calculator.networkAddressTextView,
                calculator.broadcastAddressTextView, calculator.usableHostRangeTextView, calculator.cidrTextView, calculator.subnetMaskTextView}) {
            assertNotNull(view);
        }
    }

    @Test
    public void routerPasswordsListEveryRouterAndTheSearchFiltersThem() {
        // The router-password tile sits on page 0, the Wi-Fi tab, unlike the other tools.
        Screens.page(main, 0).getView().findViewById(R.id.Routerpassword).performClick();
        Routerpassword routers = Screens.follow(main, Routerpassword.class);
        // The expected size comes from the resource array itself, so adding routers to the
        // resources does not break the test.
        int all = routers.getResources().obtainTypedArray(R.array.routersData).length();
        assertEquals(all, routers.routerAdapter.getItemCount());
        RouterInfo first = routers.filteredRouters.get(0);
        assertEquals(routers.getResources().getStringArray(R.array.router_0)[3], first.password);

        // Filtering runs on setText with no idle, and ignores case: "tp-LINK" keeps only the
        // TP-Link entry. "wrt54" matches a model rather than a brand, no match leaves 0 rows, and
        // empty text brings back all of them.
        routers.searchEdit.setText("tp-LINK");
        assertEquals(1, routers.routerAdapter.getItemCount());
        assertEquals("TP-Link", routers.filteredRouters.get(0).brand);
        routers.searchEdit.setText("wrt54");
        assertEquals("Linksys", routers.filteredRouters.get(0).brand);

        routers.searchEdit.setText("no such router");
        assertEquals(0, routers.routerAdapter.getItemCount());
        routers.searchEdit.setText("");
        assertEquals(all, routers.routerAdapter.getItemCount());
    }
}
