package com.bririvex.yshSalesman.comm.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Notification channels (Android 8.0+).
 */
public class NotificationUtils {

    /**
     * Registers a channel with the given id, user-visible name and importance. Creating a channel
     * that exists again only updates its name. Does nothing before Android 8.0.
     */
    public static void createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }
}
