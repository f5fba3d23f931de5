/*
 * readTable opens the file in arpTable on every call, keeps its complete rows as NetworkDevices in
 * file order, and getAll maps them to their addresses. arpTable is public and not final, so
 * pointing it at another file changes what every later call reads.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads the devices that the system already knows on the local network from its neighbour (ARP)
 * table. Nothing is sent on the network.
 */
public class IpAddresses {
    /**
     * The kernel's table: a header line, then "address HW-type flags MAC mask device" per row.
     */
    public static File arpTable = new File("/proc/net/arp");

    /**
     * Compared as exact text against the fourth column.
     */
    public static final String INCOMPLETE_MAC = "00:00:00:00:00:00";

    /**
     * One device per complete row. Rows with flags 0x0 or an all-zero MAC are addresses that
     * never answered, and are skipped. A missing or unreadable table gives an empty list.
     */
    public static ArrayList<NetworkDevice> readTable() {
        ArrayList<NetworkDevice> devices = new ArrayList<>();
        // Try-with-resources closes the reader even when a read fails. A missing file throws
        // FileNotFoundException, an IOException, which the catch below turns into an empty list.
        try (BufferedReader reader = new BufferedReader(new FileReader(arpTable))) {
            // Drops the header whatever its text. An empty file returns null here, and the loop
            // then never runs.
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                String[] columns = line.trim().split("\\s+");
                // The length check comes first, so a blank or short line is skipped before
                // columns[2] or columns[3] is read. A blank line trims to "" and splits into a
                // single column.
                if (columns.length < 4 || columns[2].equals("0x0") || columns[3].equals(INCOMPLETE_MAC)) {
                    continue;
                }
                // The table names no host, and a reverse lookup would go on the network, so the
                // address stands as the host name.
                devices.add(new NetworkDevice(columns[0], columns[0], columns[3]));
            }
        } catch (IOException e) {
            // No table to read: no devices.
        }
        return devices;
    }

    /**
     * Keeps the table's order and any repeated addresses it holds.
     */
    public static ArrayList<String> getAll() {
        ArrayList<String> addresses = new ArrayList<>();
        for (NetworkDevice device : readTable()) {
            addresses.add(device.ip);
        }
        return addresses;
    }
}
