package com.moengage.mi.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.moengage.core.internal.MoEDispatcher
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.mi.MoEMiPushHelper

/**
 * Processes Mi push tokens.
 */
internal object TokenHandler {

    /**
     * Logging tag
     */
    private const val tag = "${MODULE_TAG}TokenHandler"

    /**
     * Lock for thread safety
     */
    private val lock = Any()

    /**
     * Notify listeners
     *
     * @param token : A [String] representing push token
     */
    private fun notifyListeners(token: String) {
        Handler(Looper.getMainLooper()).post {
            try {
                for (listener in MoEMiPushHelper.getInstance().getEventListener()) {
                    listener.onTokenAvailable(token)
                }
            } catch (e: Exception) {
                Logger.e("$tag notifyListeners() : ", e)
            }
        }
    }

    /**
     * Process push token
     *
     * @param context [Context]
     * @param token [String]
     * @param registeredBy [String] source that registered the token
     */
    internal fun processPushToken(context: Context, token: String, registeredBy: String) {
        // Tokens are processed one at a time, so two concurrent callbacks cannot both see the same
        // old saved token and both send.
        synchronized(lock) {
            Logger.v("$tag processPushToken() : Token: $token, Registered By: $registeredBy")
            // An empty token returns before listeners are notified or anything is stored.
            if (MoEUtils.isEmptyString(token)) {
                Logger.w("$tag processPushToken() : Passed push token is empty no processing required.")
                return
            }

            //Notify the listeners
            notifyListeners(token)

            val miPushRepository = Injection.getRepository(context)
            if (MiPushEvaluator().shouldSendTokenToServer(miPushRepository.getSavedToken(), token)) {
                Logger.v("$tag processPushToken() : Will try to send token to server. Token: $token")
                //register token with MoEngage Sdk
                val dispatcher = MoEDispatcher.getInstance(context)
                //save token to local repository
                // Saving comes before registration, because registration sends the saved token.
                miPushRepository.savePushToken(token)
                dispatcher.getDeviceAddManager().registerOemPushToken(context)
                // This marks Mi Push as the active push service together with the saved token.
                miPushRepository.setPushService("MI_PUSH")
                return
            }
            Logger.v("$tag processPushToken() : Token already sent to server. Need not resend again.")
        }
    }
}
