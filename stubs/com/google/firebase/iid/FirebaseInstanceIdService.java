/*
 * Stand-in for Firebase's instance id service (served in no version here). The host tells the
 * service registered in the manifest for com.google.firebase.INSTANCE_ID_EVENT of a new token by
 * an Intent; this turns it into onTokenRefresh.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
