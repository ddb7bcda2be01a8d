/*
 * Posts local notifications through one shared NotificationSender instance. createChannel
 * registers a channel on API 26 and later, and showNotification builds an auto-cancelling,
 * big-text notification for a channel id and posts it, optionally opening an activity on tap. On
 * API 26 and later the channel must be created before showNotification, because the builder refers
 * to the channel only by its id.
 */
package com.obvevel.commerce.utils.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.obvevel.commerce.R;
import com.obvevel.commerce.base.SolvApplication;

import kotlin.random.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NotificationHelper {
    @NotNull
    public static final NotificationSender instance = new NotificationSender();

    public static final class NotificationSender {
        public NotificationSender() {
        }

        public final void createChannel(@NotNull Context context, @NotNull String channelId, @NotNull String channel) {
            // "notification" is the NOTIFICATION_SERVICE key; the manager is only used on API 26
            // and later.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
            if (Build.VERSION.SDK_INT >= 26) {
                // Importance 3 is IMPORTANCE_DEFAULT; creating a channel whose id already exists
                // does not add a second channel.
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channel, 3);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        public final void showNotification(@NotNull Context context, @NotNull String channelName, @NotNull String title, @Nullable String message, @Nullable Intent intent) {
            Random.Default random = Random.Default;
            // A random request code keeps each PendingIntent distinct; PendingIntent matching
            // ignores intent extras, so a fixed code with FLAG_UPDATE_CURRENT would overwrite the
            // extras of an earlier notification's intent.
            int requestCode = random.nextInt();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelName)
                    .setSmallIcon(R.drawable.notification_small).setContentTitle(title).setContentText(message)
                    .setAutoCancel(true).setGroup(channelName).setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setWhen(System.currentTimeMillis()).setDefaults(-1).setPriority(0);
            if (intent != null) {
                // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
                builder.setContentIntent(PendingIntent.getActivity(SolvApplication.Companion.getAppContext(), requestCode, intent, 201326592));
            }
            // A fresh random id normally posts a new notification rather than replacing one, but
            // an id equal to an earlier one replaces that notification.
            NotificationManagerCompat.from(SolvApplication.Companion.getAppContext()).notify(random.nextInt(), builder.build());
        }
    }
}
