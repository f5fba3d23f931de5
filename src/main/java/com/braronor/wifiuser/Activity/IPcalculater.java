package com.braronor.wifiuser.Activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.braronor.wifiuser.R;

import unnamed.BaseActivity;

/**
 * IP Address Calculator Activity.
 * Binds the input and result views of the calculator screen.
 */
public class IPcalculater extends BaseActivity {

    // UI Components
    public MaterialSpinner spinner;
    public EditText ipAddressInput;
    public TextView networkAddressTextView;
    public TextView broadcastAddressTextView;
    public TextView usableHostRangeTextView;
    public TextView subnetMaskTextView;
    public TextView cidrTextView;


    /**
     * Initializes the UI components by finding their references from the layout.
     */
    public void initializeViews() {
        spinner = findViewById(R.id.spinner);
        // Field names and layout ids do not match (the input reads R.id.ipv6, cidrTextView reads
        // R.id.ipbanary), so follow the ids when editing the layout.
        ipAddressInput = findViewById(R.id.ipv6);
        networkAddressTextView = findViewById(R.id.addrange);
        broadcastAddressTextView = findViewById(R.id.maxaddd);
        usableHostRangeTextView = findViewById(R.id.wildcard);
        cidrTextView = findViewById(R.id.ipbanary);
        subnetMaskTextView = findViewById(R.id.ipbanary_netmask);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initializeViews, because findViewById finds nothing
        // until a content view exists.
        setContentView(R.layout.activity_i_pcalculater);
        // Initialize UI components
        initializeViews();

    }

}
