/*
 * Reports the outcome of cancelling the account, success or failure, without data.
 */
package com.example.cancleaccount.callback;

/**
 * 注销账号结果
 */
public interface CancleAccountCompleteCallBack {
    void CancleAccountSuccess();
    void CancleAccountFail();
}
