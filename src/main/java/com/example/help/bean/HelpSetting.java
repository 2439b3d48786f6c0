package com.example.help.bean;

/**
 * 存储
 */
public class HelpSetting {

	/**
	 * 日志标签
	 */
	public static String TAG = "lwhTest";

}
