package com.obvevel.commerce.services;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

/**
 * Callback which will call the de-register api with the FCM Token
 */
public final class TokenCallbackListener implements OnCompleteListener {
    /**
     * Phone number to be deregistered from solv
     */
    public final String token;

    /**
     * Register success or failure callback to notify on unregister completion
     */
    public final Function1 callback;

    /**
     * Constructor for registering the de-reg callback and de-registration phone number
     * @param token the Phone number to be de-registered to solv
     * @param callback the callback which gets invoked on de-registration completion
     */
    public TokenCallbackListener(final String token, final Function1 callback) {
        this.token = token;
        this.callback = callback;
    }

    /**
     * Gets FCM Registration token and de-registers it with solv.
     * @param task FCM Registration Task
     */
    @Override
    public final void onComplete(final Task task) {
        String regToken = task.isSuccessful() ? (String) task.getResult() : null;
        // A failed task or null token reports false at once; otherwise the callback goes to
        // deregister and is not invoked here.
        if (regToken == null) {
            callback.invoke(Boolean.FALSE);
        } else {
            // Here the token field is the phone number and regToken the FCM token.
            SvFirebaseMessagingService.notificationHelper.deregister(token, regToken, 0, callback);
        }
    }
}
