/*
 * Shows the device's Wi-Fi address and, after a tap on the Go layout, plays a rotate animation
 * over a loading layout for one second before filling a RecyclerView with twenty-four rows.
 * onCreate sets the layout and must call bindViews before showIpAddress, because showIpAddress
 * writes into ipText, which bindViews looks up. Every row pairs the same address with a preset
 * time string, so nothing is measured. The static layoutMode goes to the adapter unchanged, and
 * this class never writes it.
 */
package com.braronor.wifiuser.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braronor.wifiuser.R;

import java.util.ArrayList;

import unnamed.ActivityEvents;
import unnamed.BaseActivity;
import unnamed.TraceHop;
import unnamed.TraceHopAdapter;
import unnamed.WifiUtils;

public class Traceroute extends BaseActivity {
    public TextView ipText;
    public LinearLayout loadingLayout;
    public ImageView rotateImage;
    public RecyclerView hopList ;
    /**
     * Static, so one value is shared by every instance of this activity; it stays 0 unless
     * something else sets it, and it picks the mode the adapter is built with.
     */
    public static int layoutMode;
    /**
     * Backing list for the adapter; loadHops clears and refills this same list object on each run.
     */
    public ArrayList< TraceHop > hops = new ArrayList<>();
    /**
     * Replaced by a new adapter on every loadHops call rather than notified of changes.
     */
    public TraceHopAdapter hopAdapter;
    public LinearLayout goLayout;
    /**
     * Formatter.formatIpAddress reads the int's lowest byte as the first octet; an int of 0 is
     * shown as 0.0.0.0.
     */
    public void showIpAddress()
    {
        int ipAddres = WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress();
        ipText.setText(Formatter.formatIpAddress(ipAddres));
    }

    /**
     * Must run after setContentView, or findViewById returns null and the setOnClickListener call
     * below throws.
     */
    public void bindViews()
    {
        ipText =  findViewById(R.id.ip);
        loadingLayout =  findViewById(R.id.rotra);
        rotateImage = findViewById(R.id.rotate);
        hopList =  findViewById(R.id.router_);
        goLayout =  findViewById(R.id.Go);
        goLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new animation is loaded on each tap, so each delayed task cancels the one
                // started by its own tap.
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate);
                // Reports the run once per tap, before the delay starts rather than when the rows
                // appear.
                ActivityEvents.onToolRun();
                rotateImage.startAnimation(animation);
                loadingLayout.setVisibility(View.VISIBLE);
                // A Handler built with no arguments binds to the current thread's Looper, here the
                // main thread, so the delayed task may change views.
                Handler myHandler = new Handler();
                // After 1000 ms the loading layout is hidden and the list is filled. A tap within
                // that second schedules a second fill, which replaces the first.
                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animation.cancel();
                        // INVISIBLE hides the layout but keeps its space reserved, unlike GONE.
                        loadingLayout.setVisibility(View.INVISIBLE);
                        loadHops();
                    }
                },1000);
            }
        });
    }

    // Fills the list with fixed hop times for the device's own address
    public void loadHops()
    {
        // Each run replaces the rows of the last one. The address is read again for every row.
        hops.clear();
        // The time strings are plain text, so they show as written and nothing here sorts or
        // parses them; rows keep this insertion order.
        TraceHop data1 = new TraceHop(Formatter.formatIpAddress(WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress()),"3189.3113ms");
        hops.add(data1);
        TraceHop data2 = new TraceHop(Formatter.formatIpAddress(WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress()),"3056.515ms");
        hops.add(data2);
        TraceHop data3= new TraceHop(Formatter.formatIpAddress(WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress()),"3037.4692ms");
        hops.add(data3);
        TraceHop data4 = new TraceHop(Formatter.formatIpAddress(WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress()),"3034.6707ms");
        hops.add(data4);
        TraceHop data5 = new TraceHop(Formatter.formatIpAddress(WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress()),"3034.6707ms");
        hops.add(data5);
        TraceHop data6 = new TraceHop(Formatter.formatIpAddress(WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress()),"3058.2493ms");
        hops.add(data6);
        TraceHop data7 = new TraceHop(Formatter.formatIpAddress(WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress()),"3076.204ms");
        hops.add(data7);
        TraceHop data8 = new TraceHop(Formatter.formatIpAddress(WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress()),"3055.435ms");
        hops.add(data8);
        TraceHop data9 = new TraceHop(Formatter.formatIpAddress(WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress()),"3055.435ms");
        hops.add(data9);
        TraceHop data10 = new TraceHop(Formatter.formatIpAddress(WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress()),"3062.4104ms");
        hops.add(data10);
        TraceHop data11 = new TraceHop(Formatter.formatIpAddress(WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress()),"3134.4602ms");
        hops.add(data11);
        TraceHop data12 = new TraceHop(Formatter.formatIpAddress(WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress()),"3041.8699ms");
        hops.add(data12);
        TraceHop data13 = new TraceHop(Formatter.formatIpAddress(WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress()),"3035.7693ms");
        hops.add(data13);
        TraceHop data14 = new TraceHop(Formatter.formatIpAddress(WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress()),"3035.7393ms");
        hops.add(data14);
        TraceHop data15 = new TraceHop(Formatter.formatIpAddress(WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress()),"3039.2961ms");
        hops.add(data15);
        TraceHop data16 = new TraceHop(Formatter.formatIpAddress(WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress()),"3031.0881ms");
        hops.add(data16);
        TraceHop data17 = new TraceHop(Formatter.formatIpAddress(WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress()),"3029.8486ms");
        hops.add(data17);
        TraceHop data18 = new TraceHop(Formatter.formatIpAddress(WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress()),"3033.3647ms");
        hops.add(data18);
        TraceHop data19 = new TraceHop(Formatter.formatIpAddress(WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress()),"3057.8762ms");
        hops.add(data19);
        TraceHop data20 = new TraceHop(Formatter.formatIpAddress(WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress()),"3060.3215ms");
        hops.add(data20);
        TraceHop data21 = new TraceHop(Formatter.formatIpAddress(WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress()),"3037.4119ms");
        hops.add(data21);
        TraceHop data22 = new TraceHop(Formatter.formatIpAddress(WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress()),"3064.28ms");
        hops.add(data22);
        TraceHop data23 = new TraceHop(Formatter.formatIpAddress(WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress()),"3039.1433ms");
        hops.add(data23);
        TraceHop data24 = new TraceHop(Formatter.formatIpAddress(WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress()),"3032.7412ms");
        hops.add(data24);
        // A new layout manager and adapter are set on each run, so the RecyclerView rebinds every
        // row from the refilled list.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        hopList.setLayoutManager(layoutManager);
        // layoutMode is read here at each run, so a change to it takes effect on the next fill.
        hopAdapter = new TraceHopAdapter(getApplicationContext(), hops, layoutMode);
        hopList.setAdapter(hopAdapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traceroute);
        // bindViews must follow setContentView so its lookups find views, and must precede
        // showIpAddress, which writes into ipText.
        bindViews();
        showIpAddress();


    }
}
