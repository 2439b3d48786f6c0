package com.example.jpush;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 接收 Push 消息广播
 */
public class JPushReceiver extends JPushMessageReceiver {
}
