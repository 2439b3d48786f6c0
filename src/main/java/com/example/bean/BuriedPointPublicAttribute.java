/*
 * Gathers device, network and app facts as strings through static methods, mostly by querying
 * Android system services through one Activity captured when the class is loaded. Most methods
 * catch failures and fall back to an empty string, so callers get "" rather than an exception when
 * the Activity, a service or a field is missing. getVersionCode and getVersionName catch only the
 * missing-package case. getIp relies on getNetworkType to choose between the Wi-Fi and mobile
 * address lookups, and getSdkVersion reads the version stored in RiskControlAppInfo.
 */
package com.example.bean;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.example.HGRiskControlSystemCenter;
import com.example.utils.NetWorkUtils;

/**
 * 公共参数
 */
public class BuriedPointPublicAttribute {
    /**
     * Read once, when this class is initialized. If HGRiskControlSystemCenter.activity is assigned
     * afterwards, this copy keeps the earlier value, which may be null, and the methods that use
     * it then return "".
     */
    private static Activity activity = HGRiskControlSystemCenter.activity;

    /**
     * 手机型号
     *
     * @return
     */
    public static String getModel() {
        // Build fields are static constants, so the catch only turns an unexpected failure into
        // "".
        try {
            return Build.MODEL;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 手机厂商
     *
     * @return
     */
    public static String getManufacturer() {
        try {
            return Build.MANUFACTURER;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 返回手机当前网络类型
     *
     * @return
     */
    public static String getNetworkType() {
        // Stays "" when there is no active connected network or when the connection is neither
        // Wi-Fi nor mobile.
        String strNetworkType = "";
        try {
            if (activity == null) {
                return "";
            }

            // Both services are fetched before the connection type is known, so a missing
            // telephony service returns "" even when the device is on Wi-Fi.
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                return "";
            }

            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return "";
            }

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Example: an active mobile network with subtype LTE skips the Wi-Fi branch and ends
            // in the switch with "4G".
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    strNetworkType = "WIFI";
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // Read before the 5G check because the default branch of the switch falls back
                    // to this name.
                    String subTypeName = networkInfo.getSubtypeName();
                    // 20 对应 5G (NR); only a mobile connection reports it, Wi-Fi stays WIFI.
                    if (telephonyManager.getNetworkType() == 20) {
                        return "5G";
                    }
                    switch (networkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            strNetworkType = "2G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            strNetworkType = "3G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            strNetworkType = "4G";
                            break;
                        default:
                            // Subtypes not listed above are classified by their name, and an
                            // unrecognized name is returned as it is. A null name throws here, and
                            // the outer catch turns that into a "" result.
                            if (subTypeName.equalsIgnoreCase("TD-SCDMA") || subTypeName.equalsIgnoreCase("WCDMA") || subTypeName.equalsIgnoreCase("CDMA2000")) {
                                strNetworkType = "3G";
                            } else {
                                strNetworkType = subTypeName;
                            }
                            break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return strNetworkType;
    }


    /**
     * 得到设备ID
     *
     * @return
     */
    public static String getDeviceId() {
        String deviceId = "";
        try {
            if (activity == null) {
                return "";
            }
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                return "";
            }

            // A null id leaves deviceId as "". Any exception thrown by the telephony call is
            // swallowed, so that case also returns "".
            if (telephonyManager.getDeviceId() != null) {
                deviceId = telephonyManager.getDeviceId();
            }
        } catch (Exception e) {
        }
        return deviceId;
    }

    /**
     * 手机操作系统版本
     *
     * @return
     */
    public static String getPhoneSystemVersion() {
        try {
            return Build.VERSION.RELEASE;
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 设备IP
     */
    public static String getIp() {
        try {
            // A "" network type, meaning no usable connection, takes the mobile-address branch.
            if (getNetworkType().equals("WIFI")) {
                return NetWorkUtils.getWifiLocalIpAddress(activity);
            } else {
                return NetWorkUtils.getGPRSLocalIpAddress();
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * cxt must be non-null, because only NameNotFoundException is caught and other exceptions
     * reach the caller. The numeric version code is returned as its decimal string, so 12 becomes
     * "12".
     */
    public static String getVersionCode(Context cxt) {
        try {
            PackageManager packageManager = cxt.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(cxt.getPackageName(), 0);
            return String.valueOf(packInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
        }

        return "";
    }

    /**
     * Does the same lookup as getVersionCode but returns versionName directly, without a null
     * check.
     */
    public static String getVersionName(Context cxt) {
        try {
            PackageManager packageManager = cxt.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(cxt.getPackageName(), 0);
            return packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return "";
    }

    /**
     * 获取包名
     *
     * @return
     */
    public static String getPackageName() {
        try {
            // A null activity throws here, and the catch turns that into "".
            return activity.getPackageName();
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 获取SDK版本
     *
     * @return
     */
    public static String getSdkVersion() {
        // Returns whatever was last stored in RiskControlAppInfo, which is "" until something
        // assigns it.
        return RiskControlAppInfo.risk_control_system_version;
    }

    /**
     * 返回操作系统
     *
     * @return
     */
    public static String getOs() {
        return "Android";
    }


    /**
     * 渠道类型
     *
     * @return
     */
    public static String getSdkType() {
        return "风控SDK";
    }


}
