/*
 * Scans through one shared instance from getInstance. startScan starts a new thread for each call,
 * and that thread reads the table with IpAddresses.readTable. It then posts a single runnable to
 * the main looper, which delivers every result to the listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Lists the devices of the local network from the neighbour table, read off the main thread. The
 * listener hears of each device and then of the whole list, on the main thread.
 */
public class DeviceScanner {
    private static DeviceScanner instance;

    public interface ScanListener {
        void onDeviceFound(NetworkDevice item);

        void onScanFinished(ArrayList<NetworkDevice> items);
    }

    /**
     * Synchronized, so two threads calling at once cannot each create an instance.
     */
    public static synchronized DeviceScanner getInstance() {
        if (instance == null) {
            instance = new DeviceScanner();
        }
        return instance;
    }

    public void startScan(final ScanListener listener) {
        // Built on the main looper, not on the caller's, so callbacks reach the main thread
        // whichever thread calls startScan.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<NetworkDevice> devices = IpAddresses.readTable();
                // Every callback runs in this one runnable, so onScanFinished always follows the
                // last onDeviceFound. An empty table gives only onScanFinished, with an empty
                // list.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (NetworkDevice device : devices) {
                            listener.onDeviceFound(device);
                        }
                        listener.onScanFinished(devices);
                    }
                });
            }
        }, "DeviceScanner").start();
    }
}
