/*
 * Mutable holder for the status, message and response name that API responses share.
 */
package com.evnora.zjyb.util.base;

/**
 * 接口返回的公共字段；responseName 由请求方标记，用来区分是哪个接口的返回
 */
public class BaseResponse {
    /**
     * Reads 0 until setStatus is called. message and responseName start as null.
     */
    private int status;
    private String message;
    private String responseName;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResponseName() {
        return responseName;
    }

    public void setResponseName(String responseName) {
        this.responseName = responseName;
    }
}
