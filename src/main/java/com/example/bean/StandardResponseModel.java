/*
 * Generic envelope that matches the standard response. data is typed by T, and isSuccessful tests
 * the status.
 */
package com.example.bean;

/**
 * 标准响应：{"status":200,"message":"","timestamp":0,"data":{}}，status 为 200 表示成功
 */
public class StandardResponseModel<T> extends ResponseModel<T> {
    private int status;
    private String message;
    private long timestamp;
    private T data;

    /**
     * A status of 0 from a missing key counts as failure.
     */
    public boolean isSuccessful() {
        return status == 200;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
