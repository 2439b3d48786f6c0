/*
 * Reports whether submitting feedback succeeded or failed, without any data.
 */
package com.example.help.callback;

/**
 * 意见反馈结果
 */
public interface HelpCompleteCallBack {
    void HelpSuccess();
    void HelpFail();
}
