/*
 * Stores ecpm values by appending a new row on each save, and reads back the value in the last row
 * of the table, defaulting to "0".
 */
package com.example.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class UserEcpmDBUtils {
    public static void saveDatabase(Context context, String text){
        try{
            SQLiteDatabase sqLiteDatabase = new DBHelper(context).getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(DBHelper.USER_ECPM, text);
            // Rows are never updated or deleted here, so the table grows by one row per save.
            sqLiteDatabase.insert(DBHelper.USER_ECPM_TABLE_NAME, null, contentValues);
            sqLiteDatabase.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Example: after saving "12" and then "30", this returns "30". It returns "0" when the table
     * is empty (moveToLast fails and getString throws) or when the last value is null.
     */
    public static String readDatabase(Context context){
        String ecpm = "0";
        // The database and cursor are closed however the read ends.
        try(SQLiteDatabase sqLiteDatabase = new DBHelper(context).getReadableDatabase();
            Cursor cursor = sqLiteDatabase.query(DBHelper.USER_ECPM_TABLE_NAME, null, null, null,null, null, null)){
            cursor.moveToLast();
            ecpm = cursor.getString(cursor.getColumnIndex(DBHelper.USER_ECPM));
        }catch (Exception e){
            return ecpm;
        }
        if (ecpm == null){
            return  "0";
        }else {
            return ecpm;
        }
    }
}
