// Stand-in for the JPush push SDK, which no registry serves: the base of the app's push service,
// which the SDK would bind to; it has nothing to offer here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
