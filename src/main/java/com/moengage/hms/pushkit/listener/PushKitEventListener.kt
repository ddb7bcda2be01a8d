package com.moengage.hms.pushkit.listener

import androidx.annotation.MainThread
import com.huawei.hms.push.RemoteMessage
import com.moengage.core.internal.logger.Logger

/**
 * The default implementations only log. Subclasses override them to receive non-MoEngage messages
 * and new tokens on the main thread.
 */
open class PushKitEventListener {

    private val tag = "PushKit_3.0.0_PushKitEventListener"

    /**
     * Called when a push message not sent by MoEngage is received.
     *
     * @param message The received [RemoteMessage].
     */
    @MainThread
    open fun onNonMoEngageMessageReceived(message: RemoteMessage) {
        Logger.v("$tag onNonMoEngageMessageReceived() : remoteMessage: $message")
    }

    /**
     * Called when the push token is available.
     *
     * @param token The push token.
     */
    @MainThread
    open fun onTokenAvailable(token: String) {
        Logger.v("$tag onTokenAvailable() : token: $token")
    }
}
