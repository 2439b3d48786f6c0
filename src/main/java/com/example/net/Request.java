/*
 * Describes one HTTP call as final url, method, headers and body. The constructor copies headers
 * into a new map, or creates an empty one for null. Builder defaults to GET with a NoneBody.
 */
package com.example.net;

import java.util.HashMap;
import java.util.Map;

/**
 * http请求
 */
public class Request {
    private final String url;
    private final String method;
    private final Map<String, String> headers;
    private final RequestBody body;

    public Request(String url, String method, Map<String, String> headers, RequestBody body) {
        this.url = url;
        this.method = method;
        this.headers = headers == null ? new HashMap<>() : new HashMap<>(headers);
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    /**
     * Returns the internal map itself, so changes made through it alter this request's headers.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public RequestBody getBody() {
        return body;
    }

    public static class Builder {
        private String url;
        private String method = "GET";
        private RequestBody body = new NoneBody();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder body(RequestBody body) {
            this.body = body;
            return this;
        }

        /**
         * Builder has no header setter, so requests built here always have empty headers. url is
         * not checked and may be null.
         */
        public Request build() {
            return new Request(url, method, null, body);
        }
    }
}
