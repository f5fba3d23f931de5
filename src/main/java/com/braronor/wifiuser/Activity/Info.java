package com.braronor.wifiuser.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.TextView;

import com.braronor.wifiuser.R;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import unnamed.BaseActivity;
import unnamed.EventLogger;
import unnamed.WifiUtils;

/**
 * Activity that displays information about the network
 * and the Wi-Fi connection details.
 */
public class Info extends BaseActivity {

    // Declaring the TextViews
    public TextView connectionStatus, externalIp, organization, subnetMask, gatewayIp, dnsAddress;
    public TextView networkId, ssid, bssid, connectionSpeed, signalStrength, frequency, serverAddress;

    /**
     * Updates the Wi-Fi information displayed in the UI elements.
     */
    public void updateWifiInfo() {
        // Changing TextView text based on connection status
        if (networkInfo().isConnected()) {
            try {
                // getSSID returns the name wrapped in double quotes, so splitting on the quote
                // puts the bare name at index 1: "\"Home\"" splits to ["", "Home"]. An unquoted
                // value has no index 1, and the exception is swallowed, so the view keeps its
                // previous text.
                String[] ssidSplit = WifiUtils.getWifiInfo(getApplicationContext()).getSSID().split("\"");
                connectionStatus.setText(ssidSplit[1]);
            } catch (Exception ignored) {
            }
        } else {
            connectionStatus.setText("Please Connect a Wifi");
        }

        // Text for the external IP address
        externalIp.setText(getLocalIpAddress());

        WifiUtils.getNetworkState(getApplication()).toString();

        // Getting the IP address of the device
        String ipAddress = Formatter.formatIpAddress(WifiUtils.getWifiInfo(getApplicationContext()).getIpAddress());
        organization.setText(ipAddress);

        // Text for the subnet mask
        int subnet = WifiUtils.getWifiManager(getApplicationContext()).getDhcpInfo().netmask;
        String subnetInFormat = Formatter.formatIpAddress(subnet);
        subnetMask.setText(subnetInFormat);

        // Text for the server address (router address)
        String server3 = Formatter.formatIpAddress(WifiUtils.getWifiService(getApplicationContext()).getDhcpInfo().serverAddress);
        // server3 is reused for serverAddress at the end, so the gateway and server views always
        // show the same address.
        gatewayIp.setText(String.valueOf(server3));

        // Text for the DNS address
        String dnsInFormat = Formatter.formatIpAddress(WifiUtils.getWifiService(getApplicationContext()).getDhcpInfo().dns1);
        dnsAddress.setText(dnsInFormat);

        // Text for the network ID
        networkId.setText((String.valueOf(WifiUtils.getWifiInfo(getApplicationContext()).getNetworkId()) + "    Wifi"));

        // Same quote split as above; on failure the ssid view keeps its previous text.
        try {
            // Text for the SSID
            String[] ssidSplit = WifiUtils.getWifiInfo(getApplicationContext()).getSSID().split("\"");
            ssid.setText(ssidSplit[1]);
        } catch (Exception ignored) {
        }

        // Text for the BSSID
        bssid.setText(String.valueOf(WifiUtils.getWifiInfo(getApplicationContext()).getBSSID()));

        // Text for the connection speed
        connectionSpeed.setText(String.valueOf((WifiUtils.getWifiInfo(getApplicationContext()).getLinkSpeed()) + "Mbps"));

        // Text for the signal strength
        signalStrength.setText(String.valueOf((WifiUtils.getWifiInfo(getApplicationContext()).getRssi()) + "dBm"));

        // Text for the frequency
        frequency.setText(String.valueOf((WifiUtils.getWifiInfo(getApplicationContext()).getFrequency()) + "MHZ"));

        // Text for the server address
        serverAddress.setText(server3);
    }

    // Getting local IP address
    public String getLocalIpAddress() {
        // Returns the first non-loopback address across all interfaces, in enumeration order, so
        // the interface listed first decides the result. Returns "EMPTY" when there is no such
        // address or the enumeration throws.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                 en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String str = inetAddress.getHostAddress();
                        Log.d("VPNConnected", inetAddress.getHostAddress());
                        // toString gives the host name only where it is already known, so no
                        // reverse name lookup blocks onCreate.
                        Log.d("VPNConnected", inetAddress.toString());
                        return str;
                    }
                }
            }
        } catch (Exception ex) {
            Log.d("exception", ex.toString());
        }
        // This sentinel text is what externalIp shows when no address is found.
        return "EMPTY";
    }

    // Initializing UI elements
    public void initViews() {
        connectionStatus = findViewById(R.id.connect);
        externalIp = findViewById(R.id.Exip);
        organization = findViewById(R.id.orga);
        subnetMask = findViewById(R.id.subnetmask);
        gatewayIp = findViewById(R.id.gateip);
        dnsAddress = findViewById(R.id.dnsadd);
        networkId = findViewById(R.id.Networkid);
        ssid = findViewById(R.id.ssid);
        bssid = findViewById(R.id.Bssid);
        connectionSpeed = findViewById(R.id.speed);
        signalStrength = findViewById(R.id.Signal);
        frequency = findViewById(R.id.fq);
        serverAddress = findViewById(R.id.Server);
    }

    // Getting the NetworkInfo of the Wi-Fi connection
    public NetworkInfo networkInfo() {
        ConnectivityManager connectionManager = (ConnectivityManager)
                getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // updateWifiInfo calls isConnected on this result directly, so it needs a non-null
        // NetworkInfo for the Wi-Fi type.
        return connectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // initViews must run before updateWifiInfo, which writes to every field it assigns.
        initViews();
        updateWifiInfo();
        EventLogger.logIntent(getIntent());
        getLocalIpAddress();
    }
}
