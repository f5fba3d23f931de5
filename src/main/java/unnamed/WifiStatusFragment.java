/*
 * Shows the connected Wi-Fi network name and per-second download and upload byte counts, and opens
 * tool screens from six tiles. onCreateView binds the views, records TrafficStats baselines,
 * starts a one-second trafficUpdater loop on handler, reads connection details once through
 * updateWifiInfo, and starts an endlessly repeating progress animation. onDestroyView stops the
 * loop and cancels the animation. updateWifiInfo stores ssid, signalStrength and frequency, which
 * onClick later passes to the wifimaster11 screen. Most tiles open their screen only while Wi-Fi
 * is connected and show a toast otherwise.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.braronor.wifiuser.Activity.Info;
import com.braronor.wifiuser.Activity.Routerpassword;
import com.braronor.wifiuser.Activity.Signalmeter;
import com.braronor.wifiuser.R;
import com.braronor.wifiuser.Whouseactivity;
import com.braronor.wifiuser.speedometer.ui.MainActivity_12;
import com.braronor.wifiuser.wifimaster11;

import java.text.DecimalFormat;

public class WifiStatusFragment extends Fragment implements View.OnClickListener {
    public WifiManager wifiManager;
    public TextView ssidText;
    /**
     * Static, so all instances share it. Each onCreateView rebinds it to the newest view.
     */
    public static TextView downloadText;
    public TextView uploadText;
    public CircleProgressBar progressBar;

    public WifiStatusFragment() {
        new DecimalFormat("#.##");
    }

    /**
     * The no-argument constructor binds to the looper of the constructing thread, and
     * trafficUpdater runs on that thread.
     */
    public Handler handler = new Handler();
    /**
     * Byte-total baselines, set in onCreateView and replaced on every tick, so each tick shows
     * only the bytes counted since the one before.
     */
    public long lastRxBytes = 0;
    public long lastTxBytes = 0;
    /**
     * calculateSignalLevel maps the RSSI onto this many buckets, giving a level from 0 to 4.
     */
    public int signalLevels = 5;
    /**
     * Filled only by updateWifiInfo, which runs once per onCreateView. They stay null if Wi-Fi was
     * disconnected at that moment.
     */
    public String ssid, signalStrength, frequency;
    public ValueAnimator progressBarAnimation;
    public LinearLayout wifimasterLayout, whouseLayout, signalmeterLayout, routerPasswordLayout, infoLayout, speedLayout;
    /**
     * Posts itself again at the end, so it keeps running every second until onDestroyView removes
     * it.
     */
    public final Runnable trafficUpdater = new Runnable() {
        @Override
        public void run() {


            // Calculate download amount since the last tick
            long currentRxBytes = TrafficStats.getTotalRxBytes();
            long diffRxBytes = TrafficStats.getTotalRxBytes() - lastRxBytes;
            downloadText.setText(Long.toString(diffRxBytes) + "Bs");
            // Integer division truncates. For example, 3,500,000 bytes becomes 3417 KB, then 3 MB,
            // and the text ends as "3MBs". Each larger unit overwrites the text set at the smaller
            // one.
            if (diffRxBytes >= 1024) {
                diffRxBytes = diffRxBytes / 1024;
                downloadText.setText(Long.toString(diffRxBytes) + "KBs");
                if (diffRxBytes >= 1024) {
                    diffRxBytes = diffRxBytes / 1024;
                    downloadText.setText(Long.toString(diffRxBytes) + "MBs");
                    if (diffRxBytes >= 1024) {
                        diffRxBytes = diffRxBytes / 1024;
                        downloadText.setText(Long.toString(diffRxBytes) + "GBs");
                    }
                }
            }
            // The baseline takes the first read, so the next tick's difference starts from it.
            lastRxBytes = currentRxBytes;

            // Calculate upload speed
            long currentTxBytes = TrafficStats.getTotalTxBytes();
            long diffTxBytes = TrafficStats.getTotalTxBytes() - lastTxBytes;
            uploadText.setText(Long.toString(diffTxBytes) + "Bs");
            if (diffTxBytes >= 1024) {
                diffTxBytes = diffTxBytes / 1024;
                uploadText.setText(Long.toString(diffTxBytes) + "Kbs");
                if (diffTxBytes >= 1024) {
                    diffTxBytes = diffTxBytes / 1024;
                    uploadText.setText(Long.toString(diffTxBytes) + "MBs");
                    if (diffTxBytes >= 1024) {
                        diffTxBytes = diffTxBytes / 1024;
                        uploadText.setText(Long.toString(diffTxBytes) + "GBs");
                    }
                }
            }
            lastTxBytes = currentTxBytes;

            // Post the runnable again after 1 second
            handler.postDelayed(trafficUpdater, 1000);

        }
    };

    /**
     * Requires an attached fragment, since getContext is dereferenced. Also requires ssidText to
     * be bound already. The result is always true.
     */
    public boolean updateWifiInfo() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo.isConnected()) {
            wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            ssid = wifiInfo.getSSID();
            // The level is only logged and is not stored in any field.
            int level = WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), signalLevels);
            Log.e("signalstrength", "" + level);
            // The RSSI reported by WifiUtils.getConnectionInfo is kept as text for the
            // wifimaster11 extras.
            signalStrength = String.valueOf(WifiUtils.getConnectionInfo(getContext()).getRssi());
            frequency = String.valueOf(wifiInfo.getFrequency());
            String string = wifiInfo.getSSID();
            // A quoted SSID such as "Home" splits into an empty part and Home, so parts[1] is the
            // bare name. An unquoted SSID gives a single part, and parts[1] throws.
            String[] parts = string.split("\"");
            try {
                String extractedString = parts[1];
                ssidText.setText("Network name:" + extractedString);
            } catch (Exception e) {
                // No quoted SSID; keep the current text
            }

        } else {
            ssidText.setText("Plese Connect a Wifi");


        }


        return true;
    }

    public final void startProgressAnimation() {
        // Step the progress bar to 96, 97 and 98 percent after delays

        progressBarAnimation = ValueAnimator.ofInt(0, 100);
        // Only 97 through 100 pass these tests. Each qualifying update posts a new delayed
        // runnable, so one cycle can queue several setProgress calls.
        progressBarAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (Integer) animation.getAnimatedValue();

                if (progress > 96) {


                    // The runnable goes on a new Handler, not on handler, so removeCallbacks in
                    // onDestroyView does not reach it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(96);
                        }
                    }, 3000);
                }
                if (progress > 97) {
                    Log.e("progrss_1", ""+progress);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(97);
                        }
                    }, 9000);
                }

                if (progress > 98) {


                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(98);
                        }
                    }, 12000);
                }
            }
        });
        // Repeats until onDestroyView cancels it, so the delayed setProgress calls keep arriving
        // for as long as the animation runs.
        progressBarAnimation.setRepeatCount(ValueAnimator.INFINITE);
        // One sweep from 0 to 100 lasts 8 seconds. The bar itself only ever receives 96, 97 or 98.
        progressBarAnimation.setDuration(8000);
        progressBarAnimation.start();
    }

    /**
     * Both onClick and onCreateView use this connection check. It needs a non-null context.
     */
    public NetworkInfo getWifiNetworkInfo() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Signalmeter, wifimaster, info and speed need a connected Wi-Fi network. whouse and
        // Routerpassword open without that check.
        switch (view.getId()) {
            case R.id.Signalmeter:
                if (getWifiNetworkInfo().isConnected()) {

                    intent = new Intent(getContext(), Signalmeter.class);
                    ActivityLauncher.start(getActivity(), intent);


                } else {
                    Toast.makeText(getContext(), "Please Connect a Wifi", Toast.LENGTH_SHORT).show();

                }
                break;

            case R.id.wifimaster:
                if (getWifiNetworkInfo().isConnected()) {
                    intent = new Intent(getContext(), wifimaster11.class);
                    // These values come from the last updateWifiInfo run, not from a fresh read.
                    // They can be null if Wi-Fi connected after the view was created.
                    intent.putExtra("ssid", ssid);
                    intent.putExtra("signalst", signalStrength);
                    intent.putExtra("frequency", frequency);
                    ActivityLauncher.start(getActivity(), intent);
                } else {
                    Toast.makeText(getContext(), "Please Connect a Wifi", Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.whouse:
                intent = new Intent(getContext(), Whouseactivity.class);
                ActivityLauncher.start(getActivity(), intent);

                break;
            // Starts directly with startActivity rather than through ActivityLauncher, as does the
            // speed tile.
            case R.id.Routerpassword:
                intent = new Intent(getContext(), Routerpassword.class);
                startActivity(intent);
                break;
            case R.id.info:
                if (getWifiNetworkInfo().isConnected()) {
                    intent = new Intent(getContext(), Info.class);
                    ActivityLauncher.start(getActivity(), intent);
                } else {
                    Toast.makeText(getContext(), "Please Connect a Wifi", Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.speed:
                if (getWifiNetworkInfo().isConnected()) {

                    intent = new Intent(getContext(), MainActivity_12.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "Please Connect a Wifi", Toast.LENGTH_SHORT).show();

                }
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view must be bound before updateWifiInfo writes ssidText and before
        // startProgressAnimation uses progressBar.
        View view = inflater.inflate(R.layout.fragment_wifi, container, false);
        ssidText = view.findViewById(R.id.connectedstatus);
        uploadText = view.findViewById(R.id.Upload);
        downloadText = view.findViewById(R.id.Download);
        whouseLayout = view.findViewById(R.id.whouse);
        progressBar = view.findViewById(R.id.progress);
        wifimasterLayout = view.findViewById(R.id.wifimaster);
        signalmeterLayout = view.findViewById(R.id.Signalmeter);
        routerPasswordLayout = view.findViewById(R.id.Routerpassword);
        infoLayout = view.findViewById(R.id.info);
        speedLayout = view.findViewById(R.id.speed);
        whouseLayout.setOnClickListener(this);
        wifimasterLayout.setOnClickListener(this);
        signalmeterLayout.setOnClickListener(this);
        routerPasswordLayout.setOnClickListener(this);
        infoLayout.setOnClickListener(this);
        speedLayout.setOnClickListener(this);
        // get the initial totals of bytes received and sent by the device
        lastRxBytes = TrafficStats.getTotalRxBytes();
        lastTxBytes = TrafficStats.getTotalTxBytes();
        // TrafficStats returns UNSUPPORTED when its counters are unavailable. In that case no
        // updater is scheduled, and an alert dialog reports the problem instead.
        if (lastRxBytes == TrafficStats.UNSUPPORTED || lastTxBytes == TrafficStats.UNSUPPORTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("Uh Oh!");
            builder.setMessage("Your device does not support traffic stat monitoring.");
            builder.show();

        } else {
            // The first tick runs one second after the baselines were read, so it shows about one
            // second of traffic.
            handler.postDelayed(trafficUpdater, 1000);
        }
        // Its boolean result is ignored.
        updateWifiInfo();

        // Checked separately from updateWifiInfo. The animation still starts below even when the
        // bar is hidden.
        if (getWifiNetworkInfo().isConnected()) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
        }


        startProgressAnimation();
        return view;
    }

    @Override
    public void onDestroyView() {
        // onCreateView starts both again.
        handler.removeCallbacks(trafficUpdater);
        // Cancelling stops further update callbacks, so no new delayed setProgress runnables get
        // queued.
        progressBarAnimation.cancel();
        super.onDestroyView();
    }
}
