/*
 * Robolectric tests of the app's shell: the launcher's permission request and start button, its
 * popup menu's share, rate and more-apps links, the exit dialog's two buttons, the main screen's
 * two tabs, and the screen each Tools tile opens. Each test builds its activity anew. The tests
 * read what was opened from the shadow's queue of started intents, which getNextStartedActivity
 * empties one intent at a time.
 */
package com.braronor.wifiuser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.widget.PopupMenu;

import com.braronor.wifiuser.Activity.ActivityStart;
import com.braronor.wifiuser.Activity.Activity_DNSlookup;
import com.braronor.wifiuser.Activity.Activity_PortScanner;
import com.braronor.wifiuser.Activity.DeviceFatch;
import com.braronor.wifiuser.Activity.IPcalculater;
import com.braronor.wifiuser.Activity.PingActivty;
import com.braronor.wifiuser.Activity.Traceroute;
import com.braronor.wifiuser.Activity.Whoisuse;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Field;
import java.time.Duration;

import unnamed.ToolsFragment;
import unnamed.WifiStatusFragment;

/**
 * Runs Android framework code on the JVM, so activities can be built and clicked without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class AppShellTest {

    @Test
    public void launcherAsksForLocationAndStartOpensTheMainScreen() throws Exception {
        // Dexter keeps one request at a time for the whole process: forget earlier tests' requests.
        Field dexter = Dexter.class.getDeclaredField("instance");
        // setAccessible lets reflection write the field despite Java's access checks.
        dexter.setAccessible(true);
        dexter.set(null, null);
        // setup() takes the activity through create, start and resume, so its views exist and its
        // startup requests have already run.
        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        DexterActivity permission = Screens.follow(start, DexterActivity.class);
        // Compares the whole array, so asking for any permission beyond coarse location would fail
        // the test.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(permission).getLastRequestedPermission().requestedPermissions);
        start.start.performClick();
        // Compares class names only, which checks the target screen without comparing extras or
        // flags.
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuSharesRatesAndShowsMoreApps() {
        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        // Drops the intents started during setup, so each read below sees only what a menu item
        // started.
        shadowOf(start).clearNextStartedActivities();
        start.more.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        // Calling the listener directly with each item stands in for tapping it, with no popup
        // drawn.
        PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();

        // true means the listener handled the click. Only share has its return value checked.
        assertTrue(listener.onMenuItemClick(menu.findItem(R.id.share)));
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Checks only the end of the text, so wording before the store link can change.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.braronor.wifiuser"));

        listener.onMenuItemClick(menu.findItem(R.id.rate));
        assertEquals("http://play.google.com/store/apps/details?id=com.braronor.wifiuser", shadowOf(start).getNextStartedActivity().getDataString());

        listener.onMenuItemClick(menu.findItem(R.id.more));
        // Checks only the developer-page path, not the developer id.
        assertTrue(shadowOf(start).getNextStartedActivity().getDataString().contains("/store/apps/developer?id="));
    }

    @Test
    public void backShowsTheExitDialogWhoseYesGoesHome() {
        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        shadowOf(start).clearNextStartedActivities();
        // Back must open the dialog and leave the activity running, as the next assertions check.
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(start.isFinishing());

        // Yes must start a home-screen intent, finish the activity and dismiss the dialog.
        dialog.findViewById(R.id.tvyes).performClick();
        assertTrue(shadowOf(start).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(start.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitDialogNoOpensTheDeveloperPageAndStays() {
        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        shadowOf(start).clearNextStartedActivities();
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // No must open the developer page in a view intent and dismiss the dialog, while the
        // activity keeps running.
        dialog.findViewById(R.id.tvNo).performClick();
        Intent page = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().contains("/store/apps/developer?id="));
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());
    }

    @Test
    public void mainScreenHasWifiAndToolsTabsTiedToThePager() {
        MainActivity main = Screens.main();
        TabLayout tabs = main.tabLayout;
        // The tab count and the titles come from the pager adapter, so they prove that the tabs
        // were built from it.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Wifi", tabs.getTabAt(0).getText());
        assertEquals("Tools", tabs.getTabAt(1).getText());
        assertTrue(Screens.page(main, 0) instanceof WifiStatusFragment);

        // Selecting the second tab must move the pager to index 1, which shows that tab clicks
        // drive the pager.
        tabs.getTabAt(1).select();
        Screens.idle(Duration.ZERO);
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(Screens.page(main, 1) instanceof ToolsFragment);
    }

    @Test
    public void eachToolsTileOpensItsScreen() {
        MainActivity main = Screens.main();
        ToolsFragment tools = (ToolsFragment) Screens.page(main, 1);
        // The two arrays are parallel: tile i must open screens[i]. Each read empties the queue,
        // so every round sees only its own click.
        int[] tiles = {R.id.dnslookup, R.id.portscanner, R.id.ping, R.id.traceroute, R.id.whois, R.id.ipcalculator, R.id.devices};
        Class<?>[] screens = {Activity_DNSlookup.class, Activity_PortScanner.class, PingActivty.class, Traceroute.class, Whoisuse.class, IPcalculater.class, DeviceFatch.class};
        for (int i = 0; i < tiles.length; i++) {
            tools.getView().findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
