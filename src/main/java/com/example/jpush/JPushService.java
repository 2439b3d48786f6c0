package com.example.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 必须将此 Service 配置于 AndroidManifest.xml
 */
public class JPushService extends JCommonService {}
