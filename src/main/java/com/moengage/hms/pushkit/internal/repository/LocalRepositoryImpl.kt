/*
 * Implements the local storage contract by delegating each call to the core SDK storage repository
 * from StorageProvider, using the held context and SdkConfig. Nothing is cached here. Every call
 * fetches the repository again, so reads reflect what core storage holds at that moment.
 */
package com.moengage.hms.pushkit.internal.repository

import android.content.Context
import com.moengage.core.SdkConfig
import com.moengage.core.internal.storage.StorageProvider
import com.moengage.core.model.FeatureStatus

internal class LocalRepositoryImpl constructor(
    private val context: Context,
    private val sdkConfig: SdkConfig
) : LocalRepository {
    override fun getFeatureStatus(): FeatureStatus =
        StorageProvider.getRepository(context, sdkConfig).featureStatus

    override fun getPushToken(): String =
        StorageProvider.getRepository(context, sdkConfig).getPushTokens().oemToken

    /**
     * True when the device preferences in core storage record push as opted out.
     */
    override fun isPushNotificationOptedOut(): Boolean =
        StorageProvider.getRepository(context, sdkConfig).getDevicePreferences()
            .isPushOptedOut

    override fun savePushToken(pushToken: String) {
        // The token is handed to core storage together with a fixed key string. The push service
        // name is stored separately through setPushService.
        StorageProvider.getRepository(context, sdkConfig)
            .storePushToken("mi_push_token", pushToken)
    }

    override fun setPushService(service: String) {
        StorageProvider.getRepository(context, sdkConfig).storePushService(service)
    }
}
