/*
 * Screen that shows the device's Wi-Fi IPv4 address and lets the user pick one of sixteen record
 * type names from a spinner. Pressing Go starts a rotation animation and shows a progress overlay.
 * After one second it hides them and writes the chosen type's name into the result text. The
 * spinner callback and the Go handler share only selectedType, and the result comes from that
 * choice alone.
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

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.braronor.wifiuser.R;

import unnamed.AdHelper;
import unnamed.BaseActivity;
import unnamed.WifiUtils;

public class Activity_DNSlookup extends BaseActivity {
    /**
     * Spinner entries in display order. The position the spinner reports indexes this array, and
     * the chain in the Go handler repeats the same sixteen names at the same indexes.
     */
    public String[] dataLines = {"A", "NS", "CNAME", "SOA", "PTR", "MX","TXT","AAAA","DLV","DNSKEY","DS","DATA","internetAddressRR","NSEC","NSEC3","UNKNOWN" };
    /**
     * Spinner position of the chosen type, written by the selection listener. Its start value 0
     * matches the first entry, A.
     */
    public  int selectedType=0;
    public TextView ip,list_iteam;
    public LinearLayout Go,rotra;
    public MaterialSpinner spinner;
    public ImageView rotate;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__d_n_slookup);
        // Views are bound before setupDnsInfo, which writes into ip and spinner. Swapping the two
        // calls would reach null fields.
        bindViews();
        setupDnsInfo();
        AdHelper.trackEvent();
    }

    public void setupDnsInfo() {
        // WifiInfo.getIpAddress returns the IPv4 address packed into an int, which
        // Formatter.formatIpAddress turns into dotted form. When the device has no address the int
        // is 0 and shows as 0.0.0.0.
        int ipAddress = WifiUtils.getWifiInfo(getApplicationContext()).getIpAddress();

        ip.setText(Formatter.formatIpAddress(ipAddress));


        spinner.setItems(dataLines);
        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner spinner, int position, long id, Object item) {
                // Only the index is stored and the item object is ignored, so the result depends
                // on dataLines and the handler's chain keeping the same order.
                selectedType=position;
            }
        });


    }

    public void bindViews()
    {

        ip=findViewById(R.id.ip);
        rotate=findViewById(R.id.rotate);
        rotra=findViewById(R.id.rotra);
        spinner=findViewById(R.id.spinner);
        Go=findViewById(R.id.Go);
        list_iteam=findViewById(R.id.list_iteam);
        // Each click restarts the animation and posts a fresh one-second task. Clicks made during
        // the wait queue more tasks, and each task writes the choice that is current when it runs.
        Go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
                AdHelper.trackEvent();
                rotate.startAnimation(animation);
                rotra.setVisibility(View.VISIBLE);

                // A Handler made with no arguments uses the current thread's looper, which is the
                // main thread here, so the delayed task may change views.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        animation.cancel();
                        // INVISIBLE keeps the overlay's space in the layout, so the screen does
                        // not shift when it hides.
                        rotra.setVisibility(View.INVISIBLE);

                        // Show the name of the selected record type
                        if (selectedType==0) {
                            list_iteam.setText("A");
                        }
                        // The branches are separate ifs rather than else-ifs, but a single index
                        // matches at most one of them, so only one name is written.
                        if (selectedType==1) {
                            list_iteam.setText("NS");
                        }
                        if (selectedType==2) {
                            list_iteam.setText("CNAME");
                        }
                        if (selectedType==3) {
                            list_iteam.setText("SOA");
                        }
                        if (selectedType==4) {
                            list_iteam.setText("PTR");

                        }
                        // Example: picking the sixth entry reports position 5, which matches this
                        // branch, so MX is shown.
                        if (selectedType==5) {
                            list_iteam.setText("MX");
                        }
                        if (selectedType==6) {
                            list_iteam.setText("TXT");
                        }
                        if (selectedType==7) {
                            list_iteam.setText("AAAA");

                        }
                        if (selectedType==8) {
                            list_iteam.setText("DLV");
                        }
                        if (selectedType==9) {
                            list_iteam.setText("DNSKEY");
                        }
                        if (selectedType==10) {
                            list_iteam.setText("DS");
                        }
                        if (selectedType==11) {
                            list_iteam.setText("DATA");
                        }
                        if (selectedType==12) {
                            list_iteam.setText("internetAddressRR");
                        }
                        if (selectedType==13) {
                            list_iteam.setText("NSEC");
                        }
                        if (selectedType==14) {
                            list_iteam.setText("NSEC3");
                        }
                        if (selectedType==15) {
                            list_iteam.setText("UNKNOWN");
                        }
                        if (selectedType==16) {
                            list_iteam.setText("UNKNOWN");
                        }

                    }
                }, 1000);
            }
        });

    }
}
