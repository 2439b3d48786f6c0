package com.example.bean;

/**
 * 法定节假日
 */
public class StatutoryHolidays {
}
