/*
 * Response base in which subclasses supply the message and the unparsed body can be attached.
 */
package com.example.bean;

/**
 * 接口响应基类，保留未解析的原始响应体
 */
public abstract class ResponseModel<T> {
    /**
     * Null until setRawBody is called.
     */
    private String rawBody;

    public abstract String getMessage();

    public String getRawBody() {
        return rawBody;
    }

    public void setRawBody(String rawBody) {
        this.rawBody = rawBody;
    }
}
