/*
 * Handles incoming FCM traffic and keeps the device token registered. A static block builds one
 * shared SmeApiService and wraps it in a PushNotificationRegistrar, which
 * TokenRegistrationListener and TokenCallbackListener reach through notificationHelper.
 * onMessageReceived hands Freshchat and MoEngage payloads to those SDKs and turns any other
 * message into the app's own notification. onNewToken clears the registration flag, forwards the
 * token to both SDKs, then calls fetchFcmToken, whose listener registers the token against the
 * stored phone number.
 */
package com.obvevel.commerce.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import ch.qos.logback.core.net.ssl.f;

import com.freshchat.consumer.sdk.Freshchat;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.moengage.firebase.MoEFireBaseHelper;
import com.moengage.pushbase.MoEPushHelper;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.SmeApiService;
import com.obvevel.commerce.api.helper.RetrofitFactory;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.ui.pushnotification.PushNotificationRegistrar;
import com.obvevel.commerce.ui.splash.SplashScreenActivity;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.utils.deeplink.DeepLinkEvent;
import com.obvevel.commerce.utils.deeplink.DeepLinkHelper;
import com.obvevel.commerce.utils.notification.NotificationHelper;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * This Service class receives any FCM Broadcasts and will display the
 * notification received.
 */
public final class SvFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Unused companion reference, always null
     */
    public static final SvFirebaseMessagingService instance = null;
    /**
     * Helper to register and deregister tokens
     */
    public static final PushNotificationRegistrar notificationHelper;

    static {
        // Creates the shared api service once
        SmeApiService apiService = RetrofitFactory.smeApiService;
        // Double-checked creation: the field is read again under the lock, so two threads arriving
        // together cannot each build a service, and the result is stored back for later readers.
        if (apiService == null) {
            synchronized (SolvApplication.class) {
                apiService = RetrofitFactory.smeApiService;
                if (apiService == null) {
                    apiService = RetrofitFactory.getRetrofit().create(SmeApiService.class);
                    RetrofitFactory.smeApiService = apiService;
                }
            }
        }
        // The registrar is built only after the shared service exists, so register and deregister
        // calls go through that service.
        notificationHelper = new PushNotificationRegistrar(apiService);
    }

    /**
     * Fetches the FCM token and registers it with the stored mobile number
     */
    public static final void fetchFcmToken() {
        String phone = OrderUtils.INSTANCE.prependCountryCode(Pref.INSTANCE.getMobileNumber());
        // Registration runs only when the prefixed number has at least 10 characters. A shorter
        // result skips the token request and leaves FCM_REGISTRATION_DONE unchanged.
        if (phone.length() >= 10) {
            // The token arrives asynchronously. TokenRegistrationListener registers it with the
            // phone number and sets FCM_REGISTRATION_DONE to true only on a successful task.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                    new TokenRegistrationListener(phone));
        }
    }

    /**
     * Displays any notification that is received
     * @param remoteMessage The FCM message received as a broadcast
     */
    @Override
    public final void onMessageReceived(@NotNull final RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Timber.d("On Message Received");
        // Freshchat is checked before MoEngage, and only a message claimed by neither reaches the
        // app's own notification path.
        if (Freshchat.isFreshchatNotification(remoteMessage)) {
            Freshchat.handleFcmMessage(this, remoteMessage);
        } else if (MoEPushHelper.Companion.getInstance()
                .isFromMoEngagePlatform(remoteMessage.getData())) {
            MoEFireBaseHelper.Companion.getInstance()
                    .passPushPayload(getApplicationContext(), remoteMessage.getData());
        } else {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            // Falls back to the app name string when the notification block or its title is
            // missing. The body below falls back to an empty string the same way.
            String title = (notification == null || notification.getTitle() == null) ?
                    getString(R.string.solv) :
                    remoteMessage.getNotification().getTitle();

            RemoteMessage.Notification notification2 = remoteMessage.getNotification();
            String body = (notification2 == null || notification2.getBody() == null) ?
                    "" :
                    remoteMessage.getNotification().getBody();

            if (f.g(title, DeepLinkEvent.DOCUMENT_INVALID.toString())) {
                title = getString(R.string.invalid_document);
            }

            // May be null when the data payload lacks the key. It is copied into the tap intent
            // unchanged.
            String notificationType = remoteMessage.getData().get("notificationType");

            Timber.d("PN " +  title);
            // The package name serves as the channel id, so every message in this path shares one
            // channel.
            String channelId = this.getPackageName();
            NotificationHelper.NotificationSender sender = NotificationHelper.instance;
            sender.createChannel(this, channelId, this.getString(R.string.app_name));
            // Channels exist from API 26. Importance 4 is NotificationManager.IMPORTANCE_HIGH. It
            // is set only when both the manager and the channel are found.
            if (Build.VERSION.SDK_INT >= 26) {
                Object service = this.getSystemService("notification");
                NotificationChannel notificationChannel = null;
                NotificationManager manager =
                        service instanceof NotificationManager ? (NotificationManager)service :
                                null;
                if (manager != null) {
                    notificationChannel = manager.getNotificationChannel(channelId);
                }
                if (notificationChannel != null) {
                    notificationChannel.setImportance(4);
                }
            }

            Intent resultIntent = null;
            // When no URL resolves from the data, resultIntent stays null and null is passed to
            // the sender.
            String action = DeepLinkHelper.INSTANCE.resolveNotificationUrl(remoteMessage.getData(),
                    true);
            if (action != null) {
                resultIntent = new Intent(getApplicationContext(), SplashScreenActivity.class);
                resultIntent.setData(Uri.parse(action));
                resultIntent.putExtra("FROM_PUSH", true);
                resultIntent.putExtra("notificationType", notificationType);
                // Starts the splash screen in a fresh task, clearing any activities already in it,
                // so the deep link is handled from a clean start.
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            sender.showNotification(this, channelId, title, body, resultIntent);
        }
    }

    /**
     * Called everytime a new token is generated, we will register this to Solv and also
     * registers to the messaging SDKs.
     * @param token FCM Registration token
     */
    @Override
    public final void onNewToken(@NotNull final String token) {
        super.onNewToken(token);
        Timber.d("New Token generated");
        // Reset first so the flag stays false if fetchFcmToken skips registration or the token
        // task fails.
        Pref.INSTANCE.putDeviceBoolean("FCM_REGISTRATION_DONE", false);
        MoEFireBaseHelper.Companion.getInstance().passPushToken(this, token);
        Freshchat.getInstance(this).setPushRegistrationToken(token);
        fetchFcmToken();
    }
}
