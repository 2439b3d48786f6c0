/*
 * Carries a request outcome as a status code, where 0 means the body was read, and result text
 * that holds either the body or the error message.
 */
package com.example.cancleaccount.utils;

/**
 * 请求结果：status 为 0 表示已读到响应体，result 为响应体或错误信息
 */
public class ResponeResult {
    private int status;
    private String result;

    /**
     * Only the status is set here; result stays null until setResult is called.
     */
    public ResponeResult(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
