/*
 * Static settings shared with the authentication screen. force starts as true and stops the user
 * from leaving the screen unverified.
 */
package com.example.realnameauthentication.bean;

public class AuthenticationSetting {
    public static boolean force = true;
    public static String TAG = "lwhTest";
}
