package com.example.server.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 手机基本信息获取
 */

public class DeviceUtil {

    /**
     * Written by validateV6's worker thread and read by the calling thread after join; because it
     * is static, every validateV6 call uses the same field.
     */
    private static String hostIp6;

    /**
     * Returns "" for a null context, or without the wifi-state permission.
     */
    public static String getIpAddress(Context context) {
        if (context == null) {
            return "";
        } else {
            String ip = "";
            if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_WIFI_STATE)) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (wifiManager == null) {
                    return "";
                } else if (wifiManager.isWifiEnabled()) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    ip = DeviceUtil.intToIp(wifiInfo.getIpAddress());
                } else {
                    ip = getIpAddress();
                }
            }
            return ip;
        }
    }

    /**
     * The int holds the first octet in its lowest byte, so bytes are printed from the lowest
     * upward: 0x0100A8C0 gives 192.168.0.1.
     */
    private static String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    /**
     * Returns the first address, in interface enumeration order, that is neither loopback nor
     * link-local; it may be IPv4 or IPv6, and null comes back when there is none or when
     * enumeration fails.
     */
    private static String getIpAddress() {
        try {
            Enumeration<NetworkInterface> en;
            en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the first non-loopback IPv6 address found, link-local ones included, or null;
     * validateV6 filters the result afterwards.
     */
    public static String getLocalIpV6() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                 en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();

                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        if (inetAddress instanceof Inet6Address) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
    public static String validateV6() {

        Thread lookup = new Thread(new Runnable() {
            @Override
            public void run() {
                hostIp6 = getLocalIpV6();
            }
        });
        lookup.start();
        // The lookup is waited for, so hostIp6 holds this call's result.
        try {
            lookup.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (hostIp6 == null)
            return "0.0.0.0";
        // An address without a scope suffix is rejected outright, however the rest of it looks.
        if (!hostIp6.contains("%"))
            return "0.0.0.0";

        String[] arr = hostIp6.split("%");
        if (arr[0] == null)
            return "0.0.0.0";
        if (arr[0].contains(":")) {

            String strs[] = arr[0].split(":");
            // Example: "2409:8a00:1:2:3:4:5:6%wlan0" has 8 groups and returns the text before "%".
            // "fe80::1%wlan0" has 3 groups and an fe prefix and is rejected. A compressed form
            // using "::" usually has too few groups to pass.
            if ((strs.length == 6 || strs.length == 8) && !strs[0].contains("fe") && !strs[0].contains("fc"))
                return arr[0];
        }

        return "0.0.0.0";
    }

    /**
     * 获取mac地址
     */
    public static String getMac(Context context) {
        if (context == null) {
            return "";
        } else {
            try {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (wifiManager == null) {
                    return "";
                } else {
                    WifiInfo info=null;
                    if(wifiManager==null){
                        info=null;
                    }else{
                        info = wifiManager.getConnectionInfo();
                    }
                    wifiManager.isWifiEnabled();

                    // The MAC comes from the current connection info; the method returns "" when
                    // there is no info, no Wi-Fi service, a null context or any exception.
                    String macAddress = "";
                    if (info != null)
                        macAddress = info.getMacAddress();
                    return macAddress;
                }
            } catch (Exception e) {
            }
        }
        return "";
    }


    /**
     * Returns width by height in pixels, such as "1080x2340", or "" if reading the context's
     * resources throws.
     */
    public static String getDisplaySize(Context context) {
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return metrics.widthPixels + "x" + metrics.heightPixels;
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * 获取SIM卡运营商名字
     */
    public static String getSimOperatorName(Context context) {
        if (context == null) {
            return "";
        } else {
            TelephonyManager telManager = null;
            try {
                telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telManager == null) {
                    return "";
                }
                // A null or empty operator name, as with no SIM, also yields "".
                if (telManager.getSimOperatorName() != null && !telManager.getSimOperatorName().equals(""))
                    return telManager.getSimOperatorName();
            } catch (Exception ex) {
            }
            return "";
        }
    }

    /**
     * 获取IMEI
     */
    public static String getIMEI(Activity activity) {
        // Without READ_PHONE_STATE, and on API levels above 29, the result is "".
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {//判断是否有权限
            try {
                String imei = "";
                // Below API 26 the per-slot getDeviceId(int) is used, and from 26 to 29
                // getImei(int); both are called by reflection for slots 0 and 1.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    String imei1 = "";
                    String imei2 = "";
                    try {
                        imei1 = getOperatorBySlot(activity, "getDeviceId", 0);
                        imei2 = getOperatorBySlot(activity, "getDeviceId", 1);
                    } catch (Exception e) {
                        imei1 = "";
                        imei2 = "";
                    }
                    if ((imei1 != null && !"".equals(imei1)) || (imei2 != null && !"".equals(imei2))) {
                        imei = imei1;
                        // Slot 0 wins when it is 15 characters long; otherwise slot 1 is taken
                        // even if it is empty. For example, an empty slot 0 and a 15-digit slot 1
                        // give slot 1's value.
                        if (imei1.length() != 15)
                            imei = imei2;
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= 29) {
                    imei = "";
                    String imei1 = "";
                    String imei2 = "";
                    try {
                        imei1 = getOperatorBySlot(activity, "getImei", 0);
                        imei2 = getOperatorBySlot(activity, "getImei", 1);
                    } catch (Exception e) {
                        imei1 = "";
                        imei2 = "";
                    }
                    if ((imei1 != null && !"".equals(imei1)) || (imei2 != null && !"".equals(imei2))) {
                        imei = imei1;
                        if (imei1.length() != 15)
                            imei = imei2;
                    }
                }
                return imei;
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    /**
     * Looks up predictedMethodName(int) on the runtime TelephonyManager class by reflection and
     * calls it with slotID; returns null if the call returns null, and "" if the service is
     * missing or the method cannot be found or invoked.
     */
    private static String getOperatorBySlot(Context context, String predictedMethodName, int slotID) {
        if (context == null) {
            return "";
        }

        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (telephony == null) {
            return "";
        }
        try {
            String inumeric = null;
            Class<?> telephonyClass = Class.forName(telephony.getClass().getName());
            Method getSimID = telephonyClass.getMethod(predictedMethodName, int.class);
            Object ob_phone = getSimID.invoke(telephony, slotID);
            if (ob_phone != null) {
                inumeric = ob_phone.toString();
            }
            return inumeric;
        } catch (Exception e) {
        }
        return "";
    }
}
