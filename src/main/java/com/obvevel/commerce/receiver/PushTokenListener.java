/*
 * Hands each token that PushKit delivers unchanged to the base listener, adding no behaviour of
 * its own.
 */
package com.obvevel.commerce.receiver;

import com.moengage.hms.pushkit.listener.PushKitEventListener;

import org.jetbrains.annotations.NotNull;

public final class PushTokenListener extends PushKitEventListener {
    @Override
    public final void onTokenAvailable(@NotNull String token) {
        super.onTokenAvailable(token);
    }
}
