/*
 * A request body with no params and the marker content type none.
 */
package com.example.net;

/**
 * 无内容的请求体
 */
public class NoneBody extends RequestBody {
    public NoneBody() {
        super(null, "none");
    }
}
