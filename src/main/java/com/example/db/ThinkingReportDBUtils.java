/*
 * Keeps one-time event flags in the thinking table, which in practice holds a single row with one
 * column per event. saveDatabase writes "1" into the column named by the caller. readDatabase
 * returns that column's value from the last row, falling back to "0".
 */
package com.example.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ThinkingReportDBUtils {
    /**
     * The text must be one of DBHelper's event column names; an unknown name makes the write fail,
     * and the error is only logged.
     */
    public static void saveDatabase(Context context,String text){
        // The database and cursor are closed however the write ends.
        try(SQLiteDatabase sqLiteDatabase = new DBHelper(context).getWritableDatabase();
            Cursor cursor = sqLiteDatabase.query(DBHelper.THINKING_TABLE_NAME, null, null, null, null, null, null)){
            ContentValues contentValues = new ContentValues();
            contentValues.put(text, "1");
            //判断游标是否为空
            if (cursor.moveToFirst()){
                sqLiteDatabase.update(DBHelper.THINKING_TABLE_NAME, contentValues, null, null);
            }else {
                sqLiteDatabase.insert(DBHelper.THINKING_TABLE_NAME, null, contentValues);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns "0" when the table is empty, when the column is unknown (both throw and are caught),
     * or when the stored value is null. Example: after saveDatabase(ctx, APP_LAUNCH), reading
     * APP_LAUNCH gives "1", and reading APP_END from the same row gives null, which becomes "0".
     */
    public static String readDatabase(Context context,String text) {
        String flag = "0";
        // The database and cursor are closed however the read ends.
        try(SQLiteDatabase sqLiteDatabase = new DBHelper(context).getReadableDatabase();
            Cursor cursor = sqLiteDatabase.query(DBHelper.THINKING_TABLE_NAME, null, null, null,null, null, null)){
            cursor.moveToLast();
            flag = cursor.getString(cursor.getColumnIndex(text));
        }catch (Exception e){
            return flag;
        }
        if (flag == null){
            return  "0";
        }else {
            return flag;
        }
    }
}
