/*
 * Stand-in for Firebase Cloud Messaging's service (no version that fits beside the support
 * library is served here). The host delivers a message to the service registered in the manifest
 * for com.google.firebase.MESSAGING_EVENT as an Intent whose extras are the message's data; this
 * turns it into onMessageReceived.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Map<String, String> data = new HashMap<>();
        Bundle extras = intent.getExtras();
        if (extras != null)
            for (String key : extras.keySet())
                data.put(key, String.valueOf(extras.get(key)));
        onMessageReceived(new RemoteMessage(data));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
