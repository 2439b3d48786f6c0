/*
 * Keeps one SharedPreferences file in mSp and reads and writes primitive and String values in it
 * by key. createSp must run first, because every other method uses the lateinit mSp. Each write
 * opens its own editor and saves it with apply, which writes to disk asynchronously.
 */
package com.evnora.util

import android.content.Context
import android.content.SharedPreferences

/**
 * description：sp
 */
object SharedPreferencesTool {

    lateinit var mSp: SharedPreferences

    //创建sp
    fun createSp(context: Context, name: String = "my_app_sp") {
        mSp = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    //清空sp
    fun clearSp() {
        mSp.edit().clear().apply()
    }

    //清空sp的某个key
    fun clearSp(key: String) {
        mSp.edit().remove(key).apply()
    }

    //存储sp
    fun putSp(name: String, value: Any) {
        // A value of any other type, such as a Double, matches no branch and is not stored.
        when (value) {
            is Long -> mSp.edit().putLong(name, value).apply()
            is String -> mSp.edit().putString(name, value).apply()
            is Int -> mSp.edit().putInt(name, value).apply()
            is Boolean -> mSp.edit().putBoolean(name, value).apply()
            is Float -> mSp.edit().putFloat(name, value).apply()
        }
    }

    //获取sp
    fun getSp(name: String, default: Any): Any? {
        // The runtime type of default picks the getter. A null String result becomes "", and a
        // default of any other type is returned without reading the file.
        return when (default) {
            is Long -> mSp.getLong(name, default)
            is String -> mSp.getString(name, default) ?: ""
            is Int -> mSp.getInt(name, default)
            is Boolean -> mSp.getBoolean(name, default)
            is Float -> mSp.getFloat(name, default)
            else -> default
        }
    }

    //获取sp_int
    fun getSpInt(name: String, default: Int = -1): Int {
        // Reading a key that was stored with another type throws ClassCastException from
        // SharedPreferences.
        return mSp.getInt(name, default)
    }

    //获取sp_String
    fun getSpString(name: String, default: String = ""): String? {
        return mSp.getString(name, default);
    }

    //获取sp_Boolean
    fun getSpBoolean(name: String, default: Boolean = false): Boolean {
        return mSp.getBoolean(name, default);
    }

    //获取sp_Long
    fun getSpLong(name: String, default: Long = -1L): Long {
        return mSp.getLong(name, default);
    }

    //获取sp_Float
    fun getSpFloat(name: String, default: Float = -1F): Float {
        return mSp.getFloat(name, default);
    }

}
