/*
 * Runs a request off the main thread and delivers its result on it. execute submits this runnable
 * to a shared cached pool; run calls onRequest on the pool thread, then posts onResponse to the
 * main looper.
 */
package com.example.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 在后台线程执行 onRequest，再回到主线程执行 onResponse
 */
public abstract class BaseHttpRequester implements Runnable {

    /**
     * Also used by HttpSerialRequester. Daemon threads do not keep the JVM alive.
     */
    static final ThreadFactory THREAD_FACTORY = r -> {
        Thread thread = new Thread(r, "sdk-http");
        thread.setDaemon(true);
        return thread;
    };

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(THREAD_FACTORY);

    public void execute() {
        EXECUTOR.execute(this);
    }

    @Override
    public void run() {
        // Only onResponse reaches the main thread; onRequest runs on the pool thread.
        Response response = onRequest();
        new Handler(Looper.getMainLooper()).post(() -> onResponse(response));
    }

    protected abstract Response onRequest();

    protected abstract void onResponse(Response response);
}
