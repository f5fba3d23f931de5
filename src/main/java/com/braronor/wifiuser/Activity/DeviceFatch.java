/*
 * Activity that starts a device scan when it is created. It turns each device the scanner reports
 * into a DeviceItem built from its host name, IP and MAC, and adds it to a static list. The list
 * fills as results arrive, and the finish callback does nothing.
 */
package com.braronor.wifiuser.Activity;

import android.os.Bundle;

import com.braronor.wifiuser.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.DeviceItem;
import unnamed.DeviceScanner;
import unnamed.NetworkDevice;

public class DeviceFatch extends BaseActivity {

    /**
     * Static, so the list outlives this activity and is shared. Each scan clears it, then appends
     * every device it finds.
     */
    public static List<DeviceItem> devices=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_fatch);

        loadDevices();
    }


    /**
     * Static, so it can run without an instance of this activity. Clearing first keeps devices
     * from an earlier scan out of the new results.
     */
    public static void loadDevices() {
            devices.clear();
            DeviceScanner.getInstance().startScan(new DeviceScanner.ScanListener() {

                @Override
                public void onScanFinished(ArrayList<NetworkDevice> items) {
                }

                @Override
                public void onDeviceFound(final NetworkDevice item) {
                        devices.add(new DeviceItem(item.hostName, item.ip, item.mac));
                }
            });
    }

}
