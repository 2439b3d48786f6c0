/*
 * Finds the device's local IPv4 address, either from the Wi-Fi connection info or by scanning the
 * network interfaces.
 */
package com.example.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 本机IP
 */
public class NetWorkUtils {

    public static String getWifiLocalIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        // The int stores the lowest byte first: 0x0101A8C0 gives 192.168.1.1. With no Wi-Fi
        // address the value is 0, giving 0.0.0.0.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    public static String getGPRSLocalIpAddress() {
        try {
            // Returns the first non-loopback IPv4 address in enumeration order, whichever
            // interface it belongs to.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // No matching address, or a SocketException, gives an empty string.
        return "";
    }
}
