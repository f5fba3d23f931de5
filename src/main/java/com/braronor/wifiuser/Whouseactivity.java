/*
 * Screen that lists the device's IP addresses and starts a network device scan. onCreate gathers
 * address strings from IpAddresses.getAll and appends LanAddress's IPv4 value. populateList then
 * wraps each string in an IpItem and shows them through an IpAdapter. The list is filled at once
 * but stays hidden behind the progress bar and text until a one-second delay ends. That delayed
 * task also starts the device scan, whose results are only logged.
 */
package com.braronor.wifiuser;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.BaseActivity;
import unnamed.DeviceScanner;
import unnamed.IpAdapter;
import unnamed.IpAddresses;
import unnamed.IpItem;
import unnamed.LanAddress;
import unnamed.NetworkDevice;

public class Whouseactivity extends BaseActivity {
    public RecyclerView recyclerView;
    public IpAdapter adapter;
    public ProgressBar progressBar;
    public TextView text;
    public WifiManager wifiManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whouseactivity);
         recyclerView=findViewById(R.id.howtouse);
         progressBar=findViewById(R.id.init_progress);
        text= findViewById(R.id.text);
        AdHelper.handleIntent(getIntent());

        // The task is posted before the list is filled, but it runs a second later on the main
        // thread, after onCreate has attached the adapter.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                fetchDevices();
                text.setVisibility(View.GONE);
            }
        }, 1000);


        // On API levels above 9 the thread policy is set to permit all, so network or disk work on
        // this thread is not reported by StrictMode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        Context context = getApplicationContext();
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo ();
        String ssid  = info.getSSID();
        info.getSupplicantState();
    // The returned list must accept add, because the LAN IPv4 address is appended to it below.
    ArrayList<String> allIPAddresses=  IpAddresses.getAll();

        Log.e("allIPAddresses", "" + allIPAddresses);
        LanAddress lanAddress =new LanAddress(this);
        String ipV4=lanAddress.ipV4;
        // The LAN address goes in last, so it is the final row. If getAll already returned it, it
        // is listed twice.
        allIPAddresses.add(ipV4);

    populateList(allIPAddresses);

    }

    /**
     * Builds one item per string in input order, attaches a fresh layout manager and adapter on
     * each call, and returns the item list.
     */
    public ArrayList<IpItem> populateList(ArrayList<String> allIps){
        ArrayList<IpItem> list = new ArrayList<IpItem>();


        for(String ip : allIps) {
            list.add(new IpItem(ip,getApplicationContext()));

        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new IpAdapter(getApplicationContext(), list);
        recyclerView.setAdapter(adapter);

        return list;
    }


    public void fetchDevices() {

        DeviceScanner.getInstance().startScan(new DeviceScanner.ScanListener() {
            @Override
            public void onDeviceFound(NetworkDevice item) {

            }

            @Override
            public void onScanFinished(ArrayList<NetworkDevice> items) {
                Log.e("dkkkk", "" + items);
            }
        });
    }
}
