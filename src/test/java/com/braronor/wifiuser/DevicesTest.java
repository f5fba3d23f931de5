/*
 * Before each test, IpAddresses.arpTable is pointed at a temporary file with two complete rows and
 * one incomplete row, and the path is restored afterwards. The tests cover the Who uses my Wi-Fi
 * list, DeviceFatch's list filled by the background scan, and the table reader itself. arpTable is
 * one static field for the whole process, so the restore in @After keeps later tests off the
 * temporary file.
 */
package com.braronor.wifiuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.braronor.wifiuser.Activity.DeviceFatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.IpAddresses;
import unnamed.IpItem;
import unnamed.NetworkDevice;

/**
 * The device list reads a neighbour table that the test writes, never the machine's own.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    /**
     * Matches the kernel table's column titles, though readTable skips the first line whatever it
     * says.
     */
    private static final String HEADER = "IP address       HW type     Flags       HW address            Mask     Device\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File systemTable;

    @Before
    public void useTestTable() throws Exception {
        systemTable = IpAddresses.arpTable;
        // Rows .7 and .9 have flags 0x2 and real MACs. Row .8 has flags 0x0 and an all-zero MAC,
        // so every expected list below holds only .7 and .9.
        IpAddresses.arpTable = table(HEADER
                + "127.0.0.7        0x1         0x2         02:00:00:00:00:07     *        wlan0\n"
                + "127.0.0.8        0x1         0x0         00:00:00:00:00:00     *        wlan0\n"
                + "127.0.0.9        0x1         0x2         02:00:00:00:00:09     *        wlan0\n");
    }

    @After
    public void restoreTable() {
        IpAddresses.arpTable = systemTable;
    }

    private File table(String text) throws Exception {
        // TemporaryFolder deletes its files after each test.
        File file = folder.newFile();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Runs the main looper until the scan's thread has handed its result over.
     */
    private static void awaitScan(Runnable done) throws Exception {
        // Up to 200 rounds, each advancing the main looper and sleeping 10 ms so the scan thread
        // can post its result. An AssertionError only means the result is not there yet.
        for (int i = 0; i < 200; i++) {
            Screens.idle(Duration.ofMillis(10));
            Thread.sleep(10);
            try {
                done.run();
                return;
            } catch (AssertionError notYet) {
                // keep waiting
            }
        }
        // One last try outside the loop, so a real failure reaches JUnit with its own message.
        done.run();
    }

    @Test
    public void whoUsesMyWifiListsTheTableAndThenThisDevice() throws Exception {
        Screens.connect("Home");
        MainActivity main = Screens.main();
        Screens.page(main, 0).getView().findViewById(R.id.whouse).performClick();
        Whouseactivity screen = Screens.follow(main, Whouseactivity.class);
        // The list stays hidden right after the screen opens.
        assertEquals(View.GONE, screen.recyclerView.getVisibility());

        // After a second, the list must be showing, with the progress bar and the message both
        // gone.
        Screens.idle(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertEquals(View.GONE, screen.text.getVisibility());
        List<String> shown = new ArrayList<>();
        for (IpItem item : screen.adapter.items) {
            shown.add(item.ip);
        }
        // The table's addresses come first, in file order, followed by Screens.ADDRESS.
        assertEquals(Arrays.asList("127.0.0.7", "127.0.0.9", Screens.ADDRESS), shown);
    }

    @Test
    public void deviceFatchAddsOneItemPerTableRow() throws Exception {
        // devices is static and outlives each screen, so it is emptied first to make the count
        // start at zero.
        DeviceFatch.devices.clear();
        MainActivity main = Screens.main();
        Screens.page(main, 1).getView().findViewById(R.id.devices).performClick();
        Screens.follow(main, DeviceFatch.class);
        awaitScan(new Runnable() {
            @Override
            public void run() {
                // Two items and not three, because row .8 is skipped.
                assertEquals(2, DeviceFatch.devices.size());
            }
        });
        assertEquals("127.0.0.9", DeviceFatch.devices.get(1).ip);
        assertEquals("02:00:00:00:00:09", DeviceFatch.devices.get(1).mac);
        // Index 1 is .9, which shows that table order is kept. The host name equals the address
        // because readTable uses the address as the host name.
        assertEquals("127.0.0.9", DeviceFatch.devices.get(1).hostName);
    }

    @Test
    public void theTableReaderSkipsIncompleteRowsAndMissingTables() throws Exception {
        assertEquals(Arrays.asList("127.0.0.7", "127.0.0.9"), IpAddresses.getAll());
        NetworkDevice device = IpAddresses.readTable().get(0);
        assertEquals("02:00:00:00:00:07", device.mac);

        // A table with only its header gives an empty list.
        IpAddresses.arpTable = table(HEADER);
        assertEquals(Collections.emptyList(), IpAddresses.getAll());
        // A missing file gives an empty list instead of an exception.
        IpAddresses.arpTable = new File(folder.getRoot(), "none");
        assertTrue(IpAddresses.readTable().isEmpty());
    }
}
