/*
 * Feeds Firebase's two intents to whichever services the manifest registers. A messaging event
 * must post one notification with the message text, the expected title and a tap intent for
 * NotificationListingActivity. An instance-id event must log the current token.
 */
package com.ixrilix.tripStatus.firebase;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ixrilix.tripStatus.view.activates.NotificationListingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirebaseServicesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Delivers the intent as the host does: to the service that the manifest registers for its action.
     */
    private void deliver(Intent intent) throws ClassNotFoundException {
        // setPackage limits the lookup to this app, so only its own manifest entry can answer the
        // action.
        ResolveInfo info = app.getPackageManager().resolveService(intent.setPackage(app.getPackageName()), 0);
        // Taking the class from the manifest makes the test follow whatever service the app
        // registers.
        Class<? extends Service> service = Class.forName(info.serviceInfo.name).asSubclass(Service.class);
        // create then one startCommand; the stub services turn that command into onMessageReceived
        // or onTokenRefresh and pass startId 1 to stopSelf.
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
    }

    @Test
    public void pushMessageBecomesANotificationWithItsText() throws ClassNotFoundException {
        // The stub copies each extra into the message's data, so message and type arrive as data
        // entries.
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("message", "Flight TS 204 is delayed").putExtra("type", "alert"));

        List<Notification> notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("Flight TS 204 is delayed", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("حالة الرحلة", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The Intent saved inside the PendingIntent must target NotificationListingActivity.
        assertEquals(NotificationListingActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void tokenRefreshLogsTheInstanceToken() throws ClassNotFoundException {
        deliver(new Intent("com.google.firebase.INSTANCE_ID_EVENT"));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MyFirebaseIIDService");
        // The stub token is one UUID per process, so reading it here gives the value the service
        // logged. The newest entry under that tag is compared.
        assertEquals("Refreshed token: " + FirebaseInstanceId.getInstance().getToken(), logs.get(logs.size() - 1).msg);
    }
}
