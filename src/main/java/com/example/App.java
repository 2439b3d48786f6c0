/*
 * Static holder for the Application and one shared Gson instance. getContext returns null until
 * init runs.
 */
package com.example;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

/**
 * SDK全局对象
 */
public class App {
    private static Application application;
    private static final Gson gson = new Gson();

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }

    public static Gson getGson() {
        return gson;
    }
}
