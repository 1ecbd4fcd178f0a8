package com.apk.fileapplication.apkure.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.apk.fileapplication.apkure.R;

/**
 * Posts the notification that AdHelper.scheduleNotification's alarm delivers, under the id that
 * comes with it.
 */
public class NotificationReceiver extends BroadcastReceiver {

    public static final String NOTIFICATION_ID = "notification-id";
    public static final String NOTIFICATION = "notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = intent.getParcelableExtra(NOTIFICATION);
        // From API 26 on a notification on a missing channel never appears, and nothing else
        // creates the notification's channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && notificationManager.getNotificationChannel(notification.getChannelId()) == null) {
            notificationManager.createNotificationChannel(new NotificationChannel(
                    notification.getChannelId(), context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        notificationManager.notify(intent.getIntExtra(NOTIFICATION_ID, 0), notification);
    }
}
