package com.braronor.wifiuser.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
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
        wifiName = (TextView) findViewById(R.id.ssid);
        netip = (TextView) findViewById(R.id.netip);
        netfreq = (TextView) findViewById(R.id.netfreq);
        netspeed = (TextView) findViewById(R.id.netspeed);
        macadd = (TextView) findViewById(R.id.macadd);
        info_db = (TextView) findViewById(R.id.signal_dbm);
        info_channel = (TextView) findViewById(R.id.channel);
        progress = (MaterialProgressBar) findViewById(R.id.progress);
        cap = (TextView) findViewById(R.id.cap);
    }

    // Listing capabilities of scanned WiFi networks
    public void listScanCapabilities() {
        // Shows the capabilities of every scan result whose SSID occurs inside the connected SSID,
        // so the last match wins. The test is a substring test: a connected "\"Home\"" also
        // matches a network named "Ho", and an empty SSID matches every time.
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> scans = wm.getScanResults();
        WifiInfo info = wm.getConnectionInfo();
        String currentSSID = WifiUtils.getWifiManager(getApplicationContext()).getConnectionInfo().getSSID();
        boolean contains = scans.contains(currentSSID);
        if (scans != null) {
            for (ScanResult result : scans) {
                if (currentSSID.contains(result.SSID)) {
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
        // Expects a quoted SSID. Unlike Info, nothing catches here, so an unquoted value throws
        // ArrayIndexOutOfBoundsException out of onCreate.
        String[] wifi = WifiUtils.getWifiInfo(getApplicationContext()).getSSID().split("\"");
        String SSV = wifi[1];
        wifiName.setText(SSV);
        netip.setText(Formatter.formatIpAddress(WifiUtils.getWifiInfo(getApplicationContext()).getIpAddress()));
        netfreq.setText(String.valueOf(WifiUtils.getWifiInfo(getApplicationContext()).getFrequency()) + "MHz");
        netspeed.setText(String.valueOf(WifiUtils.getWifiInfo(getApplicationContext()).getLinkSpeed()) + "Mbps");
        String macAddress = WifiUtils.getWifiManager(getApplicationContext()).getConnectionInfo().getMacAddress();
        String mac = WifiUtils.getWifiInfo(getApplicationContext()).getBSSID();

        // Shows the bare SSID followed by the BSSID in parentheses.
        macadd.setText(wifi[1] + "(" + mac + ")");
        Object securetype = WifiUtils.getWifiManager(getApplicationContext()).getConnectionInfo().getRssi();
        int db = WifiUtils.getWifiInfo(getApplicationContext()).getRssi();
        info_db.setText(String.valueOf(db) + "dbm");
        int ff = WifiUtils.getWifiInfo(getApplicationContext()).getFrequency();
        int active = WifiUtils.getWifiInfo(getApplicationContext()).describeContents();
        // The text starts with the fixed "info Channel:1", then active and the frequency: active 0
        // and 2412 give "info Channel:10(2412)MHZ".
        info_channel.setText("info Channel:1" + String.valueOf(active) + "(" + ff + ")MHZ");
        // The bar gets the same value that is appended to the channel text.
        progress.setProgress(active);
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
