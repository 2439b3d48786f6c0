/*
 * Turns the params map into JSON text once, at construction, with a content type that defaults to
 * JSON. Null params give empty content, while an empty map gives {}.
 */
package com.example.net;

import org.json.JSONObject;

import java.util.Map;

/**
 * 请求体：参数的 JSON 文本，默认 application/json；contentType 为 "none" 时不发送 Content-type
 */
public class RequestBody {
    private final String contentType;
    private final String content;

    public RequestBody(Map<String, ?> params, String contentType) {
        this.contentType = contentType == null ? "application/json" : contentType;
        this.content = params == null ? "" : new JSONObject(params).toString();
    }

    public String contentType() {
        return contentType;
    }

    public String content() {
        return content;
    }
}
