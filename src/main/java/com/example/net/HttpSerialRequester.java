/*
 * Runs enqueued requesters one at a time, in the order they were enqueued, on a single daemon
 * thread made by the shared thread factory.
 */
package com.example.net;

import com.example.bean.ResponseModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 串行请求：按入队顺序逐个执行
 */
public class HttpSerialRequester<T extends ResponseModel<?>> {
    /**
     * Each instance owns a separate thread, so two instances are not ordered against each other.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(BaseHttpRequester.THREAD_FACTORY);

    public void enqueue(HttpRequester<T> requester) {
        executor.execute(requester);
    }
}
