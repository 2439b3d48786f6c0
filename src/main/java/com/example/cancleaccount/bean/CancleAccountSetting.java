/*
 * Holds a single public static string field, TAG, with a fixed value.
 */
package com.example.cancleaccount.bean;

public class CancleAccountSetting {
    public static String TAG = "sdkTest";

}
