/*
 * Reports whether the About Us page loaded its agreement links.
 */
package com.example.aboutus.callback;

/**
 * 关于我们页面结果
 */
public interface AboutUsCompleteCallBack {
    void AboutUsSuccess();
    void AboutUsFail();
}
