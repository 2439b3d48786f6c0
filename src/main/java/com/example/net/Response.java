/*
 * Holds an HTTP status code, message and body. isSuccessful accepts only codes 200 through 299, so
 * the shared FAILURE instance, with code -1, never counts as successful.
 */
package com.example.net;

/**
 * http响应
 */
public class Response {
    /**
     * 连接或解析失败
     */
    public static final Response FAILURE = new Response(-1, "网络错误");

    private int code;
    private String message;
    private String body;

    /**
     * Fields start as 0 and null, and a response still at code 0 is not successful.
     */
    public Response() {
    }

    private Response(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", message='" + message + "', body='" + body + "'}";
    }
}
