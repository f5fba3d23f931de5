package com.braronor.wifiuser.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braronor.wifiuser.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.EventLogger;
import unnamed.PingAdapter;
import unnamed.PingResult;
import unnamed.WifiUtils;

/**
 * Activity that lists generated ping output lines a given number of times
 * in a RecyclerView.
 */
public class PingActivty extends BaseActivity {

    // RecyclerView for displaying the ping results
    public RecyclerView pingRecycler;
    /**
     * Each run clears the list, so it holds the rows of the last run only.
     */
    public List<PingResult> pingResults = new ArrayList<>();
    /**
     * A new adapter is built over the same list on every run.
     */
    public PingAdapter pingAdapter;
    public EditText countInput, intervalSeconds;
    public LinearLayout startLayout, progressBarLayout;
    public TextView ipAddress;
    public ImageView rotateImage;

    /**
     * Besides binding views, this wires the start button. It must run after setContentView.
     */
    public void initViews() {
        // Initialize the RecyclerView
        pingRecycler = findViewById(R.id.Ping_recycler);

        // Initialize the input EditText for the count and interval
        countInput = findViewById(R.id.count);
        intervalSeconds = findViewById(R.id.time);

        // Initialize the start layout for the button
        startLayout = findViewById(R.id.Go);

        // Initialize the progress layout
        progressBarLayout = findViewById(R.id.rotra);

        ipAddress = findViewById(R.id.ip);
        // The device IP is read once at setup and is not refreshed after that.
        int ip = WifiUtils.getWifiInfo(getApplicationContext()).getIpAddress();
        ipAddress.setText(Formatter.formatIpAddress(ip));

        rotateImage = findViewById(R.id.rotate);

        // Set a click listener on the start layout
        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get the count and interval from the EditTexts
                final int count;
                int seconds;
                try {
                    count = Integer.parseInt(countInput.getText().toString());
                    seconds = Integer.parseInt(intervalSeconds.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(), "Enter a count and an interval in seconds", Toast.LENGTH_SHORT).show();
                    return;
                }

                EventLogger.logEvent();

                // Delay in milliseconds
                final int milSec = seconds * 1000;

                // Load the rotation animation
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);

                // Start the animation
                rotateImage.startAnimation(animation);

                // Set the progress layout to visible
                progressBarLayout.setVisibility(View.VISIBLE);

                // Wait for the interval time
                new Handler().postDelayed(new Runnable() {
                    // The Handler was created in onClick on the UI thread, so this runs on the
                    // main looper and may touch views. The count captured at tap time is used, not
                    // the field's current text.
                    @Override
                    public void run() {
                        // Cancel the animation
                        animation.cancel();

                        // Set the progress layout to invisible
                        progressBarLayout.setVisibility(View.INVISIBLE);

                        // Show the ping results
                        showPingResults(count);
                    }
                }, milSec);
            }
        });
    }

    // Method to show the ping results
    public void showPingResults(int count) {
        // Get the IP address
        String ipAddress = Formatter.formatIpAddress(WifiUtils.getWifiInfo(getApplicationContext()).getIpAddress());

        // Create a Ping object
        PingResult ping = new PingResult(1, "Ping" + ipAddress + "56(84)bytes of data 64 bytes" + ipAddress + "from:icmp_seq=1 ttl=64 time=0.210ms", ipAddress + " pind statistics ---1 packates transmitted ,1 received,0% packates loss,time omsrtt min/avg/max/mdev=0.10/0.210.0210/0.000");

        pingResults.clear();

        // Loop to add 'count' number of Ping objects to the list
        for (int i = 0; i < count; i++) {
            // Add the Ping object to the list
            pingResults.add(ping);
        }

        // Create a LinearLayoutManager for the RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

        // Set the layout manager for the RecyclerView
        pingRecycler.setLayoutManager(layoutManager);

        // Set the RecyclerView to have a fixed size
        pingRecycler.setHasFixedSize(true);

        // Create a PingAdapter with the list of ping results
        pingAdapter = new PingAdapter(getApplicationContext(), pingResults);

        // Set the adapter for the RecyclerView
        pingRecycler.setAdapter(pingAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.activity_ping_activty);
        initViews();
        EventLogger.logIntent(getIntent());
    }
}
