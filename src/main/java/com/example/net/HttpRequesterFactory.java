/*
 * Static entry points that turn a method, URL, headers, params and content type into a Request and
 * start an HttpRequester, which reports to the given callback. The overloads only fill in
 * defaults: null headers, null params and a null content type, which RequestBody turns into
 * application/json.
 */
package com.example.net;

import com.example.bean.ResponseModel;
import com.example.net.callback.RequestCallback;

import java.util.Map;

/**
 * 创建并执行请求
 */
public class HttpRequesterFactory {

    /**
     * Sends a GET with no headers and no params, so the body content is empty.
     */
    public static <T extends ResponseModel<?>> void get(String url, RequestCallback<T> callback) {
        get(url, null, null, callback);
    }

    public static <T extends ResponseModel<?>> void get(String url, Map<String, String> headers, Map<String, ?> params, RequestCallback<T> callback) {
        get(url, headers, params, null, callback);
    }

    public static <T extends ResponseModel<?>> void get(String url, Map<String, String> headers, Map<String, ?> params, String contentType, RequestCallback<T> callback) {
        execute("GET", url, headers, params, contentType, callback);
    }

    public static <T extends ResponseModel<?>> void post(String url, Map<String, String> headers, Map<String, ?> params, RequestCallback<T> callback) {
        post(url, headers, params, null, callback);
    }

    public static <T extends ResponseModel<?>> void post(String url, Map<String, String> headers, Map<String, ?> params, String contentType, RequestCallback<T> callback) {
        execute("POST", url, headers, params, contentType, callback);
    }

    /**
     * PUT has no content-type overload, so its body always uses the default JSON type.
     */
    public static <T extends ResponseModel<?>> void put(String url, Map<String, String> headers, Map<String, ?> params, RequestCallback<T> callback) {
        execute("PUT", url, headers, params, null, callback);
    }

    /**
     * Each call builds its own Request and requester. RequestBody serializes params to JSON right
     * here, so later changes to the caller's map are not sent.
     */
    private static <T extends ResponseModel<?>> void execute(String method, String url, Map<String, String> headers, Map<String, ?> params, String contentType, RequestCallback<T> callback) {
        Request request = new Request(url, method, headers, new RequestBody(params, contentType));
        new HttpRequester<>(request, callback).execute();
    }
}
