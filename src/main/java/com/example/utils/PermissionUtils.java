/*
 * Asks for READ_PHONE_STATE only while a flag in the is_permission table allows it. The data
 * column of the table's last row is read. Only when that value is "0" and the permission is not
 * yet granted does the request appear, and a "1" row is appended.
 */
package com.example.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.db.DBHelper;

public class PermissionUtils {
    public static void requestPermission(Activity activity) {
        // Stays "0" when the table is empty (moveToLast fails and getString throws) or the read
        // fails, so the request still goes ahead.
        String ret = "0";
        // The database and cursor are closed however the read ends.
        try (SQLiteDatabase sqLiteDatabase = new DBHelper(activity).getReadableDatabase();
             Cursor cursor = sqLiteDatabase.query("is_permission", null, null, null, null, null, null)) {
            cursor.moveToLast(); //移动到末尾
            ret = cursor.getString(cursor.getColumnIndex("data"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ret.equals("0")) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                String[] mPermissionList = new String[]{Manifest.permission.READ_PHONE_STATE};
                // Request code 1; the user's answer arrives later through the activity's
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(activity, mPermissionList, 1);
                //写入到数据库
                try {
                    DBHelper dbHelper = new DBHelper(activity);
                    SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    // Written right after the dialog is requested, whatever the user answers, so
                    // later calls do not ask again.
                    values.put("data", "1");
                    String table = "is_permission";
                    sqLiteDatabase.insert(table, null, values);
                    sqLiteDatabase.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
