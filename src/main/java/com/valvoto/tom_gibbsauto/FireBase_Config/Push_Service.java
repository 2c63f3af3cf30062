/*
 * Started by the geofence's PendingIntent. Each start cancels all of the app's posted
 * notifications and stops the service immediately.
 */
package com.valvoto.tom_gibbsauto.FireBase_Config;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Clears the app's posted notifications, then stops. */
public class Push_Service extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();
        stopSelf();
        // The system will not restart the service after killing it.
        return START_NOT_STICKY;
    }
}
