package com.obvevel.commerce.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ch.qos.logback.core.net.ssl.f;

import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.ui.splash.SplashScreenActivity;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.utils.notification.NotificationHelper;

import org.jetbrains.annotations.NotNull;

/**
 * Broadcast receiver for receiving login notifications
 */
public final class NotificationPublisher extends BroadcastReceiver {
    /**
     * Shows login reminders
     * @param context the app context
     * @param otpMode whether to show the OTP or the mobile reminder notification
     */
    public final void showReminder(final Context context, final boolean otpMode) {
        // Reminders are posted only while isNotBlank reports false for the stored access token;
        // otherwise the method does nothing.
        if (!OrderUtils.INSTANCE.isNotBlank(Pref.INSTANCE.getAccessToken())) {
            String title = otpMode ?
                    context.getString(R.string.verify_mobile_no) :
                    context.getString(R.string.welcome_to_solv),
                    message = otpMode ?
                            context.getString(R.string.connected_with_trusted) :
                            context.getString(R.string.begin_your_growth);
            // Tapping the reminder opens the splash screen; no extras are attached.
            Intent resultIntent = new Intent(context, SplashScreenActivity.class);
            NotificationHelper.NotificationSender sender = NotificationHelper.instance;
            final String REMINDER_CHANNEL_ID = "reminder";
            // The channel is created before posting because the notification targets it by this
            // id.
            sender.createChannel(context, REMINDER_CHANNEL_ID, "Reminders");
            sender.showNotification(context, REMINDER_CHANNEL_ID, title, message, resultIntent);
        }
    }

    /**
     * Intent received as the broadcast comes to this receiver
     * @param context the app context
     * @param intent the received broadcast intent
     */
    @Override
    public final void onReceive(@NotNull final Context context, @NotNull final Intent intent) {
        String notificationType = intent.getStringExtra("NOTIFICATION_TYPE");
        // Broadcasts without a type, or with a type other than the two reminders, are ignored.
        if (notificationType == null) {
            return;
        }
        if (f.g(notificationType, "LOGIN_PHONE_REMINDER")) {
            showReminder(context, false);
        } else if (f.g(notificationType, "LOGIN_OTP_REMINDER")) {
            showReminder(context, true);
        }
    }
}
