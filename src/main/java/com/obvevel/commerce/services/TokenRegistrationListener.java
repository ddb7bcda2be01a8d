package com.obvevel.commerce.services;

import com.freshchat.consumer.sdk.Freshchat;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.moengage.firebase.MoEFireBaseHelper;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.SolvApplication;

import timber.log.Timber;

/**
 * Callback which will register the FCM token with the stored phone number of solv
 */
public final class TokenRegistrationListener implements OnCompleteListener {

    /**
     * Phone number the FCM token gets registered with
     */
    public final String token;

    /**
     * Constructor to get the phone number for registration
     * @param token the Phone number to be registered to solv
     */
    public TokenRegistrationListener(final String token) {
        this.token = token;
    }

    /**
     * Gets FCM Registration token and registers it with solv and messaging platforms.
     * @param task FCM Registration Task
     */
    @Override
    public final void onComplete(final Task task) {
        // A failed task or a null result registers nothing and leaves the registration flag
        // unchanged.
        String regToken = task.isSuccessful() ? (String) task.getResult() : null;
        if (regToken != null) {
            MoEFireBaseHelper.Companion.getInstance()
                    .passPushToken(SolvApplication.Companion.getInstance(), regToken);
            Freshchat.getInstance(SolvApplication.Companion.getInstance()).setPushRegistrationToken(regToken);
            Timber.d("Registering FCM Token");
            // Despite its name, the token field holds the phone number; regToken is the FCM token.
            SvFirebaseMessagingService.notificationHelper
                    .register(token, regToken, 3);
            // Set once register has been called; its outcome is not checked here.
            Pref.INSTANCE.putDeviceBoolean("FCM_REGISTRATION_DONE", true);
        }
    }
}
