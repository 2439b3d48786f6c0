package com.example.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    public static String convertTimeFormat(String originalUtcTime) {
        if (TextUtils.isEmpty(originalUtcTime)) {
            return "";
        }
        // 定义原始时间格式
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        // Every "Z" in the input is replaced, so "Z" must appear only as the zone suffix. S counts
        // milliseconds, so fraction digits past the third (microseconds) are dropped first.
        String originalUtcTimeReplace = originalUtcTime.replaceAll("(\\.\\d{3})\\d+", "$1").replace("Z", " UTC");
        try {
            // 解析原始时间字符串
            Date utcDate = originalFormat.parse(originalUtcTimeReplace);
            // 定义目标时间格式
            SimpleDateFormat targetFormat = new SimpleDateFormat("dd");
            return targetFormat.format(utcDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a parse failure; callers get "" for both empty and malformed input.
        return "";
    }
}
