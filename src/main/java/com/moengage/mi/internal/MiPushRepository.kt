/*
 * Reads and writes Mi Push state in core SDK storage: the feature status, the saved OEM push
 * token, the push service name and the push opt-out flag. Each member fetches the storage
 * repository from StorageProvider again for the held context and config. Injection keeps a single
 * instance of this class.
 */
package com.moengage.mi.internal

import android.content.Context
import com.moengage.core.SdkConfig
import com.moengage.core.internal.storage.StorageProvider
import com.moengage.core.model.FeatureStatus

internal class MiPushRepository constructor(private val context: Context, private val sdkConfig: SdkConfig) {

    fun getFeatureStatus(): FeatureStatus {
        return StorageProvider.getRepository(context, sdkConfig).featureStatus
    }

    /**
     * TokenHandler compares this saved value with a newly received token to decide whether to send
     * the new one.
     */
    internal fun getSavedToken(): String {
        return StorageProvider.getRepository(context, sdkConfig).pushTokens.oemToken
    }

    internal fun savePushToken(pushToken: String) {
        StorageProvider.getRepository(context, sdkConfig).storePushToken(
            "mi_push_token", pushToken
        )
    }

    internal fun setPushService(service: String) {
        StorageProvider.getRepository(context, sdkConfig).storePushService(service)
    }

    /**
     * Computed on every read rather than stored, so a change to the opt-out preference is seen by
     * the next canRegisterForPush call.
     */
    internal val isPushNotificationOptedOut: Boolean
        get() = StorageProvider.getRepository(context, sdkConfig).getDevicePreferences()
            .isPushOptedOut
}
