/*
 * A fluent Toast builder: with stores the context, text sets the message, and show displays it
 * briefly.
 */
package com.example.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast：ToastHelper.with(context).text("...").show()
 */
public class ToastHelper {
    private final Context context;
    private CharSequence text;

    private ToastHelper(Context context) {
        this.context = context;
    }

    public static ToastHelper with(Context context) {
        return new ToastHelper(context);
    }

    public ToastHelper text(CharSequence text) {
        this.text = text;
        return this;
    }

    /**
     * Each call builds a new Toast, so calling show twice displays it twice.
     */
    public void show() {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
