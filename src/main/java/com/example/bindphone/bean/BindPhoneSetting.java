/*
 * Holds a single public static string field, TAG, set to a fixed text.
 */
package com.example.bindphone.bean;

public class BindPhoneSetting {
    public static String TAG = "sdkTest";

}
