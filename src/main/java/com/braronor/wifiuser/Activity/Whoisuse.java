/*
 * Shows the device's Wi-Fi address, lets the user pick one of five server labels in a spinner, and
 * after a tap on Go plays a rotate animation for two seconds before writing a result into
 * resultText. The result depends only on the spinner position kept in selectedServer. Positions 0
 * and 4 show HTML string resources, position 2 echoes the device address, and positions 1 and 3
 * show fixed messages. onCreate must call bindViews before setupViews, which writes into ipText
 * and serverSpinner.
 */
package com.braronor.wifiuser.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.format.Formatter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.braronor.wifiuser.R;

import unnamed.ActivityEvents;
import unnamed.BaseActivity;
import unnamed.WifiUtils;

public class Whoisuse extends BaseActivity implements  View.OnClickListener {
    public MaterialSpinner serverSpinner;
    /**
     * Spinner labels; their order fixes which position maps to which result in onClick.
     */
    public String[] servers = {"Whois,edu", "whois.ax", "Whois.tonic.to", "whois2.afilias-grs.net", "Whois.versign-grs.com"};

    public TextView goButton;
    public ImageView rotateImage;
    public LinearLayout loadingLayout;

    public TextView resultText;
    public TextView ipText;


    /**
     * Starts at 0, so a tap before any selection gives the position-0 result.
     */
    public int selectedServer = 0;

    /**
     * Needs bindViews first; ipText and serverSpinner are null until then.
     */
    public void setupViews()
    {
        int ipAddres = WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress();
        this.ipText.setText(Formatter.formatIpAddress(ipAddres));
        this.rotateImage =  findViewById(R.id.rotate);
        this.serverSpinner.setItems(servers);
        this.serverSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Only the index is kept; the item text is not used.
                selectedServer = position;
            }
        });
    }

    public void bindViews()

    {
        this.ipText =  findViewById(R.id.ip);
        this.goButton =  findViewById(R.id.Go);
        this.rotateImage =  findViewById(R.id.rotate);
        this.serverSpinner =  findViewById(R.id.spinner);
        this.resultText =  findViewById(R.id.list_iteam);
        this.loadingLayout = findViewById(R.id.rotra);
    }

    public void registerClickListener()
    {
        goButton.setOnClickListener(this);
    }

    /**
     * The activity itself is the listener, so the id check picks out Go; only Go is registered.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.Go) {
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate);
            this.rotateImage.startAnimation(animation);
            ActivityEvents.onToolRun();
            this.loadingLayout.setVisibility(View.VISIBLE);
            // The no-argument Handler posts to the main thread's Looper, so the task may update
            // views.
            Handler myHandler = new Handler();
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animation.cancel();
                    loadingLayout.setVisibility(View.INVISIBLE);
                    // These are separate ifs, but the positions exclude each other, so at most one
                    // sets the text; for example position 3 skips 0, 1, 2 and 4 and shows only its
                    // own message.
                    if (selectedServer == 0) {
                        // Html.fromHtml turns the resource's markup into styled text before it is
                        // set.
                        Spanned orderStatus = Html.fromHtml(getResources().getString(R.string.zero));
                        resultText.setText(orderStatus);
                    }
                    if (selectedServer == 1) {
                        resultText.setText("Invalid Domain name");
                    }

                    if (selectedServer == 2) {
                        // The address is read when the delay ends, not at tap time.
                        int ipAddres = WifiUtils.getConnectionInfo(getApplicationContext()).getIpAddress();
                        resultText.setText("Tonic Whoisd V1.1 No match for=" + Formatter.formatIpAddress(ipAddres));
                    }

                    if (selectedServer == 3) {
                        resultText.setText("TLD 26is not support");
                    }
                    if (selectedServer == 4) {
                        resultText.setText(Html.fromHtml(getResources().getString(R.string.five)));
                    }

                }
            }, 2000);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whoisuse);
        bindViews();
        setupViews();
        // Hands the launching intent to ActivityEvents after the views are set up and before the
        // click listener exists.
        ActivityEvents.onIntentReceived(getIntent());
        registerClickListener();
    }
}
