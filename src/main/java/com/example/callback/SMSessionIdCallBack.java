/*
 * Single-method callback that receives one string value.
 */
package com.example.callback;

public interface SMSessionIdCallBack {
    void handle(String data);
}
