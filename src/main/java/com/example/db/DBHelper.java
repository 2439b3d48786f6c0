/*
 * Defines the SDK's SQLite database and creates its four tables. The notification and permission
 * tables each hold a single "data" column. The thinking table has one short text column per
 * tracked event name. The ecpm table holds one "user_ecpm" column. The event constants serve both
 * as column names here and as the keys that ThinkingReportDBUtils reads and writes, so each one
 * must match a column created in onCreate.
 */
package com.example.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    /**
     * The database file name passed to SQLiteOpenHelper.
     */
    private static final String CMGE_DB = "tszx_sdk";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs the next time
     * the database is opened.
     */
    private static final int DB_VERSION = 29;
    public static final String THINKING_TABLE_NAME = "thinking_report";
    public static final String PERMISSION_TABLE_NAME = "is_permission";
    public static final String NOTIFICATION_TABLE_NAME = "is_notification";
    /**
     * The single value column shared by the notification and permission tables.
     */
    public final static String DATA = "data";
    /**
     * Each constant from here down is a column of the thinking table. Several values match event
     * names passed to SSTrack elsewhere, such as "app_logout" and "use_digitalunion".
     */
    public final static String MUSTANG_POSITIPN_REQUEST = "Mustang_position_request";
    public final static String MUSTANG_AD_UNIT_REQUEST = "Mustang_ad_unit_request";
    public final static String MUSTANG_AD_SOURE_REQUEST = "Mustang_ad_source_request";
    public final static String MUSTANG_AD_IMPRESSION = "Mustang_ad_impression";
    public final static String MUSTANG_AD_CLICK = "Mustang_ad_click";
    public final static String MUSTANG_DP_SUCCESS = "Mustang_dp_success";
    public final static String MUSTANG_INSTALLL_SUCCESS = "Mustang_installl_success";
    public final static String MUSTANG_AD_REWARDED = "Mustang_ad_rewarded";
    public final static String MUSTANG_AD_CLOSE = "Mustang_ad_close";
    public final static String START_WITHDRAWING = "start_withdrawing";
    public final static String WITHDRAWAL_RESULT = "withdrawal_result";
    public final static String LEVEL_BEGINS = "level_begins";
    public final static String LEVEL_OVER = "level_over";
    public final static String MISSION_COMPLETED = "mission_completed";
    public final static String RECEIVE_AWARD = "receive_award";
    public final static String REGISTER_SUCCESS = "register_Success";
    public final static String APP_LAUNCH = "app_launch";
    public final static String APP_END = "app_end";
    public final static String APP_LOGOUT = "app_logout";
    public final static String INSTALL_APP = "install_app";
    public final static String UPDATE_APP = "update_app";
    public final static String VERIFIED = "verified";
    public final static String GET_PERMISSION = "get_permission";
    public final static String ISAGREE_PERMISSION = "isagree_permission";
    public final static String PRIVACY_AGREEMENT = "privacy_agreement";
    public final static String ISAGREE_AGREEMENT = "isagree_privacy";
    public final static String CANCEL_VERIFIED = "cancel_verified";
    public final static String SUBMIT_VERIFIED = "submit_verified";
    public final static String FEEDBACK = "feedback";
    public final static String SUBMIT_FEEDBACK = "submit_feedback";
    public final static String USE_DIGITALUNION = "use_digitalunion";
    public final static String ANTI_ADDICTION = "anti_addiction";


    /**
     * Opening is lazy: the file is created, and onCreate or onUpgrade runs, only on the first
     * getWritableDatabase or getReadableDatabase call.
     */
    public DBHelper(Context context) {
        super(context, CMGE_DB, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every statement uses "if not exists", so running onCreate again leaves existing tables
        // and their rows untouched.
        String sql = "create table if not exists " + NOTIFICATION_TABLE_NAME + " ( _id integer primary key autoincrement , " +
                DATA +
                " varchar(10));";
        String permissionSql = "create table if not exists " + PERMISSION_TABLE_NAME + " ( _id integer primary key autoincrement , " +
                DATA +
                " varchar(10));";
        db.execSQL(sql);
        db.execSQL(permissionSql);
        // Builds one varchar(10) column per event constant. Callers store "1" in a column to mark
        // that event as having happened.
        String thinkingTable = "create table if not exists " + THINKING_TABLE_NAME +
                " ( _id integer primary key autoincrement , " +
                MUSTANG_POSITIPN_REQUEST + " varchar(10)," +
                MUSTANG_AD_UNIT_REQUEST + " varchar(10)," +
                MUSTANG_AD_SOURE_REQUEST + " varchar(10)," +
                MUSTANG_AD_IMPRESSION + " varchar(10)," +
                MUSTANG_AD_CLICK + " varchar(10)," +
                MUSTANG_DP_SUCCESS + " varchar(10)," +
                MUSTANG_INSTALLL_SUCCESS + " varchar(10)," +
                MUSTANG_AD_REWARDED + " varchar(10)," +
                MUSTANG_AD_CLOSE + " varchar(10)," +
                START_WITHDRAWING + " varchar(10)," +
                WITHDRAWAL_RESULT + " varchar(10)," +
                LEVEL_BEGINS + " varchar(10)," +
                LEVEL_OVER + " varchar(10)," +
                MISSION_COMPLETED + " varchar(10)," +
                RECEIVE_AWARD + " varchar(10)," +
                REGISTER_SUCCESS + " varchar(10)," +
                APP_LAUNCH + " varchar(10)," +
                APP_END + " varchar(10)," +
                APP_LOGOUT + " varchar(10)," +
                INSTALL_APP + " varchar(10)," +
                UPDATE_APP + " varchar(10)," +
                VERIFIED + " varchar(10)," +
                GET_PERMISSION + " varchar(10)," +
                ISAGREE_PERMISSION + " varchar(10)," +
                PRIVACY_AGREEMENT + " varchar(10)," +
                ISAGREE_AGREEMENT + " varchar(10)," +
                SUBMIT_VERIFIED + " varchar(10)," +
                CANCEL_VERIFIED + " varchar(10)," +
                FEEDBACK + " varchar(10)," +
                SUBMIT_FEEDBACK + " varchar(10)," +
                USE_DIGITALUNION + " varchar(10)," +
                ANTI_ADDICTION + " varchar(10)" +
                ");";

        db.execSQL(thinkingTable);

        // USER_ECPM_TABLE_NAME and USER_ECPM are declared at the bottom of the class. Because they
        // are compile-time constants, their position does not affect their use here.
        String user_ecpm_table = "create table if not exists " + USER_ECPM_TABLE_NAME + " ( _id integer primary key autoincrement , " +
                USER_ECPM +
                " varchar(10));";
        db.execSQL(user_ecpm_table);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // onUpgrade only re-runs onCreate, so tables missing on an older install get created. A
        // table that already exists keeps its old columns, so a column added to an existing create
        // statement appears only on fresh installs.
        onCreate(db);
    }

    public static final String USER_ECPM_TABLE_NAME = "user_ecpm_label";
    public final static String USER_ECPM = "user_ecpm";
}
