/*
 * Shows the device's download and upload rates by sampling the system's total received and sent
 * byte counters. onCreate stores a first reading, then ticker runs once a second on the handler's
 * thread, shows the difference from the previous reading, and makes the new reading the baseline.
 * onDestroy removes the pending tick, which ends the loop.
 */
package com.braronor.wifiuser.speedometer.ui;

import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.braronor.wifiuser.R;
import com.dinuscxj.progressbar.CircleProgressBar;

import unnamed.BaseActivity;

/**
 * Speed screen: the device's live download and upload rates, measured from TrafficStats over
 * one-second ticks, on a gauge and as text. It sends nothing itself.
 */
public class MainActivity_12 extends BaseActivity {
    /**
     * The gauge is full at this many bytes a second (10 MB/s).
     */
    public static final long GAUGE_FULL_BYTES = 10L * 1024 * 1024;

    public CircleProgressBar gauge;
    public TextView download, upload;
    public Handler handler = new Handler();
    /**
     * Counter readings from the previous tick; each tick subtracts them from the current readings.
     */
    public long lastRxBytes, lastTxBytes;

    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            long rxBytes = TrafficStats.getTotalRxBytes();
            long txBytes = TrafficStats.getTotalTxBytes();
            // The readings are about one second apart, so the byte difference is shown as bytes
            // per second without dividing.
            showRates(rxBytes - lastRxBytes, txBytes - lastTxBytes);
            lastRxBytes = rxBytes;
            lastTxBytes = txBytes;
            // Reposting from inside run keeps the ticks going until removeCallbacks stops them.
            handler.postDelayed(ticker, 1000);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed);
        gauge = findViewById(R.id.gauge);
        download = findViewById(R.id.download);
        upload = findViewById(R.id.upload);
        lastRxBytes = TrafficStats.getTotalRxBytes();
        lastTxBytes = TrafficStats.getTotalTxBytes();
        // If either counter is unsupported, no tick is ever posted, and only the download line
        // shows the message.
        if (lastRxBytes == TrafficStats.UNSUPPORTED || lastTxBytes == TrafficStats.UNSUPPORTED) {
            download.setText("Your device does not support traffic stat monitoring.");
        } else {
            // Shows "0 B/s" for both rates at once, before the first tick.
            showRates(0, 0);
            handler.postDelayed(ticker, 1000);
        }
    }

    @Override
    public void onDestroy() {
        // Removed before super so that no queued tick runs against the views of a finished screen.
        handler.removeCallbacks(ticker);
        super.onDestroy();
    }

    public void showRates(long rxPerSecond, long txPerSecond) {
        download.setText("Download: " + rate(rxPerSecond));
        upload.setText("Upload: " + rate(txPerSecond));
        // Clamps, then scales to 0–100 in long arithmetic: 5,242,880 B/s gives 5,242,880 * 100 /
        // 10,485,760 = 50, and anything above 10 MB/s gives 100.
        gauge.setProgress((int) (Math.min(rxPerSecond, GAUGE_FULL_BYTES) * 100 / GAUGE_FULL_BYTES));
    }

    /**
     * Bytes a second in the largest unit that keeps the number at 1 or more: 3,500,000 is
     * "3.3 MB/s".
     */
    public static String rate(long bytesPerSecond) {
        String[] units = {"B/s", "KB/s", "MB/s", "GB/s"};
        double value = bytesPerSecond;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or GB/s is reached: 1500 gives 1.46 at
        // KB/s, shown as "1.5 KB/s", while 800 stays "800 B/s".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Plain bytes get no decimals. Locale.US keeps the decimal point a dot on every device.
        return String.format(java.util.Locale.US, unit == 0 ? "%.0f %s" : "%.1f %s", value, units[unit]);
    }
}
