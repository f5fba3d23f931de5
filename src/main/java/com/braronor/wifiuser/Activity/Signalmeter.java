/*
 * Fills the Wi-Fi detail screen with the connected network's name, signal, link speed, IP address,
 * MAC and frequency. It shows the security capabilities of the matching scan result and runs a
 * looping animation on a circle progress bar. onCreate sets the layout and calls initViews first,
 * because updateWifiInfo and checkWifiSecurity write to the views found there.
 * startProgressAnimation stores its animator in a field that onDestroy later cancels.
 */
package com.braronor.wifiuser.Activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.TextView;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.braronor.wifiuser.R;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.EventLogger;
import unnamed.WifiUtils;

/**
 * Activity that displays information about the Wi-Fi network and signal strength.
 */

public class Signalmeter extends BaseActivity {

    public TextView ssid, signalstr, speed, ipadd, mac, frequency, ch_frequency, cap;
    public CircleProgressBar mRoundProgressBar2;
    /**
     * Set by startProgressAnimation during onCreate; onDestroy calls cancel on it.
     */
    public ValueAnimator valueAnimator;

    public Signalmeter() {
        new Handler();
    }

    public void initViews() {
        ssid = findViewById(R.id.ssid);
        mRoundProgressBar2 = findViewById(R.id.progress);
        signalstr = findViewById(R.id.signalst);
        speed = findViewById(R.id.speed);
        ipadd = findViewById(R.id.ipadd);
        mac = findViewById(R.id.mac);
        frequency = findViewById(R.id.frequency);
        ch_frequency = findViewById(R.id.ch_frequency);
        cap = findViewById(R.id.Capability);


    }

    /**
     * Each value is read fresh from WifiUtils and written once; nothing here refreshes later.
     */
    public void updateWifiInfo() {
        String wifiSsid = WifiUtils.getWifiInfo(getApplicationContext()).getSSID();
        try {
            // A quoted SSID such as "\"Home\"" splits into ["", "Home"], so arr[1] is "Home". An
            // unquoted SSID gives one element, arr[1] throws, the catch swallows it, and the view
            // keeps its layout text.
            String[] arr = wifiSsid.split("\"");
            ssid.setText(arr[1]);
        } catch (Exception c) {
        }
        int signalst = WifiUtils.getWifiInfo(getApplicationContext()).getRssi();
        signalstr.setText(String.valueOf(signalst) + "dbm");
        int speed2 = WifiUtils.getWifiInfo(getApplicationContext()).getLinkSpeed();
        speed.setText(String.valueOf(speed2) + "Mbps");
        String ipaddress = Formatter.formatIpAddress(WifiUtils.getWifiInfo(getApplicationContext()).getIpAddress());
        ipadd.setText(ipaddress);
        String MAC = WifiUtils.getWifiManager(getApplicationContext()).getConnectionInfo().getMacAddress();
        Log.e("wifidebug", "" + WifiUtils.getWifiManager(getApplicationContext()).getConnectionInfo());
        Log.e("wifidebug123", "" + WifiUtils.getWifiInfo(getApplicationContext()));
        mac.setText(MAC);
        int frequ = WifiUtils.getWifiInfo(getApplicationContext()).getFrequency();
        frequency.setText(String.valueOf(frequ) + "Mhz");
        // Appends a fixed upper bound to the current frequency, so 2412 shows as "2412-2472Mhz".
        ch_frequency.setText(String.valueOf(frequ) + "-2472Mhz");


    }

    /**
     * Same match as in SignalStrength: the last scan result whose SSID, in quotes, is the connected
     * SSID sets the capability text.
     */
    public void checkWifiSecurity() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> scans = wm.getScanResults();
        String currentSSID = WifiUtils.getWifiManager(getApplicationContext()).getConnectionInfo().getSSID();
        // If the scan list is null or no result matches, cap keeps whatever text it already had.
        if (scans != null) {
            for (ScanResult result : scans) {
                // The connected SSID comes back in quotes, so the scan SSID is wrapped in quotes
                // before comparing.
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

    /**
     * Animates from 0 to 100 over 8000 ms, repeating. The update listener never sets the bar to
     * the animated value itself; it only posts delayed sets of 96, 97 and 98 once the value passes
     * those marks.
     */
    public final void startProgressAnimation() {
        valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animatedValue = (Integer) valueAnimator.getAnimatedValue();

                // These are three separate ifs, not else-ifs, so a frame at 99 posts all three
                // runnables: 96 after 3000 ms, 97 after 9000 ms and 98 after 12000 ms. Each
                // qualifying frame posts its own runnables, so one cycle can queue many of them.
                if (animatedValue > 96) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRoundProgressBar2.setProgress(96);
                        }
                    }, 3000);
                }if (animatedValue > 97) {
                    Log.e("progrss_1",""+animatedValue);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRoundProgressBar2.setProgress(97);
                        }
                    }, 9000);
                }if (animatedValue > 98) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRoundProgressBar2.setProgress(98);
                        }
                    }, 12000);
                }
            }
        });
        // Repeats until onDestroy cancels it.
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setDuration(8000);
        valueAnimator.start();



    }


    /**
     * The order matters: setContentView must come before initViews, and initViews must run before
     * the two update calls. startProgressAnimation must run here so that valueAnimator exists when
     * onDestroy uses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signalmeter);
        initViews();
        EventLogger.logIntent(getIntent());
        updateWifiInfo();
        startProgressAnimation();
        checkWifiSecurity();
    }

    @Override
    public void onDestroy() {
        // Stops the infinite repeat before the activity is torn down.
        valueAnimator.cancel();
        super.onDestroy();
    }

}
