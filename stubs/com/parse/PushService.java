// Stand-in for the Parse push connection.
package com.parse;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    static Class<?> callback;

    public static void setDefaultPushCallback(Context context, Class<?> cls) {
        callback = cls;
    }

    public static void startServiceIfRequired(Context context) {
        context.startService(new Intent(context, PushService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Treats the starting intent as a received push and always uses notification id 1, unlike
        // Parse, whose pushes come from its servers.
        if (ParseInstallation.getCurrentInstallation().getList("channels").contains(intent.getStringExtra("channel")))
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(1, new Notification.Builder(this)
                    .setSmallIcon(getApplicationInfo().icon)
                    .setContentText(intent.getStringExtra("alert"))
                    .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, callback), 0))
                    .build());
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
