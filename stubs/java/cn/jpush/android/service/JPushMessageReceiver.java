// Stand-in for the JPush push SDK, which no registry serves: the base of the app's push-message
// receiver. No push arrives here, so any broadcast it gets is only logged.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("JPush", "message " + intent);
    }
}
