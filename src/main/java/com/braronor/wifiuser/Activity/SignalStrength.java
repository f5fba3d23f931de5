package com.braronor.wifiuser.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.TextView;

import com.braronor.wifiuser.R;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import unnamed.BaseActivity;
import unnamed.EventLogger;
import unnamed.WifiUtils;

/**
 * Activity for checking the signal strength and displaying WiFi information.
 */

public class SignalStrength extends BaseActivity {

    public TextView wifiName, netip, netfreq, netspeed, macadd, info_db, info_channel, cap;
    public MaterialProgressBar progress;

    // Initialization of views
    public void initViews() {
        wifiName = findViewById(R.id.ssid);
        netip = findViewById(R.id.netip);
        netfreq = findViewById(R.id.netfreq);
        netspeed = findViewById(R.id.netspeed);
        macadd = findViewById(R.id.macadd);
        info_db = findViewById(R.id.signal_dbm);
        info_channel = findViewById(R.id.channel);
        progress = findViewById(R.id.progress);
        cap = findViewById(R.id.cap);
    }

    // Listing capabilities of scanned WiFi networks
    public void listScanCapabilities() {
        // Shows the capabilities of the scan result whose SSID, in quotes, is the connected SSID;
        // where several match, the last one wins.
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> scans = wm.getScanResults();
        String currentSSID = WifiUtils.getWifiManager(getApplicationContext()).getConnectionInfo().getSSID();
        if (scans != null) {
            for (ScanResult result : scans) {
                if (currentSSID.equals("\"" + result.SSID + "\"")) {
                    String cap1 = result.capabilities;
                    cap.setText(cap1);
                    Log.d("TAG", result.SSID + " capabilities : " + cap1);
                    String capText = result.capabilities;
                    if (capText.contains("WPA2") || capText.contains("WPA")) {
                    } else if (capText.contains("WEP")) {
                    }
                }
            }
        }
    }

    // Updating WiFi details
    @SuppressLint("NewApi")
    public void updateWifiDetails() {
        // A quoted SSID is shown without its quotes; an unquoted one, such as "<unknown ssid>",
        // as it is.
        String[] wifi = WifiUtils.getWifiInfo(getApplicationContext()).getSSID().split("\"");
        String ssidName = wifi.length > 1 ? wifi[1] : WifiUtils.getWifiInfo(getApplicationContext()).getSSID();
        wifiName.setText(ssidName);
        netip.setText(Formatter.formatIpAddress(WifiUtils.getWifiInfo(getApplicationContext()).getIpAddress()));
        netfreq.setText(String.valueOf(WifiUtils.getWifiInfo(getApplicationContext()).getFrequency()) + "MHz");
        netspeed.setText(String.valueOf(WifiUtils.getWifiInfo(getApplicationContext()).getLinkSpeed()) + "Mbps");
        String mac = WifiUtils.getWifiInfo(getApplicationContext()).getBSSID();

        // Shows the bare SSID followed by the BSSID in parentheses.
        macadd.setText(ssidName + "(" + mac + ")");
        int db = WifiUtils.getWifiInfo(getApplicationContext()).getRssi();
        info_db.setText(String.valueOf(db) + "dbm");
        int ff = WifiUtils.getWifiInfo(getApplicationContext()).getFrequency();
        // The channel from the frequency: 2412 to 2472 MHz are channels 1 to 13, 2484 is 14, and
        // 5 and 6 GHz channels count 5 MHz steps from 5000 and 5950 MHz. 2412 gives
        // "info Channel:1(2412)MHZ".
        int channel = ff == 2484 ? 14 : ff < 2484 ? (ff - 2407) / 5 : ff > 5950 ? (ff - 5950) / 5 : (ff - 5000) / 5;
        info_channel.setText("info Channel:" + String.valueOf(channel) + "(" + ff + ")MHZ");
        // The bar shows the signal level from 0 to 100.
        progress.setProgress(WifiManager.calculateSignalLevel(db, 101));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signal_strength);
        initViews();
        // Both updates need the views from initViews, so it must run first.
        updateWifiDetails();
        listScanCapabilities();
        EventLogger.logEvent();
    }
}
