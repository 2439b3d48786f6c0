/*
 * Decides at startup whether to ask for the phone-state permission, using
 * NotificationView.isPermissionPopup and a flag stored in the is_permission table. When it asks,
 * it first stores "1" so later starts skip the prompt, shows an explanatory dialog at the top of
 * the screen, and after 500 ms requests the permissions with code 1. The activity must forward its
 * result to onRequestPermissionsResult, which closes the dialog, records the time and outcome, and
 * runs the continuation. On the other paths the continuation runs on the UI thread after 800 ms. A
 * popup value other than "1" or "2" runs nothing.
 */
package com.example.sdkHelper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.HGRiskControlSystemCenter;
import com.example.db.DBHelper;
import com.example.notification.NotificationView;
import com.example.utils.res.ResIdUtil;

import java.util.Timer;
import java.util.TimerTask;

public class PermissionHelper {
    /**
     * A single dialog is created on its first show and reused after that, so later dismiss calls
     * find it.
     */
    private static AlertDialog requestPermissionsDialog;

    public static void initPermission(Activity activity, String channel_id, Runnable runnable) {
        if (NotificationView.isPermissionPopup.equals("2")) {
            // The default of "0" means an empty table or a failed read is treated as not yet
            // asked. On an empty table, moveToLast fails, getString throws, and the catch leaves
            // "0".
            String isPermission = "0";
            // Both are closed however the read ends.
            try (SQLiteDatabase db = new DBHelper(activity).getReadableDatabase();
                 Cursor cursor = db.query("is_permission", null, null, null, null, null, null)) {
                // The last row returned by the query decides the flag, so newer inserts take
                // effect over older ones.
                cursor.moveToLast();
                isPermission = cursor.getString(cursor.getColumnIndex("data"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isPermission.equals("0")) {
                if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    try {
                        // The flag is written before the request, so the next start skips the
                        // prompt even if this one is refused or interrupted.
                        SQLiteDatabase db = new DBHelper(activity).getWritableDatabase();
                        ContentValues permissionContentValues = new ContentValues();
                        permissionContentValues.put("data", "1");
                        db.insert("is_permission", null, permissionContentValues);
                        db.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The dialog is posted to the main thread first, and the system request
                    // follows 500 ms later, so the explanation shows before the system prompt.
                    showRequestPermissionsDialog(activity);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        // The request and result times are stored on HGRiskControlSystemCenter, so
                        // the two can be compared later.
                        HGRiskControlSystemCenter.requestPermissionsTime = System.currentTimeMillis();
                        String[] permissions;
                        // Channels 10002 and 10004 also ask for storage write access, while other
                        // channels ask only for phone state. Phone state is always listed first,
                        // which is what the result handler reads.
                        if (channel_id.equals("10002") || channel_id.equals("10004")) {
                            permissions = new String[]{android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        } else {
                            permissions = new String[]{android.Manifest.permission.READ_PHONE_STATE};
                        }
                        ActivityCompat.requestPermissions(activity, permissions, 1);
                    }, 500);
                } else {
                    // When the permission is already granted, no dialog is shown. The Timer runs
                    // on its own thread, so runOnUiThread moves the continuation to the UI thread
                    // after 800 ms.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            activity.runOnUiThread(runnable);
                        }
                    }, 800);
                }
            } else {
                // A stored flag other than "0" means the prompt was already shown, so the
                // continuation runs directly after the same 800 ms delay.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(runnable);
                    }
                }, 800);
            }
        } else if (NotificationView.isPermissionPopup.equals("1")) {
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    activity.runOnUiThread(runnable);
                }
            }, 800);
        }
    }

    /**
     * Posts to the main looper, so it can be called from any thread. The dialog cannot be
     * cancelled by the user, so it stays until onRequestPermissionsResult dismisses it.
     */
    private static void showRequestPermissionsDialog(Context context) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (requestPermissionsDialog == null) {
                requestPermissionsDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, ResIdUtil.getStyleId(context, "Theme_AppCompat_Dialog")))
                        .setView(ResIdUtil.getLayoutId(context, "request_permissions_view"))
                        .setCancelable(false)
                        .create();
                requestPermissionsDialog.getWindow().setGravity(Gravity.TOP);
            }
            requestPermissionsDialog.show();
        });
    }

    public static void onRequestPermissionsResult(Activity activity, Runnable runnable, int requestCode, String permissions[], int[] grantResults) {
        // Only request code 1 is handled here; any other code returns without running the
        // continuation.
        if (requestCode == 1) {
            HGRiskControlSystemCenter.requestPermissionsCallBackTime = System.currentTimeMillis();
            if (requestPermissionsDialog != null && requestPermissionsDialog.isShowing()) {
                requestPermissionsDialog.dismiss();
            }
            // Only the first result, phone state, decides the stored status. An interrupted request
            // gives no results and counts as refused.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                HGRiskControlSystemCenter.requestPermissionsStatu = true;
            } else {
                HGRiskControlSystemCenter.requestPermissionsStatu = false;
            }
            // The continuation runs whether or not the permission was granted.
            activity.runOnUiThread(runnable);
        }
    }
}
